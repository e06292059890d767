/*
 * Closed interval whose package fields min and max are read directly by RangeThreshold; toString
 * prints both ends with two decimals.
 */
package com.quavonex.facescollection.library.indicator;

import java.util.Locale;

public class Range {
    float min, max;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Range range = (Range) o;

        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which == does
        // not.
        if (Float.compare(range.max, max) != 0) return false;
        return Float.compare(range.min, min) == 0;

    }

    @Override
    public int hashCode() {
        // -0.0f compares equal to +0.0f with !=, so both zeros hash to 0.
        int result = (min != +0.0f ? Float.floatToIntBits(min) : 0);
        result = 31 * result + (max != +0.0f ? Float.floatToIntBits(max) : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "[%.2f,%.2f]", min, max);
    }
}
