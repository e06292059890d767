// Stand-in for Gson's JsonToken under its obfuscated name, with the same constants.
package com.google.a.d;

public enum c {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
