// Stand-in for a weather provider's server: answers on localhost from a data file of observations by place.
package servers.weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The data file is a JSON array of places: name, lat, lon, zone (a time zone id), time, sunrise,
 * sunset (epoch seconds), sky, temp (°C), pressure (hPa), humidity (%), and days, today first, each
 * [sky, min, max]. A sky is one of {@link #SKIES}. Each question is answered for the place nearest
 * the asked lat and lon; with no places the answer is 404.
 */
public abstract class WeatherServer implements AutoCloseable {
    static final String[] SKIES = {"clear", "few_clouds", "scattered_clouds", "broken_clouds",
            "shower_rain", "rain", "thunderstorm", "snow", "mist"};

    private final JSONArray places;
    private final HttpServer server;

    protected WeatherServer(String baseUrl, InputStream data) throws IOException, JSONException {
        places = new JSONArray(new String(data.readAllBytes(), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The answer for the place to the request's path and query, or null for an unknown path. */
    protected abstract JSONObject answer(String path, Map<String, String> query, JSONObject place) throws JSONException;

    static int sky(String name) {
        return Arrays.asList(SKIES).indexOf(name);
    }

    /** Whether the place's observation was made between sunrise and sunset. */
    static boolean daytime(JSONObject place) throws JSONException {
        long time = place.getLong("time");
        return time >= place.getLong("sunrise") && time < place.getLong("sunset");
    }

    private JSONObject nearest(double lat, double lon) throws JSONException {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int index = 0; index < places.length(); index++) {
            JSONObject place = places.getJSONObject(index);
            double dLat = place.getDouble("lat") - lat;
            double dLon = (place.getDouble("lon") - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        int status = 404;
        String body = "{\"message\":\"not found\"}";
        try {
            JSONObject place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            JSONObject answer = place == null ? null : answer(exchange.getRequestURI().getPath(), query, place);
            if (answer != null) {
                status = 200;
                body = answer.toString();
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = JSONObject.quote(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
