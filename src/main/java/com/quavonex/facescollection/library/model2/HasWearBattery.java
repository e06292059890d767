package com.quavonex.facescollection.library.model2;

/**
 * Has the watch's battery level
 *
 */
public interface HasWearBattery {


    /**
     * Returns the watch's battery level as a fraction, 0..1.
     */
    public float getWearBattery();

}
