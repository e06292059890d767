// Stand-in for OkHttp's Call (the project never names it): hands on to the real one. The project's
// caller declares no IOException, so a failed call throws java.io.UncheckedIOException around it.
package com.b.a;

import java.io.IOException;
import java.io.UncheckedIOException;

public class Call {
    private final com.squareup.okhttp.Call call;

    Call(com.squareup.okhttp.Call call) {
        this.call = call;
    }

    /** execute */
    public ak a() {
        try {
            return new ak(call.execute());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
