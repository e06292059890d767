// Stand-in for Gson's JsonSerializationContext under its obfuscated name.
package com.google.a;

import java.lang.reflect.Type;

public interface ac {
    /** serialize */
    w a(Object src, Type typeOfSrc);
}
