// Stand-in for the OpenWeatherMap server (API 2.5, metric): current weather and daily forecast.
package servers.weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Answers the current-weather and daily-forecast paths for the nearest place; it checks no appid
 * and ignores units, so values come out as stored, while the real service rejects calls without a
 * key and defaults to Kelvin; each weather entry carries only an icon.
 */
public class OpenWeatherServer extends WeatherServer {
    /** Icon codes of the skies, in the order of SKIES; "d" or "n" is added for day or night. */
    private static final String[] ICONS = {"01", "02", "03", "04", "09", "10", "11", "13", "50"};

    public OpenWeatherServer(String baseUrl, InputStream data) throws IOException, JSONException {
        super(baseUrl, data);
    }

    private static JSONArray weather(String sky, boolean day) throws JSONException {
        return new JSONArray().put(new JSONObject().put("icon", ICONS[sky(sky)] + (day ? "d" : "n")));
    }

    @Override
    protected JSONObject answer(String path, Map<String, String> query, JSONObject place) throws JSONException {
        JSONObject coord = new JSONObject().put("lat", place.getDouble("lat")).put("lon", place.getDouble("lon"));
        if (path.equals("/data/2.5/weather")) {
            return new JSONObject()
                    .put("coord", coord)
                    .put("name", place.getString("name"))
                    .put("dt", place.getLong("time"))
                    .put("weather", weather(place.getString("sky"), daytime(place)))
                    .put("main", new JSONObject()
                            .put("temp", place.getDouble("temp"))
                            .put("pressure", place.getDouble("pressure"))
                            .put("humidity", place.getDouble("humidity")))
                    .put("sys", new JSONObject()
                            .put("sunrise", place.getLong("sunrise"))
                            .put("sunset", place.getLong("sunset")));
        }
        if (path.equals("/data/2.5/forecast/daily")) {
            JSONArray days = place.getJSONArray("days");
            int count = query.containsKey("cnt") ? Math.min(Integer.parseInt(query.get("cnt")), days.length()) : days.length();
            JSONArray list = new JSONArray();
            for (int index = 0; index < count; index++) {
                JSONArray day = days.getJSONArray(index);
                list.put(new JSONObject()
                        .put("dt", place.getLong("time") + index * 86400L)
                        .put("temp", new JSONObject().put("min", day.getDouble(1)).put("max", day.getDouble(2)))
                        .put("weather", weather(day.getString(0), true)));
            }
            return new JSONObject()
                    .put("city", new JSONObject().put("name", place.getString("name")).put("coord", coord))
                    .put("cnt", count)
                    .put("list", list);
        }
        return null;
    }
}
