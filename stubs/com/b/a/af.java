// Stand-in for OkHttp's Request under its obfuscated name, with its Builder: hands on to the real
// com.squareup.okhttp Request. A new request is made with new af.Builder().url(..).b().
package com.b.a;

import com.squareup.okhttp.Request;

public class af {
    final Request request;

    af(Request request) {
        this.request = request;
    }

    /** urlString */
    public String c() {
        return request.urlString();
    }

    /** newBuilder */
    public Builder g() {
        return new Builder(request.newBuilder());
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static class Builder {
        private final Request.Builder builder;

        public Builder() {
            this(new Request.Builder());
        }

        Builder(Request.Builder builder) {
            this.builder = builder;
        }

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        /** removeHeader */
        public Builder b(String name) {
            builder.removeHeader(name);
            return this;
        }

        /** header */
        public Builder b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** build */
        public af b() {
            return new af(builder.build());
        }
    }
}
