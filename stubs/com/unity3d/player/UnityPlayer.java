// Stand-in for the Unity engine's player: Unity is not rebuilt here, so each message that the
// app sends to a game object is only logged, under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i("Unity", gameObject + " " + method + " " + arg);
	}
}
