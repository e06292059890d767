// Stand-in for Gson's JsonObject under its obfuscated name: wraps a real com.google.gson.JsonObject.
package com.google.a;

import com.google.gson.JsonObject;

public class z extends w {
    z(JsonObject object) {
        super(object);
    }

    /** has */
    public boolean a(String name) {
        return ((JsonObject) element).has(name);
    }

    /** get */
    public w b(String name) {
        return of(((JsonObject) element).get(name));
    }

    /** addProperty */
    public void a(String name, String value) {
        ((JsonObject) element).addProperty(name, value);
    }
}
