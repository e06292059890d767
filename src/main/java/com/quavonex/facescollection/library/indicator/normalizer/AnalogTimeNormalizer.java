/*
 * Turns a date into a 0..1 fraction for an analog hand, chosen by the what string given at
 * construction. The options are hours over half a day, hours24 over a whole day, minutes over an
 * hour, and seconds or smoothseconds over a minute, the latter including milliseconds. evaluate
 * tests the names in order and calls one fraction helper, and each helper first loads the date
 * into the one shared calendar.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AnalogTimeNormalizer implements Normalizer<Dated> {

    /**
     * Reused by every fraction helper, so each helper sets the time before reading fields. It is
     * transient, so Java serialization skips it.
     */
    private transient Calendar nowCal = new GregorianCalendar();
    private String what;

    public AnalogTimeNormalizer(String what) {
        super();
        this.what = what;
    }

    public int getStep() {
        // Returns 1000 for seconds, 100 for smoothseconds, and 60000 for every other what, unknown
        // names included.
        return isSeconds() ? 1000 : (isSmoothSeconds() ? 100 : 60000);
    }

    private float dayFraction(Dated dated) {
        nowCal.setTime(dated.getDate());
        // Counts only whole minutes since midnight: 18:30 gives 1110 / 1440, about 0.771.
        return ((nowCal.get(Calendar.HOUR_OF_DAY) * 60) + nowCal.get(Calendar.MINUTE)) / (24.0f * 60.0f);
    }

    private boolean isHours24() {
        // Matched case-sensitively, unlike the other names.
        return "hours24".equals(getWhat());
    }

    private float halfDayFraction(Dated dated) {
        float halfDay = dayFraction(dated) * 2.0f;
        // Folds the afternoon back onto 0..1: 18:30 doubles to about 1.542 and becomes about
        // 0.542.
        return halfDay < 1.0f ? halfDay : (halfDay - 1.0f);
    }

    private boolean isHours() {
        return "hours".equalsIgnoreCase(getWhat());
    }

    private boolean isMinutes() {
        return "minutes".equalsIgnoreCase(getWhat());
    }

    private boolean isSeconds() {
        return "seconds".equalsIgnoreCase(getWhat());
    }

    private float secondFraction(Dated dated) {
        nowCal.setTime(dated.getDate());
        return (nowCal.get(Calendar.SECOND)) / 60.0f;
    }

    private boolean isSmoothSeconds() {
        return "smoothseconds".equalsIgnoreCase(getWhat());
    }

    private float smoothSecondFraction(Dated dated) {
        nowCal.setTime(dated.getDate());
        // At 45.5 seconds this is 45500 / 60000, about 0.758, so the value moves between whole
        // seconds.
        return ((nowCal.get(Calendar.SECOND) * 1000) + nowCal.get(Calendar.MILLISECOND)) / 60000.0f;
    }

    private float minuteFraction(Dated dated) {
        nowCal.setTime(dated.getDate());
        return (nowCal.get(Calendar.MINUTE)) / 60.0f;
    }

    public String getWhat() {
        return what;
    }

    @Override
    public float evaluate(Dated dated, RenderContext rc) {
        if (isHours()) {
            return halfDayFraction(dated);
        } else if (isMinutes()) {
            return minuteFraction(dated);
        } else if (isSeconds()) {
            return secondFraction(dated);
        } else if (isSmoothSeconds()) {
            return smoothSecondFraction(dated);
        } else if (isHours24()) {
            return dayFraction(dated);
        } else {
            // Any other what, null included, fails on every evaluate call rather than at
            // construction.
            throw new IllegalArgumentException("TimeAnalogicIndicator was set-up with a wrong what : " + getWhat());
        }
    }

}
