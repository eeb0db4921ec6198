/*
 * Checks where the banner sits on screen: a full-width strip on the bottom edge in portrait, and
 * the left half of that strip in landscape; both cases also expect script to hear that the banner
 * was displayed.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class BannerTest extends ScriptSideTest {
  @Test
  public void portraitBannerSpansTheWidthAtTheBottom() {
    assertBannerAtTheBottom(1);
  }

  @Test
  @Config(qualifiers = "land")
  public void landscapeBannerTakesTheLeftHalfAtTheBottom() {
    assertBannerAtTheBottom(2);
  }

  /**
   * widthDivisor gives the share of the real screen width that the banner should get, e.g. 240 px
   * of a 480 px wide landscape screen.
   */
  private void assertBannerAtTheBottom(int widthDivisor) {
    AppActivity activity = launch("Ad.Banner.Displayed").setup().get();
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getLayoutParams();
    Point screen = new Point();
    activity.getWindowManager().getDefaultDisplay().getRealSize(screen);

    assertEquals(50, params.height); // the adaptive banner height at mdpi
    assertEquals(screen.x / widthDivisor, params.width);
    assertEquals(0, params.leftMargin);
    assertEquals(screen.y - params.height, params.topMargin);
    assertTrue(heard.contains("Ad.Banner.Displayed {\"data\":{}}"));
  }
}
