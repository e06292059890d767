/*
 * Shows the sunset time as text, using the 24-hour pattern or, when the render context asks for
 * twelve hours, the hh:mm pattern. needsRedraw casts the data to HasSunset and hands it to
 * updateDate, which stores the sunset and reports whether it differs. getText formats the stored
 * date and expects updateDate to have run.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.HasSunset;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SunsetText extends TextIndicator {
    private transient SimpleDateFormat sdf;
    transient private Date curDate;

    /**
     * With this pattern 18:45 renders as "18:45", while FORMAT_TWELVE gives "06:45" with no AM/PM
     * marker.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("HH:mm");
    /**
     * hh gives hours 01 to 12, so noon shows as "12".
     */
    private static final SimpleDateFormat FORMAT_TWELVE = new SimpleDateFormat("hh:mm");

    public SunsetText() {
        sdf = FORMAT;
    }

    @Override
    public String getText(Context context) {
        return sdf.format(curDate);
    }

    public boolean updateDate(HasSunset data, RenderContext context) {
        if (HourFormat.TWELVE.equals(context.getHourFormat())) {
            sdf = FORMAT_TWELVE;
        } else {
            sdf = FORMAT;
        }
        boolean changed = curDate == null || !curDate.equals(data.getSunset());
        this.curDate = data.getSunset();
        return changed;
    }

    @Override
    public boolean needsRedraw(Object data, RenderContext context) {
        // The data object must be a HasSunset; any other type throws ClassCastException.
        return updateDate((HasSunset)data, context);
    }
}
