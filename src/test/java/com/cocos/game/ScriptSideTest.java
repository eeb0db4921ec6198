package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.applovin.mediation.ads.StandInNetwork;
import com.cocos.lib.JsbBridgeWrapper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Launches the app as Android does and plays the game script's side of the engine's bridge. Each
 * test class runs in a JVM of its own (surefire's reuseForks=false), as the ads, the bridge and the
 * process lifecycle are static.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScriptSideTest {
  /** What script heard, as "event data", in order. */
  final List<String> heard = new ArrayList<>();

  ActivityController<AppActivity> launch(String... eventsHeard) {
    for (String event : eventsHeard) {
      JsbBridgeWrapper.getInstance().addNativeEventListener(event, data -> heard.add(event + " " + data));
    }
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    return Robolectric.buildActivity(AppActivity.class);
  }

  /** Sends each event to native code, then lets the main looper (the game thread too) run. */
  void send(String... events) {
    for (String event : events) {
      JsbBridgeWrapper.getInstance().dispatchEventToNative(event, "");
    }
    idle();
  }

  /** What script heard since the last call. */
  List<String> heardSince() {
    List<String> since = new ArrayList<>(heard);
    heard.clear();
    return since;
  }

  static List<String> requestedAdUnits() {
    return StandInNetwork.requests.stream().map(request -> (String) request.get("adUnitId")).collect(Collectors.toList());
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Milliseconds until the main looper's next delayed task. */
  static long nextDelay() {
    return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
  }
}
