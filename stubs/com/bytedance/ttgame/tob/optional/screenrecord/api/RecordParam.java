// Stand-in for the game-services SDK's screen-record API: how to record.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordCaptureType;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordQuality;

public class RecordParam
{
    private final RecordQuality quality;
    private final RecordCaptureType captureType;

    public RecordParam(RecordQuality quality, RecordCaptureType captureType)
    {
        this.quality = quality;
        this.captureType = captureType;
    }

    @Override
    public String toString()
    {
        return "RecordParam{quality=" + quality + ", captureType=" + captureType + "}";
    }
}
