/*
 * Text indicator that shows an AM/PM marker for the hour of the incoming date. With a 24-hour
 * format it shows the NONE text. needsRedraw must run before getText, because curValue stays null
 * until the first update.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.Dated;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AmPmIndicator extends TextIndicator {

    /**
     * Reused for every update. The no-argument GregorianCalendar uses the device's default time
     * zone and locale.
     */
    private transient Calendar calendar = new GregorianCalendar();
    private transient AmPmState curValue;

    @Override
    public String getText(Context context) {
        return context.getString(curValue.getResId());
    }

    public boolean updateFromDate(Dated theInfo, RenderContext context) {

        Date theDate = theInfo.getDate();
        calendar.setTime(theDate);

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        // am or pm -- 19:00 => pm
        AmPmState newState;
        // Hours 0 to 11 are AM and 12 to 23 are PM. For example, 00:30 is AM and 12:00 is PM.
        if (hourOfDay >= 0 && hourOfDay < 12) {
            newState = AmPmState.AM;
        } else {
            newState = AmPmState.PM;
        }

        if (HourFormat.TWENTYFOR.equals(context.getHourFormat())) {
            newState = AmPmState.NONE;
        }

        // On the first call curValue is null, so the result is true.
        boolean needRedraw = !newState.equals(curValue);
        curValue = newState;
        return needRedraw;

    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        Dated theInfo = (Dated) val;
        return updateFromDate(theInfo, context);
    }
}
