/*
 * Reports the current hour in whichever format the render context asks for, registered as hours.
 * It reuses one calendar, which is reloaded on each call.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

@IndicatorName("hours")
public class HoursIndicator<T extends Dated> implements ValueProvider<T> {

    private Calendar nowCal = new GregorianCalendar();

    @Override
    public float evaluate(T dated, RenderContext rc) {
        nowCal.setTime(dated.getDate());
        int hour;
        // Only an explicit TWELVE format selects 1..12; any other format, or null, gives 0..23, so
        // 15:00 reads 3 or 15.
        if (HourFormat.TWELVE.equals(rc.getHourFormat())) {
            hour = nowCal.get(Calendar.HOUR);
            if (hour == 0) hour = 12;
        } else {
            hour = nowCal.get(Calendar.HOUR_OF_DAY);
        }
        return hour;
    }
}
