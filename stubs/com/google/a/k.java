// Stand-in for Gson under its obfuscated name: hands on to a real com.google.gson.Gson.
package com.google.a;

import com.google.gson.Gson;

public class k {
    private final Gson gson;

    k(Gson gson) {
        this.gson = gson;
    }

    /** fromJson */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
