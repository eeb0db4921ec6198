/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): a banner view. Each ad that it
 * loads is displayed at once and paid for.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
  private final String adUnitId;
  private final Map<String, Object> localExtraParameters = new HashMap<>();
  private MaxAdViewAdListener listener;
  private MaxAdRevenueListener revenueListener;

  public MaxAdView(String adUnitId, Activity activity) {
    super(activity);
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void setLocalExtraParameter(String key, Object value) {
    localExtraParameters.put(key, value);
  }

  /** The stand-in serves each banner at the size that its layout gives it. */
  public void setExtraParameter(String key, String value) {
  }

  public void loadAd() {
    StandInNetwork.load(adUnitId, localExtraParameters, () -> listener, () -> {
      MaxAd ad = () -> StandInNetwork.price;
      listener.onAdLoaded(ad);
      listener.onAdDisplayed(ad);
      revenueListener.onAdRevenuePaid(ad);
    });
  }
}
