/*
 * Connects SettingsFragment's fields and button handlers to the views of an inflated layout.
 * inject looks up each id under source through the finder, stores eleven single views in the
 * fragment's fields, attaches click listeners that forward to three fragment methods, and builds
 * two lists that reuse views already held by single fields. reset clears every field that inject
 * set, so it belongs after inject, once the views are no longer used; the click listeners stay on
 * the views themselves.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

/**
 * Binds the views and click handlers of {@link SettingsFragment}; ButterKnife looks this class up by name.
 */
public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required: the trailing string names the field or method in the error
     * ButterKnife raises when the id is missing from source, and each found view is assigned to a
     * typed field, so the layout's view must be of that field's type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.weatherProvider = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherprovider, "field 'weatherProvider'");
        target.lastWeatherData = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_lastweatherdata, "field 'lastWeatherData'");
        target.weatherRefresh = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherrefresh, "field 'weatherRefresh'");
        target.timeFormat = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_timeformat, "field 'timeFormat'");
        target.tempFormat = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_tempformat, "field 'tempFormat'");
        target.phoneDisconnectedVibrations = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_vibphonedisconnected_cycles, "field 'phoneDisconnectedVibrations'");
        target.wearVibration = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_wearvibration, "field 'wearVibration'");
        target.customizeColorWidget = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_overlaycolor, "field 'customizeColorWidget'");
        target.locationProvider = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_locationprovider, "field 'locationProvider'");
        target.flavor = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_flavor, "field 'flavor'");
        target.fixedLocationWidget = finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_fixedlocation, "field 'fixedLocationWidget'");
        // The anonymous listener captures target, which is why target is final, and passes the
        // clicked view on, so the fragment's handler receives the button itself and can, for
        // example, give haptic feedback on it.
        finder.<android.view.View>findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.btn_browsermorefaces, "method 'onClickBrowseMoreFaces'").setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0) {
                target.onClickBrowseMoreFaces(p0);
              }
            });
        finder.<android.view.View>findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.btn_browsermoreapps, "method 'onClickBrowseMoreApps'").setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0) {
                target.onClickBrowseMoreApps(p0);
              }
            });
        finder.<android.view.View>findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.btn_contactus, "method 'onClickContactUs'").setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0) {
                target.onClickContactUs(p0);
              }
            });
        // The same views held in single fields are looked up again; this order, with flavor first
        // and wear vibration last, sets the index that ButterKnife setters and actions receive,
        // and these eight are the widgets the fragment later registers itself on as change
        // listener.
        target.checkboxWidgets = ButterKnife.Finder.listOf(
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_flavor, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherprovider, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherrefresh, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_timeformat, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_tempformat, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_locationprovider, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_vibphonedisconnected_cycles, "checkboxWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_wearvibration, "checkboxWidgets")
        );
        // Holds only the time and temperature format widgets, the two selections that together
        // make up one weather configuration sent to the watch.
        target.userConfWidgets = ButterKnife.Finder.listOf(
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_timeformat, "userConfWidgets"),
            finder.findRequiredView(source, com.quavonex.microwearapps.illusion.R.id.pw_tempformat, "userConfWidgets")
        );
    }

    /**
     * Clears all thirteen fields filled by inject so the fragment keeps no references to a
     * destroyed view tree; the views are not touched, so their listeners remain attached.
     */
    @Override
    public void reset(T target) {
        target.weatherProvider = null;
        target.lastWeatherData = null;
        target.weatherRefresh = null;
        target.timeFormat = null;
        target.tempFormat = null;
        target.phoneDisconnectedVibrations = null;
        target.wearVibration = null;
        target.customizeColorWidget = null;
        target.locationProvider = null;
        target.flavor = null;
        target.fixedLocationWidget = null;
        target.checkboxWidgets = null;
        target.userConfWidgets = null;
    }
}
