/*
 * Checks that each paid impression reaches script exactly once as Ad.Revenue carrying the
 * network's price, for banner displays and for one interstitial and one rewarded show.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import com.applovin.mediation.ads.StandInNetwork;

import org.junit.Test;

import java.util.Collections;
import java.util.stream.Collectors;

public class RevenueTest extends ScriptSideTest {
  @Test
  public void eachPaidImpressionReachesScript() {
    StandInNetwork.price = 0.5;
    launch("Ad.Banner.Displayed", "Ad.Revenue").setup();
    send("Ad.Interstitial.Play", "Ad.Rewarded.Play");

    // Every banner display heard counts as one impression, and each of the two full-screen shows
    // adds one.
    int impressions = Collections.frequency(heard, "Ad.Banner.Displayed {\"data\":{}}") + 2;
    assertEquals(Collections.nCopies(impressions, "Ad.Revenue {\"data\":0.5}"),
        heard.stream().filter(event -> event.startsWith("Ad.Revenue")).collect(Collectors.toList()));
  }
}
