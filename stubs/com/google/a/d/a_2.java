// Stand-in for Gson's JsonReader under its obfuscated name: wraps a real com.google.gson.stream.JsonReader.
package com.google.a.d;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class a_2 {
    private final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    /** peek */
    public c f() throws IOException {
        return c.valueOf(reader.peek().name());
    }

    /** nextString */
    public String h() throws IOException {
        return reader.nextString();
    }

    /** nextNull */
    public void j() throws IOException {
        reader.nextNull();
    }
}
