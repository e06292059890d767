/*
 * Maps a date to its day of the year divided by 365, using one reused calendar.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DayOfYearFraction implements Normalizer<Dated> {

    private transient Calendar cal = new GregorianCalendar();

    @Override
    public float evaluate(Dated dated, RenderContext rc) {
        cal.setTime(dated.getDate());
        // Day 73 gives 73 / 365 = 0.2; January 1 is day 1, so no date yields exactly 0.
        return (float) (cal.get(Calendar.DAY_OF_YEAR) / 365.0);
    }
}
