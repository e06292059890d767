// Stand-in for OkHttp's OkHttpClient under its obfuscated name: hands on to the real
// com.squareup.okhttp client.
package com.b.a;

import com.squareup.okhttp.OkHttpClient;

public class ac {
    private final OkHttpClient client = new OkHttpClient();

    public ac() {
    }

    /** newCall */
    public Call a(af request) {
        return new Call(client.newCall(request.request));
    }
}
