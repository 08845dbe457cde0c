/*
 * Bound service that ScheduleClient4 reaches through ServiceBinder. setAlarm constructs an
 * AlarmTask4 from this service and the Calendar and runs it synchronously on the calling thread.
 * onStartCommand only logs and returns START_STICKY, so the system restarts the service after a
 * kill.
 */
package com.telvadex.lichvannien.ui.utility;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class ScheduleService4 extends Service {
    private final IBinder mBinder = new ServiceBinder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("ScheduleService", "Received start id " + startId + ": " + intent);

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class ServiceBinder extends Binder {
        ScheduleService4 getService() {
            return ScheduleService4.this;
        }
    }

    public void setAlarm(Calendar c) {

        new AlarmTask4(this, c).run();
    }
}
