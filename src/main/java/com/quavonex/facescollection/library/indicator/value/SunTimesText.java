/*
 * Shows sunrise and sunset together as one line of text, such as "06:12 18:45". needsRedraw casts
 * the data to HasSunTimes and calls updateSunTimes, which picks the 24- or 12-hour pattern from
 * the render context and stores both dates. getText then formats the stored dates, so an update
 * has to run first.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasSunTimes;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SunTimesText extends TextIndicator {
    private transient SimpleDateFormat sunriseSdf;
    private transient SimpleDateFormat sunsetSdf;
    transient private Date sunriseDate;
    transient private Date sunsetDate;

    private static final String FINAL_FORMAT = "%s %s";
    /**
     * The 24-hour pattern has no AM/PM marker, so 18:45 stays "18:45", while FORMAT_TWELVE turns
     * the same time into "06:45".
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("HH:mm");
    /**
     * hh gives hours 01 to 12, so noon shows as "12".
     */
    private static final SimpleDateFormat FORMAT_TWELVE = new SimpleDateFormat("hh:mm");

    public SunTimesText() {
        sunriseSdf = FORMAT;
        sunsetSdf = FORMAT;
    }

    @Override
    public String getText(Context context) {
        return String.format(FINAL_FORMAT, sunriseSdf.format(sunriseDate), sunsetSdf.format(sunsetDate));
    }

    public boolean updateSunTimes(HasSunTimes data, RenderContext context) {
        if (HourFormat.TWELVE.equals(context.getHourFormat())) {
            sunriseSdf = FORMAT_TWELVE;
            sunsetSdf = FORMAT_TWELVE;
        } else {
            sunriseSdf = FORMAT;
            sunsetSdf = FORMAT;
        }
        // The result is true when either date differs from the stored one, or on the first update
        // while the stored dates are still null.
        boolean changed = sunsetDate == null || !sunsetDate.equals(data.getSunset());
        changed = changed || sunriseDate == null || !sunriseDate.equals(data.getSunrise());
        this.sunsetDate = data.getSunset();
        this.sunriseDate = data.getSunrise();
        return changed;
    }

    @Override
    public boolean needsRedraw(Object data, RenderContext context) {
        // The data object must be a HasSunTimes; any other type throws ClassCastException.
        return updateSunTimes((HasSunTimes)data, context);
    }
}
