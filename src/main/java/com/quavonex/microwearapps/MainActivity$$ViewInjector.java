/*
 * Binds the activity's toolbar and content frame fields to the views with those IDs in the given
 * source, and clears both fields again on reset.
 */
package com.quavonex.microwearapps;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The string names the field for the error raised when no view has this ID.
        target.toolbar = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.contentFrame = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    }

    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.contentFrame = null;
    }
}
