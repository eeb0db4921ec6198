/* Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): hears each paid impression. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
  void onAdRevenuePaid(MaxAd ad);
}
