/* Stand-in for the Amazon APS SDK (an ad service, not rebuilt): how a bid ends. */
package com.amazon.device.ads;

public interface DTBAdCallback {
  void onFailure(AdError adError);

  void onSuccess(DTBAdResponse dtbAdResponse);
}
