// Stand-in for the game-services SDK's screen-record API: how the screen is captured.
package com.bytedance.ttgame.tob.optional.screenrecord.api.model;

public enum RecordCaptureType
{
    GameEngineCapture
}
