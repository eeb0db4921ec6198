/*
 * Stand-in for the Cocos engine's CocosActivity: a plain Activity in the engine's place. The engine
 * itself (renderer, script runtime) is not rebuilt here.
 */
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
