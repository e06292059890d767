/*
 * Extends the base collection injector: the shared loading, error and content views are bound
 * first, then the RecyclerView; reset clears the base fields and then recyclerView.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class FacesCollectionFragment$$ViewInjector<T extends FacesCollectionFragment> extends BaseCollectionFragment$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    super.inject(finder, target, source);
    target.recyclerView = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
  }
  
  @Override
  public void reset(T target)
  {
    super.reset(target);
    target.recyclerView = null;
  }
}
