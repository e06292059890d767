// Stand-in for Gson's JsonSerializer under its obfuscated name; GsonBuilder r hands it to real Gson.
package com.google.a;

import java.lang.reflect.Type;

public interface ad<T> {
    /** serialize */
    w a(T src, Type typeOfSrc, ac context);
}
