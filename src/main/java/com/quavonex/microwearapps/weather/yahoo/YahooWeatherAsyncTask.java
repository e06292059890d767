package com.quavonex.microwearapps.weather.yahoo;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Weather from the Yahoo weather forecast service (JSON format, Celsius), whose base address is
 * the yahoo_base_url string resource. One answer holds the current observation, with sun times in
 * the place's local time, and the daily forecasts from today on.
 */
public class YahooWeatherAsyncTask extends WeatherAsyncTask {
    //region constants
    private static final String FORECAST_PATH = "forecastrss";
    /**
     * Today and the three days after it.
     */
    private static final int FORECAST_DAYS = 4;
    //endregion

    //region protected methods

    @Override
    protected ForecastData fetch(LatLng place) throws IOException, JSONException {
        // "u=c" asks for Celsius, as fetch requires. Coordinates use a dot separator whatever the
        // device locale.
        JSONObject answer = getJson(serviceUri(R.string.yahoo_base_url, FORECAST_PATH)
                .appendQueryParameter("lat", String.format(Locale.ENGLISH, "%.4f", place.latitude))
                .appendQueryParameter("lon", String.format(Locale.ENGLISH, "%.4f", place.longitude))
                .appendQueryParameter("format", "json")
                .appendQueryParameter("u", "c")
                .build());

        JSONObject location = answer.optJSONObject("location");
        // Without "timezone_id" the device zone is used, so sun times are read in the device's
        // zone. An unknown id gives GMT, as TimeZone.getTimeZone does.
        TimeZone zone = location != null && location.has("timezone_id")
                ? TimeZone.getTimeZone(location.getString("timezone_id"))
                : TimeZone.getDefault();

        JSONObject observation = answer.getJSONObject("current_observation");
        JSONObject astronomy = observation.getJSONObject("astronomy");
        JSONObject atmosphere = observation.getJSONObject("atmosphere");
        JSONObject condition = observation.getJSONObject("condition");

        ForecastData data = new ForecastData();
        Date now = new Date();
        // Both sun times use the same now, so they fall on the same local date.
        data.setSunrise(localTimeToday(astronomy.getString("sunrise"), zone, now));
        data.setSunset(localTimeToday(astronomy.getString("sunset"), zone, now));
        data.setCurrentTemp((float) condition.getDouble("temperature"));
        // Metric answers give pressure in millibar, which equals hPa, and humidity in percent.
        data.setPressure((float) atmosphere.getDouble("pressure"));
        data.setHumidity((float) (atmosphere.getDouble("humidity") / 100d));

        // This is night relative to today's sunrise and sunset in the place's zone. It affects
        // only today's condition.
        boolean night = now.before(data.getSunrise()) || now.after(data.getSunset());
        data.setToday(conditionOf(condition.getInt("code"), night));

        JSONArray days = answer.getJSONArray("forecasts");
        if (days.length() < FORECAST_DAYS) {
            throw new JSONException("Forecast has " + days.length() + " days, " + FORECAST_DAYS + " needed");
        }
        // Today's range comes from forecast entry 0, not from the current observation.
        data.setMinTemp((float) days.getJSONObject(0).getDouble("low"));
        data.setMaxTemp((float) days.getJSONObject(0).getDouble("high"));
        // Forecast days always use the day variant.
        data.setTomorrow(conditionOf(days.getJSONObject(1).getInt("code"), false));
        data.setSecondDay(conditionOf(days.getJSONObject(2).getInt("code"), false));
        data.setThirdDay(conditionOf(days.getJSONObject(3).getInt("code"), false));

        data.setMoonPhase(MoonPhase.at(now));
        return data;
    }
    //endregion

    //region private methods

    /**
     * A time such as "6:12 am" in the place's zone, on today's date there.
     */
    static Date localTimeToday(String time, TimeZone zone, Date now) throws JSONException {
        // Locale.ENGLISH lets "am" and "pm" parse whatever the device language. The pattern is
        // 12-hour: "6:12 pm" becomes 18:12.
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        format.setTimeZone(zone);
        Calendar parsed = Calendar.getInstance(zone, Locale.ENGLISH);
        try {
            parsed.setTime(format.parse(time.trim()));
        } catch (ParseException e) {
            // A parse failure becomes a JSONException, so the whole fetch fails like any other bad
            // answer.
            throw new JSONException("Unreadable time " + time);
        }
        Calendar result = Calendar.getInstance(zone, Locale.ENGLISH);
        // Today's date in the place's zone is kept and only the time is replaced. Example: "6:12
        // am" in a zone two hours ahead of UTC becomes 04:12 UTC that day.
        result.setTime(now);
        result.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result.getTime();
    }

    /**
     * Maps the service's condition codes (0 to 47) onto the conditions the watch knows. Codes 27,
     * 29, 31 and 33 are night codes; for the others night tells day from night.
     */
    static Condition conditionOf(int code, boolean night) throws JSONException {
        Condition day;
        // Codes 27, 29, 31 and 33 return their night condition directly, whatever the night flag
        // says. Any code not listed fails the whole fetch.
        switch (code) {
            case 0: case 1: case 2: case 3: case 4:
            case 37: case 38: case 39: case 45: case 47:
                day = Condition.THUNDERSTORM_DAY;
                break;
            case 5: case 7: case 13: case 14: case 15: case 16: case 17: case 18:
            case 41: case 42: case 43: case 46:
                day = Condition.SNOW_DAY;
                break;
            case 6: case 10: case 35:
                day = Condition.RAIN_DAY;
                break;
            case 8: case 9: case 11: case 12: case 40:
                day = Condition.SHOWER_RAIN_DAY;
                break;
            case 19: case 20: case 21: case 22:
                day = Condition.MIST_DAY;
                break;
            case 26: case 28:
                day = Condition.BROKEN_CLOUDS_DAY;
                break;
            case 27:
                return Condition.BROKEN_CLOUDS_NIGHT;
            case 30: case 44:
                day = Condition.SCATTERED_CLOUDS_DAY;
                break;
            case 29:
                return Condition.SCATTERED_CLOUDS_NIGHT;
            case 23: case 24: case 34:
                day = Condition.FEW_CLOUDS_DAY;
                break;
            case 33:
                return Condition.FEW_CLOUDS_NIGHT;
            case 25: case 32: case 36:
                day = Condition.CLEAR_SKY_DAY;
                break;
            case 31:
                return Condition.CLEAR_SKY_NIGHT;
            default:
                throw new JSONException("Unknown condition code " + code);
        }
        return day.atNight(night);
    }
    //endregion
}
