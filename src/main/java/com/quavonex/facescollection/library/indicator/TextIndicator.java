package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.quavonex.facescollection.library.StringIds;
import com.quavonex.facescollection.library.indicator.value.AmPmIndicator;
import com.quavonex.facescollection.library.indicator.value.BatteryIndicator;
import com.quavonex.facescollection.library.indicator.value.ClockText;
import com.quavonex.facescollection.library.indicator.value.CurrentConditionIndicator;
import com.quavonex.facescollection.library.indicator.value.DateEnumText;
import com.quavonex.facescollection.library.indicator.value.DateTextIndicator;
import com.quavonex.facescollection.library.indicator.value.FloatText;
import com.quavonex.facescollection.library.indicator.value.ForecastConditionIndicator;
import com.quavonex.facescollection.library.indicator.value.HumidityIndicator;
import com.quavonex.facescollection.library.indicator.value.LocationIndicator;
import com.quavonex.facescollection.library.indicator.value.MaxTempIndicator;
import com.quavonex.facescollection.library.indicator.value.MinTempIndicator;
import com.quavonex.facescollection.library.indicator.value.MoonPhaseIndicator;
import com.quavonex.facescollection.library.indicator.value.PressureText;
import com.quavonex.facescollection.library.indicator.value.SunTimesText;
import com.quavonex.facescollection.library.indicator.value.TemperatureIndicator;
import com.quavonex.facescollection.library.indicator.value.TemperatureUnitText;
import com.quavonex.facescollection.library.indicator.value.TemplateText;
import com.quavonex.facescollection.library.indicator.value.TimeDigitsText;
import com.quavonex.facescollection.library.indicator.value.TimeOfDayText;
import com.quavonex.facescollection.library.indicator.value.WindEnumText;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RenderContext;

import java.util.Locale;

/**
 * Base for indicators that draw one line of text, styled by a normal or a dimmed
 * TextConfiguration. Fields marked transient hold per-frame render state and are excluded from
 * serialization.
 */
public abstract class TextIndicator<T> extends Indicator<T> {
    private transient Rect textBounds = new Rect();
    /**
     * Lookup table from a "what" name to the concrete class it is parsed into. The deserializer
     * takes the first entry whose name matches, so renaming a name here breaks stored faces that
     * use the old name.
     */
    public static com.quavonex.facescollection.library.indicators.IndicatorDescriptor[] LIST_INDICATORS = {
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_curTemp, "curTemp", TemperatureIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_hours, "hours", DateTextIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_minutes, "minutes", DateTextIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_analogic_seconds, "seconds", DateTextIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_dateFormat, "dateFormat", DateTextIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_ampm, "ampm", AmPmIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_minTemp, "minTemp", MinTempIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_maxTemp, "maxTemp", MaxTempIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_tempUnit, "tempUnit", TemperatureUnitText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_humidity, "humidity", HumidityIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_pressure, "pressure", PressureText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_moonPhase, "moonPhase", MoonPhaseIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_wearBattery, "wearBattery", FloatText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_phoneBattery, "phoneBattery", BatteryIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_curLocation, "curLocation", LocationIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_curWeather, "curWeather", CurrentConditionIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_sunrise, "sunrise", ClockText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_sunset, "sunset", TimeOfDayText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_sunrisesunset, "sunriseSunset", SunTimesText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_tomorrowWeather, "tomorrowWeather", WindEnumText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_dayAfterTomorrowWeather, "dayAfterTomorrowWeather", ForecastConditionIndicator.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_thirdDayWeather, "thirdDayWheather", DateEnumText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_textHours, "textHours", TimeDigitsText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_textMinutes, "textMinutes", TimeDigitsText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_textSeconds, "textSeconds", TimeDigitsText.class),
            new com.quavonex.facescollection.library.indicators.IndicatorDescriptor(StringIds.indicator_name_digital_custom, "raw", TemplateText.class)};
    /**
     * Picks the concrete subclass from the "what" field before the remaining attributes are
     * parsed.
     */
    public static final JsonDeserializer<TextIndicator> JSONDESERIALIZER = new TextIndicatorDeserializer();
    private String what;

    private ModeSettings configurations;
    private transient Point skew = new Point();
    private transient float curRotation = 0;
    private transient int curAlpha = 255;
    /**
     * Shared across draw calls. The typeface is cleared after each draw, but text size, color and
     * alpha are set again on every draw.
     */
    private transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

    public String getWhat() {
        return what;
    }

    /**
     * This method should return the String to be drawn at render time.
     *
     * @param context The context from which information can be extracted when building the text
     *                to be rendered.
     * @return A String to be drawn in the canvas
     */
    public abstract String getText(Context context);

    /**
     * Font sizes are authored against a 320 px wide canvas and scale linearly with the real width.
     * For example, size 20 on a 400 px canvas gives 20 * 400 / 320 = 25 px.
     */
    private float scaleForCanvas(int baseSize, Canvas canvas) {
        return (baseSize * canvas.getWidth()) / 320.0f;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds, Context context, BitmapSource bitmapSource, boolean inAmbientMode) {
        // Normal mode is the default. It is replaced only in ambient mode, and only when a dimmed
        // configuration exists.
        TextConfiguration render = getConfigurations().normalMode;
        if (inAmbientMode) {
            // Indicators not visible in dimmed mode draw nothing while ambient, so getText is not
            // even called.
            if (!isVisibleInDimmed()) {
                // Nothing to do for this indicator
                return;
            }
            if (getConfigurations().getDimmedMode() != null) {
                render = getConfigurations().getDimmedMode();
            }
        }


        // Null or empty text skips all drawing. This also keeps the CAPITALIZE substring calls
        // below from seeing an empty string.
        String text = getText(context);
        if (!TextUtils.isEmpty(text)) {
            // Compute paint options
            paint.setTextSize(scaleForCanvas(render.getFontSize(), canvas));
            // The color string must be parseable by Color.parseColor, which throws on a malformed
            // value.
            paint.setColor(Color.parseColor(render.getColor()));
            // Alpha is set after the color, because setColor also overwrites the paint's alpha.
            paint.setAlpha(curAlpha);
            Typeface typeFace = bitmapSource.getTypeface(render.getFont());
            paint.setTypeface(typeFace);

            // Apply transformations
            if (render.getTransform() != null) {
                switch (render.getTransform()) {
                    case LOWERCASE:
                        // A fixed locale keeps case mapping the same whatever the device language
                        // is.
                        text = text.toLowerCase(Locale.ENGLISH);
                        break;
                    case UPPERCASE:
                        text = text.toUpperCase(Locale.ENGLISH);
                        break;
                    case CAPITALIZE:
                        // Uppercases only the first character and leaves the rest unchanged. For
                        // example, "monday" becomes "Monday" and "mONDAY" becomes "MONDAY".
                        text = text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
                        break;
                }
            }

            // Let subclasses adjust rendering bounds
            measureText(text, paint, textBounds);
            // Apply anchor
            getAnchor().computeOffsetPoint(textBounds, bounds, skew);
            // Moves the measured rectangle by the anchor offset so it lands in the position the
            // anchor asks for inside the bounds.
            textBounds.offset(skew.x, skew.y);

            // Draw {@code text} in bounds specified by {@code textBounds}
            canvas.save();
            // Rotation is around the center of the placed text. save/restore confines the rotation
            // to this indicator.
            canvas.rotate(curRotation, textBounds.centerX(), textBounds.centerY());
            // Text is drawn with the bottom of the measured rectangle as the baseline y.
            canvas.drawText(text, textBounds.left, textBounds.bottom, paint);
            canvas.restore();

            // Drops the reference to the typeface so the shared paint does not keep it between
            // draws.
            paint.setTypeface(null);
        }
    }

    /**
     * This method measures the biggest text which would be generated by the provided {@code text}.
     * This is used to be able to position indicators properly. Default behaviour is return exactly
     * the same {@code text}, but several implementations bay base their measure on text which
     * occupies the maximum ammount of space possible.
     *
     * @param text   The text to be measured.
     * @param paint  Paint object to be used for the measurement.
     * @param bounds Rect to store the resulting bounds.
     */
    public void measureText(String text, Paint paint, Rect bounds) {
        // draw() passes this object's textBounds, which it anchors and offsets afterwards.
        paint.getTextBounds(text, 0, text.length(), bounds);
    }

    /**
     * Caches alpha and rotation for the next draw. Returns true when the text, the alpha or the
     * rotation changed since the last update.
     */
    @Override
    public final boolean update(T status, RenderContext context) {
        boolean dirty = needsRedraw(status, context);

        float newExtraRotation = evaluateExtraRotation(status, context);
        float newOpacity = evaluateOpacity(context, status);

        // Opacity in 0..1 maps to an alpha of 0..255, truncated. For example, 0.5 gives 127.
        int newAlpha = (int) (newOpacity * 255);

        // Compare before assigning, otherwise a change would never be detected.
        boolean opacityChanged = curAlpha != newAlpha;
        boolean needsRotation = curRotation != newExtraRotation;

        curAlpha = newAlpha;
        curRotation = newExtraRotation;

        return dirty || needsRotation || opacityChanged;
    }

    /**
     * Retrieves whether the resulting text from the current status should invalidate the rendering.
     *
     * @param status  The status object from which the current text can be obtained.
     * @param context Current rendering context, providing information about the current rendering
     *                state.
     * @return TRUE if changes in the status should be propagated by issuing a redraw in the
     * canvas, FALSE if nothing should be drawn.
     */
    protected abstract boolean needsRedraw(T status, RenderContext context);

    /**
     * Returns the font URLs of both modes, skipping any mode that is null or has an empty font.
     * The normal font, when present, always comes first.
     */
    @Override
    public String[] getLightUrls() {
        if (getConfigurations().getNormalMode() != null && !TextUtils.isEmpty(getConfigurations().getNormalMode().getFont())) {
            if (getConfigurations().getDimmedMode() != null && !TextUtils.isEmpty(getConfigurations().getDimmedMode().getFont())) {
                return new String[]{getConfigurations().getNormalMode().getFont(), getConfigurations().getDimmedMode().getFont()};
            } else {
                return new String[]{getConfigurations().getNormalMode().getFont()};
            }
        } else if (getConfigurations().getDimmedMode() != null && !TextUtils.isEmpty(getConfigurations().getDimmedMode().getFont())) {
            return new String[]{getConfigurations().getDimmedMode().getFont()};
        }

        return new String[0];
    }

    /**
     * Text indicators report no URLs here; their fonts are listed only by getLightUrls.
     */
    @Override
    public String[] getAllUrls() {
        return new String[0];
    }

    public ModeSettings getConfigurations() {
        return configurations;
    }
}
