/*
 * Threshold that matches a status inside an inclusive range: with [10,20], both 10 and 20 match
 * but 20.01 does not.
 */
package com.quavonex.facescollection.library.indicator;

/**
 * Matches values such that min <= value <= max,
 */
public class RangeThreshold extends Threshold<Range> {
    @Override
    public boolean matchesValue(float currentStatus) {
        return currentStatus >= getValue().min && currentStatus <= getValue().max;
    }

    @Override
    public String toString() {
        return getValue() == null ? "" : getValue().toString();
    }
}
