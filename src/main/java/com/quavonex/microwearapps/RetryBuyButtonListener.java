package com.quavonex.microwearapps;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Positive button of the unlicensed dialog. Retry closes the dialog and checks the licence again,
 * which shows a new dialog if it still fails; buy opens this app's store page and leaves the
 * dialog up, so the app stays blocked until a check passes.
 */
public class RetryBuyButtonListener implements View.OnClickListener {
    //region fields
    private final MainActivity activity;
    private final boolean retry;
    /**
     * A view click listener gets no dialog, so the dialog is kept here. Only retry dismisses it.
     */
    private final AlertDialog dialog;
    //endregion

    public RetryBuyButtonListener(MainActivity activity, boolean retry, AlertDialog dialog) {
        this.activity = activity;
        this.retry = retry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (retry) {
            dialog.dismiss();
            activity.checkLicense();
        } else {
            openStorePage();
        }
    }

    /**
     * Tries the store app first and falls back to the store web page.
     */
    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            // A market URI resolves only when a store app is installed. Without one, startActivity
            // throws ActivityNotFoundException and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
