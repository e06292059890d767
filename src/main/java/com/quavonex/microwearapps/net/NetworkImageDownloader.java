package com.quavonex.microwearapps.net;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Image downloader for the image loader that fetches http(s) images through the app's HTTP client,
 * so image requests carry the app's User-Agent. Other schemes (files, assets, drawables) are
 * handled as the base downloader does.
 */
public class NetworkImageDownloader extends BaseImageDownloader {
  private final UserAgentClient userAgentClient;

  public NetworkImageDownloader(final Context context, final UserAgentClient userAgentClient) {
    super(context);
    this.userAgentClient = userAgentClient;
  }

  @Override
  protected InputStream getStreamFromNetwork(final String imageUri, final Object extra) throws IOException {
    final Request request = new Request.Builder().url(imageUri).build();
    final Response response;
    try {
      // An UncheckedIOException from the client is unwrapped, so the image loader sees the
      // IOException this method declares.
      response = userAgentClient.execute(request);
    } catch (final UncheckedIOException e) {
      throw e.getCause();
    }
    if (!response.isSuccessful()) {
      // Closed before throwing so the connection is released, because no caller ever gets this
      // response.
      response.body().close();
      throw new IOException("Image request failed with HTTP " + response.code() + ": " + imageUri);
    }
    // The caller owns the returned stream and must close it.
    return response.body().byteStream();
  }
}
