/*
 * Checks that the package's launch intent resolves to SplashScreen, and that the launched screen
 * shows the icon drawable, the app name and a visible first child in the ad container reading
 * "Ad".
 */
package com.telvadex.lichvannien.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvadex.lichvannien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsIconNameAndBanner() {
        // Resolving through the package manager tests the manifest's launcher entry, not just the
        // class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvadex.lichvannien");
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        SplashScreen activity = controller.get();
        assertNotNull(((ImageView) activity.findViewById(R.id.splash_icon)).getDrawable());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.splash_name)).getText().toString());
        ViewGroup ads = activity.findViewById(R.id.splash_ad_container);
        // The cast assumes the container's first child is a TextView, as it is under these tests.
        TextView banner = (TextView) ads.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
        // Destroying runs SplashScreen.onDestroy, which passes the call to bh before super.
        controller.destroy();
    }
}
