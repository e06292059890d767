package com.quavonex.microwearapps.fragments;

import com.quavonex.microwearapps.MyApplication;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.net.UserAgentClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Client of the watch face catalogue server, whose base address is the catalogue_base_url string
 * resource. Subclasses choose in call which request a loader id makes. Both requests answer a JSON
 * object; an error the server reports comes as an object with an "error" key and is returned like
 * any answer. A failed connection or an answer that is no JSON throws RequestException.
 */
public abstract class ApiClient {
    /**
     * Path of the watch face list, below the base address.
     */
    static final String COLLECTION_PATH = "collection";

    /**
     * Path of the feature list, below the base address.
     */
    static final String FEATURES_PATH = "features";

    /**
     * Thrown when a request gives no JSON answer; the cause tells why.
     */
    public static class RequestException extends RuntimeException {
        RequestException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * The answer for the loader with this id.
     */
    public abstract JSONObject call(int loaderId);

    /**
     * The watch face list: an object whose "watchfaces" array holds the faces.
     */
    protected JSONObject getCollection() {
        return get(COLLECTION_PATH);
    }

    /**
     * The feature list: an object whose "features" object maps ids to names and icons.
     */
    protected JSONObject getFeatures() {
        return get(FEATURES_PATH);
    }

    private JSONObject get(String path) {
        // Taken from the static instance, so requests can be made without a context, but only
        // after the application's onCreate.
        MyApplication application = MyApplication.getInstance();
        // The path is appended as is, so the base address resource must end with a slash.
        String url = application.getString(R.string.catalogue_base_url) + path;
        UserAgentClient client = MyApplication.get(application).get(UserAgentClient.class);

        try {
            Response response = client.execute(new Request.Builder().url(url).build());
            // Error answers carry a JSON body too, so the body is read whatever the status.
            String body = response.body().string();
            // A JSON array or a non-JSON body throws JSONException here, which becomes a
            // RequestException.
            return new JSONObject(body);
        } catch (UncheckedIOException e) {
            // The cause is passed unwrapped, so the loader reports the IOException and not its
            // wrapper.
            throw new RequestException("Request to " + url + " failed", e.getCause());
        } catch (IOException e) {
            throw new RequestException("Reading the answer of " + url + " failed", e);
        } catch (JSONException e) {
            throw new RequestException("The answer of " + url + " is no JSON object", e);
        }
    }
}
