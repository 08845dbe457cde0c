/*
 * Launcher activity that inflates activity_splash, hands the shared BH instance its root view and
 * ad container, and forwards onCreate and onDestroy to it in that order.
 */
package com.telvadex.lichvannien.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.telvadex.ads.BH;
import com.telvadex.lichvannien.R;

/**
 * The launcher: shows the app's icon and name, with the banner ad below them.
 */
public class SplashScreen extends Activity {
    private BH bh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bh = BH.getInstance(this);
        // BHTest's 30 touches and 4 minutes mirror the last two arguments, so change them
        // together.
        bh.init(this, findViewById(R.id.splash_root),
                findViewById(R.id.splash_ad_container), getString(R.string.app_name),
                "lifestyle", "splash", "YOUR_AD_UNIT_ID_INTERSTITIAL", 30, 4);
        bh.onCreate();
    }

    @Override
    protected void onDestroy() {
        bh.onDestroy();
        super.onDestroy();
    }
}
