// Stand-in for the support library's DialogFragment: a fragment without a view whose dialog, made
// by onCreateDialog, shows while the fragment is started. Dismissing the dialog removes the
// fragment. It is shown through the framework's FragmentManager, the one getFragmentManager gives.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private boolean showsDialog = true;
    private Dialog dialog;
    private boolean dismissed;

    public DialogFragment() {
    }

    public void setShowsDialog(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(android.app.FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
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
            // Always null here; the real fragment passes its saved state to onCreateDialog.
            dialog = onCreateDialog(null);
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
