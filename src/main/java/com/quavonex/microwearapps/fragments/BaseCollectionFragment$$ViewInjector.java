/*
 * Looks up the seven views shared by collection screens in the inflated base layout and assigns
 * them to BaseCollectionFragment's fields; reset nulls the same fields. FacesCollectionFragment's
 * injector calls this first, so these fields are filled for that subclass too.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class BaseCollectionFragment$$ViewInjector<T extends BaseCollectionFragment> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup throws with the quoted field name if its id is missing, so the base layout must
    // define all seven ids.
    target.progressContainer = finder.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.errorContainer = finder.findRequiredView(source, R.id.errorContainer, "field 'errorContainer'");
    target.errorTextView = finder.findRequiredView(source, R.id.tv_errorText, "field 'errorTextView'");
    target.errorHelpText = finder.findRequiredView(source, R.id.tv_errorHelpText, "field 'errorHelpText'");
    target.btnRetry = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry'");
    target.contentFrame = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }
  
  @Override
  public void reset(T target)
  {
    // Reached from onDestroyView, so the fragment stops referencing the destroyed view tree.
    target.progressContainer = null;
    target.errorContainer = null;
    target.errorTextView = null;
    target.errorHelpText = null;
    target.btnRetry = null;
    target.contentFrame = null;
    target.progressBar = null;
  }
}
