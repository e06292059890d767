package com.quavonex.microwearapps.weather;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.quavonex.microwearapps.MyApplication;
import com.quavonex.weather.ForecastData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Fetches the weather for one place from a weather service. The result is null when the fetch
 * failed, so the caller keeps the data it sent before.
 */
public abstract class WeatherAsyncTask extends AsyncTask<LatLng, Void, ForecastData> {
    //region constants
    private static final int TIMEOUT_MILLIS = 15000;
    //endregion

    //region protected methods

    /**
     * Asks the service for the weather at the place. Temperatures must be in Celsius, pressure in
     * hPa and humidity a fraction from 0 to 1.
     */
    protected abstract ForecastData fetch(LatLng place) throws IOException, JSONException;

    /**
     * A base address, from the string resource with this id, with the path and query added.
     */
    protected static Uri.Builder serviceUri(int baseUrlResId, String path) {
        String base = MyApplication.getInstance().getString(baseUrlResId);
        // The path is appended unescaped, so the slashes in paths like "data/2.5/weather" stay
        // segment separators.
        return Uri.parse(base).buildUpon().appendEncodedPath(path);
    }

    /**
     * GETs the address and reads the answer as a JSON object.
     */
    protected static JSONObject getJson(Uri uri) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        // The connect and read timeouts are 15 s each, so a stalled service fails the fetch
        // instead of hanging the task.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setRequestProperty("Accept", "application/json");
        try {
            int status = connection.getResponseCode();
            // Any status but 200 fails, including other 2xx codes. The body is not read then.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + uri);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                // The whole body is held in memory and decoded as UTF-8, whatever charset the
                // server declares.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                in.close();
            }
        } finally {
            // Runs even when the status check or JSON parsing throws.
            connection.disconnect();
        }
    }
    //endregion

    //region overrides/implements

    @Override
    protected ForecastData doInBackground(LatLng... params) {
        try {
            // Only the first place is used. Runtime errors from malformed data are caught too, so
            // every failure ends as a null result.
            return fetch(params[0]);
        } catch (IOException | JSONException | RuntimeException e) {
            Timber.e(e, "Weather fetch failed");
            return null;
        }
    }
    //endregion
}
