/*
 * Robolectric tests of the reminder path. The first test binds a ScheduleClient2 to
 * ScheduleService2 and schedules a reminder. It then takes the alarm recorded by the shadow
 * AlarmManager and starts NotifyService2 by hand with the alarm's saved intent, because alarms
 * never fire under Robolectric. Finally it checks the posted notification and expects the service
 * to have stopped itself. The second test expects NotifyService4 to post nothing when started with
 * a bare intent.
 */
package com.telvadex.lichvannien.ui.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.telvadex.lichvannien.R;
import com.telvadex.lichvannien.ui.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void alarmStartsTheNotifyServiceThatPostsItsReminder() {
        ScheduleService2 service = Robolectric.buildService(ScheduleService2.class).create().get();
        // Robolectric hands no binder to bindService unless one is registered for the component,
        // so this service's binder is wired in before the client binds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScheduleService2.class),
                service.onBind(new Intent(app, ScheduleService2.class)));
        ScheduleClient2 client = new ScheduleClient2(app);
        client.doBindService();
        // The ServiceConnection callback is posted to the main looper; idling runs it, so the
        // connection exists before setAlarmForNotification is called.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 3);
        client.setAlarmForNotification(when);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm must be set for exactly the requested instant, three days ahead, in epoch
        // milliseconds.
        assertEquals(when.getTimeInMillis(), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(NotifyService2.class.getName(), fired.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and start id 1, delivering the alarm's own saved
        // intent as the alarm would.
        ServiceController<NotifyService2> notify = Robolectric.buildService(NotifyService2.class, fired)
                .create().startCommand(0, 1);
        Notification posted = shadowOf(notifications).getNotification(124);
        assertEquals(app.getString(R.string.app_name), shadowOf(posted).getContentTitle().toString());
        assertEquals(app.getString(R.string.thongbaosk2), shadowOf(posted).getContentText().toString());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(notify.get()).isStoppedBySelf());
    }

    @Test
    public void withoutTheNotifyExtraNothingIsPosted() {
        Robolectric.buildService(NotifyService4.class, new Intent(app, NotifyService4.class)).create().startCommand(0, 1);
        assertEquals(0, shadowOf(notifications).size());
    }
}
