package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.MoonPhase;

/**
 * Has the moon phase.
 *
 */
public interface HasMoonPhase {


    /**
     * Returns the moon phase.
     */
    public MoonPhase getMoonPhase();

}
