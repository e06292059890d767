/*
 * The three states the AM/PM indicator can show, each tied to a string resource id from StringIds.
 */
package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.StringIds;

enum AmPmState {

    /**
     * NONE uses an empty string resource, so 24-hour faces keep the indicator but display nothing.
     */
    NONE(StringIds.empty),
    AM(StringIds.am),
    PM(StringIds.pm);

    private int resId;

    AmPmState(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

}
