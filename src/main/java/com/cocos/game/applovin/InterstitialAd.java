/*
 * Wraps a MAX interstitial ad and exposes it to script code through two events.
 * Ad.Interstitial.Ready answers with whether an ad is loaded, and Ad.Interstitial.Play shows the
 * ad. The result of a play request comes back on Ad.Interstitial.Play: true after the ad closes,
 * or false when it can't be shown. In both cases a new ad is then loaded. Failed loads are retried
 * after delays that double each time.
 */
package com.cocos.game.applovin;

import android.os.Handler;
import android.util.Log;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cocos.game.Ad;
import com.cocos.game.AppActivity;
import com.cocos.game.ScriptBridge;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.concurrent.TimeUnit;

public class InterstitialAd implements MaxAdListener {
  /**
   * This flag is static, so every instance in the process shares it. Only the first loadAmazonAd
   * call sends an Amazon bid; later calls go straight to a plain MAX load.
   */
  private static boolean isFirstLoad = true;
  private MaxInterstitialAd interstitialAd;
  private int retryAttempt;
  private ScriptBridge scriptBridge = ScriptBridge.getInstance();
  private JsbBridgeWrapper jsbBridge = JsbBridgeWrapper.getInstance();

  private void loadAmazonAd(MaxInterstitialAd interstitial, String slotId) {
    if (isFirstLoad) {
      isFirstLoad = false;
    } else {
      interstitial.loadAd();
      return;
    }
    DTBAdRequest dtbAdRequest = new DTBAdRequest();
    dtbAdRequest.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotId));
    dtbAdRequest.loadAd(new DTBAdCallback() {
      @Override
      public void onFailure(AdError adError) {
        Log.e("Amazon", "load interstitialAd failure error msg = " + adError.getMessage());
        interstitial.setLocalExtraParameter("amazon_ad_error", adError);
        interstitial.loadAd();
      }

      @Override
      public void onSuccess(DTBAdResponse dtbAdResponse) {
        Log.d("Amazon", "load interstitialAd onSuccess!!!!");
        interstitial.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        interstitial.loadAd();
      }
    });
  }

  public boolean isReady() {
    return interstitialAd.isReady();
  }

  public InterstitialAd(AppActivity activity, Ad ad, String adUnitId, String amazonSlotId) {
    //监听广告是否加载完毕
    scriptBridge.listen("Ad.Interstitial.Ready", param -> {
      // The reply is a JSON boolean, for example {"data":true} when an ad is loaded.
      String readyResult = "{\"data\":" + isReady() + "}";
      jsbBridge.dispatchEventToScript("Ad.Interstitial.Ready", readyResult);
    });

    //监听广告是否打开
    scriptBridge.listen("Ad.Interstitial.Play", param -> showAd());

    interstitialAd = new MaxInterstitialAd(adUnitId, activity);
    interstitialAd.setListener(this);
    //添加收益监听
    interstitialAd.setRevenueListener(ad);
    //加载广告
    if (amazonSlotId.length() != 0) {
      loadAmazonAd(interstitialAd, amazonSlotId);
    } else {
      interstitialAd.loadAd();
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    retryAttempt = 0;
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
    // The delay in seconds is 2 raised to the attempt count, with the count capped at 6. That
    // gives 2, 4, 8, 16 and 32 seconds, then 64 seconds from the sixth failure on, until
    // onAdLoaded resets the count to 0. The no-argument Handler posts the retry to the calling
    // thread's Looper.
    retryAttempt++;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        interstitialAd.loadAd();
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
    scriptBridge.dispatchOnThread("Ad.Interstitial.Hidden", "{\"data\":{}}");
    scriptBridge.dispatchOnThread("Ad.Interstitial.Play", "{\"data\":true}");
    interstitialAd.loadAd();
  }

  //广告的展示因为超时或者其他原因造成广告加载失败时调用此回调。
  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    Log.d("Amazon", "onAdDisplayFailed disData: {\"data\":{}}");
    String playResult = "{\"data\":false}";
    Log.d("Amazon", "onAdDisplayFailed disData1: " + playResult);
    scriptBridge.dispatchOnThread("Ad.Interstitial.Play", playResult);
    interstitialAd.loadAd();
  }

  /**
   * If no ad is ready, nothing is shown and no Play result is sent, so a script waiting for one
   * receives nothing.
   */
  public void showAd() {
    if (isReady()) {
      interstitialAd.showAd();
    }
  }
}
