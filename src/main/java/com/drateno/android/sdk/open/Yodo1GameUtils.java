/*
 * A string store shared by every thread of the process: the save method writes or drops a key, and
 * the getter reads it back.
 */
package com.drateno.android.sdk.open;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Yodo1GameUtils
{
    /**
     * Values kept for the running app only, gone when its process ends.
     */
    private static final Map<String, String> NATIVE_RUNTIME = new ConcurrentHashMap<>();

    /**
     * A null value removes the key.
     */
    public static void saveToNativeRuntime(String key, String value)
    {
        // Checking first also keeps a null value out of put, which ConcurrentHashMap rejects; a
        // null key throws in either branch.
        if (value == null)
        {
            NATIVE_RUNTIME.remove(key);
        } else
        {
            NATIVE_RUNTIME.put(key, value);
        }
    }

    /**
     * Answers null for a key that was never saved or has since been removed.
     */
    public static String getNativeRuntime(String key)
    {
        return NATIVE_RUNTIME.get(key);
    }
}
