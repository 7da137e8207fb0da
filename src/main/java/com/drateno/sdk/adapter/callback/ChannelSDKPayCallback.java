/*
 * How a pay adapter reports an order's outcome back to the SDK core.
 */
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKPayCallback
{
    /**
     * @param state 0: 失败, 1: 成功, 2: 取消
     * @param code  the channel's own result code
     */
    void onResult(int state, int code, String msg);
}
