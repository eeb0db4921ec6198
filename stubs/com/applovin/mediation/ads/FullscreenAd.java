/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): what its full-screen ads share.
 * A shown ad is displayed, paid for, played and closed at once; over a finishing activity its
 * display fails. Either way it is used up.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

abstract class FullscreenAd {
  private final String adUnitId;
  private final Map<String, Object> localExtraParameters = new HashMap<>();
  Context context;
  MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean ready;

  FullscreenAd(String adUnitId, Context context) {
    this.adUnitId = adUnitId;
    this.context = context;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void setLocalExtraParameter(String key, Object value) {
    localExtraParameters.put(key, value);
  }

  public void loadAd() {
    StandInNetwork.load(adUnitId, localExtraParameters, () -> listener, () -> {
      ready = true;
      listener.onAdLoaded(() -> StandInNetwork.price);
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void showAd() {
    if (!ready) {
      return;
    }
    ready = false;
    MaxAd ad = () -> StandInNetwork.price;
    StandInNetwork.post(() -> {
      if (context instanceof Activity && ((Activity) context).isFinishing()) {
        listener.onAdDisplayFailed(ad, new MaxError() {});
        return;
      }
      listener.onAdDisplayed(ad);
      revenueListener.onAdRevenuePaid(ad);
      play(ad);
      listener.onAdHidden(ad);
    });
  }

  /** What happens between display and close; a rewarded ad plays its video here. */
  void play(MaxAd ad) {
  }
}
