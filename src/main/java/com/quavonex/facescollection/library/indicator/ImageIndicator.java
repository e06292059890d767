/*
 * Draws a bitmap turned in proportion to a normalized value, in the way a hand or needle is
 * turned. update() caches the percentage, extra rotation and alpha and returns whether any of them
 * changed; draw() picks the normal or dimmed bitmap and leaves placement and rotation to
 * RenderUtils. The LIST_INDICATORS table maps each what key to the normalizer class that turns the
 * model into a percentage, and ArcIndicator resolves its keys from the same table. update is
 * final, so subclasses change the value only through computePercentage.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.quavonex.facescollection.library.StringIds;
import com.quavonex.facescollection.library.indicators.IndicatorDescriptor;
import com.quavonex.facescollection.library.indicator.normalizer.AnalogTimeNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.DayOfYearFraction;
import com.quavonex.facescollection.library.indicator.normalizer.TemplateNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.Normalizer;
import com.quavonex.facescollection.library.indicator.normalizer.NormalizedHumidity;
import com.quavonex.facescollection.library.indicator.normalizer.NormalizedPhoneBattery;
import com.quavonex.facescollection.library.indicator.normalizer.NormalizedPressure;
import com.quavonex.facescollection.library.indicator.normalizer.NormalizedTemperature;
import com.quavonex.facescollection.library.indicator.normalizer.RangeProgressNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.SeasonNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.WearBatteryNormalizer;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RotationDirection;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.render.RenderUtils;

public class ImageIndicator<T> extends Indicator<T> {

    /**
     * Lookup returns the first entry whose key matches, so each key must be unique to be
     * reachable; the time keys all share AnalogTimeNormalizer, which receives the key itself to
     * choose what it measures.
     */
    public static IndicatorDescriptor[] LIST_INDICATORS = new IndicatorDescriptor[]{
            new IndicatorDescriptor(StringIds.indicator_name_digital_curTemp, "curTemp", NormalizedTemperature.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_hours, "hours", AnalogTimeNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_minutes, "minutes", AnalogTimeNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_seconds, "seconds", AnalogTimeNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_smoothseconds, "smoothseconds", AnalogTimeNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_hours24, "hours24", AnalogTimeNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_humidity, "humidity", NormalizedHumidity.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_pressure, "pressure", NormalizedPressure.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_phonebattery, "phoneBattery", NormalizedPhoneBattery.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_wearbattery, "wearBattery", WearBatteryNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_season, "season", SeasonNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_sunrisesunsetprogress, "sunriseSunsetProgress", RangeProgressNormalizer.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_daysInYear, "daysInYear", DayOfYearFraction.class),
            new IndicatorDescriptor(StringIds.indicator_name_analogic_raw, "raw", TemplateNormalizer.class)
    };

    /**
     * One static matrix is shared by every ImageIndicator and refilled by applyTransform on each
     * draw, so draws must run one at a time.
     */
    private static final Matrix drawingMatrix = new Matrix();

    public float getCurPercentage() {
        return curPercentage;
    }

    protected String url;
    protected String urlDimmed;
    protected float maxExcursionDegrees;
    protected float startingRotationDegrees;
    protected RotationDirection direction;

    public ImageIndicator() {

        super();
    }

    @Override
    public void draw(Canvas canvas, Rect bounds, Context ctx, BitmapSource source, boolean isDimmed) {
        // Dimmed mode loads the dimmed image if there is one; otherwise the normal one is used.
        Bitmap bitmap = source.getBitmap(!isDimmed || TextUtils.isEmpty(getUrlDimmed()) ? getUrl() : getUrlDimmed());


        // The anchor, the rotation and the reusable calcRect, pivot and offset objects go into
        // applyTransform, which places the bitmap within bounds.
        RenderUtils.applyTransform(drawingMatrix, bounds, bitmap, calcRect, pivot, offset,
                getAnchor(), computeRotation());


        // RenderUtils.paint is shared, so its alpha is set to 255 again after the bitmap is drawn;
        // without that, later drawing would stay faded.
        RenderUtils.paint.setAlpha(curAlpha);
        canvas.drawBitmap(bitmap, drawingMatrix, RenderUtils.paint);
        RenderUtils.paint.setAlpha(255);
    }

    /**
     * Setting a normalizer here skips the lazy construction from what and template.
     */
    public void setPercentageRetriever(Normalizer<T> percentageRetriever) {
        this.percentageRetriever = percentageRetriever;
    }

    @Override
    public final boolean update(T model, RenderContext context) {
        // Each cached value is compared exactly with the new one before it is overwritten, and any
        // difference asks for a redraw.
        boolean needsDraw = false;

        float newPerc = computePercentage(model, context);

        // curPercentage starts at 0, so a first reading of 0 does not by itself ask for a redraw.
        if (newPerc != curPercentage) {
            needsDraw = true;
        }
        this.curPercentage = newPerc;

        float excAngle = evaluateExtraRotation(model, context);
        if (excAngle != extraRotationAngle) {
            needsDraw = true;
        }
        this.extraRotationAngle = excAngle;

        // Example: opacity 0.5 gives (int) 127.5 = 127.
        int newAlpha = (int) (evaluateOpacity(context, model) * 255f);
        if (curAlpha != newAlpha) {
            needsDraw = true;
        }
        this.curAlpha = newAlpha;


        return needsDraw;
    }

    /*
    Subclasses may override this to compute the percentage differently.
     */
    protected float computePercentage(T model, RenderContext context) {
        return getPercentageRetriever().evaluate(model, context);
    }

    @Override
    public int getRefreshInterval() {
        // Time normalizers set the refresh interval from their step; calling the getter also
        // builds the normalizer if it is missing.
        if (getPercentageRetriever() instanceof AnalogTimeNormalizer) {
            return ((AnalogTimeNormalizer) percentageRetriever).getStep();
        } else {
            return super.getRefreshInterval();
        }
    }

    @Override
    public String[] getFontUrls() {
        return new String[0];
    }

    @Override
    public String[] getImageUrls() {
        // Both URLs are returned even when urlDimmed is unset, so the array may contain null.
        return new String[]{getUrl(), getUrlDimmed()};
    }

    /**
     * Example: start 0, percentage 0.25, excursion 360 gives 90 clockwise and -90 otherwise, and
     * extraRotationAngle is added after that. Any direction other than CLOCKWISE, null included,
     * turns the opposite way, unlike ArcIndicator, which treats null as clockwise.
     */
    protected float computeRotation() {
        float percentage = getCurPercentage();

        float rotation = 0;
        if (RotationDirection.CLOCKWISE.equals(direction)) {
            rotation = startingRotationDegrees + percentage * maxExcursionDegrees;
        } else {
            rotation = startingRotationDegrees - percentage * maxExcursionDegrees;
        }
        rotation = rotation + extraRotationAngle;

        return rotation;
    }

    /**
     * Transient fields hold per-frame render state and are left out of serialization.
     */
    private transient float curPercentage = 0.0f;

    private transient Rect calcRect = new Rect();
    private transient Point offset = new Point();
    private transient Point pivot = new Point();
    private transient int curAlpha = 255;
    private transient float extraRotationAngle = 0.0f;

    private Normalizer<T> percentageRetriever;

    private String what;

    private String template;

    public String getUrl() {
        return url;
    }

    public String getUrlDimmed() {
        return urlDimmed;
    }

    /**
     * Built lazily from what: time keys get AnalogTimeNormalizer(what), "raw" gets
     * TemplateNormalizer(template), and the rest are made with a no-argument constructor. Any failure
     * is rethrown as a RuntimeException.
     */
    public Normalizer<T> getPercentageRetriever() {
        if (percentageRetriever == null) {
            // indexOfName also returns -1 for a null or empty what, so a missing key throws the
            // same exception.
            int index = IndicatorDescriptor.indexOfName(this.what, LIST_INDICATORS);
            if (index == -1) {
                throw new IllegalArgumentException("Unknown what: " + this.what);
            }
            try {
                Class theClass = LIST_INDICATORS[index].getClazz();

                Normalizer temp = null;

                if (theClass.equals(AnalogTimeNormalizer.class)) {
                    temp = new AnalogTimeNormalizer(this.what);
                } else if (theClass.equals(TemplateNormalizer.class)) {
                    temp = new TemplateNormalizer(template);
                } else {
                    // Needs an accessible no-argument constructor on the normalizer class.
                    temp = (Normalizer) theClass.newInstance();
                }

                setPercentageRetriever(temp);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }


        return percentageRetriever;
    }
}
