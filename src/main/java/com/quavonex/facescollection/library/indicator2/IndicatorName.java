/*
 * Runtime-retained name for indicator types, so the name can be read by reflection while running.
 */
package com.quavonex.facescollection.library.indicator2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IndicatorName {

    String value();

}
