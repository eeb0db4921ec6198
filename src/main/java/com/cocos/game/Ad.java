/*
 * Creates the game's four MAX ads with their settings, and hears the revenue of every ad: each paid
 * impression is forwarded to script code as Ad.Revenue.
 */
package com.cocos.game;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.cocos.game.applovin.AppOpenAd;
import com.cocos.game.applovin.BannerAd;
import com.cocos.game.applovin.InterstitialAd;
import com.cocos.game.applovin.RewardedAd;

public class Ad implements MaxAdRevenueListener {
  public static final String APP_OPEN_AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
  public static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
  public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
  public static final String BANNER_AMAZON_SLOT_ID = "YOUR_BANNER_AMAZON_SLOT_ID";
  public static final String INTERSTITIAL_AMAZON_SLOT_ID = "YOUR_INTERSTITIAL_AMAZON_SLOT_ID";
  public static final String REWARDED_AMAZON_SLOT_ID = "YOUR_REWARDED_AMAZON_SLOT_ID";
  /** 1-based row of BannerAd's position table. */
  public static final int BANNER_POSITION = 1;
  public static final double BANNER_SCALE = 1.0;

  public Ad(AppActivity activity) {
    new AppOpenAd(activity, this, APP_OPEN_AD_UNIT_ID);
    new BannerAd(activity, this, BANNER_AD_UNIT_ID, BANNER_AMAZON_SLOT_ID, BANNER_POSITION, BANNER_SCALE);
    new InterstitialAd(activity, this, INTERSTITIAL_AD_UNIT_ID, INTERSTITIAL_AMAZON_SLOT_ID);
    new RewardedAd(activity, this, REWARDED_AD_UNIT_ID, REWARDED_AMAZON_SLOT_ID);
  }

  @Override
  public void onAdRevenuePaid(MaxAd ad) {
    ScriptBridge.getInstance().dispatchOnThread("Ad.Revenue", "{\"data\":" + ad.getRevenue() + "}");
  }
}
