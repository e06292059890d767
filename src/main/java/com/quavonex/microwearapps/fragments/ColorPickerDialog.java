/*
 * Dialog fragment for choosing a colour. newInstance stores the starting colour in the arguments.
 * onCreateDialog inflates the picker layout, links the saturation and value bars to the picker and
 * seeds it with that colour. OK reports the picker's current colour to the listener and then
 * dismisses the dialog, while the negative button closes it without reporting anything.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;
import com.quavonex.microwearapps.illusion.R;

public class ColorPickerDialog extends DialogFragment {
    ColorPicker colorPicker;
    SaturationBar saturationBar;
    ValueBar valueBar;
    /**
     * Held only in memory, not in the arguments; when it is null, OK simply dismisses.
     */
    OnColorPickedListener colorPickedListener;

    /**
     * Told the colour the user confirmed with OK.
     */
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public ColorPickerDialog() {
        setShowsDialog(true);

    }

    /**
     * Puts the colour in the arguments Bundle under "COLOR", where it survives fragment
     * recreation, unlike a constructor parameter.
     */
    public static ColorPickerDialog newInstance(int color) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("COLOR", color);
        dialog.setArguments(args);
        return dialog;
    }

    public void setColorPickedListener(OnColorPickedListener colorPickedListener) {
        this.colorPickedListener = colorPickedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_colorpicker, null);
        ButterKnife.inject(this, v);
        // The bars are attached before the colour is set, so setColor can move them too.
        colorPicker.addSaturationBar(saturationBar);
        colorPicker.addValueBar(valueBar);
        // getArguments is null for an instance not made by newInstance, and this call would then
        // throw.
        int initialColor = getArguments().getInt("COLOR");
        // The old centre colour keeps the starting colour visible next to the new choice.
        colorPicker.setOldCenterColor(initialColor);
        colorPicker.setColor(initialColor);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int color = colorPicker.getColor();
                        if (colorPickedListener != null) {
                            colorPickedListener.onColorPicked(color);
                        }

                        dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setView(v)
                .setCancelable(false)
                .create();

        // Removes the title area; it is requested before the dialog is shown, as window features
        // must be.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
