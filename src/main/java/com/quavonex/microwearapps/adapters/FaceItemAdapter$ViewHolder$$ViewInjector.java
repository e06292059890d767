/*
 * Binds the item view's card widget into a FaceItemAdapter$ViewHolder and attaches a
 * CardClickListener built around that same holder; reset clears the field again.
 */
package com.quavonex.microwearapps.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.widgets.WatchfaceCardWidget;

public class FaceItemAdapter$ViewHolder$$ViewInjector<T extends FaceItemAdapter$ViewHolder> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws with the quoted description when R.id.cardwidget is missing, so the
    // item layout must contain that id.
    View view = finder.findRequiredView(source, R.id.cardwidget, "field 'cardWidget' and method 'onClickCard'");
    target.cardWidget = ((WatchfaceCardWidget)view);
    view.setOnClickListener(new CardClickListener(target));
  }
  
  @Override
  public void reset(T target)
  {
    target.cardWidget = null;
  }
}
