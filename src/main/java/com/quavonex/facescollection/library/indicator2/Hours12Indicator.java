/*
 * Reports the hour on a twelve-hour dial, registered as hours12 and independent of the render
 * context's hour format.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

@IndicatorName("hours12")
public class Hours12Indicator<T extends Dated> implements ValueProvider<T> {

    private Calendar nowCal = new GregorianCalendar();

    @Override
    public float evaluate(T dated, RenderContext rc) {
        nowCal.setTime(dated.getDate());
        int hour = nowCal.get(Calendar.HOUR);
        // Calendar.HOUR runs 0..11, so midnight and noon both read 12 and the result spans 1..12.
        if (hour == 0) hour = 12;
        return hour;
    }

}
