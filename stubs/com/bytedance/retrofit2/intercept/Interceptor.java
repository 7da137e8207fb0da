// Stand-in for the game-services SDK's HTTP client: an interceptor, and the chain that the
// client hands it.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface Interceptor
{
    SsResponse<?> intercept(Chain chain) throws Exception;

    interface Chain
    {
        Request request();

        SsResponse<?> proceed(Request request) throws Exception;
    }
}
