/*
 * Keeps the current progress dialog in a static field, so hideProgressDialog can dismiss it from
 * any class.
 */
package com.telvadex.lichvannien.ui.utility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time, shown and hidden from anywhere.
 */
public class SmartDialog {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        // Call hide before showing again: a second show overwrites the field, and hide then
        // dismisses only the newest dialog.
        progressDialog = ProgressDialog.show(context, "Vui lòng đợi ...", "Đang tải ...", true);
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
