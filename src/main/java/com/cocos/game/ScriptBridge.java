/*
 * The game's link to its script code through the engine's JsbBridgeWrapper: listens for events
 * that script sends, and sends events to script on the engine's game thread.
 */
package com.cocos.game;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.JsbBridgeWrapper;

public class ScriptBridge {
  private static final ScriptBridge instance = new ScriptBridge();

  public static ScriptBridge getInstance() {
    return instance;
  }

  public void listen(String event, JsbBridgeWrapper.OnScriptEventListener listener) {
    JsbBridgeWrapper.getInstance().addScriptEventListener(event, listener);
  }

  public void dispatchOnThread(String event, String data) {
    CocosHelper.runOnGameThread(() -> JsbBridgeWrapper.getInstance().dispatchEventToScript(event, data));
  }
}
