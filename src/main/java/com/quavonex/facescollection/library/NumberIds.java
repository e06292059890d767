package com.quavonex.facescollection.library;

/**
 * Resource ids of the library's plurals.
 */
public final class NumberIds {
    /**
     * Set in a static block, so it is not a compile-time constant.
     */
    public static final int numbers;

    static {
        numbers = 2131099648;
    }
}
