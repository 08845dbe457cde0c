/*
 * Returns the pixel width reported for the activity's default display, read into a fresh
 * DisplayMetrics on every call.
 */
package com.telvadex.frame.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * The width of the activity's window, in pixels.
     */
    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
