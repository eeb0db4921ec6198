/*
 * Checks that Ready answers false while the loads started by create() are still unanswered, and
 * true once the first send's idle has let them fill.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class ReadinessTest extends ScriptSideTest {
  @Test
  public void readyAnswersWhetherAnAdIsLoaded() {
    launch("Ad.Interstitial.Ready", "Ad.Rewarded.Ready").create();
    send("Ad.Interstitial.Ready", "Ad.Rewarded.Ready");
    assertEquals(List.of("Ad.Interstitial.Ready {\"data\":false}", "Ad.Rewarded.Ready {\"data\":false}"), heardSince());

    send("Ad.Interstitial.Ready", "Ad.Rewarded.Ready");
    assertEquals(List.of("Ad.Interstitial.Ready {\"data\":true}", "Ad.Rewarded.Ready {\"data\":true}"), heardSince());
  }
}
