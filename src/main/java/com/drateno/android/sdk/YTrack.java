/*
 * Builds one info line from the event name, a space and the properties' JSON text; a null
 * properties object prints as null.
 */
package com.drateno.android.sdk;

import android.util.Log;

import org.json.JSONObject;

/**
 * Game events. There is no analytics backend: each event is written to the log.
 */
public class YTrack
{
    private static final String TAG = "YTrack";

    public static void track(String event, JSONObject properties)
    {
        Log.i(TAG, event + " " + properties);
    }
}
