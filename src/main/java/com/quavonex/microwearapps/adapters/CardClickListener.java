package com.quavonex.microwearapps.adapters;

import android.view.View;

/**
 * Forwards a click on a card to the holder that shows it.
 */
public class CardClickListener implements View.OnClickListener
{
  private final FaceItemAdapter$ViewHolder target;

  public CardClickListener(FaceItemAdapter$ViewHolder target)
  {
    this.target = target;
  }

  @Override
  public void onClick(View v)
  {
    // The holder checks the position itself, so clicks on a card being removed are ignored.
    target.onClickCard(v);
  }
}
