// Stand-in for the game-services SDK's screen-record API: a finished recording.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

public class RecordResult
{
    public String videoPath;

    private final long duration;

    public RecordResult(long duration, String videoPath)
    {
        this.duration = duration;
        this.videoPath = videoPath;
    }

    /**
     * In milliseconds.
     */
    public long getDuration()
    {
        return duration;
    }

    @Override
    public String toString()
    {
        return "RecordResult{duration=" + duration + ", videoPath=" + videoPath + "}";
    }
}
