// Stand-in for the game-services SDK's resource lookup by name, in the running app.
package com.bytedance.ttgame.tob.framework.dynamic_r;

import android.app.Application;

import com.bytedance.ttgame.tob.common.host.framework.FrameworkInit;

public class DynamicR
{
    public static int getResId(String name, String type)
    {
        Application app = FrameworkInit.getApp();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
