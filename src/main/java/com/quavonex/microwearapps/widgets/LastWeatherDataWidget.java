/*
 * Displays the last weather data the app fetched. `bindWeatherData` combines the last update time
 * and provider from `UserSettings` with the `ForecastData` values: day labels, temperatures
 * converted by the given `TempFormat`, pressure, humidity, moon phase and sun times.
 * `setLocationData` fills the coordinates and city name separately. Both write into text views
 * bound by the injector, so they need to run after injection.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavonex.microwearapps.UserSettings;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.weather.ForecastData;
import com.quavonex.weather.LocationData;
import com.quavonex.weather.TempFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LastWeatherDataWidget extends BasePrefWidget {

  /**
   * Both formats give 24-hour "HH:mm" in the default locale and time zone, and both are shared by
   * all instances.
   */
  private static final SimpleDateFormat updateTimeFormat = new SimpleDateFormat("HH:mm");
  private static final SimpleDateFormat sunTimeFormat = new SimpleDateFormat("HH:mm");

  TextView lastUpdateView;
  TextView providerView;
  TextView minTempView;
  TextView maxTempView;
  TextView curTempView;
  TextView pressureView;
  TextView humidityView;
  TextView todayView;
  TextView tomorrowView;
  TextView dayAfterTomorrowView;
  TextView thirdDayView;
  TextView moonPhaseView;
  TextView sunriseView;
  TextView sunsetView;
  TextView latitudeView;
  TextView longitudeView;
  TextView cityNameView;

  public LastWeatherDataWidget(Context context) {
    this(context, null);
  }

  public LastWeatherDataWidget(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LastWeatherDataWidget(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void inflateContent(final ViewGroup parent, final Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_last_weatherdata, parent, true);
  }

  public void bindWeatherData(final ForecastData forecast, final TempFormat tempFormat) {
    // A fresh `UserSettings` is built on each call to read the stored update time and provider.
    final UserSettings userSettings = new UserSettings(getContext());

    lastUpdateView.setText(updateTimeFormat.format(userSettings.getLastUpdate()));
    providerView.setText(userSettings.getProvider());

    // These use `setText(int)`, so the day values supply string resource IDs, not text.
    todayView.setText(forecast.getToday().getStringResID());
    tomorrowView.setText(forecast.getTomorrow().getStringResID());
    dayAfterTomorrowView.setText(forecast.getSecondDay().getStringResID());
    thirdDayView.setText(forecast.getThirdDay().getStringResID());

    // Only `CELSIUS` gets "C"; any other format is labeled "F".
    final String suf = TempFormat.CELSIUS.equals(tempFormat) ? "C" : "F";

    // temperatures are stored in Celsius
    minTempView.setText(String.format("%.1f°%s", tempFormat.fromCelsius(forecast.getMinTemp()), suf));
    // For example, a converted value of 70.43 prints as "70.4°F". `String.format` uses the default
    // locale here, so the decimal separator can be a comma.
    maxTempView.setText(String.format("%.1f°%s", tempFormat.fromCelsius(forecast.getMaxTemp()), suf));
    curTempView.setText(String.format("%.1f°%s", tempFormat.fromCelsius(forecast.getCurrentTemp()), suf));

    // Printed with one decimal place and no unit.
    pressureView.setText(String.format("%.1f", forecast.getPressure()));
    // Humidity is a fraction: 0.634 becomes 63.4, which prints as "63%". `%%` is the literal
    // percent sign.
    humidityView.setText(String.format("%.0f%%", forecast.getHumidity() * 100));

    moonPhaseView.setText(forecast.getMoonPhase().getResID());

    // The sunrise and sunset values are formatted like the update time, as "HH:mm".
    sunriseView.setText(sunTimeFormat.format(forecast.getSunrise()));
    sunsetView.setText(sunTimeFormat.format(forecast.getSunset()));
  }

  public void setLocationData(LocationData locationData) {
    // `Locale.ENGLISH` keeps a dot separator at four decimals, so 52.520008 shows as "52.5200".
    latitudeView.setText(String.format(Locale.ENGLISH, "%.4f", locationData.getLatitude()));
    longitudeView.setText(String.format(Locale.ENGLISH, "%.4f", locationData.getLongitude()));
    cityNameView.setText(locationData.getCityName());
  }
}
