// Stand-in for Gson's JsonElement under its obfuscated name: wraps a real com.google.gson.JsonElement.
package com.google.a;

import com.google.gson.JsonElement;

public class w {
    final JsonElement element;

    w(JsonElement element) {
        this.element = element;
    }

    static w of(JsonElement element) {
        if (element == null) {
            return null;
        }
        return element.isJsonObject() ? new z(element.getAsJsonObject()) : new w(element);
    }

    static JsonElement unwrap(w element) {
        return element == null ? null : element.element;
    }

    /** getAsJsonObject */
    public z k() {
        return new z(element.getAsJsonObject());
    }

    /** isJsonNull */
    public boolean j() {
        return element.isJsonNull();
    }

    /** getAsString */
    public String b() {
        return element.getAsString();
    }

    /** getAsInt */
    public int e() {
        return element.getAsInt();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
