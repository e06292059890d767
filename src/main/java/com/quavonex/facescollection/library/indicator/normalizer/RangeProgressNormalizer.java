/*
 * Gives the progress of the data's date through its sunrise-to-sunset span as a value in 0..1.
 * Three reused calendars are reloaded from the data on each call.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasSunTimes;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class RangeProgressNormalizer implements Normalizer<HasSunTimes> {

    private transient Calendar start = new GregorianCalendar();
    private transient Calendar end = new GregorianCalendar();
    private transient Calendar now = new GregorianCalendar();

    @Override
    public float evaluate(HasSunTimes data, RenderContext rc) {

        start.setTime(data.getSunrise());
        end.setTime(data.getSunset());
        now.setTime(data.getDate());

        // A time at or before sunrise gives 0, and any time after sunset gives 1.
        if (!now.after(start)) {
            return 0.0f;
        } else if (now.after(end)) {
            return 1.0f;
        } else if (start.after(end)) {
            return 0.5f;
        } else {
            // Sunrise 06:00, sunset 18:00 and now 09:00 give 3 hours over 12 hours, which is 0.25.
            float dif = now.getTimeInMillis() - start.getTimeInMillis();
            dif /= end.getTimeInMillis() - start.getTimeInMillis();
            return dif;
        }
    }

}
