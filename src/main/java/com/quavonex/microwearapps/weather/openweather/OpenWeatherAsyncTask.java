package com.quavonex.microwearapps.weather.openweather;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.weather.WeatherAsyncTask;
import com.quavonex.weather.Condition;
import com.quavonex.weather.ForecastData;
import com.quavonex.weather.MoonPhase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;

/**
 * Weather from OpenWeatherMap (API 2.5, metric units), whose base address is the
 * openweather_base_url string resource: the current weather for today, sun times, pressure and
 * humidity, and the daily forecast for the temperature range and the next three days.
 */
public class OpenWeatherAsyncTask extends WeatherAsyncTask {
    //region constants
    private static final String CURRENT_PATH = "data/2.5/weather";
    private static final String DAILY_PATH = "data/2.5/forecast/daily";
    /**
     * Today and the three days after it.
     */
    private static final int FORECAST_DAYS = 4;
    //endregion

    //region protected methods

    @Override
    protected ForecastData fetch(LatLng place) throws IOException, JSONException {
        // Two requests are made. If either one fails, the whole fetch fails and no partial data is
        // built.
        JSONObject current = getJson(query(CURRENT_PATH, place).build());
        JSONObject daily = getJson(query(DAILY_PATH, place)
                .appendQueryParameter("cnt", String.valueOf(FORECAST_DAYS))
                .build());

        ForecastData data = new ForecastData();

        JSONObject main = current.getJSONObject("main");
        data.setCurrentTemp((float) main.getDouble("temp"));
        data.setPressure((float) main.getDouble("pressure"));
        // OpenWeatherMap gives humidity in percent.
        data.setHumidity((float) (main.getDouble("humidity") / 100d));

        JSONObject sys = current.getJSONObject("sys");
        // The service gives Unix seconds; Date wants milliseconds. Example: 60 becomes 60000.
        data.setSunrise(new Date(sys.getLong("sunrise") * 1000L));
        data.setSunset(new Date(sys.getLong("sunset") * 1000L));

        data.setToday(conditionOf(current));

        JSONArray days = daily.getJSONArray("list");
        // Checked before indexing, so a short list becomes a parse error rather than reading past
        // the end.
        if (days.length() < FORECAST_DAYS) {
            throw new JSONException("Daily forecast has " + days.length() + " days, " + FORECAST_DAYS + " needed");
        }
        // Today's range comes from daily entry 0, not from the current weather.
        JSONObject todayTemp = days.getJSONObject(0).getJSONObject("temp");
        data.setMinTemp((float) todayTemp.getDouble("min"));
        data.setMaxTemp((float) todayTemp.getDouble("max"));
        data.setTomorrow(conditionOf(days.getJSONObject(1)));
        data.setSecondDay(conditionOf(days.getJSONObject(2)));
        data.setThirdDay(conditionOf(days.getJSONObject(3)));

        // The moon phase is computed locally for the present moment; the service does not supply
        // it.
        data.setMoonPhase(MoonPhase.at(new Date()));
        return data;
    }
    //endregion

    //region private methods

    private static Uri.Builder query(String path, LatLng place) {
        // Locale.ENGLISH keeps a dot as the decimal separator. Example: latitude 48.85661 is sent
        // as "48.8566".
        return serviceUri(R.string.openweather_base_url, path)
                .appendQueryParameter("lat", String.format(Locale.ENGLISH, "%.4f", place.latitude))
                .appendQueryParameter("lon", String.format(Locale.ENGLISH, "%.4f", place.longitude))
                .appendQueryParameter("units", "metric");
    }

    /**
     * The condition of the first "weather" entry, from its icon code: two digits for the kind and
     * "d" or "n" for day or night (for example "10n", rain at night).
     */
    static Condition conditionOf(JSONObject entry) throws JSONException {
        String icon = entry.getJSONArray("weather").getJSONObject(0).getString("icon");
        // Shorter codes are rejected before charAt(2) could fail.
        if (icon.length() < 3) {
            throw new JSONException("Unknown weather icon " + icon);
        }
        // Anything other than 'n' counts as day.
        boolean night = icon.charAt(2) == 'n';
        Condition day;
        switch (icon.substring(0, 2)) {
            case "01":
                day = Condition.CLEAR_SKY_DAY;
                break;
            case "02":
                day = Condition.FEW_CLOUDS_DAY;
                break;
            case "03":
                day = Condition.SCATTERED_CLOUDS_DAY;
                break;
            case "04":
                day = Condition.BROKEN_CLOUDS_DAY;
                break;
            case "09":
                day = Condition.SHOWER_RAIN_DAY;
                break;
            case "10":
                day = Condition.RAIN_DAY;
                break;
            case "11":
                day = Condition.THUNDERSTORM_DAY;
                break;
            case "13":
                day = Condition.SNOW_DAY;
                break;
            case "50":
                day = Condition.MIST_DAY;
                break;
            default:
                // An unknown kind fails the whole fetch, which then yields null.
                throw new JSONException("Unknown weather icon " + icon);
        }
        return day.atNight(night);
    }
    //endregion
}
