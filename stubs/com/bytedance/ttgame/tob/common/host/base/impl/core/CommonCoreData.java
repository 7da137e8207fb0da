// Stand-in for the game-services SDK's core data: its config's debugMode, false unless set.
package com.bytedance.ttgame.tob.common.host.base.impl.core;

public class CommonCoreData
{
    private static final CommonCoreData INSTANCE = new CommonCoreData();

    public final Config config = new Config();

    public static CommonCoreData getInstance()
    {
        return INSTANCE;
    }

    public static class Config
    {
        public boolean debugMode;
    }
}
