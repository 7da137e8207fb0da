// Stand-in for the game-services SDK's IO helper.
package com.bytedance.common.utility.io;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils
{
    /**
     * Closes quietly; null is allowed.
     */
    public static void close(Closeable closeable)
    {
        if (closeable == null)
            return;
        try
        {
            closeable.close();
        } catch (IOException ignored)
        {
        }
    }
}
