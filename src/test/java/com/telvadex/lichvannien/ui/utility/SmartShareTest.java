/*
 * Robolectric tests of SmartShare's two share paths. shareAction should write an icon file to
 * external storage behind a progress dialog. It should then open a "Chia sẻ" chooser whose base
 * intent targets the first installed mail app, with per-app initial intents for the other known
 * apps. ShareView should snapshot a view on the main thread, save it under the cache directory and
 * share it as a FileProvider content URI.
 */
package com.telvadex.lichvannien.ui.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartShareTest {
    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    private void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        info.nonLocalizedLabel = packageName;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), info);
    }

    @Test
    public void shareActionWritesTheIconAndOffersTheInstalledApps() {
        for (String app : new String[]{"com.android.email", "com.twitter.android", "com.facebook.katana",
                "com.android.mms", "com.google.android.gm", "org.example.notes"}) {
            install(app);
        }
        // AsyncTask background work runs inline on the calling thread, so the icon exists as soon
        // as shareAction returns; the completion step stays queued on the paused main looper,
        // which is why the dialog still shows until the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SmartShare.shareAction(activity, "Lịch", "<b>Tải</b> ứng dụng");

        File icon = new File(Environment.getExternalStorageDirectory(), "ic_lichvannien2015.png");
        assertTrue(icon.length() > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Chia sẻ", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The HTML subject text arrives as plain text: "<b>Tải</b> ứng dụng" becomes "Tải ứng
        // dụng".
        assertEquals("Tải ứng dụng", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals("Lịch", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Uri.fromFile(icon), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first matching app, com.android.email, becomes the base intent inside the chooser
        // rather than an initial intent.
        assertEquals("com.android.email", share.getPackage());

        List<String> offered = new ArrayList<>();
        for (Parcelable extra : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            LabeledIntent labelled = (LabeledIntent) extra;
            offered.add(labelled.getSourcePackage() + " " + labelled.getType());
        }
        assertEquals(List.of("com.twitter.android image/*", "com.facebook.katana text/plain",
                "com.android.mms image/*", "com.google.android.gm message/rfc822"), offered);
    }

    @Test
    public void shareViewSendsASnapshotThroughTheFileProvider() throws Exception {
        List<Thread> captures = new ArrayList<>();
        // Records the thread of every drawing-cache read, so the test can demand a single capture
        // on the main thread.
        TextView view = new TextView(activity) {
            @Override
            public Bitmap getDrawingCache() {
                captures.add(Thread.currentThread());
                return super.getDrawingCache();
            }
        };
        view.setText("Hôm nay");
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        SmartShare.ShareView(activity, view);
        Intent chooser = null;
        // The chooser can arrive after ShareView returns, so the test polls for up to ten seconds,
        // idling the main looper each round to run posted work.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(List.of(Looper.getMainLooper().getThread()), captures);
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);
        assertEquals("Chia sẻ", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The PNG must leave as a content URI under the com.telvadex.tet.fileprovider authority,
        // mapped from the images folder in the cache directory, not as a file URI.
        assertEquals(Uri.parse("content://com.telvadex.tet.fileprovider/images/image.png"), stream);
    }
}
