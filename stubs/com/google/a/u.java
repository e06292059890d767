// Stand-in for Gson's JsonDeserializationContext under its obfuscated name.
package com.google.a;

import java.lang.reflect.Type;

public interface u {
    /** deserialize */
    <T> T a(w json, Type typeOfT);
}
