/*
 * Threshold that matches a status strictly above its float value: with a value of 20, 20.5 matches
 * but 20 does not.
 */
package com.quavonex.facescollection.library.indicator;

import java.util.Locale;

/**
 * Matches values such that value > limit
 */
public class GreaterThreshold extends Threshold<Float> {

    @Override
    public boolean matchesValue(float currentStatus) {
        return currentStatus > getValue();
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%.2f", getValue());
    }
}
