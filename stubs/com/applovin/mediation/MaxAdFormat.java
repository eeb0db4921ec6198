/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): the banner format. Its adaptive
 * size spans the screen width, and is as tall as the standard banner, or 90 dp from 728 dp wide.
 */
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
  public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);
  private final int width;
  private final int height;

  private MaxAdFormat(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public AppLovinSdkUtils.Size getSize() {
    return new AppLovinSdkUtils.Size(width, height);
  }

  public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int widthDp = (int) (metrics.widthPixels / metrics.density);
    return new AppLovinSdkUtils.Size(widthDp, widthDp >= 728 ? 90 : height);
  }
}
