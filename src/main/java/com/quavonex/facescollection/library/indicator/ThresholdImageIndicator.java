/*
 * Base for indicators that draw one of several images, chosen by comparing a numeric status
 * against a list of thresholds. update turns the status into a float through getValue, evaluates
 * an extra rotation and an alpha, and reports whether any of them changed. draw then shows the
 * image of the first threshold matching that stored value, using the dimmed URL in ambient mode
 * when one exists. Gson builds instances from the what name via LIST_INDICATORS, and getImageUrls
 * lists every image the thresholds can show.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.quavonex.facescollection.library.StringIds;
import com.quavonex.facescollection.library.numeric.TomorrowConditionValue;
import com.quavonex.facescollection.library.numeric.PhoneBatteryValue;
import com.quavonex.facescollection.library.numeric.DateTimeFieldValue;
import com.quavonex.facescollection.library.numeric.TemperatureValue;
import com.quavonex.facescollection.library.numeric.HumidityValue;
import com.quavonex.facescollection.library.numeric.DayAfterTomorrowConditionValue;
import com.quavonex.facescollection.library.numeric.MoonPhaseValue;
import com.quavonex.facescollection.library.numeric.PressureValue;
import com.quavonex.facescollection.library.numeric.WearBatteryValue;
import com.quavonex.facescollection.library.numeric.TodayConditionValue;
import com.quavonex.facescollection.library.numeric.ThirdDayConditionValue;
import com.quavonex.facescollection.library.numeric.TemplateValue;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.render.RenderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Image indicator that allows for multiple image resources depending on the status value.
 * Switching between images is done via {@link Threshold} instances.
 */
public abstract class ThresholdImageIndicator<T> extends Indicator<T> {
    /**
     * Static matrix shared by every instance and passed to RenderUtils.applyTransform just before
     * each drawBitmap that uses it.
     */
    private static final Matrix drawingMatrix = new Matrix();
    /**
     * Maps each what name accepted in JSON to the value class that parses it and computes
     * getValue; hours, minutes and seconds all share DateTimeFieldValue.
     */
    public static com.quavonex.facescollection.library.indicators.IndicatorDescriptor[] LIST_INDICATORS = {
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_curTemp, "curTemp", TemperatureValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_hours, "pressure", PressureValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_minutes, "humidity", HumidityValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_seconds, "moonPhase", MoonPhaseValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_dateFormat, "phoneBattery", PhoneBatteryValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_ampm, "wearBattery", WearBatteryValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_curWeather, "curWeather", TodayConditionValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_tomorrowWeather, "tomorrowWeather", TomorrowConditionValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_dayAfterTomorrowWeather, "dayAfterTomorrowWeather", DayAfterTomorrowConditionValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_thirdDayWeather, "thirdDayWeather", ThirdDayConditionValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_hours, "hours", DateTimeFieldValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_minutes, "minutes", DateTimeFieldValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_seconds, "seconds", DateTimeFieldValue.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_raw, "raw", TemplateValue.class),
    };
    /**
     * Gson deserializer that picks the LIST_INDICATORS class named by what.
     */
    public static final JsonDeserializer<ThresholdImageIndicator> JSONDESERIALIZER = new ThresholdImageIndicatorDeserializer();
    /**
     * Scratch rectangle handed to RenderUtils.applyTransform on each draw. Being transient, Gson
     * neither reads nor writes it.
     */
    private transient Rect calcRect = new Rect();
    private String what;

    /**
     * Optional filter; when it is null, draw leaves the shared paint without a color filter.
     */
    private ColorFilterConfig layerColorFilter;
    // List of thresholds (all needed since we have support for different modes (dimmed or not)
    private Threshold[] thresholds;

    /**
     * Last value from getValue, which draw compares against the thresholds; it stays 0 until the
     * first update.
     */
    private transient float curValue = 0;
    private transient float curRotation = 0;
    /**
     * Offset and pivot are scratch points for RenderUtils.applyTransform, reused instead of
     * allocated on each draw.
     */
    private transient Point offset = new Point();
    private transient Point pivot = new Point();
    private transient int curAlpha = 255;


    public String getWhat() {
        return what;
    }

    /**
     * Converts the status into the number that the thresholds compare against.
     */
    public abstract float getValue(T status, RenderContext context);

    @Override
    public void draw(Canvas canvas, Rect bounds, Context context, BitmapSource bitmapSource, boolean inAmbientMode) {
        // Thresholds are tried in array order and the first match wins. With Less 0, Range [0,30]
        // and Greater 30, a value of 30 picks the range image and 30.5 picks the greater one. If
        // nothing matches, nothing is drawn.
        for (Threshold t : thresholds) {
            if (t.matchesValue(curValue)) {
                // In ambient mode this is the dimmed URL when one is set, otherwise the normal
                // URL.
                String resName = t.getUrlFor(inAmbientMode);
                Bitmap img = bitmapSource.getBitmap(resName);
                RenderUtils.applyTransform(drawingMatrix, bounds, img, calcRect, pivot, offset, getAnchor(), curRotation);

                // RenderUtils.paint is shared, so alpha and filter are set only for this bitmap
                // and reset to 255 and no filter right after.
                RenderUtils.paint.setAlpha(curAlpha);
                if (layerColorFilter != null) {
                    RenderUtils.paint.setColorFilter(layerColorFilter.getColorFilter(inAmbientMode));
                }
                canvas.drawBitmap(img, drawingMatrix, RenderUtils.paint);
                RenderUtils.paint.setColorFilter(null);
                RenderUtils.paint.setAlpha(255);
                // Only draw first matching image
                break;
            }
        }
    }

    /**
     * Final, so every subclass reports changes the same way: from getValue, rotation and opacity.
     */
    @Override
    public final boolean update(T status, RenderContext context) {
        float newValue = getValue(status, context);
        float newExtraRotation = evaluateExtraRotation(status, context);

        float opacity = evaluateOpacity(context, status);
        // Truncated to an int: opacity 0.5 gives alpha 127.
        int newAlpha = (int) (opacity * 255);

        boolean opacityChanged = curAlpha != newAlpha;
        // Any change in the value counts, even one that still selects the same threshold image.
        boolean valueChanged = curValue != newValue;
        boolean rotationChanged = curRotation != newExtraRotation;

        // All three values are stored on every call, so draw always sees the latest state.
        curAlpha = newAlpha;
        curValue = newValue;
        curRotation = newExtraRotation;

        return valueChanged || rotationChanged || opacityChanged;
    }

    @Override
    public String[] getFontUrls() {
        return new String[0];
    }

    @Override
    public String[] getImageUrls() {
        // Collects normal and dimmed URLs in first-seen order, without duplicates.
        List<String> values = new ArrayList<>();

        for (Threshold t : thresholds) {
            if (!values.contains(t.getUrl())) {
                values.add(t.getUrl());
            }

            // getUrlFor(true) falls back to the normal URL when no dimmed one exists, so contains
            // skips it. A threshold with url a and no dimmed URL adds only a, while url a with
            // dimmed b adds a and then b.
            if (!TextUtils.isEmpty(t.getUrlFor(true)) && !values.contains(t.getUrlFor(true))) {
                values.add(t.getUrlFor(true));
            }
        }

        String[] ret = new String[values.size()];
        values.toArray(ret);

        return ret;
    }
}
