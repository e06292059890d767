package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.quavonex.facescollection.library.indicators.AnchorPoint;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.render.RenderUtils;

/**
 * Base class for a drawable face element fed values of type T. The Gson adapters below pick the
 * concrete subclass from the JSON "type" field.
 */
public abstract class Indicator<T> {

    public static final JsonDeserializer<Indicator> JSONDESERIALIZER = new IndicatorDeserializer();
    public static final JsonSerializer<Indicator> JSONSERIALIZER = new IndicatorSerializer();

    private String type;
    private AnchorPoint anchor;

    private String opacity;
    private String extraRotationExpr;
    /**
     * Transient cache of whether opacity is an expression. It is computed on first use, so
     * changing opacity afterwards is not picked up.
     */
    private transient Boolean isOpacityExpression = null;

    private boolean visibleInLight = true;
    private boolean visibleInDimmed = false;

    /**
     * Deserialization can leave opacity null when the JSON omits it, so evaluateOpacity falls back
     * to "1" as well.
     */
    protected Indicator() {
        this.opacity = "1";
    }

    /**
     * Returns opacity, expected in 0..1, either evaluated against theInfo or parsed as a constant.
     * A non-numeric constant throws NumberFormatException.
     */
    public float evaluateOpacity(RenderContext context, T theInfo) {

        if (isOpacityExpression == null) {
            if (opacity == null) {
                opacity = "1";
            }
            isOpacityExpression = RenderUtils.getSettings().isNotNumber(opacity);
        }
        if (isOpacityExpression) {
            return (float) RenderUtils.getSettings().evaluateDouble(opacity, theInfo, context);
        }
        return Float.parseFloat(opacity);
    }

    /**
     * @param canvas      the canvas to draw on
     * @param bounds      the face bounds
     * @param isDimmed    is needed to know if the dimmed or the normal version of the image should be drawn
     */
    public abstract void draw(Canvas canvas, Rect bounds, Context androidCtx, BitmapSource bitmapCache, boolean isDimmed);

    /**
     * Implementation have to decide if it needs to be redraw (may be changed) with the new value of the indicator
     *
     * @param val     the info about the thing represented by the indicator
     * @param context to use the expression evaluate function
     * @return true the indicator need to be redraw at the next draw cycle
     */
    public abstract boolean update(T val, RenderContext context);

    /**
     * Defaults to one minute; indicators that change more often override it.
     *
     * @return the number of ms between update cycle.
     */
    public int getRefreshInterval() {
        return 1000 * 60;
    }

    /**
     * Returns 0 when no rotation expression is set. Otherwise the evaluated result is cast to
     * float.
     */
    protected float evaluateExtraRotation(Object customizedValue, RenderContext context) {

        if (TextUtils.isEmpty(extraRotationExpr)) {
            return 0;
        }
        return (float) RenderUtils.getSettings().evaluateDouble(extraRotationExpr, customizedValue, context);
    }

    public abstract String[] getLightUrls();

    public abstract String[] getAllUrls();

    /**
     * visibleInLight is left out of equals and hashCode, so two indicators differing only in it
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Indicator indicator = (Indicator) o;

        if (visibleInDimmed != indicator.visibleInDimmed) return false;
        if (anchor != null ? !anchor.equals(indicator.anchor) : indicator.anchor != null) return false;
        if (extraRotationExpr != null ? !extraRotationExpr.equals(indicator.extraRotationExpr)
                : indicator.extraRotationExpr != null) return false;
        if (opacity != null ? !opacity.equals(indicator.opacity) : indicator.opacity != null) return false;
        return type != null ? type.equals(indicator.type) : indicator.type == null;
    }

    @Override
    public int hashCode() {
        int result = (visibleInDimmed ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (anchor != null ? anchor.hashCode() : 0);
        result = 31 * result + (opacity != null ? opacity.hashCode() : 0);
        result = 31 * result + (extraRotationExpr != null ? extraRotationExpr.hashCode() : 0);
        return result;
    }

    public boolean isVisibleInLight() {
        return visibleInLight;
    }

    public boolean isVisibleInDimmed() {
        return visibleInDimmed;
    }

    public AnchorPoint getAnchor() {
        return anchor;
    }
}
