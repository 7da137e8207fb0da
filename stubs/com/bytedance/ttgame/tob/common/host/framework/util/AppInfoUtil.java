// Stand-in for the game-services SDK's app info helper.
package com.bytedance.ttgame.tob.common.host.framework.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppInfoUtil
{
    /**
     * True for a debuggable app.
     */
    public static boolean isLocalTest(Context context)
    {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
