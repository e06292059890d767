package com.quavonex.facescollection.library.indicator;

import com.google.a.ac;
import com.google.a.ad;

import java.lang.reflect.Type;

/**
 * Serializes with the runtime class so subclass fields are written. A null source yields null.
 */
final class IndicatorSerializer implements ad<Indicator> {

    @Override
    public com.google.a.w a(Indicator src, Type typeOfSrc, ac context) {

        return src == null ? null : context.a(src, src.getClass());
    }
}
