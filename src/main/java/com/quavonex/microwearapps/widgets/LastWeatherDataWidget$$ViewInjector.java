package com.quavonex.microwearapps.widgets;

import a.d;

import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

/**
 * Base fields are bound first, then the seventeen text views. Each id must exist in the
 * last-weather layout.
 */
public class LastWeatherDataWidget$$ViewInjector {
  public static void inject(final d finder, final LastWeatherDataWidget target, final Object source) {
    BasePrefWidget$$ViewInjector.inject(finder, target, source);

    target.lastUpdateView = (TextView) finder.a(source, R.id.tv_lw_lastupdate, "field 'lastUpdate'");
    target.providerView = (TextView) finder.a(source, R.id.tv_lw_provider, "field 'provider'");
    target.minTempView = (TextView) finder.a(source, R.id.tv_lw_mintemp, "field 'minTemp'");
    target.maxTempView = (TextView) finder.a(source, R.id.tv_lw_maxtemp, "field 'maxTemp'");
    target.curTempView = (TextView) finder.a(source, R.id.tv_lw_curtemp, "field 'curTemp'");
    target.pressureView = (TextView) finder.a(source, R.id.tv_lw_pressure, "field 'pressure'");
    target.humidityView = (TextView) finder.a(source, R.id.tv_lw_humidity, "field 'humidity'");
    target.todayView = (TextView) finder.a(source, R.id.tv_lw_today, "field 'today'");
    target.tomorrowView = (TextView) finder.a(source, R.id.tv_lw_tomorrow, "field 'tomorrow'");
    // The field is named dayAfterTomorrowView but is bound to the 2ndday id.
    target.dayAfterTomorrowView = (TextView) finder.a(source, R.id.tv_lw_2ndday, "field '_2ndday'");
    target.thirdDayView = (TextView) finder.a(source, R.id.tv_lw_3rdday, "field '_3rdday'");
    target.moonPhaseView = (TextView) finder.a(source, R.id.tv_lw_moonphase, "field 'moonPhase'");
    target.sunriseView = (TextView) finder.a(source, R.id.tv_lw_sunrise, "field 'sunrise'");
    target.sunsetView = (TextView) finder.a(source, R.id.tv_lw_sunset, "field 'sunset'");
    target.latitudeView = (TextView) finder.a(source, R.id.tv_lw_latitude, "field 'latitude'");
    target.longitudeView = (TextView) finder.a(source, R.id.tv_lw_longitude, "field 'longitude'");
    target.cityNameView = (TextView) finder.a(source, R.id.tv_lw_cityname, "field 'cityname'");
  }

  /**
   * Nulls the base fields and every bound view, so the widget keeps no view references after
   * reset.
   */
  public static void reset(final LastWeatherDataWidget target) {
    BasePrefWidget$$ViewInjector.reset(target);

    target.lastUpdateView = null;
    target.providerView = null;
    target.minTempView = null;
    target.maxTempView = null;
    target.curTempView = null;
    target.pressureView = null;
    target.humidityView = null;
    target.todayView = null;
    target.tomorrowView = null;
    target.dayAfterTomorrowView = null;
    target.thirdDayView = null;
    target.moonPhaseView = null;
    target.sunriseView = null;
    target.sunsetView = null;
    target.latitudeView = null;
    target.longitudeView = null;
    target.cityNameView = null;
  }
}
