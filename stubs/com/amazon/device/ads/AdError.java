/* Stand-in for the Amazon APS SDK (an ad service, not rebuilt): why a bid failed. */
package com.amazon.device.ads;

public class AdError {
  private final String message;

  AdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return message;
  }
}
