/*
 * Text indicator that shows the city name from the incoming value and requests a redraw only when
 * that name changes.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;
import android.text.TextUtils;

import com.quavonex.facescollection.library.model2.HasCityName;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;

public class LocationIndicator extends TextIndicator {
    /**
     * Not transient, so Gson reads and writes it like a configuration field.
     */
    private String curLocation = null;

    @Override
    public String getText(Context context) {
        // Null before the first update, and also whenever the city name is null.
        return curLocation;
    }

    public boolean updateLocation(HasCityName theInfo, RenderContext context) {
        String location = theInfo.getCityName();
        // A null-safe comparison, so a change to or from a null city name counts as a change.
        boolean needsUpdate = !TextUtils.equals(location, curLocation);
        curLocation = location;
        return needsUpdate;
    }

    @Override
    public boolean needsRedraw(Object val, RenderContext context) {
        HasCityName theInfo = (HasCityName) val;
        return updateLocation(theInfo, context);
    }
}
