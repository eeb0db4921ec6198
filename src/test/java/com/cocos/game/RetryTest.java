/*
 * Checks load retries for both full-screen ads: each wait after a failed load doubles, from 2 s up
 * to 64 s, and a load that fills sets the wait back to 2 s.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import com.applovin.mediation.ads.StandInNetwork;

import org.junit.Test;

import java.util.List;

public class RetryTest extends ScriptSideTest {
  @Test
  public void failedLoadsAreRetriedAfterDoublingDelaysUntilOneLoads() {
    launch().setup();
    idle();
    for (String format : List.of("Interstitial", "Rewarded")) {
      StandInNetwork.fill = false;
      send("Ad." + format + ".Play"); // the load after the close fails
      // The seventh wait stays at 64 s, the cap.
      for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
        assertEquals(format, seconds * 1000, nextDelay());
        idleFor(seconds * 1000);
      }
      StandInNetwork.fill = true;
      idleFor(64_000);
      StandInNetwork.fill = false;
      send("Ad." + format + ".Play");
      assertEquals(format, 2000, nextDelay());
      StandInNetwork.fill = true;
      idleFor(2000);
    }
  }
}
