// Stand-in for Unity's player: there is no game here, so each message to the game is logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
    /**
     * Only logs the message, whereas Unity calls the named method on the named GameObject with it.
     */
    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
