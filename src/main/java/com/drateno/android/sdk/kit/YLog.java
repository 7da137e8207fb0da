/*
 * Thin wrappers over Log.i: the one-argument form uses the fixed tag YLog and the others use the
 * caller's tag, two of them with a throwable.
 */
package com.drateno.android.sdk.kit;

import android.util.Log;

public class YLog
{
    private static final String TAG = "YLog";

    public static void i(String msg)
    {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg)
    {
        Log.i(tag, msg);
    }

    public static void i(String tag, Throwable e)
    {
        // The throwable's own text becomes the message, and Log adds its stack trace.
        Log.i(tag, String.valueOf(e), e);
    }

    public static void i(String tag, String msg, Throwable e)
    {
        Log.i(tag, msg, e);
    }
}
