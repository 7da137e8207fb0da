// Stand-in for the game-services SDK's HTTP client: a response as an interceptor reads it.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

public class SsResponse<T>
{
    private final int code;
    private final List<Header> headers;
    private final T body;

    public SsResponse(int code, List<Header> headers, T body)
    {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public T body()
    {
        return body;
    }

    public int code()
    {
        return code;
    }

    public List<Header> headers()
    {
        return headers;
    }
}
