// Stand-in for the game-services SDK's share API; ShareServiceImpl implements it.
package com.bytedance.ttgame.tob.optional.share.api;

import android.app.Activity;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;

public interface IShareService extends IService
{
    /**
     * @return 0 when the share was handed on, 1 when sharing is not available
     */
    int share(Activity activity, TTShareModel model);
}
