/*
 * Reports the second of the minute, 0..59, from a reused calendar, registered as seconds.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

@IndicatorName("seconds")
public class SecondsIndicator<T extends Dated> implements ValueProvider<T> {

    private Calendar nowCal = new GregorianCalendar();

    @Override
    public float evaluate(T dated, RenderContext rc) {
        nowCal.setTime(dated.getDate());
        // Milliseconds are dropped, so 12:00:07.900 gives 7.
        return nowCal.get(Calendar.SECOND);
    }

}
