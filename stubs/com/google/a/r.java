// Stand-in for GsonBuilder under its obfuscated name: registers the project's adapters on a real
// com.google.gson.GsonBuilder, wrapping the real trees and streams in the obfuscated types.
package com.google.a;

import com.google.a.d.a_2;
import com.google.a.d.d;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class r {
    private final GsonBuilder builder = new GsonBuilder();

    /** registerTypeAdapter */
    @SuppressWarnings("unchecked")
    public r a(Type type, Object adapter) {
        if (adapter instanceof v) {
            v<Object> deserializer = (v<Object>) adapter;
            builder.registerTypeAdapter(type, (JsonDeserializer<Object>) (json, typeOfT, context) ->
                    deserializer.b(w.of(json), typeOfT, new u() {
                        @Override
                        public <T> T a(w element, Type typeOfElement) {
                            return context.deserialize(w.unwrap(element), typeOfElement);
                        }
                    }));
        } else if (adapter instanceof ad) {
            ad<Object> serializer = (ad<Object>) adapter;
            builder.registerTypeAdapter(type, (JsonSerializer<Object>) (src, typeOfSrc, context) ->
                    w.unwrap(serializer.a(src, typeOfSrc, (object, typeOfObject) -> w.of(context.serialize(object, typeOfObject)))));
        } else if (adapter instanceof al) {
            al<Object> typeAdapter = (al<Object>) adapter;
            builder.registerTypeAdapter(type, new TypeAdapter<Object>() {
                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    typeAdapter.a(new d(out), value);
                }

                @Override
                public Object read(JsonReader in) throws IOException {
                    return typeAdapter.b(new a_2(in));
                }
            });
        } else {
            throw new IllegalArgumentException("Unsupported adapter " + adapter);
        }
        return this;
    }

    /** create */
    public k a() {
        return new k(builder.create());
    }
}
