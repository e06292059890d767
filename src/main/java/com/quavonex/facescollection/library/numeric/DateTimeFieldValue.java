/*
 * Turns the hours, minutes or seconds of the data's date into a number for a threshold image
 * indicator. getValue casts the data to Dated and calls getFieldValue, which loads the date into a
 * reused calendar and reads the field named by getWhat. Any other name throws
 * IllegalArgumentException.
 */
package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimeFieldValue extends ThresholdImageIndicator {
    private transient Calendar calendar = new GregorianCalendar();

    private float getSeconds() {
        return calendar.get(Calendar.SECOND);
    }

    private float getMinutes() {
        return calendar.get(Calendar.MINUTE);
    }

    private float getHours() {
        // Calendar.HOUR gives 0 to 11 whatever the hour format, so 15:40 yields 3 and noon yields
        // 0.
        return calendar.get(Calendar.HOUR);
    }

    @Override
    public float getValue(Object data, RenderContext context) {
        return getFieldValue((Dated) data, context);
    }

    public float getFieldValue(Dated data, RenderContext context) {
        // This must run before the getters, because they read the shared calendar.
        calendar.setTime(data.getDate());

        float value;
        if (isHours()) {
            value = getHours();
        } else if (isMinutes()) {
            value = getMinutes();
        } else if (isSeconds()) {
            value = getSeconds();
        } else {
            throw new IllegalArgumentException("Unknown what for DateImageIndicator: " + getWhat());
        }
        return value;
    }

    public boolean isSeconds() {
        return "seconds".equals(getWhat());
    }

    public boolean isMinutes() {
        return "minutes".equals(getWhat());
    }

    public boolean isHours() {
        return "hours".equals(getWhat());
    }
}
