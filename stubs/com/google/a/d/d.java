// Stand-in for Gson's JsonWriter under its obfuscated name: wraps a real com.google.gson.stream.JsonWriter.
package com.google.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class d {
    private final JsonWriter writer;

    public d(JsonWriter writer) {
        this.writer = writer;
    }

    /** value */
    public d b(String value) throws IOException {
        writer.value(value);
        return this;
    }
}
