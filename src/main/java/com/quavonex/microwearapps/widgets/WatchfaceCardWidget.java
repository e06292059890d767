/*
 * Shows a watch face as a card: it inflates its layout into the CardView, binds the title, icon,
 * clipping group and ribbon by injection, and exposes setters for each. Circular clipping starts
 * enabled and can be switched off through setRoundWFMaskActive.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavonex.microwearapps.illusion.R;

public class WatchfaceCardWidget extends CardView {
    TextView titleView;
    ImageView icon;
    RoundedClippingViewGroup clippingViewGroup;
    ImageView freeRibbon;

    public WatchfaceCardWidget(Context context) {
        this(context, null);
    }

    public WatchfaceCardWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchfaceCardWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_watchface_card, this, true);
        ButterKnife.inject(this);
        clippingViewGroup.setCircularClippingActive(true);
    }

    /**
     * The loader is passed in rather than held, so the caller decides which instance fetches the
     * icon.
     */
    public void loadIcon(ImageLoader imageLoader, String uri) {
        imageLoader.displayImage(uri, icon);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setFreeBackground(boolean free) {
        if (free) {
            freeRibbon.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the ribbon's layout space, so the card's arrangement does not shift
            // between the two states.
            freeRibbon.setVisibility(INVISIBLE);
        }
    }

    public void setIcon(int icon) {
        this.icon.setImageResource(icon);
    }

    public void setRoundWFMaskActive(boolean active) {
        clippingViewGroup.setCircularClippingActive(active);
    }

    /**
     * Takes a string resource id, unlike the String overload.
     */
    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
