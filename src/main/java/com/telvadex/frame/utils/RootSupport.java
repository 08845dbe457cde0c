/*
 * Reports a device as rooted from two cheap checks: the build tags string first, then whether any
 * listed su path exists on disk.
 */
package com.telvadex.frame.utils;

import android.os.Build;

import java.io.File;

public class RootSupport {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"};

    /**
     * True when the system was built with test keys or an su binary lies in one of its usual places.
     */
    public static boolean isDeviceRooted() {
        // Build.TAGS can be null, so it is checked before contains; a hit here returns before any
        // file is looked up.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
