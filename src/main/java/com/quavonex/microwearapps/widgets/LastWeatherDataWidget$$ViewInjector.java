/*
 * Extends the base widget's injector to fill the seventeen text views of the last-weather panel
 * once the base fields are bound. `reset` calls the base reset and then sets those same seventeen
 * fields to null. Every lookup is required, so the inflated layout needs all of these IDs or
 * injection fails with the field named in the message.
 */
package com.quavonex.microwearapps.widgets;

import butterknife.ButterKnife;

import com.quavonex.microwearapps.illusion.R;

public class LastWeatherDataWidget$$ViewInjector<T extends LastWeatherDataWidget> extends BasePrefWidget$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    // The base fields come first so the widget's shared parts are bound before its own views.
    super.inject(finder, target, source);

    // These fields are assigned without casts because `findRequiredView` returns the field's type.
    target.lastUpdateView = finder.findRequiredView(source, R.id.tv_lw_lastupdate, "field 'lastUpdateView'");
    target.providerView = finder.findRequiredView(source, R.id.tv_lw_provider, "field 'providerView'");
    target.minTempView = finder.findRequiredView(source, R.id.tv_lw_mintemp, "field 'minTempView'");
    target.maxTempView = finder.findRequiredView(source, R.id.tv_lw_maxtemp, "field 'maxTempView'");
    target.curTempView = finder.findRequiredView(source, R.id.tv_lw_curtemp, "field 'curTempView'");
    target.pressureView = finder.findRequiredView(source, R.id.tv_lw_pressure, "field 'pressureView'");
    // The first seven views hold update time, provider, three temperatures, pressure and humidity;
    // the four after this hold the day labels.
    target.humidityView = finder.findRequiredView(source, R.id.tv_lw_humidity, "field 'humidityView'");
    target.todayView = finder.findRequiredView(source, R.id.tv_lw_today, "field 'todayView'");
    target.tomorrowView = finder.findRequiredView(source, R.id.tv_lw_tomorrow, "field 'tomorrowView'");
    // `tv_lw_2ndday` fills `dayAfterTomorrowView` and `tv_lw_3rdday` fills `thirdDayView`,
    // matching `getSecondDay` and `getThirdDay` in the widget.
    target.dayAfterTomorrowView = finder.findRequiredView(source, R.id.tv_lw_2ndday, "field 'dayAfterTomorrowView'");
    target.thirdDayView = finder.findRequiredView(source, R.id.tv_lw_3rdday, "field 'thirdDayView'");
    target.moonPhaseView = finder.findRequiredView(source, R.id.tv_lw_moonphase, "field 'moonPhaseView'");
    target.sunriseView = finder.findRequiredView(source, R.id.tv_lw_sunrise, "field 'sunriseView'");
    target.sunsetView = finder.findRequiredView(source, R.id.tv_lw_sunset, "field 'sunsetView'");
    // Latitude, longitude and city name are filled separately, by `setLocationData`, not by
    // `bindWeatherData`.
    target.latitudeView = finder.findRequiredView(source, R.id.tv_lw_latitude, "field 'latitudeView'");
    target.longitudeView = finder.findRequiredView(source, R.id.tv_lw_longitude, "field 'longitudeView'");
    target.cityNameView = finder.findRequiredView(source, R.id.tv_lw_cityname, "field 'cityNameView'");
  }

  @Override
  public void reset(final T target) {
    // The base fields are cleared too, so after reset the widget holds no references into its old
    // layout.
    super.reset(target);

    // The list mirrors `inject` field by field; a view added there needs a matching null here.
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
