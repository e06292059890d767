/*
 * Binds the watchface fragment's view fields to views looked up by ID in the inflated layout, and
 * attaches click listeners to the buy button and the share container. `inject` fills ten fields,
 * and `reset` sets the same ten back to null. Each `findRequiredView` fails if its ID is missing,
 * and the description string names the field and handler in that error.
 */
package com.quavonex.microwearapps.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class SingleWatchfaceFragment$$ViewInjector<T extends SingleWatchfaceFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    target.titleView = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.descriptionView = finder.findRequiredView(source, R.id.tv_description, "field 'descriptionView'");
    target.previewWidget = finder.findRequiredView(source, R.id.previewWidget, "field 'previewWidget'");
    target.plusOneButton = finder.findRequiredView(source, R.id.plus_one_button, "field 'plusOneButton'");

    // Reused for the two views that need both a cast to a concrete type and a click listener. The
    // other lookups assign straight into typed fields.
    View view;

    // The description names both the `buyButton` field and the `openInStore` handler, because this
    // one view serves both.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'buyButton' and method 'openInStore'");
    target.buyButton = (Button) view;
    view.setOnClickListener(new SingleWatchfaceFragment$$ViewInjector$1(target));

    target.includedVariationsView = finder.findRequiredView(source, R.id.tv_includedVariationsText, "field 'includedVariationsView'");
    target.variationsContainer = finder.findRequiredView(source, R.id.ll_variations, "field 'variationsContainer'");

    // The share container gets the same treatment: it is cast to `ViewGroup` for the field and
    // given its own click listener.
    view = finder.findRequiredView(source, R.id.ll_sharecontent, "field 'shareContainer' and method 'onClickShare'");
    target.shareContainer = (ViewGroup) view;
    view.setOnClickListener(new SingleWatchfaceFragment$$ViewInjector$2(target));

    target.featuresContainer = finder.findRequiredView(source, R.id.features_container, "field 'featuresContainer'");
    target.scrollView = finder.findRequiredView(source, R.id.nsv, "field 'scrollView'");
  }

  /**
   * Called when the fragment's view is torn down, so the fragment stops holding views that no
   * longer exist.
   */
  @Override
  public void reset(final T target) {
    target.titleView = null;
    target.descriptionView = null;
    target.previewWidget = null;
    target.plusOneButton = null;
    target.buyButton = null;
    target.includedVariationsView = null;
    target.variationsContainer = null;
    target.shareContainer = null;
    target.featuresContainer = null;
    target.scrollView = null;
  }
}
