// Stand-in for the game-services SDK's init callback.
package com.bytedance.ttgame.tob.common.host.api.callback;

public interface InitCallback
{
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
