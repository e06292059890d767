/*
 * Displays a watch preview image inside a round or square watch frame image. On the first global
 * layout pass it measures the frame, scales two fixed screen regions from a 540x400 reference to
 * the frame's pixel size, and positions the preview over the active region. setRound and
 * toggleShape must not run before that pass, because the bounds are still null until then. The
 * preview is swapped between a normal and a dimmed URL through the injected image loader.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavonex.microwearapps.MyApplication;
import com.quavonex.microwearapps.illusion.R;

import javax.inject.Inject;

public class PreviewWidget extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    ImageView shapeImageView;
    ImageView previewImageView;
    @Inject
    ImageLoader imageLoader;

    private String dimmedPreviewUrl;
    private String previewUrl;
    private boolean dimmed = false;
    private boolean round = true;

    private transient Rect roundBounds;

    private transient Rect squareBounds;

    public PreviewWidget(Context context) {
        this(context, null);
    }

    public PreviewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.previewwidget, this, true);
        ButterKnife.inject(this);
        MyApplication.get(context).inject(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    public void toggleShape() {
        setRound(!round);
    }

    public void setRound(boolean round) {
        this.round = round;
        Rect bounds;
        if (this.round) {
            bounds = roundBounds;
            shapeImageView.setImageResource(R.drawable.preview_round);
        } else {
            bounds = squareBounds;
            shapeImageView.setImageResource(R.drawable.preview_square);
        }
        // Sizes the preview to the region, then offsets it by half its size, treating the bounds'
        // left and top as the region's centre.
        previewImageView.getLayoutParams().height = bounds.height();
        previewImageView.getLayoutParams().width = bounds.width();
        previewImageView.setLayoutParams(previewImageView.getLayoutParams());
        // With a 1080x800 frame the round region is Rect(540, 402, 948, 810), so the preview lands
        // at x 336, y 198 with a size of 408.
        previewImageView.setX(bounds.left - bounds.width() / 2);
        previewImageView.setY(bounds.top - bounds.height() / 2);
    }

    public void showPreview() {
        imageLoader.displayImage(previewUrl, previewImageView);
        dimmed = false;
    }

    public void showDimmedPreview() {
        imageLoader.displayImage(dimmedPreviewUrl, previewImageView);
        dimmed = true;
    }

    public boolean togglePreview() {
        if (dimmed) {
            showPreview();
        } else {
            showDimmedPreview();
        }
        // Returns the new state: true once the dimmed image is shown.
        return dimmed;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public boolean isRound() {
        return round;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once so the bounds are computed only on the first layout.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = shapeImageView.getWidth();
        int height = shapeImageView.getHeight();

        // Screen positions are given relative to a 540x400 reference frame image
        int x = 270;
        int y = 201;
        int w = 204;
        // Multiplying before dividing keeps integer precision; the size scales with width alone,
        // so the region stays square in pixels.
        Point roundBoundsPoint = new Point(x * width / 540, y * height / 400);
        int roundBoundsSize = w * width / 540;
        roundBounds = new Rect(roundBoundsPoint.x, roundBoundsPoint.y, roundBoundsPoint.x + roundBoundsSize, roundBoundsPoint.y + roundBoundsSize);

        x = 270;
        y = 177;
        w = 156;
        Point squareBoundsPoint = new Point(x * width / 540, y * height / 400);
        int squareBoundsSize = w * width / 540;
        squareBounds = new Rect(squareBoundsPoint.x, squareBoundsPoint.y, squareBoundsPoint.x + squareBoundsSize, squareBoundsPoint.y + squareBoundsSize);
        // Applies the remembered shape now that both bounds exist.
        setRound(round);
    }

    public void setDimmedPreviewUrl(String dimmedPreviewUrl) {
        this.dimmedPreviewUrl = dimmedPreviewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
