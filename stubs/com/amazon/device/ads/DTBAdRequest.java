/*
 * Stand-in for the Amazon APS SDK (an ad service, not rebuilt): a bid request. The stand-in bidder
 * bids for the sizes asked for unless bidding is turned off; the answer is posted on the main
 * looper.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
  /** Whether the stand-in bidder bids; a test turns it off to see bids fail. */
  public static boolean bidding = true;
  private List<DTBAdSize> sizes;

  public void setSizes(DTBAdSize... sizes) {
    this.sizes = Arrays.asList(sizes);
  }

  public void loadAd(DTBAdCallback callback) {
    boolean bids = bidding;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (bids) {
        callback.onSuccess(new DTBAdResponse(sizes));
      } else {
        callback.onFailure(new AdError("no bid for " + sizes));
      }
    });
  }
}
