// Stand-in for the game-services SDK's screen-record API: when recording starts and stops.
package com.bytedance.ttgame.tob.optional.screenrecord.api.model;

public enum RecordStrategyType
{
    FreeRecord, AutoRecord
}
