// Stand-in for the game-services SDK's log service: there is no log server, so the header that
// would go with every report is logged.
package com.bytedance.ttgame.tob.common.host.base.api.applog;

import android.util.Log;

import java.util.Map;

public class AppLogServiceImpl implements IAppLogService
{
    @Override
    public void setHeaderInfo(Map<String, Object> headerInfo)
    {
        Log.i("AppLogService", "header: " + headerInfo);
    }
}
