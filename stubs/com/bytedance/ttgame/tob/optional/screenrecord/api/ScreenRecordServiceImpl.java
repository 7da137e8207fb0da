// Stand-in for the game-services SDK's screen recorder. There is no screen capture here: a
// recording is the time between startRecord and stopRecord, kept as a new empty file under the
// app's files. Answers are posted on the screen-record module's RecordHandler for the main looper.
package com.bytedance.ttgame.tob.optional.screenrecord.api;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.framework.FrameworkInit;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.screenrecord.api.internal.ScreenRecordProxyService;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordStrategyType;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.Video;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScreenRecordServiceImpl implements IScreenRecordService
{
    private static final String TAG = "ScreenRecordService";

    private final Handler handler = ServiceManager.getService(ScreenRecordProxyService.class).createRecordHandler(Looper.getMainLooper());
    private final List<Video> videos = new ArrayList<>();
    private RecordStrategyType strategyType;
    private RecordParam param;
    private RecordCallback<RecordResult> recording;
    private long startedAt;

    @Override
    public boolean isSupportRecord()
    {
        return GBCommonSDK.isInitialized();
    }

    @Override
    public boolean isRecording()
    {
        return recording != null;
    }

    @Override
    public void setRecordStrategyType(RecordStrategyType type, RecordCallback<Boolean> callback)
    {
        Log.i(TAG, "strategy: " + type);
        strategyType = type;
        answer(callback, true, null);
    }

    @Override
    public void setRecordParams(RecordParam param, RecordCallback<Boolean> callback)
    {
        Log.i(TAG, "params: " + param);
        this.param = param;
        answer(callback, true, null);
    }

    @Override
    public void startRecord(RecordCallback<RecordResult> callback)
    {
        Log.i(TAG, "start " + strategyType + " " + param);
        recording = callback;
        startedAt = SystemClock.uptimeMillis();
        Application app = FrameworkInit.getApp();
        app.startService(new Intent(app, ScreenCaptureService.class));
    }

    @Override
    public void stopRecord(RecordCallback<Boolean> callback)
    {
        RecordCallback<RecordResult> started = recording;
        recording = null;
        long duration = SystemClock.uptimeMillis() - startedAt;
        Application app = FrameworkInit.getApp();
        app.stopService(new Intent(app, ScreenCaptureService.class));
        answer(callback, true, null);
        if (duration < 1)
        {
            answer(started, null, new RecordException(RecordException.captureFail, "nothing was recorded"));
            return;
        }
        try
        {
            File dir = new File(app.getFilesDir(), "record");
            dir.mkdirs();
            answer(started, new RecordResult(duration, File.createTempFile("record", ".mp4", dir).getPath()), null);
        } catch (IOException e)
        {
            answer(started, null, new RecordException(RecordException.captureFail, e.getMessage()));
        }
    }

    @Override
    public void saveRecord(RecordResult result, RecordCallback<Video> callback)
    {
        Video video = new Video(result.videoPath);
        videos.add(video);
        answer(callback, video, null);
    }

    @Override
    public void getRecordVideos(RecordCallback<List<Video>> callback)
    {
        answer(callback, new ArrayList<>(videos), null);
    }

    @Override
    public void deleteVideo(Video video, RecordCallback<Boolean> callback)
    {
        videos.remove(video);
        answer(callback, new File(video.getVideoPath()).delete(), null);
    }

    private <T> void answer(RecordCallback<T> callback, T result, RecordException e)
    {
        handler.post(() -> callback.onResult(result, e));
    }
}
