package com.quavonex.facescollection.library.indicators;

import com.google.a.al;
import com.google.a.d.c;

import java.io.IOException;

/*
 * Reads AnchorType names case-insensitively; a JSON null becomes CENTER.
 */
final class AnchorTypeAdapter extends al {
    public AnchorType parseAnchorType(com.google.a.d.a_2 reader) throws IOException {
        // Only a JSON string or null is accepted; any other token throws before anything is
        // consumed.
        if (reader.f() != c.NULL) {
            if (reader.f() == c.STRING) {
                String val = reader.h();
                AnchorType[] values = AnchorType.values();
                // Names are compared ignoring case, so "top_left" and "TOP_LEFT" both match; an
                // unknown name throws.
                for (int i = 0; i < values.length; i++) {
                    if (values[i].name().equalsIgnoreCase(val)) {
                        return values[i];
                    }
                }
                throw new IllegalArgumentException("Cannot unserialize AnchorType of value: " + val);
            } else {
                throw new IllegalArgumentException("Cannot unserialize AnchorType. Wrong type!");
            }
        } else {
            // The null token must be consumed so the reader moves on to the next value.
            reader.j();
            return AnchorType.CENTER;
        }
    }

    public void writeAnchorType(com.google.a.d.d writer, AnchorType value) throws IOException {
        // Writes the exact constant name, which the case-insensitive reader accepts back.
        writer.b(value.name());
    }

    @Override
    public void a(com.google.a.d.d writer, Object value) throws IOException {
        writeAnchorType(writer, (AnchorType) value);
    }

    @Override
    public Object b(com.google.a.d.a_2 reader) throws IOException {
        return parseAnchorType(reader);
    }
}
