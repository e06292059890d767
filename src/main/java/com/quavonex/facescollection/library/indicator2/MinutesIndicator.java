/*
 * Reports the minute of the hour, 0..59, from a reused calendar, registered as minutes.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

@IndicatorName("minutes")
public class MinutesIndicator<T extends Dated> implements ValueProvider<T> {

    private Calendar nowCal = new GregorianCalendar();

    @Override
    public float evaluate(T dated, RenderContext rc) {
        nowCal.setTime(dated.getDate());
        // Seconds are truncated, so 10:42:59 gives 42.
        return nowCal.get(Calendar.MINUTE);
    }

}
