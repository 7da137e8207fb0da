// Stand-in for the game-services SDK's screen-record API: an answer, or the exception instead.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

public interface RecordCallback<T>
{
    void onResult(T result, RecordException e);
}
