// Stand-in for OkHttp's Response under its obfuscated name: hands on to the real one. The body is
// the real com.squareup.okhttp ResponseBody (byteStream(), string()).
package com.b.a;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

public class ak {
    private final Response response;

    ak(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body();
    }
}
