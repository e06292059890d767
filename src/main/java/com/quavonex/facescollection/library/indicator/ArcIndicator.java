/*
 * Draws a progress value as a ring of equal arc segments separated by gaps, placed around an
 * anchored point. update() reads the percentage, extra rotation and opacity from the model and
 * context, caches them, and reports whether any of them changed; draw() then paints from those
 * cached values only. The normalizer that supplies the percentage is built on first use from the
 * what key, looked up in ImageIndicator's descriptor table. Radius and thickness are given on a
 * 320-unit reference and scaled to the bounds width. The paint and rectangles are created on the
 * first draw and reused after that.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quavonex.facescollection.library.indicators.IndicatorDescriptor;
import com.quavonex.facescollection.library.indicator.normalizer.AnalogTimeNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.TemplateNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.Normalizer;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RotationDirection;
import com.quavonex.facescollection.library.model.RenderContext;

public class ArcIndicator<T> extends Indicator<T> {
    private float maxExcursionDegrees;
    private float startingRotationDegrees;

    private String what;

    private String template;

    private float arcStepDegrees;
    private float gutterStepDegrees;
    private String color;

    private int thickness;
    private float radius;

    private Normalizer<T> progressRetriever;
    private RotationDirection direction;

    private transient float scaledRadius;

    // values are expressed on a 320-unit reference size
    private float scaleValue(float val, int scale) {
        // Example: a value of 100 with a scale of 640 becomes 640 * 100 / 320 = 200.
        return (scale * val / 320f);
    }

    /**
     * The oval side is twice the scaled radius minus the stroke width, because the stroke is
     * centred on the oval; the stroke's outer edge then lands on the radius. Example: width 320,
     * radius 100, thickness 10 gives a 190 x 190 oval whose stroke reaches out to a 200-unit
     * diameter.
     */
    private void prepareArc(int width) {
        scaledRadius = scaleValue(radius, width);

        // Only the first call builds the paint, so the stroke width and colour are fixed from the
        // first width seen; Color.parseColor throws on an unrecognised colour string.
        if (arcPaint == null) {
            arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcPaint.setColor(Color.parseColor(color));
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth(scaleValue(thickness, width));
        }

        if (rectIngombro == null) {
            rectIngombro = new Rect(0, 0,
                    (int) (scaledRadius * 2 - arcPaint.getStrokeWidth()),
                    (int) (scaledRadius * 2 - arcPaint.getStrokeWidth()));
        }

        if (arcRect == null) {
            arcRect = new RectF(rectIngombro);
        }
    }

    private transient Rect rectIngombro;
    private transient RectF arcRect;
    private transient Point pivot = new Point();
    private transient int curAlpha = 255;
    private transient Paint arcPaint;

    private transient float extraRotationAngle = 0.0f;
    /**
     * Starts at -1 so the first update reports a change unless the normalizer also returns -1; a
     * draw before any update gives a negative step count and paints nothing.
     */
    private transient float curPercentage = -1;

    private float computePercentage(T model, RenderContext context) {
        return getProgressRetriever().evaluate(model, context);
    }

    /**
     * Any direction other than COUNTERCLOCKWISE, null included, counts as clockwise.
     */
    private int getDirectionSign() {
        if (RotationDirection.COUNTERCLOCKWISE.equals(direction)) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Built once from what: time keys get AnalogTimeNormalizer(what), "raw" gets
     * TemplateNormalizer(template), and the rest are made reflectively; an unknown, null or empty
     * what throws IllegalArgumentException.
     */
    public Normalizer<T> getProgressRetriever() {
        if (progressRetriever == null) {
            int index = IndicatorDescriptor.indexOfName(this.what, ImageIndicator.LIST_INDICATORS);

            if (index == -1) {
                throw new IllegalArgumentException("Unknown what: " + this.what);
            }
            try {
                Class theClass = ImageIndicator.LIST_INDICATORS[index].getClazz();

                Normalizer temp = null;

                if (theClass.equals(AnalogTimeNormalizer.class)) {
                    temp = new AnalogTimeNormalizer(this.what);
                } else if (theClass.equals(TemplateNormalizer.class)) {
                    temp = new TemplateNormalizer(template);
                } else {
                    // Needs an accessible no-argument constructor; any reflection failure is
                    // rethrown as a RuntimeException.
                    temp = (Normalizer) theClass.newInstance();
                }

                setProgressRetriever(temp);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }

        return progressRetriever;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds, Context ctx, BitmapSource source, boolean isDimmed) {

        canvas.save();

        prepareArc(bounds.width());

        arcPaint.setAlpha(curAlpha);

        // pivot becomes the top-left corner at which the oval must sit so that its anchor point
        // lands on the configured position.
        getAnchor().computeOffsetPoint(rectIngombro, bounds, pivot);
        // The oval is first moved back to the origin, then moved to pivot, so the offset does not
        // build up across draws.
        arcRect.offsetTo(0, 0);
        arcRect.offset(pivot.x, pivot.y);

        // Rotating by -90 degrees around the oval's centre moves angle 0 from three o'clock to
        // twelve o'clock; save and restore undo this rotation.
        canvas.rotate(-90, arcRect.centerX(), arcRect.centerY());

        // Number of arc-plus-gap periods the progress covers. Example: excursion 360, arc 10, gap
        // 5, percentage 0.5 gives 180 / 15 = 12 steps.
        float maxSteps = (float) ((double) maxExcursionDegrees * curPercentage / ((double) gutterStepDegrees + arcStepDegrees));

        // Share of one period taken by the arc itself; with arc 10 and gap 5 it is 10 / 15 ≈
        // 0.667.
        float targetSweep = (float) (arcStepDegrees / ((double) gutterStepDegrees + arcStepDegrees));

        // one arc per step; the last step is drawn only partially
        for (int i = 0; i < maxSteps; i++) {
            final int wholeSteps = (int) maxSteps;
            float sweep = arcStepDegrees;
            // Only the step at the fractional end is clipped. Example: 12.24 steps gives fraction
            // 0.24, so sweep = 10 * 0.24 / 0.667 ≈ 3.6 degrees; a fraction of 0.667 or more draws
            // the whole arc, since the rest of the period is gap.
            if (wholeSteps == i) {
                sweep *= Math.min(targetSweep, maxSteps - wholeSteps) / targetSweep;
            }

            // Each segment starts one full period after the previous one, in the direction's sign,
            // plus the starting and extra rotation.
            canvas.drawArc(arcRect,
                    extraRotationAngle + startingRotationDegrees + getDirectionSign() * i * (gutterStepDegrees + arcStepDegrees),
                    getDirectionSign() * sweep,
                    false,
                    arcPaint);
        }

        canvas.restore();
    }

    public void setProgressRetriever(Normalizer progressRetriever) {
        this.progressRetriever = progressRetriever;
    }

    @Override
    public boolean update(T model, RenderContext context) {
        boolean needsDraw = false;

        float newPerc = computePercentage(model, context);

        if (newPerc != curPercentage) {
            needsDraw = true;
        }
        this.curPercentage = newPerc;

        float excAngle = evaluateExtraRotation(model, context);
        if (excAngle != extraRotationAngle) {
            needsDraw = true;
        }
        this.extraRotationAngle = excAngle;

        // Opacity scales to 0–255 and the cast truncates, so 0.5 gives 127.
        int newAlpha = (int) (
                evaluateOpacity(context, model) * 255f);
        if (curAlpha != newAlpha) {
            needsDraw = true;
        }
        this.curAlpha = newAlpha;


        return needsDraw;
    }

    @Override
    public int getRefreshInterval() {
        // Time normalizers supply their own step as the refresh interval; the lookup also forces
        // the normalizer to be built.
        if (getProgressRetriever() instanceof AnalogTimeNormalizer) {
            return ((AnalogTimeNormalizer) progressRetriever).getStep();
        } else {
            return super.getRefreshInterval();
        }
    }

    @Override
    public String[] getFontUrls() {
        // The arc is drawn from paint alone, so it needs no fonts or images.
        return new String[0];
    }

    @Override
    public String[] getImageUrls() {
        return new String[0];
    }
}
