/*
 * Stand-in for the Unity engine's UnityPlayer, the host, which no registry serves. With no game to
 * deliver to, each message goes to android.util.Log under the tag "Unity".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
