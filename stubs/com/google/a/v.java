// Stand-in for Gson's JsonDeserializer under its obfuscated name; GsonBuilder r hands it to real Gson.
package com.google.a;

import java.lang.reflect.Type;

public interface v<T> {
    /** deserialize */
    T b(w json, Type typeOfT, u context);
}
