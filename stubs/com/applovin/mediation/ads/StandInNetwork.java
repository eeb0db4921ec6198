/*
 * Stand-in for the AppLovin MAX ad network behind the SDK's ad classes (an ad service, not
 * rebuilt; not a class of the SDK). Each loadAd is a request that the network fills unless fill is
 * turned off; answers are posted on the main looper, as the SDK posts its callbacks.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class StandInNetwork {
  /** Whether loads are filled; a test turns it off to see them fail. */
  public static boolean fill = true;
  /** What the network pays for each impression. */
  public static double price = 0.002;
  /** Every load request in order: the ad's local extra parameters, and its ad unit id under "adUnitId". */
  public static final List<Map<String, Object>> requests = new ArrayList<>();

  static void load(String adUnitId, Map<String, Object> localExtraParameters, Supplier<MaxAdListener> listener, Runnable filled) {
    Map<String, Object> request = new HashMap<>(localExtraParameters);
    request.put("adUnitId", adUnitId);
    requests.add(request);
    boolean fills = fill;
    post(() -> {
      if (fills) {
        filled.run();
      } else {
        listener.get().onAdLoadFailed(adUnitId, new MaxError() {});
      }
    });
  }

  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
