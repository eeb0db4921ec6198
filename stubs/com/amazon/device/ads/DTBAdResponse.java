/* Stand-in for the Amazon APS SDK (an ad service, not rebuilt): a bid for the sizes asked for. */
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
  private final List<DTBAdSize> sizes;

  DTBAdResponse(List<DTBAdSize> sizes) {
    this.sizes = sizes;
  }

  @Override
  public String toString() {
    return "bid for " + sizes;
  }
}
