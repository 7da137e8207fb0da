// Stand-in for the game-services SDK's screen-record API: a kept video.
package com.bytedance.ttgame.tob.optional.screenrecord.api.model;

public class Video
{
    private final String videoPath;

    public Video(String videoPath)
    {
        this.videoPath = videoPath;
    }

    public String getVideoPath()
    {
        return videoPath;
    }

    @Override
    public String toString()
    {
        return "Video{videoPath=" + videoPath + "}";
    }
}
