/*
 * Text indicator that formats the incoming date according to its "what" setting: hours, minutes,
 * seconds or a custom SimpleDateFormat pattern. The refresh interval follows the finest field
 * shown. needsRedraw rebuilds the formatter, formats the date and reports whether the text
 * changed.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.model2.Dated;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;

import java.text.SimpleDateFormat;

public class DateTextIndicator extends TextIndicator {

    private transient String curText = null;
    private String dateFormat;
    private transient SimpleDateFormat mySdf;

    /**
     * Called on every update, so a change of the context's 12/24-hour setting takes effect on the
     * next update. Any other "what" value throws IllegalArgumentException.
     */
    private void updateFormat(RenderContext renderContext) {
        // Only "hours" is matched case-insensitively. "hh" gives 01 to 12, "HH" gives 00 to 23.
        if ("hours".equalsIgnoreCase(getWhat())) {
            if (HourFormat.TWELVE.equals(renderContext.getHourFormat())) {
                mySdf = new SimpleDateFormat(("hh"));
            } else {
                mySdf = new SimpleDateFormat(("HH"));
            }
        } else if ("minutes".equals(getWhat())) {
            mySdf = new SimpleDateFormat(("mm"));
        } else if ("seconds".equals(getWhat())) {
            mySdf = new SimpleDateFormat(("ss"));
        } else if ("dateFormat".equals(getWhat())) {
            // The pattern comes from the configured dateFormat. The formatter uses the default
            // locale and time zone.
            mySdf = new SimpleDateFormat(dateFormat);
        } else {
            throw new IllegalArgumentException("Unsupported what for DateTextIndicator: " + getWhat());
        }
    }

    @Override
    public String getText(Context context) {
        return curText;
    }

    public boolean updateDate(Dated theInfo, RenderContext context) {
        updateFormat(context);

        String newText = mySdf.format(theInfo.getDate());
        // The comparison ignores case, so text that changes only in letter case does not trigger a
        // redraw. On the first call curText is null, which counts as changed.
        boolean needsRedraw = !newText.equalsIgnoreCase(curText);
        curText = newText;
        return needsRedraw;
    }

    @Override
    public int getRefreshInterval() {
        if ("dateFormat".equals(getWhat())) {
            // Any "S" in the pattern means refreshing every 100 ms, and otherwise "s" means every
            // second. Letters inside quoted literals also match.
            if (getDateFormat().contains("S")) {
                return 100;
            } else if (getDateFormat().contains("s")) {
                return 1000;
            }
        } else if ("seconds".equals(getWhat())) {
            return 1000;
        }
        // A custom pattern without S or s, and the hours and minutes modes, fall back to the
        // one-minute default.
        return super.getRefreshInterval();
    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        Dated theInfo = (Dated) val;
        return updateDate(theInfo, context);
    }

    public String getDateFormat() {
        return dateFormat;
    }
}
