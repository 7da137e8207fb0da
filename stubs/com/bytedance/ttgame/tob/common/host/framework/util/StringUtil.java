// Stand-in for the game-services SDK's string helper.
package com.bytedance.ttgame.tob.common.host.framework.util;

public class StringUtil
{
    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.isEmpty();
    }
}
