/*
 * Pairs a display-name resource id and a what key with a normalizer class. indexOfName does a
 * linear search for a key and returns the first matching position. It returns -1 both when nothing
 * matches and when the name is null or empty.
 */
package com.quavonex.facescollection.library.indicators;

import android.text.TextUtils;

import com.quavonex.facescollection.library.indicator.Indicator;

public class IndicatorDescriptor {
    private final int nameResID;
    private final String what;
    private final Class clazz;

    public IndicatorDescriptor(int nameResID, String what, Class clazz) {
        this.nameResID = nameResID;
        this.what = what;
        this.clazz = clazz;

        if (clazz.isInstance(Indicator.class)) {
            throw new IllegalArgumentException("This is only for indicators");
        }
    }

    /**
     * Example: "minutes" in ImageIndicator's table returns 2; "" or null returns -1 without
     * scanning.
     */
    public static int indexOfName(String name, IndicatorDescriptor[] searched) {
        if (!TextUtils.isEmpty(name)) {
            for (int iter_what = 0; iter_what < searched.length; iter_what++) {
                if (name.equals(searched[iter_what].getWhat())) {
                    return iter_what;
                }
            }

            return -1;
        }

        return -1;
    }

    public String getWhat() {
        return what;
    }

    public Class getClazz() {
        return clazz;
    }
}
