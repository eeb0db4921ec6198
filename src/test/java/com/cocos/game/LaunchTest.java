/*
 * Checks that launching creates and loads all four ads: each unit is requested, the banner view is
 * the content's first child, and both full-screen ads are ready once setup has run.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class LaunchTest extends ScriptSideTest {
  @Test
  public void launchCreatesTheFourAdsAndEachLoads() {
    AppActivity activity = launch("Ad.Interstitial.Ready", "Ad.Rewarded.Ready", "Ad.Banner.Displayed").setup().get();

    // The TreeSet ignores how often each unit was requested.
    assertEquals(Set.of(Ad.APP_OPEN_AD_UNIT_ID, Ad.BANNER_AD_UNIT_ID, Ad.INTERSTITIAL_AD_UNIT_ID, Ad.REWARDED_AD_UNIT_ID),
        new TreeSet<>(requestedAdUnits()));
    assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof MaxAdView);
    send("Ad.Interstitial.Ready", "Ad.Rewarded.Ready");
    assertTrue(heard.containsAll(List.of("Ad.Banner.Displayed {\"data\":{}}",
        "Ad.Interstitial.Ready {\"data\":true}", "Ad.Rewarded.Ready {\"data\":true}")));
  }
}
