/*
 * Shows AdMob banner and interstitial ads and decides when to show an interstitial by counting the
 * user's touches on the host Activity's views. After init, onCreate resets the stored click count
 * and timestamp, adds a banner to adrootlayout and starts a one-second timer; a second posted task
 * attaches touch listeners that raise the count. The timer loads an interstitial once the count
 * and the elapsed minutes both reach their limits, then resets both. The very first touch after a
 * new instance is created also loads one. Counters live in Utils storage keyed by the static key
 * strings, so they persist beyond this object.
 */
package com.telvadex.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.frame.utils.Cons;
import com.telvadex.frame.utils.RootSupport;
import com.telvadex.frame.utils.ScreenUtils;
import com.telvadex.frame.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.Calendar;
import java.util.Random;

public class BH {

    private PublisherInterstitialAd adFull;
    private PublisherAdRequest adRequestAdview;

    private PublisherAdView adView;
    private String appname;
    private String appcat;
    private String adposition;
    private String adUnitId;
    /**
     * Created with no Looper argument, so it binds to the thread that first calls getInstance, and
     * every posted task runs on that thread.
     */
    private Handler handler = new Handler();
    public static String COUNT_CLICK = "count_click_bhads";
    public static String PRE_TIME_CLICK = "pre_time_click_bhads";
    public static String FIRST_START = "first_start";
    private static BH bhAds;
    private Activity activity;
    private ViewGroup parentView, adrootlayout;
    /**
     * Periodic check that combines the stored click count with the time since the last
     * interstitial.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long elapsed_click, currenttime;


            // Wall-clock milliseconds, so the elapsed time can go negative if the clock is set back.
            Calendar calendar = Calendar.getInstance();
            currenttime = calendar.getTimeInMillis();
            int counter_click = Utils.getIntSPR(COUNT_CLICK, activity);
            elapsed_click = currenttime - Utils.getLongSPR(PRE_TIME_CLICK, activity);
            // With the defaults, 30 touches and 4 * 60 * 1000 = 240000 ms must both be reached, so
            // 30 quick touches right after onCreate still wait four minutes.
            if (counter_click >= counterClick && elapsed_click >= delayShowAds * 60 * 1000) {
                loadAdFull(activity, "");
                Utils.saveIntSPR(COUNT_CLICK, 0, activity);
                Utils.saveLongSPR(PRE_TIME_CLICK, System.currentTimeMillis(), activity);
            }
            // Reschedules itself every second, whether or not an ad was requested, until onDestroy
            // removes it.
            handler.postDelayed(runnable, 1000L);
        }
    };
    /**
     * Defaults that apply only until init replaces them.
     */
    private int counterClick = 30;
    private int delayShowAds = 4;
    // attaches click counters to the clickable views under parentView
    private Runnable checkAds = new Runnable() {
        @Override
        public void run() {
            checkShowAds(parentView);
        }
    };

    /**
     * Private so instances come only from getInstance.
     */
    private BH() {

    }

    /*
    * cau hinh cac gia tri can thiet
    * parentView : view root cua Activity
    * adrootlayout : view quan ly Adview
    * appname : ten ung dung
    * */
    public void init(Activity act, ViewGroup parent, ViewGroup adroot, String appname, String appcat, String adposition, String adUnitId, int counter_click, int delay_show_ads) {

        this.appname = appname;
        this.appcat = appcat;
        this.adposition = adposition;
        this.adUnitId = adUnitId;
        this.activity = act;
        this.parentView = parent;
        this.adrootlayout = adroot;
        this.counterClick = counter_click;
        this.delayShowAds = delay_show_ads;
    }

    /**
     * Lazily creates the shared instance; FIRST_START is set to 1 only on creation, so after
     * onDestroy clears the instance the next call re-arms the first-touch interstitial.
     */
    public static BH getInstance(Context context) {
        if (bhAds == null) {
            bhAds = new BH();
            Utils.saveIntSPR(FIRST_START, 1, context);
            return bhAds;
        }
        return bhAds;
    }


    /**
     * Each null argument is left out of the extras bundle rather than sent empty.
     */
    public PublisherAdRequest getAdRequest(String append_appname, String append_appcat, String append_adpos, String append_adsize_adlay_color) {

        Bundle bundle = new Bundle();
        if (append_appname != null)
            bundle.putString("appname", append_appname);
        if (append_appcat != null)
            bundle.putString("appcat", append_appcat);
        if (append_adpos != null)
            bundle.putString("adposition", append_adpos);
        if (append_adsize_adlay_color != null)
            bundle.putString("appviews", append_adsize_adlay_color);
        // Added on every request, whatever the other arguments are.
        bundle.putString("jb","" + RootSupport.isDeviceRooted());
        AdMobExtras adextras = new AdMobExtras(bundle);

        return new PublisherAdRequest.Builder().addNetworkExtras(adextras).addTestDevice("YOUR_TEST_DEVICE_ID").build();
    }


    /**
     * Does nothing when BHUtils.getAdsState reports false; otherwise requests an interstitial that
     * shows itself as soon as it loads.
     */
    public void loadAdFull(Context context, String append_adsize_adlay_color) {

        if (!BHUtils.getAdsState(context)) {
            Log.i("Ads", "BHAds - loadAdFull -  ads disabled");
            return;
        }

        PublisherAdRequest adRequest = getAdRequest(appname, appcat, adposition, append_adsize_adlay_color);
        // One interstitial object is reused for every call, so the context only matters on the
        // first call, and each call replaces the previous listener.
        if (adFull == null) {
            adFull = new PublisherInterstitialAd(context);
            adFull.setAdUnitId(adUnitId);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFull.show();
            }


            @Override
            public void onAdClosed() {
                super.onAdClosed();


            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
        };
        adFull.setAdListener(adListener);
        adFull.loadAd(adRequest);
    }


    /*
    * load ad banner
    * */
    private void createBannerAd() {

        // The sign of r does not matter: negative even numbers also give r % 2 == 0, so about half
        // of banners use Cons.admob3 when it is longer than five characters.
        Random random = new Random();
        int r = random.nextInt();


        adView = new PublisherAdView(activity);
        float screen_width = ScreenUtils.getWindowsWidth(activity);
        float screen_dens = activity.getResources().getDisplayMetrics().density;
        // Compares window width with 728 scaled by density; at density 2 a width of 1456 or more
        // gets a leaderboard, anything narrower a standard banner.
        if (screen_width >= screen_dens * 728) {
            if (Cons.admob3.length() > 5 && r % 2 == 0)
                adView.setAdUnitId(Cons.admob3);
            else adView.setAdUnitId("YOUR_AD_UNIT_ID_728");

            adView.setAdSizes(AdSize.LEADERBOARD);

        } else {
            if (Cons.admob3.length() > 5 && r % 2 == 0)
                adView.setAdUnitId(Cons.admob3);
            else adView.setAdUnitId("YOUR_AD_UNIT_ID_320");

            adView.setAdSizes(AdSize.BANNER);
        }

        // Kept hidden so no empty space shows until onAdLoaded makes it visible.
        adView.setVisibility(View.GONE);
        if (adrootlayout != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // With no adrootlayout the banner is still requested but never attached to the screen.
            adrootlayout.addView(adView, lp);
        }

        AdListener adlistener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        };

        adRequestAdview = getAdRequest(appname, appcat, adposition, null);
        adView.setAdListener(adlistener);
        adView.loadAd(adRequestAdview);
        // Starts the periodic click and time check almost at once.
        handler.postDelayed(runnable, 1L);

        Log.i("Ads", adView.getAdUnitId());
    }

    /**
     * Resetting the count and timestamp first means the timed interstitial waits a full delay
     * after every onCreate.
     */
    public void onCreate() {
        Utils.saveIntSPR(COUNT_CLICK, 0, activity);
        Utils.saveLongSPR(PRE_TIME_CLICK, System.currentTimeMillis(), activity);

        createBannerAd();
        handler.postDelayed(checkAds, 1000L);
    }

    /**
     * Reattaches listeners after the view tree changes; views that already had one get it
     * replaced, so touches are not counted twice.
     */
    public void reloadAds() {
        handler.postDelayed(checkAds, 1000L);
    }

    /**
     * Depth-first walk that visits children before the parent, hooking every clickable view; any
     * touch listener set earlier on those views is overwritten.
     */
    private void checkShowAds(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            int childs = g.getChildCount();
            for (int i = 0; i < childs; i++) checkShowAds(g.getChildAt(i));
        }
        if (view.isClickable()) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) { //user clicks anywhere on the view
                        addClick();
                    }
                    return false; //return true - the touch event is CONSUMED and not passed to other observers
                }
            });
        }
    }

    /**
     * Stops the periodic check, releases the banner and drops the shared instance so a later
     * getInstance starts fresh.
     */
    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(runnable);

        if (adView != null) {
            adView.destroy();
        }
        bhAds = null;

    }

    /**
     * Called on each touch-down; the count it raises is read by the periodic check, and the
     * FIRST_START flag is cleared before loading so only the first touch triggers this
     * interstitial.
     */
    public void addClick() {
        int counter = Utils.getIntSPR(COUNT_CLICK, activity);
        counter = counter + 1;
        Utils.saveIntSPR(COUNT_CLICK, counter, activity);
        if (Utils.getIntSPR(FIRST_START, activity) == 1) {
            Utils.saveIntSPR(FIRST_START, 0, activity);
            loadAdFull(activity, "");
        }


    }
}
