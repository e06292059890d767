package com.quavonex.microwearapps.background;

/**
 * What a background load gives: its status and its data. With OK the data is the parsed answer
 * (or the server's ErrorResponse); with ERROR it is the Throwable that stopped the load.
 */
public class LoaderResult {
  private final ResultStatus status;
  /**
   * Untyped, so callers cast it by status and loader id. An OK result may still hold an
   * ErrorResponse.
   */
  private final Object data;

  public LoaderResult(final ResultStatus status, final Object data) {
    this.status = status;
    this.data = data;
  }

  public ResultStatus getStatus() {
    return status;
  }

  public Object getData() {
    return data;
  }
}
