package com.quavonex.facescollection.library.model2;

/**
 * Has the phone's battery level
 *
 */
public interface HasPhoneBattery {


    /**
     * Returns the phone's battery level as a fraction, 0..1.
     */
    public float getPhoneBattery();

}
