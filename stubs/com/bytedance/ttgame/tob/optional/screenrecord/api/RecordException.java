// Stand-in for the game-services SDK's screen-record API: a failed recording.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.screenrecord.api.internal.ScreenRecordProxyService;

public class RecordException extends Exception
{
    public static final int captureFail = -2001;

    private final int code;

    public RecordException(int code, String message)
    {
        super(message);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public String formatMessage()
    {
        return ServiceManager.getService(ScreenRecordProxyService.class).formatException(this);
    }
}
