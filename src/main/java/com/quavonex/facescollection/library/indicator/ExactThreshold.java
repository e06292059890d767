/*
 * Threshold that matches only when the status equals its float value exactly, so 3.0 matches 3.0
 * but 3.001 does not.
 */
package com.quavonex.facescollection.library.indicator;

import java.util.Locale;

public class ExactThreshold extends Threshold<Float> {
    @Override
    public boolean matchesValue(float currentStatus) {
        return currentStatus == getValue();
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%.2f", getValue());
    }
}
