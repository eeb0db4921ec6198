/*
 * Checks that Play on the rewarded ad forwards its video events to script in order, then answers
 * true after the close or false after a failed display, and leaves a new ad ready either way.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class RewardedPlayTest extends ScriptSideTest {
  @Test
  public void playForwardsTheVideoEventsAndAnswersOnCloseOrFailure() {
    ActivityController<AppActivity> app = launch("Ad.Rewarded.VideoStarted", "Ad.Rewarded.VideoCompleted",
        "Ad.Rewarded.UserRewarded", "Ad.Rewarded.Hidden", "Ad.Rewarded.DisplayFailed", "Ad.Rewarded.Play",
        "Ad.Rewarded.Ready").create();
    // After create() alone no load has filled, so this Play shows nothing and no answer is heard.
    send("Ad.Rewarded.Play");
    assertEquals(List.of(), heardSince());

    send("Ad.Rewarded.Play");
    send("Ad.Rewarded.Ready");
    assertEquals(List.of("Ad.Rewarded.VideoStarted {\"data\":{}}", "Ad.Rewarded.VideoCompleted {\"data\":{}}",
        "Ad.Rewarded.UserRewarded {\"data\":{}}", "Ad.Rewarded.Hidden {\"data\":{}}", "Ad.Rewarded.Play {\"data\":true}",
        "Ad.Rewarded.Ready {\"data\":true}"), heardSince());

    app.get().finish();
    send("Ad.Rewarded.Play");
    send("Ad.Rewarded.Ready");
    assertEquals(List.of("Ad.Rewarded.DisplayFailed {\"data\":{}}", "Ad.Rewarded.Play {\"data\":false}",
        "Ad.Rewarded.Ready {\"data\":true}"), heardSince());
  }
}
