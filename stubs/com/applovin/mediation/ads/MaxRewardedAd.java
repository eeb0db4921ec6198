/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): a rewarded ad, one per ad unit
 * id, shown over the activity last given for it. It plays its video and rewards the user.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private MaxRewardedAd(String adUnitId, Activity activity) {
    super(adUnitId, activity);
  }

  public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd rewardedAd = instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
    rewardedAd.context = activity;
    return rewardedAd;
  }

  @Override
  void play(MaxAd ad) {
    MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
    rewardedListener.onRewardedVideoStarted(ad);
    rewardedListener.onRewardedVideoCompleted(ad);
    rewardedListener.onUserRewarded(ad, new MaxReward() {});
  }
}
