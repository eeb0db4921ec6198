/* Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): an interstitial ad. */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {
  public MaxInterstitialAd(String adUnitId, Activity activity) {
    super(adUnitId, activity);
  }
}
