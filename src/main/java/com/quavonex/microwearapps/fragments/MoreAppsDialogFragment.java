package com.quavonex.microwearapps.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.quavonex.microwearapps.illusion.R;

/**
 * "More apps" dialog of the settings screen: its button opens the maker's page in the store app,
 * or in the browser when no store app is installed. Both addresses are string resources.
 */
public class MoreAppsDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in onCreateDialog, so DialogFragment rebuilds the dialog after recreation and the
        // button still calls back into this fragment.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.more_apps_title)
                .setMessage(R.string.more_apps_message)
                .setPositiveButton(R.string.more_apps_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openMakerPage();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * The activity starts the intent and supplies both string resources, so this needs the
     * fragment attached, which holds while its dialog is shown.
     */
    private void openMakerPage() {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getString(R.string.more_apps_store_uri))));
        } catch (ActivityNotFoundException e) {
            // no store app installed, fall back to the browser
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getString(R.string.more_apps_web_uri))));
        }
    }
}
