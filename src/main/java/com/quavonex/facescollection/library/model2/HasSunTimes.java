package com.quavonex.facescollection.library.model2;

/**
 * Has a date, the sunrise and the sunset.
 *
 */
public interface HasSunTimes extends Dated, HasSunrise, HasSunset {


}
