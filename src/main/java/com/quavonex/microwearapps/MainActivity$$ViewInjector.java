package com.quavonex.microwearapps;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.quavonex.microwearapps.illusion.R;

// Target: com/quavonex/microwearapps/MainActivity
public class MainActivity$$ViewInjector {
    /**
     * Binds the layout views to the activity fields. It has to run after setContentView, otherwise
     * the IDs cannot be found.
     */
    public static void inject(a.d finder, final MainActivity target, Object source) {
        target.toolbar = (Toolbar) finder.a(source, R.id.toolbar, "field 'toolbar'");
        target.contentFrame = (FrameLayout) finder.a(source, R.id.content_frame, "field 'contentFrame'");
    }

    /**
     * Clears the view references so a destroyed activity's views are not kept alive.
     */
    public static void reset(MainActivity target) {
        target.toolbar = null;
        target.contentFrame = null;
    }
}
