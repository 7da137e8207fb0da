/*
 * Delivers an SDK message string to the game through Unity's UnitySendMessage, always to the same
 * scene object and method, so the game handles every message in one place.
 */
package com.drateno.android.sdk.unity;

import com.unity3d.player.UnityPlayer;

public class UnityYodo1SDK
{
    /**
     * The game object and method in the game's scene that receive the SDK's messages.
     */
    private static final String GAME_OBJECT = "DratenoSDK";
    private static final String CALLBACK_METHOD = "OnSDKMessage";

    public static void unitySendMessage(String message)
    {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, CALLBACK_METHOD, message);
    }
}
