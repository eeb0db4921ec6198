/* Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): an ad that the network served. */
package com.applovin.mediation;

public interface MaxAd {
  double getRevenue();
}
