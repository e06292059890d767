/*
 * Holds a name and a string map; getValue returns null for an absent key, and both methods need
 * values to be set first.
 */
package com.quavonex.facescollection.library.model;

import java.util.HashMap;

public class Flavor {
    String name;

    HashMap<String, String> values;

    public boolean hasValue(String key) {
        return values.containsKey(key);
    }

    public String getValue(String key) {
        return values.get(key);
    }
}
