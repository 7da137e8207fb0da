// Stand-in for the game-services SDK's entry point. There is no init server: init succeeds once
// onCreate has kept the application.
package com.bytedance.ttgame.tob.common.host.api;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.common.host.framework.FrameworkInit;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

public class GBCommonSDK
{
    public static final int ERROR_NOT_CREATED = -1001;

    private static volatile boolean initialized;

    public static void onCreate(Application application)
    {
        FrameworkInit.init(application);
    }

    public static void init(Activity activity, InitCallback callback)
    {
        if (FrameworkInit.getApp() == null)
        {
            callback.onFailed(ERROR_NOT_CREATED, "GBCommonSDK.onCreate was not called");
            return;
        }
        initialized = true;
        callback.onSuccess();
    }

    public static boolean isInitialized()
    {
        return initialized;
    }

    public static void setGameActivity(Activity activity)
    {
        Log.i("GBCommonSDK", "game activity: " + activity);
    }

    public static <T> T getService(Class<T> type)
    {
        return ServiceManager.getService(type);
    }
}
