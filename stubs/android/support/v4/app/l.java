// Stand-in for the support library's DialogFragment under its obfuscated name: a fragment without a
// view whose dialog, made by c(Bundle), shows while the fragment is started. Dismissing the dialog
// removes the fragment.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class l extends Fragment implements DialogInterface.OnDismissListener {
    private boolean showsDialog = true;
    private Dialog dialog;
    private boolean dismissed;

    public l() {
    }

    /** setShowsDialog */
    public void b(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    /** onCreateDialog */
    public Dialog c(Bundle savedInstanceState) {
        return new Dialog(j());
    }

    /** show */
    public void a(FragmentManager manager, String tag) {
        dismissed = false;
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!showsDialog || dismissed) {
            return;
        }
        if (dialog == null) {
            dialog = c(null);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
