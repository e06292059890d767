package com.quavonex.microwearapps.adapters;

import android.view.View;

import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.widgets.WatchfaceCardWidget;

/**
 * Looks up the card view, stores it on the holder and attaches its click handler. reset clears the
 * reference again.
 */
public class FaceItemAdapter$ViewHolder$$ViewInjector
{
  public static void inject(a.d finder, FaceItemAdapter$ViewHolder target, Object source)
  {
    View view = finder.a(source, R.id.cardwidget, "field 'cardWidget' and method 'onClickCard'");
    target.cardWidget = ((WatchfaceCardWidget)view);
    // The click listener holds the target holder, so clicks go to that holder.
    view.setOnClickListener(new CardClickListener(target));
  }
  
  public static void reset(FaceItemAdapter$ViewHolder target)
  {
    target.cardWidget = null;
  }
}
