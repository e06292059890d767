// Stand-in for Play services' DataMap under its obfuscated name: typed values by key, sent across the
// in-process link as bytes.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Set;

public class j {
    private final HashMap<String, Object> values = new HashMap<>();

    public j() {
    }

    /** fromByteArray */
    @SuppressWarnings("unchecked")
    public static j a(byte[] bytes) {
        j map = new j();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            map.values.putAll((HashMap<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Not a DataMap", e);
        }
        return map;
    }

    byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** putInt */
    public void a(String key, int value) {
        values.put(key, value);
    }

    /** putLong */
    public void a(String key, long value) {
        values.put(key, value);
    }

    /** putFloat */
    public void a(String key, float value) {
        values.put(key, value);
    }

    /** putString */
    public void a(String key, String value) {
        values.put(key, value);
    }

    /** putAll */
    public void a(j other) {
        values.putAll(other.values);
    }

    /** keySet */
    public Set<String> b() {
        return values.keySet();
    }

    /** getInt */
    public int b(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** getFloat with a default */
    public float b(String key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    /** getString with a default */
    public String b(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** getLong */
    public long c(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** getFloat */
    public float d(String key) {
        return b(key, 0f);
    }

    /** getString */
    public String e(String key) {
        return b(key, (String) null);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
