/*
 * Wraps a MAX rewarded ad for script code. Ad.Rewarded.Ready returns whether an ad is loaded, and
 * Ad.Rewarded.Play asks for it to be shown. While the ad plays, the video start, the video
 * completion and the reward are each forwarded as separate events. Closing the ad sends
 * Ad.Rewarded.Play with true, and a display failure sends it with false; either way a new load
 * then starts. Failed loads are retried after delays that double each time, up to a cap.
 */
package com.cocos.game.applovin;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.cocos.game.Ad;
import com.cocos.game.AppActivity;
import com.cocos.game.ScriptBridge;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.concurrent.TimeUnit;

public class RewardedAd implements MaxRewardedAdListener {
  /**
   * This flag is static and shared across instances. Only the first call in the process asks
   * Amazon for a 320x480 video bid; after that, the method just calls loadAd.
   */
  private static boolean isFirstLoad = true;
  private MaxRewardedAd rewardedAd;
  private int retryAttempt;
  private ScriptBridge scriptBridge = ScriptBridge.getInstance();
  private JsbBridgeWrapper jsbBridge = JsbBridgeWrapper.getInstance();

  private void loadAmazonAd(String slotId) {
    if (isFirstLoad) {
      isFirstLoad = false;
    } else {
      rewardedAd.loadAd();
      return;
    }
    DTBAdRequest dtbAdRequest = new DTBAdRequest();
    dtbAdRequest.setSizes(new DTBAdSize.DTBVideo(320, 480, slotId));
    dtbAdRequest.loadAd(new DTBAdCallback() {
      @Override
      public void onFailure(@NonNull AdError adError) {
        Log.e("Amazon", "AmazonRewarded onFailure: " + adError);
        rewardedAd.setLocalExtraParameter("amazon_ad_error", adError);
        rewardedAd.loadAd();
      }

      @Override
      public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
        Log.d("Amazon", "AmazonRewarded onSuccess!!! ");
        rewardedAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        rewardedAd.loadAd();
      }
    });
  }

  public boolean isReady() {
    return rewardedAd.isReady();
  }

  public RewardedAd(AppActivity activity, Ad ad, String adUnitId, String amazonSlotId) {
    //监听广告是否加载完毕
    scriptBridge.listen("Ad.Rewarded.Ready", param -> {
      String readyResult = "{\"data\":" + isReady() + "}";
      // Any exception from the dispatch is swallowed. A failed reply therefore doesn't propagate
      // out of the listener, and the script simply gets no answer.
      try {
        jsbBridge.dispatchEventToScript("Ad.Rewarded.Ready", readyResult);
      }catch (Exception ignore){}
    });

    //监听广告是否打开
    scriptBridge.listen("Ad.Rewarded.Play", param -> showAd());

    //初始化激励视频
    rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
    // The listener and the revenue listener are both set before any load starts, so callbacks from
    // the first load, including the one started by the Amazon bid, reach this object.
    rewardedAd.setListener(this);
    //添加收益监听
    rewardedAd.setRevenueListener(ad);
    //加载
    if (amazonSlotId.length() != 0) {
      loadAmazonAd(amazonSlotId);
    } else {
      rewardedAd.loadAd();
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    retryAttempt = 0;
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
    // The delay in seconds is 2^min(6, attempts): 2, 4, 8, 16 and 32, then 64 for every later
    // failure until onAdLoaded resets the count.
    retryAttempt++;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        rewardedAd.loadAd();
      }
    }, TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt))));
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
  }

  @Override
  public void onAdClicked(MaxAd ad) {
  }

  //广告关闭时调用此回调。
  @Override
  public void onAdHidden(MaxAd ad) {
    Log.d("Amazon", "onAdHidden disData: {\"data\":{}}");
    Log.d("Amazon", "onAdHidden disData1: {\"data\":true}");
    scriptBridge.dispatchOnThread("Ad.Rewarded.Hidden", "{\"data\":{}}");
    // Play true is sent on every close, whether or not onUserRewarded fired. The reward itself is
    // signalled only by Ad.Rewarded.UserRewarded.
    scriptBridge.dispatchOnThread("Ad.Rewarded.Play", "{\"data\":true}");
    rewardedAd.loadAd();
  }

  //广告的展示因为超时或者其他原因造成广告加载失败时调用此回调。
  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    Log.d("Amazon", "onAdDisplayFailed disData: {\"data\":{}}");
    String playResult = "{\"data\":false}";
    Log.d("Amazon", "onAdDisplayFailed disData1: " + playResult);
    // DisplayFailed is sent first and Play false second, so a listener on either event learns that
    // the ad didn't show.
    scriptBridge.dispatchOnThread("Ad.Rewarded.DisplayFailed", "{\"data\":{}}");
    scriptBridge.dispatchOnThread("Ad.Rewarded.Play", playResult);
    rewardedAd.loadAd();
  }

  //当视频开始播放时调用。
  @Override
  public void onRewardedVideoStarted(MaxAd ad) {
    Log.d("Amazon", "onRewardedVideoStarted disData: {\"data\":{}}");
    scriptBridge.dispatchOnThread("Ad.Rewarded.VideoStarted", "{\"data\":{}}");
  }

  //视频播放完成时调用。
  @Override
  public void onRewardedVideoCompleted(MaxAd ad) {
    Log.d("Amazon", "onRewardedVideoCompleted disData: {\"data\":{}}");
    scriptBridge.dispatchOnThread("Ad.Rewarded.VideoCompleted", "{\"data\":{}}");
  }

  //当激励用户完成观看视频广告时调用。
  @Override
  public void onUserRewarded(MaxAd ad, MaxReward reward) {
    Log.d("Amazon", "onUserRewarded arg1: {\"data\":{}}");
    scriptBridge.dispatchOnThread("Ad.Rewarded.UserRewarded", "{\"data\":{}}");
  }

  /**
   * Does nothing when no ad is loaded, and in that case no Play result follows.
   */
  public void showAd() {
    if (isReady()) {
      rewardedAd.showAd();
    }
  }
}
