/*
 * Reports the hour of the day, 0..23, in the calendar's default time zone, registered as hours24.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

@IndicatorName("hours24")
public class Hours24Indicator<T extends Dated> implements ValueProvider<T> {

    private Calendar nowCal = new GregorianCalendar();

    @Override
    public float evaluate(T dated, RenderContext rc) {
        nowCal.setTime(dated.getDate());
        // Minutes are dropped, so 23:59 gives 23.
        return nowCal.get(Calendar.HOUR_OF_DAY);
    }

}
