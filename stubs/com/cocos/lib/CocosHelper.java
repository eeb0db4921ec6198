/*
 * Stand-in for the Cocos engine's CocosHelper. The stand-in engine has no game thread of its own:
 * its game thread is the main looper.
 */
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
  public static void runOnGameThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
