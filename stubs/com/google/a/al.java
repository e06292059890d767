// Stand-in for Gson's TypeAdapter under its obfuscated name; GsonBuilder r hands it to real Gson.
package com.google.a;

import com.google.a.d.a_2;
import com.google.a.d.d;

import java.io.IOException;

public abstract class al<T> {
    /** write */
    public abstract void a(d out, T value) throws IOException;

    /** read */
    public abstract T b(a_2 in) throws IOException;
}
