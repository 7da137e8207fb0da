/*
 * Carries a share's outcome code, its message and the network it targeted.
 */
package com.drateno.sdk.share.callback;

import com.drateno.sdk.share.constants.Yodo1SNSType;

public interface Yodo1ShareCallback
{
    /**
     * @param result 1: 成功, 0: 取消, 2: 失败
     */
    void onResult(int result, String msg, Yodo1SNSType snsType);
}
