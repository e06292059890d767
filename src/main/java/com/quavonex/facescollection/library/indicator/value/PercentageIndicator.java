package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;

import java.util.Locale;

/*
Represents a value as a percentage of a total. The percentage itself is drawn.
 */
public abstract class PercentageIndicator<T> extends TextIndicator<T> {
    /**
     * Stored as a fraction in 0..1; getText multiplies by 100, so 0.456 displays as "46%".
     */
    private transient float curPercentage = 0.0f;
    private static final String FORMAT = "%.0f%%";

    /*
    Retrieves the percentage from the class that implements this
     */
    protected abstract float getPercentage(T val);

    @Override
    public final String getText(Context context) {
        return String.format(Locale.ENGLISH, FORMAT, curPercentage * 100);
    }

    @Override
    public final boolean needsRedraw(T val, RenderContext context) {
        float newPercentage = getPercentage(val);

        // The value is stored before validation, so an out-of-range percentage stays current even
        // though this throws.
        boolean needRedraw = newPercentage != curPercentage;
        curPercentage = newPercentage;
        if (curPercentage > 1.0f || curPercentage < 0f) {
            throw new IllegalArgumentException("Battery Percentage must be between 0 and 1");
        }

        return needRedraw;
    }
}
