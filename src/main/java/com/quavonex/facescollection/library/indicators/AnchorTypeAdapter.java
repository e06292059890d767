/*
 * Adapts AnchorType to Gson as a raw TypeAdapter: read and write take and return Object and
 * forward to the typed parse and write methods. Reading accepts only a string token or a JSON
 * null. Writing emits the constant's declared name, which the case-insensitive reader accepts
 * again.
 */
package com.quavonex.facescollection.library.indicators;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/*
 * Reads AnchorType names case-insensitively; a JSON null becomes CENTER.
 */
final class AnchorTypeAdapter extends TypeAdapter {
    public AnchorType parseAnchorType(JsonReader reader) throws IOException {
        // peek only looks at the next token; a null must still be consumed with nextNull so the
        // reader moves on.
        if (reader.peek() != JsonToken.NULL) {
            if (reader.peek() == JsonToken.STRING) {
                String val = reader.nextString();
                AnchorType[] values = AnchorType.values();
                for (int i = 0; i < values.length; i++) {
                    if (values[i].name().equalsIgnoreCase(val)) {
                        return values[i];
                    }
                }
                // Unknown names and non-string tokens raise IllegalArgumentException rather than
                // IOException.
                throw new IllegalArgumentException("Cannot unserialize AnchorType of value: " + val);
            } else {
                throw new IllegalArgumentException("Cannot unserialize AnchorType. Wrong type!");
            }
        } else {
            reader.nextNull();
            return AnchorType.CENTER;
        }
    }

    public void writeAnchorType(JsonWriter writer, AnchorType value) throws IOException {
        // A null value throws NullPointerException here.
        writer.value(value.name());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeAnchorType(writer, (AnchorType) value);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return parseAnchorType(reader);
    }
}
