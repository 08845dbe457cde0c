/*
 * Robolectric tests that launch SplashScreen and check the banner's size in its ad container and
 * the count of interstitial messages logged under the "Ads" tag. Time is driven by advancing the
 * main looper and by back-dating the stored PRE_TIME_CLICK, and the touches go to a button added
 * after launch.
 */
package com.telvadex.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telvadex.frame.utils.Utils;
import com.telvadex.lichvannien.R;
import com.telvadex.lichvannien.ui.activity.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * BH as SplashScreen joins it: its root view and ad container, 30 touches and 4 minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class BHTest {
    private ActivityController<SplashScreen> controller;
    private SplashScreen activity;

    @Before
    public void launch() {
        // setup runs create through resume, so SplashScreen.onCreate has already run bh.init and
        // bh.onCreate.
        controller = Robolectric.buildActivity(SplashScreen.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // One test destroys the activity itself, so close skips a second destroy.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    private void idleSeconds(int seconds) {
        // Moves the paused main looper's clock forward, running every task posted or due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private View banner() {
        return ((ViewGroup) activity.findViewById(R.id.splash_ad_container)).getChildAt(0);
    }

    /** A clickable view added after start, made to count by reloadAds. */
    private Button addedButton() {
        // The first idle lets launch-time tasks run; the later one runs whatever reloadAds posted
        // before the button is used.
        idleSeconds(1);
        Button button = new Button(activity);
        ((ViewGroup) activity.findViewById(R.id.splash_root)).addView(button);
        BH.getInstance(activity).reloadAds();
        idleSeconds(1);
        return button;
    }

    private static void touch(View view, int times) {
        for (int i = 0; i < times; i++) {
            // Only ACTION_DOWN at (0,0) is dispatched, with no UP; these tests count each call as
            // one touch.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
    }

    private static long adLogs(String start) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(start)).count();
    }

    private void minutesPassed(int minutes) {
        // Back-dates the stored time: 4 minutes gives now minus 240000 ms, and 1000L keeps the
        // product a long.
        Utils.saveLongSPR(BH.PRE_TIME_CLICK, System.currentTimeMillis() - minutes * 60 * 1000L, activity);
    }

    @Test
    public void bannerOnANarrowWindow() {
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(320, banner().getWidth());
        assertEquals(50, banner().getHeight());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void leaderboardOnAWideWindow() {
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(728, banner().getWidth());
        assertEquals(90, banner().getHeight());
    }

    @Test
    public void firstTouchShowsOneInterstitial() {
        Button button = addedButton();
        assertEquals(0, adLogs("interstitial shows"));
        touch(button, 1);
        assertEquals(1, adLogs("interstitial shows"));
        touch(button, 1);
        assertEquals(1, adLogs("interstitial shows"));
    }

    @Test
    public void touchesAndMinutesShowAnInterstitialAndRestart() {
        Button button = addedButton();
        // 30 touches alone leave only the first-touch show. Once the stored time is 4 minutes old,
        // one idle second brings a second show and resets COUNT_CLICK to 0, so back-dating again
        // adds nothing.
        touch(button, 30);
        idleSeconds(2);
        assertEquals("only the first touch's one before 4 minutes", 1, adLogs("interstitial shows"));

        minutesPassed(4);
        idleSeconds(1);
        assertEquals(2, adLogs("interstitial shows"));
        assertEquals(0, Utils.getIntSPR(BH.COUNT_CLICK, activity));
        minutesPassed(4);
        idleSeconds(2);
        assertEquals(2, adLogs("interstitial shows"));
    }

    @Test
    public void belowTheTouchLimitNothingShows() {
        Button button = addedButton();
        // 29 is one below the 30 that SplashScreen passes, so even 10 minutes bring no second
        // show.
        touch(button, 29);
        minutesPassed(10);
        idleSeconds(2);
        assertEquals(1, adLogs("interstitial shows"));
    }

    @Test
    public void adsOffLoadsNoInterstitial() {
        // Stored before addedButton calls reloadAds; the test then expects no interstitial load
        // message at all.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(BHUtils.ADS_STATE, false).apply();
        Button button = addedButton();
        touch(button, 30);
        minutesPassed(4);
        idleSeconds(2);
        assertEquals(0, adLogs("interstitial load"));
    }

    @Test
    public void destroyStopsTheBannerAndTheTimer() {
        Button button = addedButton();
        touch(button, 30);
        controller.destroy();
        minutesPassed(4);
        idleSeconds(2);
        assertEquals(1, adLogs("interstitial shows"));
        assertEquals(1, adLogs("banner destroyed"));
    }
}
