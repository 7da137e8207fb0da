// Stand-in for the game-services SDK's share API: the share's outcome.
package com.bytedance.ttgame.tob.optional.share.api.callback;

import com.bytedance.ttgame.tob.optional.share.api.TTShareResult;

public interface TTShareEventCallback
{
    void onShareResultEvent(TTShareResult result);
}
