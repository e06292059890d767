package com.quavonex.microwearapps.helpers;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;

import com.quavonex.microwearapps.widgets.NotifyingScrollView;

/**
 * Ties the toolbar and a header view to a scroll view: the header moves up slower than the content
 * (parallax) and the toolbar background fades in as the header scrolls away.
 */
public class ToolbarScrollHelper implements NotifyingScrollView.OnScrollChangedListener {
  private final Toolbar toolbar;
  private final View header;
  private final NotifyingScrollView scrollView;

  /**
   * Share of the scroll distance the header moves by; 0 keeps it in place with the content.
   */
  private float parallaxFactor = 0.5f;

  /**
   * Share of the header height after which the toolbar background is fully opaque.
   */
  private float fadeFactor = 1f;

  private int toolbarAlpha = 0;

  public ToolbarScrollHelper(final Toolbar toolbar, final View header, final NotifyingScrollView scrollView) {
    this.toolbar = toolbar;
    this.header = header;
    this.scrollView = scrollView;
    // The helper listens from construction on; nothing in this class unregisters it from the
    // scroll view.
    scrollView.setOnScrollChangedListener(this);
  }

  public void setParallaxFactor(final float parallaxFactor) {
    this.parallaxFactor = parallaxFactor;
  }

  public void setFadeFactor(final float fadeFactor) {
    this.fadeFactor = fadeFactor;
  }

  /**
   * The toolbar background alpha for the current scroll position, from 0 to 255.
   */
  public int getToolbarAlpha() {
    return toolbarAlpha;
  }

  /**
   * Recomputes the header offset and toolbar alpha, for example after a layout pass changed the
   * header height.
   */
  public void update() {
    apply(scrollView.getScrollY());
  }

  @Override
  public void onScrollChanged(final ScrollView who, final int l, final int t, final int oldl, final int oldt) {
    apply(t);
  }

  private void apply(final int scrollY) {
    // The header scrolls with the content, so a positive shift makes it appear to rise more
    // slowly. Example: scrolled 200 px with factor 0.5 moves it down 100 px, so it rises only 100
    // px.
    header.setTranslationY(scrollY * parallaxFactor);

    final float fadeDistance = header.getHeight() * fadeFactor;
    // A zero height (before layout) or zero factor gives alpha 0 instead of a division by zero.
    // Clamping keeps overscroll within 0 to 1. Example: height 400, factor 1, scrollY 100 gives
    // 0.25, so alpha 64.
    final float ratio = fadeDistance <= 0 ? 0f : Math.min(1f, Math.max(0f, scrollY / fadeDistance));
    toolbarAlpha = Math.round(ratio * 255);
    // The alpha is stored even with no toolbar or background, so getToolbarAlpha stays current.
    if (toolbar != null && toolbar.getBackground() != null) {
      toolbar.getBackground().setAlpha(toolbarAlpha);
    }
  }
}
