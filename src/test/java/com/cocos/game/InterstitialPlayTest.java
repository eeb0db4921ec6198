/*
 * Checks that Play shows a loaded interstitial, answers true after its close or false after a
 * failed display, and leaves a new ad ready either way.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class InterstitialPlayTest extends ScriptSideTest {
  @Test
  public void playShowsALoadedAdAndAnswersOnCloseOrFailure() {
    ActivityController<AppActivity> app =
        launch("Ad.Interstitial.Hidden", "Ad.Interstitial.Play", "Ad.Interstitial.Ready").create();
    // With only create() run, no ad has loaded yet, so Play shows nothing and script hears no
    // answer at all.
    send("Ad.Interstitial.Play");
    assertEquals(List.of(), heardSince());

    send("Ad.Interstitial.Play");
    send("Ad.Interstitial.Ready");
    assertEquals(List.of("Ad.Interstitial.Hidden {\"data\":{}}", "Ad.Interstitial.Play {\"data\":true}",
        "Ad.Interstitial.Ready {\"data\":true}"), heardSince());

    app.get().finish();
    send("Ad.Interstitial.Play");
    send("Ad.Interstitial.Ready");
    assertEquals(List.of("Ad.Interstitial.Play {\"data\":false}", "Ad.Interstitial.Ready {\"data\":true}"), heardSince());
  }
}
