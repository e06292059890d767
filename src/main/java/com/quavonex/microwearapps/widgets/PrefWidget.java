/*
 * Shows a preference as a single-choice radio group inside the base row. Entries come from the
 * android:entries array attribute and become buttons whose view ids equal their index, so the
 * checked id doubles as the selected position. The restoringState flag is raised while the
 * selection changes from code or from state restoration rather than from the user.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavonex.microwearapps.illusion.R;

public class PrefWidget extends BasePrefWidget {


    /**
     * Set by injection inside the superclass constructor; it has no initializer, so the subclass
     * field setup that runs afterwards does not reset it.
     */
    RadioGroup radioGroup;

    PrefChangeListener checkedChangeListener;
    boolean restoringState = false;

    public PrefWidget(Context context) {
        this(context, null);
    }

    public PrefWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrefWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        radioGroup.setOnCheckedChangeListener(new PrefCheckedChangeListener(this));


        int entriesId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", R.array.arr_temperatureformat)
                : R.array.arr_temperatureformat;
        setEntries(getResources().getStringArray(entriesId), 0);

        // The weather refresh row defaults to its last entry, overriding position 0.
        if (getId() == R.id.pw_weatherrefresh) {
            setSelectedItem(radioGroup.getChildCount() - 1);
        }
    }

    public void hideItem(int i) {
        radioGroup.getChildAt(i).setVisibility(GONE);
    }

    @Override
    public void inflateContent(ViewGroup container, Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_prefitem, container, true);
    }

    public void setEntries(String[] entries, int defaultPosition) {
        radioGroup.removeAllViews();

        for (int i = 0; i < entries.length; i++) {
            RadioButton button = (RadioButton) LayoutInflater.from(radioGroup.getContext()).inflate(R.layout.singleradiobutton, radioGroup, false);
            button.setId(i);
            button.setText(entries[i]);
            radioGroup.addView(button);
        }
        setSelectedItem(defaultPosition);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        restoringState = true;
        super.dispatchRestoreInstanceState(container);
        restoringState = false;
    }


    /**
     * Returns -1 when nothing is checked.
     */
    public int getSelectedItemPosition() {
        return radioGroup.getCheckedRadioButtonId();
    }

    public void setOnCheckedChangeListener(PrefChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setSelectedItem(int position) {
        // Only the upper bound is checked: with 3 buttons, position 3 is ignored, while -1 passes
        // and clears the selection.
        if (radioGroup.getChildCount() > position) {
            restoringState = true;
            radioGroup.check(position);
            restoringState = false;
        }
    }
}
