/*
 * Draws one bitmap, chosen by the normal or dimmed URL, scaled to the canvas and placed by the
 * indicator's anchor. The only value that update changes is the alpha, derived from the opacity
 * expression. update reports whether the alpha changed, and draw then uses the stored alpha and
 * the optional color filter on the shared RenderUtils paint.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.render.RenderUtils;

public class StaticImageIndicator extends Indicator<Object> {

    private String url;
    private String urlDimmed;
    /**
     * Scratch objects reused on every draw to avoid allocation. They are transient, so Gson and
     * equals ignore them.
     */
    private transient Rect imageRectBounds = new Rect();
    private transient Point offset = new Point();
    private transient int curAlpha = 255;
    private ColorFilterConfig layerColorFilter;
    private boolean fitXY = true;

    public String getUrl() {
        return url;
    }

    public String getUrlFor(boolean isDimmed) {
        // Without a dimmed image, the normal one is drawn in dimmed mode too.
        return isDimmed && !TextUtils.isEmpty(urlDimmed) ? urlDimmed : url;
    }

    @Override
    public void draw(Canvas canvas, Rect bounds, Context androidCtx, BitmapSource bitmapCache, boolean isDimmed) {

        // Dimmed mode draws nothing unless visibleInDimmed is set. The default for that flag is
        // false.
        if (isDimmed && !isVisibleInDimmed()) {
            return;
        }

        Bitmap bitmap = bitmapCache.getBitmap(getUrlFor(isDimmed));

        RenderUtils.setRectToBitmap(bitmap, imageRectBounds);
        // With fitXY, the bitmap width is stretched to the canvas width. For example, a 400px
        // canvas with a 200px bitmap gives a factor of 2. Without fitXY, 400 / 320 gives 1.25,
        // whatever the bitmap size.
        if (fitXY) {
            // fit to canvas x axis
            float scaleFactor = canvas.getWidth() / (float) bitmap.getWidth();
            RenderUtils.scaleRect(imageRectBounds, scaleFactor, scaleFactor);
        } else {
            // use 320 as the reference width
            float scaleFactor = canvas.getWidth() / 320.0f;

            RenderUtils.scaleRect(imageRectBounds, scaleFactor, scaleFactor);
        }

        // The anchor computes the offset from the scaled image size and the face bounds, so
        // scaling must happen first.
        getAnchor().computeOffsetPoint(imageRectBounds, bounds, offset);
        imageRectBounds.offset(offset.x, offset.y);

        RenderUtils.paint.setAlpha(curAlpha);
        if (layerColorFilter != null) {
            RenderUtils.paint.setColorFilter(layerColorFilter.getColorFilter(isDimmed));
        }
        canvas.drawBitmap(bitmap, null, imageRectBounds, RenderUtils.paint);
        // The paint is shared, so the filter and alpha are reset here. Without this, the next
        // drawing would inherit this layer's tint and transparency.
        RenderUtils.paint.setColorFilter(null);
        RenderUtils.paint.setAlpha(255);
    }

    @Override
    public boolean update(Object val, RenderContext context) {

        // Opacity 0.5 gives (int) 127.5 = 127. Since curAlpha starts at 255, an opacity of 1 on
        // the first update reports no change.
        int newAlpha = (int) (evaluateOpacity(context, val) * 255f);
        boolean changed = curAlpha != newAlpha;
        curAlpha = newAlpha;
        return changed;
    }

    @Override
    public String[] getFontUrls() {
        // Returns an empty array, so this indicator contributes no font URLs.
        return new String[0];
    }

    @Override
    public String[] getImageUrls() {
        // The second entry is null when no dimmed image is configured.
        return new String[]{getUrl(), getDimmedUrl()};
    }

    public String getDimmedUrl() {
        return urlDimmed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        StaticImageIndicator that = (StaticImageIndicator) o;

        if (fitXY != that.fitXY) return false;
        if (layerColorFilter != null ? !layerColorFilter.equals(that.layerColorFilter) : that.layerColorFilter != null)
            return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return urlDimmed != null ? urlDimmed.equals(that.urlDimmed) : that.urlDimmed == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (urlDimmed != null ? urlDimmed.hashCode() : 0);
        result = 31 * result + (layerColorFilter != null ? layerColorFilter.hashCode() : 0);
        result = 31 * result + (fitXY ? 1 : 0);
        return result;
    }
}
