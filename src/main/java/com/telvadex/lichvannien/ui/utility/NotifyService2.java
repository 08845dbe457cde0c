/*
 * Posts one fixed notification titled with app_name and showing the thongbaosk2 string, which
 * opens SplashScreen when tapped. AlarmTask2 schedules the start intent with the flag set. The
 * system runs onCreate, which fetches the NotificationManager, before any onStartCommand, so
 * showNotification can always use mNM.
 */
package com.telvadex.lichvannien.ui.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.telvadex.lichvannien.R;
import com.telvadex.lichvannien.ui.activity.SplashScreen;

/**
 * Started service that posts one notification and then stops itself. It posts only when the start
 * intent carries the INTENT_NOTIFY extra set to true.
 */
public class NotifyService2 extends Service {
	public static final String INTENT_NOTIFY ="com.telvadex.menstrualcalendar.utils.INTENT_NOTIFY";
	/**
	 * Set in onCreate and used only by showNotification.
	 */
	private NotificationManager mNM;
	/**
	 * Each notify service uses its own id, so posting again replaces only this service's earlier
	 * notification.
	 */
	private static final int NOTIFICATION =124;
	private final IBinder mBinder = new ServiceBinder();

	@Override
	public void onCreate() {
		Log.i("NotifyService", "onCreate()");
		mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("LocalService", "Received start id " + startId + ": " + intent);

		boolean isShow = intent.getBooleanExtra(INTENT_NOTIFY, false);
		if (isShow) {
			// Show the notification
			showNotification();
		}
		// Not sticky: after the process is killed, the system does not recreate the service unless
		// new start intents are pending.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding returns the ServiceBinder; binding alone never posts anything.
		return mBinder;
	}

	private void showNotification() {
		// This is the 'title' of the notification
		CharSequence title = getResources().getString(R.string.app_name);
		// This is the scrolling text of the notification
		CharSequence text = getResources().getString(R.string.thongbaosk2);
		// This is the time that the notification is shown
		long timens = System.currentTimeMillis();

		// All three notify services build an equal intent to SplashScreen with request code 0, so
		// they share one PendingIntent.
		Intent notificationIntent = new Intent(this,SplashScreen.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,	notificationIntent, 0);

		Notification noti = new Notification.Builder(this)
				.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.icon_lichvannien)
				.setWhen(timens).setAutoCancel(true).setContentTitle(title)
				.setContentText(text).build();

		// Show the notification
		mNM.notify(NOTIFICATION,noti);

		// The posted notification outlives the service. Auto-cancel removes it when the user taps
		// it.
		stopSelf();
	}

	/**
	 * getService is package-private, so only classes in this package can reach the service
	 * instance through the binder.
	 */
	public class ServiceBinder extends Binder {
		NotifyService2 getService() {
			return NotifyService2.this;
		}
	}
}
