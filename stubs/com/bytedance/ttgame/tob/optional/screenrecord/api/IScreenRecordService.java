// Stand-in for the game-services SDK's screen-record API; ScreenRecordServiceImpl implements it.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordStrategyType;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.Video;

import java.util.List;

public interface IScreenRecordService extends IService
{
    boolean isSupportRecord();

    boolean isRecording();

    void setRecordStrategyType(RecordStrategyType type, RecordCallback<Boolean> callback);

    void setRecordParams(RecordParam param, RecordCallback<Boolean> callback);

    void startRecord(RecordCallback<RecordResult> callback);

    void stopRecord(RecordCallback<Boolean> callback);

    void saveRecord(RecordResult result, RecordCallback<Video> callback);

    void getRecordVideos(RecordCallback<List<Video>> callback);

    void deleteVideo(Video video, RecordCallback<Boolean> callback);
}
