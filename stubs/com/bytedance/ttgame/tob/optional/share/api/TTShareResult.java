// Stand-in for the game-services SDK's share API: a share's outcome, 0 for success.
package com.bytedance.ttgame.tob.optional.share.api;

public class TTShareResult
{
    public int errorCode;
    public String errorMsg;

    @Override
    public String toString()
    {
        return "TTShareResult{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
