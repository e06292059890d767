package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.widgets.CustomizeColorWidget;
import com.quavonex.microwearapps.widgets.FixedLocationWidget;
import com.quavonex.microwearapps.widgets.LastWeatherDataWidget;
import com.quavonex.microwearapps.widgets.PrefWidget;

/**
 * Binds the views and click handlers of {@link SettingsFragment}; ButterKnife looks this class up by name.
 */
public class SettingsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.quavonex.microwearapps.fragments.SettingsFragment target, Object source) {
        target.weatherProvider = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherprovider, "field 'weatherProvider'");
        target.lastWeatherData = (LastWeatherDataWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_lastweatherdata, "field 'lastWeatherData'");
        target.weatherRefresh = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherrefresh, "field 'weatherRefresh'");
        target.timeFormat = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_timeformat, "field 'timeFormat'");
        target.tempFormat = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_tempformat, "field 'tempFormat'");
        target.phoneDisconnectedVibrations = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_vibphonedisconnected_cycles, "field 'phoneDisconnectedVibrations'");
        target.wearVibration = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_wearvibration, "field 'wearVibration'");
        target.customizeColorWidget = (CustomizeColorWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_overlaycolor, "field 'customizeColorWidget'");
        target.locationProvider = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_locationprovider, "field 'locationProvider'");
        target.flavor = (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_flavor, "field 'flavor'");
        target.fixedLocationWidget = (FixedLocationWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_fixedlocation, "field 'fixedLocationWidget'");
        finder.a(source, com.quavonex.microwearapps.illusion.R.id.btn_browsermorefaces, "method 'onClickBrowseMoreFaces'").setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0) {
                target.onClickBrowseMoreFaces(p0);
              }
            });
        finder.a(source, com.quavonex.microwearapps.illusion.R.id.btn_browsermoreapps, "method 'onClickBrowseMoreApps'").setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0) {
                target.onClickBrowseMoreApps(p0);
              }
            });
        finder.a(source, com.quavonex.microwearapps.illusion.R.id.btn_contactus, "method 'onClickContactUs'").setOnClickListener(
            new android.view.View.OnClickListener() {
              @Override public void onClick(
                  android.view.View p0) {
                target.onClickContactUs(p0);
              }
            });
        // Widgets that get the fragment as their PrefChangeListener. pw_flavor is included even
        // when it is hidden, so onPrefChanged must handle its id.
        target.checkboxWidgets = ButterKnife.Finder.a(
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_flavor, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherprovider, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_weatherrefresh, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_timeformat, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_tempformat, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_locationprovider, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_vibphonedisconnected_cycles, "checkboxWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_wearvibration, "checkboxWidgets")
        );
        // The subset whose changes are sent as one WeatherConfig. These ids must match the widgets
        // read by buildConfigFromSelection.
        target.userConfWidgets = ButterKnife.Finder.a(
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_timeformat, "userConfWidgets"),
            (PrefWidget) finder.a(source, com.quavonex.microwearapps.illusion.R.id.pw_tempformat, "userConfWidgets")
        );
    }

    /**
     * Nulls every bound view so that the fragment holds no views after its view is destroyed. Any
     * use of these fields afterwards throws a NullPointerException.
     */
    public static void reset(com.quavonex.microwearapps.fragments.SettingsFragment target) {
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
