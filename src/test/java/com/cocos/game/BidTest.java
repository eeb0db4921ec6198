/*
 * Checks how Amazon bids reach MAX loads: at launch the banner, interstitial and rewarded loads
 * each carry a bid response, while after a recreate with bidding off only the banner's new load
 * carries a bid error.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.device.ads.DTBAdRequest;
import com.applovin.mediation.ads.StandInNetwork;
import com.cocos.game.applovin.BannerAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class BidTest extends ScriptSideTest {
  @Test
  public void bidsFeedTheMaxLoadOnceForFullScreenAdsAndEachTimeForBanners() {
    ActivityController<AppActivity> app = launch().setup();
    assertTrue(adUnitsCarrying("amazon_ad_response")
        .containsAll(Set.of(Ad.BANNER_AD_UNIT_ID, Ad.INTERSTITIAL_AD_UNIT_ID, Ad.REWARDED_AD_UNIT_ID)));

    StandInNetwork.requests.clear();
    DTBAdRequest.bidding = false;
    app.recreate(); // as on a rotation: the new activity's Ad creates new ads
    // The Ad passed here builds a further four ads, and the banner with an empty slot id must not
    // be among the units carrying a bid error.
    new BannerAd(app.get(), new Ad(app.get()), "BANNER_WITHOUT_SLOT", "", 1, 1.0);
    idle();
    // containsAll on a list, as two new Ads now request each unit more than once.
    assertTrue(requestedAdUnits().containsAll(List.of(Ad.INTERSTITIAL_AD_UNIT_ID, Ad.REWARDED_AD_UNIT_ID, "BANNER_WITHOUT_SLOT")));
    assertEquals(Set.of(Ad.BANNER_AD_UNIT_ID), adUnitsCarrying("amazon_ad_error"));
  }

  private static Set<Object> adUnitsCarrying(String key) {
    return StandInNetwork.requests.stream().filter(request -> request.containsKey(key))
        .map(request -> request.get("adUnitId")).collect(Collectors.toSet());
  }
}
