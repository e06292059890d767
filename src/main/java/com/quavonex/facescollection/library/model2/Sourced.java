package com.quavonex.facescollection.library.model2;

import com.quavonex.facescollection.library.model.MoonPhase;

/**
 * Has a source.
 *
 */
public interface Sourced {


    /**
     * Returns the source phase.
     */
    public MoonPhase getSource();

}
