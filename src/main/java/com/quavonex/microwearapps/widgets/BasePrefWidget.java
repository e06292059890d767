/*
 * Builds a preference row by inflating a shared frame into this LinearLayout and letting the
 * subclass inflate its own content into the frame's container. Views are bound by annotation
 * injection and the title is set last. The order matters: injection runs after inflateContent so
 * that the subclass's views already exist when they are bound.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public abstract class BasePrefWidget extends LinearLayout {
    TextView titleView;
    FrameLayout container;

    public BasePrefWidget(Context context) {
        this(context, null);
    }

    public BasePrefWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePrefWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_baseprefitem, this, true);
        container = findViewById(R.id.fl);
        inflateContent(container, context);
        ButterKnife.inject(this);
        // When the android:text attribute names a string resource, it supplies the title; a
        // literal or missing value falls back to app_name.
        int titleId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", R.string.app_name)
                : R.string.app_name;
        String title = context.getString(titleId);
        setTitle(title);
    }

    public abstract void inflateContent(ViewGroup flContainer, Context context);

    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
