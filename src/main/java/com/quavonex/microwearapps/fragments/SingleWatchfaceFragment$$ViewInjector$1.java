package com.quavonex.microwearapps.fragments;

import android.view.View;

/**
 * Click on the buy button: opens the face's store page.
 */
public class SingleWatchfaceFragment$$ViewInjector$1 implements View.OnClickListener {
  private final SingleWatchfaceFragment target;

  public SingleWatchfaceFragment$$ViewInjector$1(final SingleWatchfaceFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(final View v) {
    // Called from another class, so openInStore must not be private in the fragment.
    target.openInStore();
  }
}
