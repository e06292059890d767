/*
 * Reports the season of a composite's date and location as a raw index from 0 to 3. Four calendars
 * hold boundary dates at midnight, set in the constructor. Each call moves them to the date's
 * year, tests the date against them in order, and adds two modulo four for negative latitudes.
 * Every calendar is a shared field, so calls on one instance overwrite each other's values.
 */
package com.quavonex.facescollection.library.indicator2;

import android.location.Location;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Composite;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@IndicatorName("season")
public class SeasonIndicator<T extends Composite> implements ValueProvider<T> {

    private int season = 0;
    private Calendar now = new GregorianCalendar();
    /**
     * Boundary dates are moved to the year of each date compared.
     */
    private Calendar autumnEquinox = new GregorianCalendar();
    private Calendar summerSolstice = new GregorianCalendar();
    private Calendar springEquinox = new GregorianCalendar();
    private Calendar winterSolstice = new GregorianCalendar();

    public SeasonIndicator() {
        super();
        // Spring starts March 21, summer June 21, autumn September 23 and winter December 22, each
        // in the construction year until seasonOf sets the year.
        autumnEquinox.set(Calendar.DAY_OF_MONTH, 23);
        autumnEquinox.set(Calendar.MONTH, Calendar.SEPTEMBER);
        summerSolstice.set(Calendar.DAY_OF_MONTH, 21);
        summerSolstice.set(Calendar.MONTH, Calendar.JUNE);
        springEquinox.set(Calendar.DAY_OF_MONTH, 21);
        springEquinox.set(Calendar.MONTH, Calendar.MARCH);
        winterSolstice.set(Calendar.DAY_OF_MONTH, 22);
        winterSolstice.set(Calendar.MONTH, Calendar.DECEMBER);
        // Boundaries are set to midnight, but milliseconds stay from construction time.
        for (Calendar day : new Calendar[]{autumnEquinox, summerSolstice, springEquinox, winterSolstice}) {
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
        }
    }

    // Season index from 0 (winter) to 3 (autumn), shifted by half a year in the southern hemisphere
    private int seasonOf(Date date, Location location) {
        int season = 0;
        now.setTime(date);
        for (Calendar day : new Calendar[]{autumnEquinox, summerSolstice, springEquinox, winterSolstice}) {
            // Has to precede the comparisons, otherwise the boundaries would keep an earlier year
            // and every later date would pass them all.
            day.set(Calendar.YEAR, now.get(Calendar.YEAR));
        }
        // Strict comparisons put a date exactly on a boundary into the earlier season. Both early
        // January and late December give 0, April gives 1, August gives 2, and October gives 3; a
        // southern October gives 1.
        if (now.after(springEquinox)) {
            if (now.after(summerSolstice)) {
                if (now.after(autumnEquinox)) {
                    if (!now.after(winterSolstice)) {
                        season = 3;
                    }
                } else {
                    season = 2;
                }
            } else {
                season = 1;
            }
        }
        // Southern latitudes shift by two seasons, for example summer, index 2, becomes 0.
        if (location.getLatitude() < 0.0) {
            season += 2;
            season %= 4;
        }

        return season;
    }

    @Override
    public float evaluate(T composite, RenderContext rc) {
        // Returns the unscaled index, unlike the normalizer, which multiplies it by 0.25.
        return seasonOf(composite.getDate(), composite.getLocation());
    }

}
