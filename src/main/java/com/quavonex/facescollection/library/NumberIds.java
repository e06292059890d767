package com.quavonex.facescollection.library;

/**
 * Resource id of the library's string array of number words.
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
