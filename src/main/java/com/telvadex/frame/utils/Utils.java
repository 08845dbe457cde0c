/*
 * Thin int and long wrappers over the default SharedPreferences; every call looks the preferences
 * up again from the given context.
 */
package com.telvadex.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default SharedPreferences. A key never saved reads 0.
 */
public class Utils {

    private static SharedPreferences getSPR(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getIntSPR(String key, Context context) {
        // A key stored under another type makes getInt throw ClassCastException instead of
        // returning 0.
        return getSPR(context).getInt(key, 0);
    }

    public static void saveIntSPR(String key, int value, Context context) {
        // apply updates the in-memory value at once and writes to disk later, so a following get
        // already sees the new value.
        getSPR(context).edit().putInt(key, value).apply();
    }

    public static long getLongSPR(String key, Context context) {
        return getSPR(context).getLong(key, 0L);
    }

    public static void saveLongSPR(String key, long value, Context context) {
        getSPR(context).edit().putLong(key, value).apply();
    }
}
