package com.quavonex.microwearapps.background;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.quavonex.microwearapps.fragments.ApiClient;
import com.quavonex.microwearapps.net.beans.ErrorResponse;
import com.quavonex.microwearapps.net.beans.Features;
import com.quavonex.microwearapps.net.beans.WatchfaceData;

import org.json.JSONObject;

/**
 * Loads the catalogue answer for its loader id on a worker thread and parses it: id 1 gives the
 * WatchfaceData[] list, id 2 the Features. An error the server answered with gives an
 * ErrorResponse with status OK; any failure gives status ERROR with the Throwable as data.
 */
public class ApiLoader extends AsyncTaskLoader<LoaderResult> {
  public static final int COLLECTION = 1;
  public static final int FEATURES = 2;

  private final ApiClient apiClient;

  public ApiLoader(final Context context, final ApiClient apiClient) {
    super(context);
    this.apiClient = apiClient;
  }

  @Override
  public LoaderResult loadInBackground() {
    try {
      // The loader id picks the request, so the loader must be started with COLLECTION or
      // FEATURES.
      final int id = getId();
      final JSONObject json = apiClient.call(id);
      if (json == null) {
        // This and the default case below end as an ERROR result through the final catch.
        throw new IllegalArgumentException("No request for loader id " + id);
      }
      // Checked before the id, so both requests report a server error the same way, as an OK
      // ErrorResponse.
      if (json.has("error")) {
        return new LoaderResult(ResultStatus.OK, ErrorResponse.fromJson(json.getJSONObject("error")));
      }
      switch (id) {
        case COLLECTION:
          return new LoaderResult(ResultStatus.OK, WatchfaceData.fromCollection(json));
        case FEATURES:
          return new LoaderResult(ResultStatus.OK, Features.fromJson(json));
        default:
          throw new IllegalArgumentException("Unknown loader id " + id);
      }
    } catch (final ApiClient.RequestException e) {
      // The cause is what the user is told about (for example "ConnectException - ...").
      return new LoaderResult(ResultStatus.ERROR, e.getCause() != null ? e.getCause() : e);
    } catch (final Exception e) {
      // Every failure, parsing included, comes back as an ERROR result instead of being thrown on
      // the worker thread.
      return new LoaderResult(ResultStatus.ERROR, e);
    }
  }
}
