package com.quavonex.microwearapps.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog with a title and a list of choices, one of them checked. Picking a choice tells the
 * listener and closes the dialog. Title, items and checked position travel in the arguments, so
 * they survive recreation; the listener does not.
 */
public class SingleChoiceDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "TITLE";
    private static final String ARG_ITEMS = "ITEMS";
    private static final String ARG_CHECKED = "CHECKED";

    /**
     * Told the position and text of the picked choice. sender tells dialogs sharing one listener
     * apart: it is the identity hash of the dialog that sends.
     */
    public interface OnItemChoosenListener {
        void onItemChoosen(int sender, int position, String selectedValue);
    }

    /**
     * Not saved with the fragment. After recreation it is null until set again, and a pick then
     * only closes the dialog.
     */
    private OnItemChoosenListener listener;

    /**
     * @param checkedIndex the position checked at first; -1 checks none
     */
    public static SingleChoiceDialogFragment newInstance(String title, String[] items, int checkedIndex) {
        SingleChoiceDialogFragment dialog = new SingleChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArray(ARG_ITEMS, items);
        // Kept in the arguments rather than fields, so the system restores them when it recreates
        // the dialog.
        args.putInt(ARG_CHECKED, checkedIndex);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Optional listener. When it is null, a pick only closes the dialog.
     */
    public void setOnItemChoosenListener(OnItemChoosenListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Final so the click listener can map which to its text.
        final String[] items = args.getStringArray(ARG_ITEMS);

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setSingleChoiceItems(items, args.getInt(ARG_CHECKED, -1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The hash belongs to this fragment object, so a recreated dialog
                            // sends a different sender than before recreation.
                            listener.onItemChoosen(System.identityHashCode(SingleChoiceDialogFragment.this), which, items[which]);
                        }
                        // Clicking a single-choice item does not close an AlertDialog, so it is
                        // dismissed here.
                        dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
