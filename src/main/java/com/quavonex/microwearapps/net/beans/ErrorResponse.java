package com.quavonex.microwearapps.net.beans;

import org.json.JSONObject;

/**
 * An error the catalogue server answered with: a message for the user and optional details.
 */
public class ErrorResponse {
  private final String message;
  private final String details;

  public ErrorResponse(final String message, final String details) {
    this.message = message;
    this.details = details;
  }

  /**
   * Reads the object under the answer's "error" key.
   */
  public static ErrorResponse fromJson(final JSONObject json) {
    // A missing message becomes "". Details are null when absent or JSON null, which keeps them
    // from being read as the text "null".
    return new ErrorResponse(json.optString("message", ""), json.isNull("details") ? null : json.optString("details", null));
  }

  public String getMessage() {
    return message;
  }

  /**
   * Null when the server gave no details.
   */
  public String getDetails() {
    return details;
  }
}
