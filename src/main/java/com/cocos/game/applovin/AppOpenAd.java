/*
 * Shows an AppLovin MAX app-open ad each time the whole app returns to the foreground. The
 * constructor registers the object with the process lifecycle and starts the first load. onStart
 * shows the ad only if one is already loaded. After the ad closes or fails to display, a new load
 * starts so an ad is ready for the next return. Failed loads are retried after delays that double
 * each time. Script code hears only about closing, through the Ad.AppOpen.Hidden event.
 */
package com.cocos.game.applovin;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.cocos.game.Ad;
import com.cocos.game.AppActivity;
import com.cocos.game.ScriptBridge;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.concurrent.TimeUnit;

public class AppOpenAd implements LifecycleObserver, MaxAdListener {
  private ScriptBridge scriptBridge = ScriptBridge.getInstance();
  private JsbBridgeWrapper jsbBridge = JsbBridgeWrapper.getInstance();
  private MaxAppOpenAd appOpenAd;
  private int retryAttempt;

  public AppOpenAd(AppActivity activity, Ad ad, String adUnitId) {
    appOpenAd = new MaxAppOpenAd(adUnitId, activity);
    appOpenAd.setListener(this);
    appOpenAd.setRevenueListener(ad);
    appOpenAd.loadAd();

    //监听应用是否前后台切换
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * This fires for the process as a whole, not for a single activity, so moving between the app's
   * own activities doesn't trigger it. If no ad has loaded yet, that return to the foreground
   * passes without an ad.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    if (appOpenAd.isReady()) {
      appOpenAd.showAd();
    }
  }

  @Override
  public void onAdClicked(MaxAd ad) {
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
  }

  //广告的展示因为超时或者其他原因造成广告加载失败时调用此回调。
  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    appOpenAd.loadAd();
  }

  //广告最初隐藏时调用此回调，之后不再显示。
  @Override
  public void onAdHidden(MaxAd ad) {
    scriptBridge.dispatchOnThread("Ad.AppOpen.Hidden", "{\"data\":{}}");
    appOpenAd.loadAd();
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    retryAttempt = 0;
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
    // As for the other full-screen ads, the retry waits 2^min(6, attempts) seconds.
    retryAttempt++;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        appOpenAd.loadAd();
      }
    }, TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt))));
  }
}
