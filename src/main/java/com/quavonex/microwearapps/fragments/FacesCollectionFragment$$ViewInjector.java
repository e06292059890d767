package com.quavonex.microwearapps.fragments;

import a.d;

import android.support.v7.widget.RecyclerView;

import com.quavonex.microwearapps.illusion.R;

/**
 * Binds the base class views first, then the recycler.
 */
public class FacesCollectionFragment$$ViewInjector
{
  public static void inject(d finder, FacesCollectionFragment target, Object source)
  {
    BaseCollectionFragment$$ViewInjector.inject(finder, target, source);
    target.recyclerView = ((RecyclerView)finder.a(source, R.id.recycler_view, "field 'recyclerView'"));
  }
  
  /**
   * Clears the base class views and the recycler.
   */
  public static void reset(FacesCollectionFragment target)
  {
    BaseCollectionFragment$$ViewInjector.reset(target);
    target.recyclerView = null;
  }
}
