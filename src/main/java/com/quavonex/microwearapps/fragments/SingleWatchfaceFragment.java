/*
 * Shows the detail sheet for one watchface, built from the `WatchfaceData` and `Features` that
 * `newInstance` stores under "WATCHFACE" and "FEATURES". `onAttach` injects the toolbar and image
 * loader. `onViewCreated` binds the views and sets up a toolbar scroll helper, which a global
 * layout listener keeps in step. `onResume` fills title, preview, features and variant rows from
 * the arguments each time it runs. Menu items switch the preview between dimmed and shape modes,
 * the buy button opens the store, and the share container opens a share chooser. `onDestroyView`
 * removes the listener before clearing the view fields.
 */
package com.quavonex.microwearapps.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.plus.PlusOneButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavonex.microwearapps.MyApplication;
import com.quavonex.microwearapps.helpers.ToolbarScrollHelper;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.net.beans.Feature;
import com.quavonex.microwearapps.net.beans.Features;
import com.quavonex.microwearapps.net.beans.WatchfaceData;
import com.quavonex.microwearapps.widgets.NotifyingScrollView;
import com.quavonex.microwearapps.widgets.PreviewWidget;
import com.quavonex.microwearapps.widgets.WatchfaceCardWidget;

import javax.inject.Inject;

public class SingleWatchfaceFragment extends Fragment {
  TextView titleView;
  TextView descriptionView;
  PreviewWidget previewWidget;
  PlusOneButton plusOneButton;
  Button buyButton;
  TextView includedVariationsView;
  ViewGroup variationsContainer;
  ViewGroup shareContainer;
  ViewGroup featuresContainer;
  NotifyingScrollView scrollView;
  /**
   * Comes from the application's injector in `onAttach`, not from this fragment's layout, so
   * `reset` leaves it alone.
   */
  @Inject Toolbar toolbar;
  @Inject ImageLoader imageLoader;
  private ToolbarScrollHelper scrollHelper;
  /**
   * Kept in a field so `onDestroyView` can remove this exact listener instance.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public SingleWatchfaceFragment() {
    // Without this flag, `onCreateOptionsMenu` and `onOptionsItemSelected` would never be called
    // for this fragment.
    setHasOptionsMenu(true);
  }

  /**
   * Every other method reads both keys back from the arguments, so the fragment needs to be
   * created here or given the same arguments.
   */
  public static SingleWatchfaceFragment newInstance(final WatchfaceData watchface, final Features features) {
    final SingleWatchfaceFragment fragment = new SingleWatchfaceFragment();

    final Bundle args = new Bundle();
    args.putParcelable("WATCHFACE", watchface);
    args.putParcelable("FEATURES", features);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Clears the container first, so calling this again from each `onResume` does not stack
   * duplicate rows.
   */
  private void addVariationRows(final WatchfaceData.Variant[] variants) {
    variationsContainer.removeAllViews();

    final LayoutInflater inflater = LayoutInflater.from(variationsContainer.getContext());

    // the first variant is the main watchface, only the others get a row
    for (int i = 1; i < variants.length; i++) {
      final View row = inflater.inflate(R.layout.layout_row_variations, variationsContainer, false);
      final TextView variant_name = ButterKnife.findById(row, R.id.variant_name);
      variant_name.setText(variants[i].getName());

      final WatchfaceCardWidget preview_round = ButterKnife.findById(row, R.id.variant_preview_round);
      final WatchfaceCardWidget preview_rect = ButterKnife.findById(row, R.id.variant_preview_rect);

      preview_rect.setRoundWFMaskActive(false);
      preview_rect.setTitle(getString(R.string.square));

      preview_round.setTitle(getString(R.string.round));

      // As elsewhere in this class, the first flag picks the round image and the second the dimmed
      // one, so both previews here are undimmed.
      preview_round.loadIcon(imageLoader, variants[i].getPreviewUrl(true, false));
      preview_rect.loadIcon(imageLoader, variants[i].getPreviewUrl(false, false));

      variationsContainer.addView(row);
    }
  }

  public String getShareUrl() {
    final WatchfaceData watchface = getArguments().getParcelable("WATCHFACE");
    return String.format("https://market.android.com/details?id=%s", watchface.getPackageName());
  }

  /**
   * Needs the views already injected, which holds because it runs from `onResume` after
   * `onViewCreated`. Reads variant index 0, so the array needs at least one entry.
   */
  public void bindWatchface() {
    final WatchfaceData watchface = getArguments().getParcelable("WATCHFACE");
    titleView.setText(watchface.getTitle());
    descriptionView.setText(watchface.getDescription());
    previewWidget.setPreviewUrl(watchface.getVariants()[0].getPreviewUrl(true, false));
    previewWidget.setDimmedPreviewUrl(watchface.getVariants()[0].getPreviewUrl(true, true));
    previewWidget.showPreview();

    if (watchface.hasInAppPurchase()) {
      buyButton.setText(getString(R.string.cta_inapp));
    } else {
      buyButton.setText(getString(R.string.cta_buy));
    }

    final Features features = getArguments().getParcelable("FEATURES");
    final Feature[] list = watchface.getFeatures(features);

    addFeatureRows(list);

    // The second argument is the request code the +1 button uses when it starts its activity.
    plusOneButton.initialize(getShareUrl(), 1011);

    // Shows the heading only when there is a variant beyond index 0, matching the rows that
    // `addVariationRows` builds.
    if (watchface.getVariants().length > 1) {
      includedVariationsView.setVisibility(View.VISIBLE);
      addVariationRows(watchface.getVariants());
    } else {
      includedVariationsView.setVisibility(View.GONE);
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_content_wf_sheet, container, false);
  }

  /**
   * `startActivity` throws `ActivityNotFoundException` when nothing handles the `market:` URI, and
   * the catch then opens the same details page over https.
   */
  public void openInStore() {
    final WatchfaceData watchface = getArguments().getParcelable("WATCHFACE");
    final String packageName = watchface.getPackageName();

    try {
      final Intent googlePlayApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
      startActivity(googlePlayApp);
    } catch (final ActivityNotFoundException e) {
      // no store app installed, fall back to the browser
      final Intent googlePlayBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
      startActivity(googlePlayBrowser);
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

  }

  @Override
  public void onAttach(final Activity targetActivity) {
    super.onAttach(targetActivity);
    // The injected `toolbar` and `imageLoader` must be set here before `onViewCreated` and
    // `bindWatchface` use them.
    MyApplication.get(targetActivity).inject(this);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.menu_singlewatchface, menu);
  }

  /**
   * The subject is built from the title text currently shown, which `bindWatchface` set.
   * `FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET` clears the started share activity when the task is
   * reset.
   */
  public void onClickShare(final View v) {
    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");

    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_wf_template_title, titleView.getText().toString()));
    shareIntent.putExtra(Intent.EXTRA_TEXT, getShareUrl());

    startActivity(Intent.createChooser(shareIntent, "Share"));
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must run before the helper is built, since the helper takes `previewWidget` and
    // `scrollView`.
    ButterKnife.inject(this, view);

    scrollHelper = new ToolbarScrollHelper(toolbar, previewWidget, scrollView);
    scrollHelper.setParallaxFactor(0.5f);
    scrollHelper.setFadeFactor(0.6f);
    // Sets the toolbar background to the helper's starting alpha before any scroll happens.
    toolbar.getBackground().setAlpha(scrollHelper.getToolbarAlpha());

    // Re-syncs the helper after every layout pass, since content height changes once the rows are
    // added. The listener is removed when the view is destroyed.
    layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        scrollHelper.update();
      }
    };
    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  /**
   * Clears and rebuilds the list with one row per feature. The icon loads through the image loader
   * and the name is set directly. An empty array leaves the container empty.
   */
  void addFeatureRows(final Feature[] features) {
    featuresContainer.removeAllViews();

    for (int i = 0; i < features.length; i++) {
      final View row = LayoutInflater.from(featuresContainer.getContext()).inflate(R.layout.layout_singlefeature, featuresContainer, false);
      final ImageView icon = ButterKnife.findById(row, android.R.id.icon);
      final TextView text = ButterKnife.findById(row, android.R.id.text1);

      imageLoader.displayImage(features[i].getIconUrl(), icon);
      text.setText(features[i].getName());
      featuresContainer.addView(row);
    }
  }

  /**
   * Returns true only for the two menu IDs below, leaving any other item to be handled elsewhere.
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    boolean handled = false;

    if (item.getItemId() == R.id.menu_item_toggle_dimmed) {
      previewWidget.togglePreview();
      handled = true;
    } else if (item.getItemId() == R.id.menu_item_toggle_viewtype) {
      previewWidget.toggleShape();
      handled = true;
      final WatchfaceData watchface = getArguments().getParcelable("WATCHFACE");
      // After `toggleShape`, both URLs are rebuilt with the new `isRound()` value. The widget's
      // dimmed state picks which one to show, so going from round undimmed to square shows the
      // square undimmed image.
      previewWidget.setPreviewUrl(watchface.getVariants()[0].getPreviewUrl(previewWidget.isRound(), false));
      previewWidget.setDimmedPreviewUrl(watchface.getVariants()[0].getPreviewUrl(previewWidget.isRound(), true));

      if (previewWidget.isDimmed()) {
        previewWidget.showDimmedPreview();
      } else {
        previewWidget.showPreview();
      }
    }

    return handled;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removing the listener before `ButterKnife.reset` matters, because `reset` sets `scrollView`
    // to null.
    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    ButterKnife.reset(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Rebinds from the arguments on every resume, and the two row builders clear their containers
    // before adding rows.
    bindWatchface();

    toolbar.setVisibility(View.VISIBLE);
  }
}
