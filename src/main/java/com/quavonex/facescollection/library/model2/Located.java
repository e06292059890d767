/*
 * Declares one accessor for an Android Location, which Composite and Full inherit.
 */
package com.quavonex.facescollection.library.model2;

import android.location.Location;

/**
 * Has a location.
 *
 */
public interface Located {


    public Location getLocation();

}
