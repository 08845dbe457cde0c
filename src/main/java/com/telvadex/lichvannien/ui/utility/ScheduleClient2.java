/*
 * Wraps binding to ScheduleService2 for a given Context. doBindService starts the bind, and the
 * ServiceConnection stores the service once the system delivers it. setAlarmForNotification
 * forwards a Calendar to its setAlarm, and doUnbindService releases the bind. Binding is
 * asynchronous, so the service reference stays null until onServiceConnected has run.
 */
package com.telvadex.lichvannien.ui.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Calendar;

public class ScheduleClient2 {

    private ScheduleService2 mBoundService;
    private Context mContext;
    private boolean mIsBound;

    public ScheduleClient2(Context context) {
        mContext = context;
    }

    public void doBindService() {
        mContext.bindService(new Intent(mContext, ScheduleService2.class), mConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    public void setAlarmForNotification(Calendar c) {
        // Throws NullPointerException if called before the connection callback or after a
        // disconnect.
        mBoundService.setAlarm(c);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBoundService = ((ScheduleService2.ServiceBinder) service).getService();
        }

        public void onServiceDisconnected(ComponentName className) {
            mBoundService = null;
        }
    };

    public void doUnbindService() {
        if (mIsBound) {
            mContext.unbindService(mConnection);
            mIsBound = false;
        }
    }
}
