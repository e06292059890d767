package com.quavonex.microwearapps.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavonex.microwearapps.net.beans.WatchfaceData;
import com.quavonex.microwearapps.widgets.WatchfaceCardWidget;

import javax.inject.Inject;

/**
 * Holds one watch face card of the collection list. The image loader is injected after
 * construction, before the first bind.
 */
public class FaceItemAdapter$ViewHolder extends RecyclerView.ViewHolder
{
  WatchfaceCardWidget cardWidget;
  @Inject ImageLoader imageLoader;

  private final FaceClickListener listener;

  public FaceItemAdapter$ViewHolder(View itemView, FaceClickListener listener)
  {
    super(itemView);
    this.listener = listener;
    // cardWidget is bound from itemView here and stays null until this runs.
    ButterKnife.inject(this, itemView);
  }

  /**
   * Shows the face's title and the round preview of its main variant; the ribbon marks the faces
   * that are free to get.
   */
  public void bind(WatchfaceData data)
  {
    cardWidget.setTitle(data.getTitle());
    cardWidget.setRoundWFMaskActive(true);
    // Only the first variant is previewed; an empty variants array throws
    // ArrayIndexOutOfBoundsException.
    cardWidget.loadIcon(imageLoader, data.getVariants()[0].getPreviewUrl(true, false));
    cardWidget.setFreeBackground(data.hasInAppPurchase());
  }

  /**
   * Tells the listener the adapter position of this card.
   */
  public void onClickCard(View v)
  {
    // getPosition gives -1 (RecyclerView.NO_POSITION) while the item is removed or not yet laid
    // out, and such clicks are dropped.
    if (listener != null && getPosition() != -1)
    {
      listener.onFaceClick(getPosition());
    }
  }
}
