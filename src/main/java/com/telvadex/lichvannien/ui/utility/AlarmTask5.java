/*
 * Schedules a one-shot alarm that starts NotifyService5 with INTENT_NOTIFY true; nothing is set
 * until run(), and the Calendar is held by reference, so edits made before run() move the alarm.
 */
package com.telvadex.lichvannien.ui.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Sets an alarm at the given date's time that starts NotifyService5 with INTENT_NOTIFY set.
 */
public class AlarmTask5 implements Runnable {
    private final Calendar date;
    private final AlarmManager am;
    private final Context context;

    public AlarmTask5(Context context, Calendar date) {
        this.context = context;
        this.am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.date = date;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, NotifyService5.class);
        intent.putExtra(NotifyService5.INTENT_NOTIFY, true);
        // The same request code and an equal intent reuse one PendingIntent, so each run replaces
        // this task's earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        am.set(AlarmManager.RTC, date.getTimeInMillis(), pendingIntent);
    }
}
