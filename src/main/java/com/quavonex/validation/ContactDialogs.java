package com.quavonex.validation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the "contact us" dialog: the user writes the e-mail address to answer to, which must be
 * a well formed address, and the go button hands it to an e-mail app, addressed to the support
 * address with the app name as the subject. Its texts are the ValidationStrings resources.
 */
public final class ContactDialogs {
    //region constructor
    private ContactDialogs() {
    }
    //endregion

    //region public methods

    /**
     * The dialog is created, not shown.
     *
     * @param email   the support address the message goes to
     * @param appName the subject of the message
     */
    public static AlertDialog createContactDialog(final Context context, final String email, final String appName) {
        // 16 dp in pixels, which is 32 px at density 2.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is left at 0.
        content.setPadding(padding, padding, padding, 0);

        final TextView intro = new TextView(context);
        intro.setText(context.getString(ValidationStrings.email_text, email));
        content.addView(intro);

        final EditText addressInput = new EditText(context);
        // With an id, the field's text can be saved and restored with the view state.
        addressInput.setId(android.R.id.edit);
        addressInput.setHint(ValidationStrings.label);
        addressInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        content.addView(addressInput);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(ValidationStrings.support_dialog_title)
                .setView(content)
                .setPositiveButton(ValidationStrings.go_button_label, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // The go button is wired once the dialog shows, so an empty or badly formed address keeps
        // the dialog open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface shownDialog) {
                // Replacing the click listener bypasses the dialog's own handler, which would
                // dismiss it on every click.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Trimmed so surrounding spaces neither fail the pattern nor reach the
                        // mail.
                        final String address = addressInput.getText().toString().trim();
                        if (TextUtils.isEmpty(address)) {
                            // The error shows on the field and the dialog stays open.
                            addressInput.setError(context.getString(ValidationStrings.error_field_must_not_be_empty));
                            return;
                        }
                        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                            addressInput.setError(context.getString(ValidationStrings.error_email_address_not_valid));
                            return;
                        }
                        sendMail(context, email, appName, address);
                        // The dialog closes only after the mail has been handed off.
                        dialog.dismiss();
                    }
                });
            }
        });
        return dialog;
    }
    //endregion

    //region private methods

    /**
     * Goes through a chooser, which also tells the user when no e-mail app is installed. The
     * user's address gets a copy, so the answer can go back to it.
     */
    private static void sendMail(final Context context, final String email, final String subject, final String replyTo) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto.
        final Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_CC, new String[]{replyTo});

        final Intent chooser = Intent.createChooser(mail, context.getString(ValidationStrings.support_dialog_title));
        // Needed when context is not an activity, since starting an activity from elsewhere
        // requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
    //endregion
}
