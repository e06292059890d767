/*
 * Shows the hour, minute or second of the data's date as a number word from a string array
 * resource. getWhat selects the field. needsRedraw casts the data to Dated and calls updateTime,
 * which reads that field through a reused calendar and keeps its value. getText uses the value as
 * an index into the array, which is loaded on first use.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.NumberIds;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Dated;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeDigitsText extends TextIndicator {
    transient private Calendar calendar = new GregorianCalendar();
    transient private String[] numbers = null;
    transient private boolean isAMPM = false;
    transient private int curData;

    public TimeDigitsText() {
    }

    private boolean isMinutesField() {
        return "textMinutes".equals(getWhat());
    }

    private boolean isSecondsField() {
        return "textSeconds".equals(getWhat());
    }

    private boolean isHoursField() {
        return "textHours".equals(getWhat());
    }

    @Override
    public String getText(Context context) {
        // the number words are loaded lazily and indexed by the field value
        if (numbers == null)
            numbers = context.getResources().getStringArray(NumberIds.numbers);
        return numbers[curData];
    }

    public boolean updateTime(Dated dated, RenderContext context) {
        final boolean changed;

        if (isHoursField()) {
            // Only the hours field reads the hour format, since minutes and seconds do not depend
            // on it.
            isAMPM = HourFormat.TWELVE.equals(context.getHourFormat());
        }

        calendar.setTime(dated.getDate());

        int field;
        if (isHoursField()) {
            // Calendar.HOUR runs from 0 to 11, so 13:05 gives 1 and 12:30 gives 0, which indexes
            // numbers[0]. HOUR_OF_DAY would give 13 and 12.
            field = isAMPM ? Calendar.HOUR : Calendar.HOUR_OF_DAY;
        } else if (isMinutesField()) {
            field = Calendar.MINUTE;
        } else if (isSecondsField()) {
            field = Calendar.SECOND;
        } else {
            throw new IllegalArgumentException("Don't know what" + getWhat());
        }
        changed = this.curData != calendar.get(field);
        this.curData = calendar.get(field);
        return changed;
    }

    @Override
    public int getRefreshInterval() {
        // The seconds field asks for a refresh interval of 1000 so the text can change every
        // second; the other fields use the parent's interval.
        return isSecondsField() ? 1000 : super.getRefreshInterval();
    }

    @Override
    public boolean needsRedraw(Object data, RenderContext context) {
        return updateTime((Dated)data, context);
    }
}
