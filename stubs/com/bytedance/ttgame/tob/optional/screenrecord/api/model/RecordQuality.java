// Stand-in for the game-services SDK's screen-record API: the video's quality.
package com.bytedance.ttgame.tob.optional.screenrecord.api.model;

public enum RecordQuality
{
    HIGH
}
