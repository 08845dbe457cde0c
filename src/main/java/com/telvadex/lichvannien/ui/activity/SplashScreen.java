package com.telvadex.lichvannien.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.telvadex.ads.BH;
import com.telvadex.lichvannien.R;

/**
 * The launcher: shows the app's icon and name, with the banner ad below them.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        BH.getInstance(this).init(this, (ViewGroup) findViewById(R.id.splash_root),
                (ViewGroup) findViewById(R.id.splash_ad_container), getString(R.string.app_name),
                "lifestyle", "splash", "YOUR_AD_UNIT_ID_INTERSTITIAL", 30, 4);
        BH.getInstance(this).onCreate();
    }

    @Override
    protected void onDestroy() {
        BH.getInstance(this).onDestroy();
        super.onDestroy();
    }
}
