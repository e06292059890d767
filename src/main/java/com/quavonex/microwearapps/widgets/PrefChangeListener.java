package com.quavonex.microwearapps.widgets;

import android.widget.RadioGroup;

/**
 * Told when the user picks another option of a PrefWidget. Button ids equal their positions, so
 * newSelectedBtnId is the selected position.
 */
public interface PrefChangeListener {
    /**
     * Never called with -1, because a cleared group is not reported.
     */
    void onPrefChanged(PrefWidget sender, RadioGroup radioGroup, int newSelectedBtnId);
}
