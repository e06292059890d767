// Stand-in for the Yahoo weather forecast server (JSON format, Celsius).
package servers.weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds the forecastrss JSON for the nearest place; it checks no OAuth signature and ignores u,
 * so values come out as stored, while the real service needs signed requests and defaults to
 * Fahrenheit; forecast entries lack the day and text fields the real ones carry.
 */
public class YahooWeatherServer extends WeatherServer {
    /** Condition codes of the skies, in the order of SKIES, by day and by night. */
    private static final int[] DAY_CODES = {32, 34, 30, 28, 11, 10, 4, 16, 20};
    private static final int[] NIGHT_CODES = {31, 33, 29, 27, 11, 10, 4, 16, 20};

    public YahooWeatherServer(String baseUrl, InputStream data) throws IOException, JSONException {
        super(baseUrl, data);
    }

    @Override
    protected JSONObject answer(String path, Map<String, String> query, JSONObject place) throws JSONException {
        if (!path.equals("/forecastrss")) {
            return null;
        }
        TimeZone zone = TimeZone.getTimeZone(place.getString("zone"));
        SimpleDateFormat clock = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        clock.setTimeZone(zone);
        int sky = sky(place.getString("sky"));
        JSONArray days = place.getJSONArray("days");
        JSONArray forecasts = new JSONArray();
        for (int index = 0; index < days.length(); index++) {
            JSONArray day = days.getJSONArray(index);
            forecasts.put(new JSONObject()
                    .put("date", place.getLong("time") + index * 86400L)
                    .put("low", day.getDouble(1))
                    .put("high", day.getDouble(2))
                    .put("code", DAY_CODES[sky(day.getString(0))]));
        }
        return new JSONObject()
                .put("location", new JSONObject()
                        .put("city", place.getString("name"))
                        .put("lat", place.getDouble("lat"))
                        .put("long", place.getDouble("lon"))
                        .put("timezone_id", place.getString("zone")))
                .put("current_observation", new JSONObject()
                        .put("atmosphere", new JSONObject()
                                .put("humidity", place.getDouble("humidity"))
                                .put("pressure", place.getDouble("pressure")))
                        .put("astronomy", new JSONObject()
                                .put("sunrise", clock.format(new Date(place.getLong("sunrise") * 1000L)).toLowerCase(Locale.ENGLISH))
                                .put("sunset", clock.format(new Date(place.getLong("sunset") * 1000L)).toLowerCase(Locale.ENGLISH)))
                        .put("condition", new JSONObject()
                                .put("code", (daytime(place) ? DAY_CODES : NIGHT_CODES)[sky])
                                .put("temperature", place.getDouble("temp")))
                        .put("pubDate", place.getLong("time")))
                .put("forecasts", forecasts);
    }
}
