// Stand-in for Play services' +1 button. Sign-in is not rebuilt, so this is a plain view: it shows
// "+1" for the URL it was given and stays disabled.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlusOneButton extends FrameLayout {
    private final TextView label;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("+1");
        label.setGravity(Gravity.CENTER);
        label.setEnabled(false);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setEnabled(false);
    }

    /** Names the page to recommend; without sign-in the button cannot be used. */
    public void initialize(String url, int activityRequestCode) {
        label.setContentDescription("+1 " + url);
    }
}
