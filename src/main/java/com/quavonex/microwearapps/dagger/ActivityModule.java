package com.quavonex.microwearapps.dagger;

import android.support.v7.widget.Toolbar;

import dagger.Provides;

/**
 * Provides the activity's toolbar to the fragments. The application keeps one instance of this
 * module in its graph; the activity hands it its toolbar once the views are bound, and each
 * injection gets the toolbar set last.
 */
@dagger.Module(library = true)
public class ActivityModule {
    /**
     * Replaced by each setToolbar call. It is null before the first call, and provideToolbar then
     * throws.
     */
    private Toolbar toolbar;

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * No scope annotation, so a recreated activity's new toolbar reaches the next injection.
     */
    @Provides
    public Toolbar provideToolbar() {
        if (toolbar == null) {
            throw new IllegalStateException("No toolbar set: the activity sets it before its fragments are injected");
        }
        return toolbar;
    }
}
