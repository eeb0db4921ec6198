/*
 * Creates a MAX banner, sizes it, places it over the activity's content view, and can first run an
 * Amazon bid whose result feeds into the MAX load. The placement comes from a table of margin
 * multipliers chosen by screen orientation and a 1-based position. The resulting top margin is
 * then wrapped by the screen height, so a negative offset counts up from the bottom edge. Of all
 * the banner callbacks, only the display event is passed on to script code.
 */
package com.cocos.game.applovin;

import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.cocos.game.Ad;
import com.cocos.game.AppActivity;
import com.cocos.game.ScriptBridge;
import com.cocos.lib.JsbBridgeWrapper;

public class BannerAd implements MaxAdViewAdListener {
  private ScriptBridge scriptBridge = ScriptBridge.getInstance();
  private JsbBridgeWrapper jsbBridge = JsbBridgeWrapper.getInstance();
  private MaxAdView adView;

  /**
   * Requests one Amazon banner bid at the MAX banner size. Whichever way the bid ends, the
   * response or the error is attached to adView under the matching key and the banner is loaded.
   * This means adView must already be assigned before this method runs.
   */
  private void loadAmazonAd(String slotId) {
    AppLovinSdkUtils.Size size = MaxAdFormat.BANNER.getSize();
    DTBAdSize amazonSize = new DTBAdSize(size.getWidth(), size.getHeight(), slotId);
    DTBAdRequest dtbAdRequest = new DTBAdRequest();
    dtbAdRequest.setSizes(amazonSize);
    dtbAdRequest.loadAd(new DTBAdCallback() {
      @Override
      public void onFailure(@NonNull AdError adError) {
        Log.e("Amazon", "load bannerAd error. msg  = " + adError.getMessage());
        adView.setLocalExtraParameter("amazon_ad_error", adError);
        adView.loadAd();
      }

      @Override
      public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
        Log.d("Amazon", "load bannerAd onSuccess!!!");
        adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        adView.loadAd();
      }
    });
  }

  public BannerAd(AppActivity activity, Ad ad, String adUnitId, String amazonSlotId, int position, double scale) {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    //按屏幕方向和位置(从1开始)给出的边距倍数
    int[][][] bannerPosition = {{{0, -1}, {0, -2}, {0, 0}, {0, 1}}, {{0, -1}, {1, -1}, {0, 0}, {1, 0}}};
    // Landscape gives each banner half the screen width and uses the second table row, where a
    // first multiplier of 1 moves the banner into the right half. Portrait banners span the full
    // width scaled by scale.
    int columns = 1;
    int orientation = 0;
    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      columns = 2;
      orientation = 1;
    }
    int width = (int) (metrics.widthPixels * scale / columns);
    int height = (int) (AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight()) * scale);
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
    // position must be 1 to 4, or the lookup throws. Each entry is {column, row}, multiplied by
    // the banner's own width and height.
    params.leftMargin = bannerPosition[orientation][position - 1][0] * width;
    params.topMargin = bannerPosition[orientation][position - 1][1] * height;
    try {
      Point point = new Point();
      activity.getWindowManager().getDefaultDisplay().getRealSize(point);
      int screenHeight = point.y;
      // Example: with a screen height of 2400 and a banner height of 150, portrait position 1
      // gives a topMargin of -150, and (-150 + 2400) % 2400 = 2250, which is the bottom edge.
      // Position 3 gives 0, the top edge. If the real screen size can't be read, the raw margin is
      // kept, and it may be negative.
      params.topMargin = (params.topMargin + screenHeight) % screenHeight;
    }catch (Exception ignored){
    }

    //广告单位
    adView = new MaxAdView(adUnitId, activity);
    adView.setListener(this);
    if (amazonSlotId.length() != 0) {
      loadAmazonAd(amazonSlotId);
    }
    //添加收益监听
    adView.setRevenueListener(ad);
    //设置控件大小
    adView.setLayoutParams(params);
    //开启自适应大小
    adView.setExtraParameter("adaptive_banner", "true");
    //加载
    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView);
    if (amazonSlotId.length() == 0) {
      adView.loadAd();
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
  }

  @Override
  public void onAdClicked(MaxAd ad) {
  }

  @Override
  public void onAdExpanded(MaxAd ad) {
  }

  @Override
  public void onAdCollapsed(MaxAd ad) {
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    scriptBridge.dispatchOnThread("Ad.Banner.Displayed", "{\"data\":{}}");
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {

  }

  //广告最初隐藏时调用此回调，之后不再显示。
  @Override
  public void onAdHidden(MaxAd ad) {

  }
}
