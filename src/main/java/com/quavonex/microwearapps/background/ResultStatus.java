package com.quavonex.microwearapps.background;

/**
 * Outcome of a background load. OK also covers an error the server answered with.
 */
public enum ResultStatus {
  /**
   * The data must be checked for an ErrorResponse even when the status is OK.
   */
  OK, ERROR
}
