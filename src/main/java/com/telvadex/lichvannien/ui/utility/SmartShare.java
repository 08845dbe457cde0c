/*
 * Offers two ways to share from the app through the system chooser. shareAction writes a bundled
 * icon as a PNG to external storage on an AsyncTask while a progress dialog shows. It then builds
 * an ACTION_SEND chooser with a file URI, adding explicit intents for installed send targets whose
 * package names contain chosen substrings. ShareView captures a view into a PNG under the app
 * cache on the main thread and shares it from a worker thread through a FileProvider content URI.
 * In both paths, the code that writes the file and the code that builds its URI must use the same
 * folder and file name.
 */
package com.telvadex.lichvannien.ui.utility;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;

import com.telvadex.lichvannien.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

public class SmartShare {
    @SuppressWarnings("WrongThread")
    public static void shareAction(Context context, String subject, String text) {
        // The dialog is hidden by SaveShareImageTask.onPostExecute after the icon file has been
        // written.
        SmartDialog.showProgressDialog(context);
        // The task writes the file on a background thread; this method goes on to build the
        // intents without waiting for it.
        SaveShareImageTask task = new SaveShareImageTask();
        task.execute(context);
        Intent share = new Intent();
        // Same directory and file name that saveImageShare writes to.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "ic_lichvannien2015.png"));
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
// Add data to the intent, the receiving app will decide
// what to do with it.
        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.setType("image/*");


        PackageManager pm = context.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        Intent openInChooser = Intent.createChooser(share, "Chia sẻ");

        String str = "";
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        for (int i = 0; i < resInfo.size(); i++) {
            // Extract the label, append it, and repackage it in a LabeledIntent
            ResolveInfo ri = resInfo.get(i);
            str = ri.activityInfo.packageName;
            // A package whose name contains this substring restricts the main share intent to that
            // package; if several match, the last one in the list wins. Such packages get no
            // labeled intent of their own.
            if (str.contains("android.email")) {
                share.setPackage(str);
            } else if (str.contains("twitter") || str.contains("facebook") || str.contains("mms") || str.contains("android.gm")) {
                Intent intent1 = new Intent();
                intent1.setComponent(new ComponentName(str, ri.activityInfo.name));
                intent1.setAction(Intent.ACTION_SEND);
                intent1.setType("image/*");
                // The first and third branches attach the image and a store link built from the
                // package name; the second drops the image and sends only the link as text/plain;
                // the fourth attaches the image with the subject and HTML text and switches the
                // type to message/rfc822.
                if (str.contains("twitter")) {
                    intent1.putExtra(Intent.EXTRA_STREAM, uri);
                    intent1.putExtra(Intent.EXTRA_TEXT, "Liên kết tải về ứng dụng: " + "https://play.google.com/store/apps/details?id="
                            + context.getPackageName() + "&hl=en");
                } else if (str.contains("facebook")) {
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_TEXT, "Liên kết tải về ứng dụng: " + "https://play.google.com/store/apps/details?id="
                            + context.getPackageName() + "&hl=en");
                } else if (str.contains("mms")) {
                    intent1.putExtra(Intent.EXTRA_STREAM, uri);
                    intent1.putExtra(Intent.EXTRA_TEXT, "Liên kết tải về ứng dụng: " + "https://play.google.com/store/apps/details?id="
                            + context.getPackageName() + "&hl=en");
                } else if (str.contains("android.gm")) {
                    intent1.putExtra(Intent.EXTRA_STREAM, uri);
                    intent1.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
                    intent1.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent1.setType("message/rfc822");
                }
                // Label and icon come from the resolved activity, so the extra entry shows that
                // app's own name and icon.
                intentList.add(new LabeledIntent(intent1, str, ri.loadLabel(pm), ri.icon));
            }
        }

        // convert intentList to array
        LabeledIntent[] extraIntents = intentList
                .toArray(new LabeledIntent[intentList.size()]);

        // The labeled intents appear in the chooser alongside the targets that match share itself.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        context.startActivity(openInChooser);

    }

    /**
     * Decodes the iconmoi_250 drawable and writes it as a PNG to the external storage root,
     * replacing any earlier file of that name. If the target cannot be opened,
     * FileNotFoundException is only logged.
     */
    public static void saveImageShare(Context context) {
        FileOutputStream fos = null;
        Bitmap largeIcon = null;
        String path = "";
        try {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconmoi_250);
            path = Environment.getExternalStorageDirectory().toString();

            File outFile = new File(path, "ic_lichvannien2015.png");
            fos = new FileOutputStream(outFile);
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Throwable thrown) {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            throw thrown;
        }
        // Both the normal path and the FileNotFoundException path reach this close; fos stays null
        // if the stream never opened.
        if (fos != null) {
            try {
                fos.flush();
                fos.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void ShareView(Context ct , final View view)
    {
        // Cancelable, so the user can dismiss it early; the worker thread also dismisses it when
        // it finishes.
        final ProgressDialog ringProgressDialog = ProgressDialog.show(ct, "Vui lòng đợi ...","Đang tải ...", true);
        ringProgressDialog.setCancelable(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    // The view belongs to the main thread, so it is captured there while this one waits.
                    FutureTask<Void> capture = new FutureTask<>(() -> saveInCache(ct, view), null);
                    new Handler(Looper.getMainLooper()).post(capture);
                    // get blocks this worker until saveInCache has run on the main thread; an
                    // exception thrown there comes back as ExecutionException and is caught below.
                    capture.get();
                    // Path and file name must match what saveInCache writes.
                    File imagePath = new File(ct.getCacheDir(), "images");
                    File newFile = new File(imagePath, "image.png");
                    // The authority must equal the one declared for the FileProvider in the
                    // manifest, and its paths must cover cache/images; otherwise getUriForFile
                    // throws IllegalArgumentException, which the catch logs.
                    Uri contentUri = FileProvider.getUriForFile(ct, "com.telvadex.tet.fileprovider", newFile);
                    if (contentUri != null) {


                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "someone@mail.example" });
                        // Sets only the MIME type, which the provider reports for the file.
                        shareIntent.setDataAndType(null, ct.getContentResolver().getType(contentUri));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        // Extras are keyed by name, so this second EXTRA_EMAIL replaces the array
                        // set above.
                        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { null });
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Liên kết tải về ứng dụng: " + "https://play.google.com/store/apps/details?id="+ ct.getPackageName()+"&hl=en");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ct.getString(R.string.app_name));
                        ct.startActivity(Intent.createChooser(shareIntent, "Chia sẻ"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after success or after any caught exception, so the dialog closes either
                // way.
                ringProgressDialog.dismiss();
            }
        }).start();

    }


    /**
     * Renders the view through its drawing cache into a bitmap and writes it as PNG to
     * cache/images/image.png, the file ShareView shares. It touches the view, so it must run on
     * the main thread.
     */
    public static void saveInCache(Context context, View view)
    {
        try {
            view.setDrawingCacheEnabled(true);

            // The bitmap is made while the drawing cache is enabled; the flag is switched off
            // right after.
            Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            File imagePath = new File(
                    context.getCacheDir(), "images");
            // mkdirs returns false when the folder already exists; the result is ignored and
            // writing goes ahead.
            imagePath.mkdirs();
            FileOutputStream fos = new FileOutputStream(
                    imagePath + "/image.png");
            // PNG is lossless, so the quality value 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs saveImageShare off the main thread and hides the dialog shown by shareAction when it
     * finishes; execute must receive the Context as its first argument.
     */
    static class SaveShareImageTask extends AsyncTask<Context, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Context... params) {
            saveImageShare(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, where the dialog can be hidden.
            SmartDialog.hideProgressDialog();
        }
    }
}
