/* Stand-in for the Amazon APS SDK (an ad service, not rebuilt): an ad size asked for under a slot. */
package com.amazon.device.ads;

public class DTBAdSize {
  private final int width;
  private final int height;
  private final String slotUUID;

  public DTBAdSize(int width, int height, String slotUUID) {
    this.width = width;
    this.height = height;
    this.slotUUID = slotUUID;
  }

  @Override
  public String toString() {
    return width + "x" + height + "@" + slotUUID;
  }

  public static class DTBInterstitialAdSize extends DTBAdSize {
    public DTBInterstitialAdSize(String slotUUID) {
      super(0, 0, slotUUID); // a full-screen ad: no fixed size
    }
  }

  public static class DTBVideo extends DTBAdSize {
    public DTBVideo(int playerWidth, int playerHeight, String slotUUID) {
      super(playerWidth, playerHeight, slotUUID);
    }
  }
}
