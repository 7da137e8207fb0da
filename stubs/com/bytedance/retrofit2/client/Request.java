// Stand-in for the game-services SDK's HTTP client: a request.
package com.bytedance.retrofit2.client;

public class Request
{
    private final String path;

    public Request(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }
}
