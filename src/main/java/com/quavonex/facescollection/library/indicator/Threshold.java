package com.quavonex.facescollection.library.indicator;

import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Represents a value comparison for switching the image to be displayed
 */
public abstract class Threshold<T> {
    /**
     * Deserializer for {@link Threshold} instances.
     */
    public static JsonDeserializer<Threshold> JSONDESERIALIZER = new ThresholdDeserializer();
    /**
     * Serializer for {@link Threshold} instances
     */
    public static JsonSerializer<Threshold> JSONSERIALIZER = new ThresholdSerializer();
    /**
     * The limit or range this threshold compares against. Its type is fixed by the subclass.
     */
    private T value;
    private String url, urlDimmed;

    /**
     * Getter for the image to be displayed, in non-dimmed mode.
     *
     * @return The URL of the image to be displayed, or null of none present.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets the URL of the image to be used depending on if the watchface is being rendered in
     * normal or dimmed mode.
     *
     * @param inDimmedMode TRUE to get the URL of the image used in dimmed mode, FALSE to get
     *                     the URL of the image used in normal mode.
     * @return The URL of the needed image.
     */
    public String getUrlFor(boolean inDimmedMode) {
        // An empty dimmed URL counts as missing, so dimmed mode falls back to the normal image.
        return inDimmedMode && !TextUtils.isEmpty(getDimmedUrl()) ? getDimmedUrl() : getUrl();
    }

    public abstract boolean matchesValue(float currentStatus);

    /**
     * Getter for the (optional) image to be displayed, in dimmed mode.
     *
     * @return The URL of the image to be displayed in dimmed mode, or null if no such image exists.
     */
    public String getDimmedUrl() {
        return urlDimmed;
    }

    public final T getValue() {
        return value;
    }

    /**
     * Equal when the class, both URLs and the value all match. Different threshold kinds with the
     * same value are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Threshold<?> threshold = (Threshold<?>) o;

        if (url != null ? !url.equals(threshold.url) : threshold.url != null) return false;
        if (urlDimmed != null ? !urlDimmed.equals(threshold.urlDimmed) : threshold.urlDimmed != null)
            return false;
        return !(value != null ? !value.equals(threshold.value) : threshold.value != null);

    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (urlDimmed != null ? urlDimmed.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
