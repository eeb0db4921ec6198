/*
 * Stand-in for the Cocos engine's JsbBridgeWrapper, the event bridge between native code and the
 * game's script. The native side adds listeners and dispatches to script; the script's side is
 * played by a caller (a test or a run) under the names the engine gives scripts:
 * dispatchEventToNative and addNativeEventListener.
 */
package com.cocos.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsbBridgeWrapper {
  public interface OnScriptEventListener {
    void onScriptEvent(String arg);
  }

  private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();
  private final Map<String, List<OnScriptEventListener>> scriptEventListeners = new HashMap<>();
  private final Map<String, List<OnScriptEventListener>> nativeEventListeners = new HashMap<>();

  public static JsbBridgeWrapper getInstance() {
    return instance;
  }

  public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
    scriptEventListeners.computeIfAbsent(eventName, key -> new ArrayList<>()).add(listener);
  }

  public void dispatchEventToScript(String eventName, String arg) {
    dispatch(nativeEventListeners, eventName, arg);
  }

  /** Script side: hears what native code sends with dispatchEventToScript. */
  public void addNativeEventListener(String eventName, OnScriptEventListener listener) {
    nativeEventListeners.computeIfAbsent(eventName, key -> new ArrayList<>()).add(listener);
  }

  /** Script side: sends an event to the listeners native code added for it. */
  public void dispatchEventToNative(String eventName, String arg) {
    dispatch(scriptEventListeners, eventName, arg);
  }

  private static void dispatch(Map<String, List<OnScriptEventListener>> listeners, String eventName, String arg) {
    for (OnScriptEventListener listener : new ArrayList<>(listeners.getOrDefault(eventName, new ArrayList<>()))) {
      listener.onScriptEvent(arg);
    }
  }
}
