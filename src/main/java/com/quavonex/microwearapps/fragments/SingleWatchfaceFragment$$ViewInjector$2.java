package com.quavonex.microwearapps.fragments;

import android.view.View;

/**
 * Click on the share area: offers the face's store link to share.
 */
public class SingleWatchfaceFragment$$ViewInjector$2 implements View.OnClickListener {
  private final SingleWatchfaceFragment target;

  public SingleWatchfaceFragment$$ViewInjector$2(final SingleWatchfaceFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(final View v) {
    // The clicked view is passed on; onClickShare must not be private in the fragment.
    target.onClickShare(v);
  }
}
