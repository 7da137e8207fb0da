// Stand-in for the game-services SDK's network stack: a failed request and its HTTP status.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException
{
    private final int statusCode;

    public CronetIOException(String message, int statusCode)
    {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode()
    {
        return statusCode;
    }
}
