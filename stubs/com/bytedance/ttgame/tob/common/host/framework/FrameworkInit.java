// Stand-in for the game-services SDK's framework start: it keeps the application that
// GBCommonSDK.onCreate hands it.
package com.bytedance.ttgame.tob.common.host.framework;

import android.app.Application;

public class FrameworkInit
{
    private static volatile Application app;

    public static void init(Application application)
    {
        app = application;
    }

    public static Application getApp()
    {
        return app;
    }
}
