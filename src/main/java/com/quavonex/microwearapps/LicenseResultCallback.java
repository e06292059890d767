package com.quavonex.microwearapps;

import com.google.android.a.a.LicenseCheckerCallback;
import com.google.android.a.a.q;

/**
 * Receives the licence check's answer for MainActivity. A refusal shows the unlicensed dialog,
 * offering a retry when the server could not be asked and the store otherwise.
 */
public class LicenseResultCallback implements LicenseCheckerCallback {
    //region constants
    /**
     * The codes showUnlicensedDialog takes.
     */
    private static final int DIALOG_RETRY = 1;
    private static final int DIALOG_BUY = 0;
    //endregion

    //region fields
    private final MainActivity activity;
    //endregion

    public LicenseResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    //region overrides/implements

    @Override
    public void dontAllow(int reason) {
        // Only a reason equal to q.RETRY leads to the retry dialog. Every other reason offers the
        // store.
        showDialog(reason == q.RETRY ? DIALOG_RETRY : DIALOG_BUY);
    }
    //endregion

    /**
     * Answers may come on any thread; the dialog is shown on the activity's, unless it is going
     * away.
     */
    private void showDialog(final int code) {
        // Checked again inside the runnable, because the activity may start finishing before the
        // runnable runs.
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.showUnlicensedDialog(code);
                }
            }
        });
    }
}
