/*
 * Reads the stored ads on/off flag from the default SharedPreferences under the ADS_STATE key,
 * which the tests also write directly.
 */
package com.telvadex.ads;

import android.content.Context;
import android.preference.PreferenceManager;

public class BHUtils {
    public static String ADS_STATE = "ads_state_bhads";

    /**
     * Whether ads are on: the stored setting, on when nothing was stored.
     */
    public static boolean getAdsState(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ADS_STATE, true);
    }
}
