package com.quavonex.microwearapps;

import android.content.DialogInterface;

/**
 * Quit button of the unlicensed dialog: closes the app's activity.
 */
public class QuitButtonListener implements DialogInterface.OnClickListener {
    //region fields
    private final MainActivity activity;
    //endregion

    public QuitButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed before finishing, so it does not outlive the activity's window.
        activity.finish();
    }
}
