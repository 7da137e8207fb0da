/*
 * Drives screen recording and Douyin sharing through GBCommonSDK's record and share services, and
 * reports every step to analytics via track and to the Unity game via sendToGame. initRecord
 * stores the JSON config and record type, then initialises GBCommonSDK. startRecord and stopRecord
 * post to the UI thread and meet in toggleRecord, which sets the strategy and quality, starts
 * recording and saves the result. A saved video path is stored in the native runtime under
 * "share_record" as a JSON array. showRecord offers it in a dialog and passes it to shareTo, and
 * delCache clears the stored path and older recordings after a share or a cancel. configJSON,
 * recordType and contentId are shared across these callbacks.
 */
package com.drateno.sdk.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.optional.screenrecord.api.IScreenRecordService;
import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordCallback;
import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordException;
import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordParam;
import com.bytedance.ttgame.tob.optional.screenrecord.api.RecordResult;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordCaptureType;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordQuality;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.RecordStrategyType;
import com.bytedance.ttgame.tob.optional.screenrecord.api.model.Video;
import com.bytedance.ttgame.tob.optional.share.api.IShareService;
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel;
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult;
import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback;
import com.drateno.android.sdk.YTrack;
import com.drateno.android.sdk.kit.YAppUtils;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YToastUtils;
import com.drateno.android.sdk.open.Yodo1GameUtils;
import com.drateno.android.sdk.unity.UnityYodo1SDK;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback;
import com.drateno.sdk.share.callback.Yodo1ShareCallback;
import com.drateno.sdk.share.constants.Yodo1SNSType;
import com.drateno.sdk.share.entry.ChannelShareInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareAdapterchaoshendy extends ShareAdapterBase
{

    private final String TAG = "[ShareAdapterchaoshendy]";

    public ShareAdapterchaoshendy()
    {
    }

    /**
     * Passes the Application to GBCommonSDK.onCreate; this runs at application start, before
     * initRecord calls GBCommonSDK.init.
     */
    @Override
    public void onApplicationCreate(Application application)
    {
        YLog.i(TAG, "onApplicationCreate.");
        GBCommonSDK.onCreate(application);
    }

    @Override
    public void onActivityCreate(Activity activity)
    {
        YLog.i(TAG, "onActivityCreate");
    }

    /**
     * Expects getShareText to hold a JSON array of file paths, the format saveRecord's callback
     * stores. The outcome arrives later through the event callback, except when share returns 1 at
     * once.
     */
    @Override
    public void shareTo(final Activity activity, final Yodo1SNSType sns, final ChannelShareInfo shareInfo, final Yodo1ShareCallback callback)
    {
        YLog.i(TAG, "shareTo,info:" + shareInfo + "  callback:" + callback);
        IShareService shareService = GBCommonSDK.getService(IShareService.class);
        ArrayList<String> videoPathList = new ArrayList<>();
        String videoPaths = shareInfo.getShareText();
        try
        {
            // For example, the text ["/sdcard/a.mp4"] yields a one-element list. Non-JSON text
            // leaves the list empty, and the share is still attempted.
            JSONArray videoPathArray = new JSONArray(videoPaths);
            for (int i = 0; i < videoPathArray.length(); i++)
            {
                String videoPath = videoPathArray.getString(i);
                videoPathList.add(videoPath);
            }
        } catch (Exception e)
        {
            YLog.i(TAG, e);
        }
        TTShareModel.Builder builder = new TTShareModel.Builder();
        builder.setVideoList(videoPathList);
        ArrayList<String> hashTagList = new ArrayList<>();
        hashTagList.add(shareInfo.getShareTitle());
        // The same path list is used as the image list, so isSharePic only switches the content
        // type while the files stay the same.
        builder.setImageList(videoPathList);
        builder.setImageUrl(shareInfo.getImgPath());
        builder.setShareType(TTShareItemType.DY).setShareContentType(shareInfo.isSharePic() ? TTShareContentType.IMAGE : TTShareContentType.VIDEO);
        // hashTagList holds only the share title, so the title becomes the single hashtag.
        builder.setHashTagList(hashTagList).setShareToPublish(false);
        builder.setEventCallBack(new TTShareEventCallback()
        {
            @Override
            public void onShareResultEvent(TTShareResult ttShareResult)
            {
                YLog.i(TAG, "ShareResult:" + ttShareResult);
                // The raw errorCode is sent to analytics and to the game before it is mapped; only
                // the Yodo1 callback sees the 0/1/2 value, with codes -2, 20004 and 20013 mapped
                // to 0.
                int errorCode = ttShareResult.errorCode;
                String errorMsg = ttShareResult.errorMsg;
                track("screen_record_share", (errorCode == 0 ? "success" : "fail"), errorCode, errorMsg);
                sendToGame(CHAOSHENDY_SHARE, errorCode, errorMsg);
                // 1: 成功, 0: 取消, 2: 失败
                if (errorCode == 0)
                {
                    if (callback != null)
                    {
                        callback.onResult(1, errorMsg, sns);
                    }
                } else if (errorCode == -2 || errorCode == 20004 || errorCode == 20013)
                {
                    if (callback != null)
                    {
                        callback.onResult(0, errorMsg, sns);
                    }
                } else
                {
                    if (callback != null)
                    {
                        callback.onResult(2, errorMsg, sns);
                    }
                }
                // Runs after every share result, success or not, so the stored path and older
                // videos are dropped whatever the outcome.
                delCache();
            }
        });
        TTShareModel ttShareModel = builder.build();
        // A return of 1 is treated as "share unavailable" and reported to the callback as 2. Any
        // other return waits for onShareResultEvent.
        int shareResult = shareService.share(activity, ttShareModel);
        if (shareResult == 1)
        {
            YLog.i(TAG, "分享功能不可用。");
            if (callback != null)
            {
                callback.onResult(2, "分享功能不可用。", sns);
            }
        }
    }

    /**
     * Saves null under the share key so a later showRecord finds no path. It then deletes every
     * recorded video except the last one: with 3 videos, indices 0 and 1 are deleted and index 2
     * is kept. With 0 or 1 video, or a null list, nothing is deleted.
     */
    private void delCache()
    {
        Yodo1GameUtils.saveToNativeRuntime(CHAOSHENDY_SHARE_KEY, null);
        IScreenRecordService recordService = GBCommonSDK.getService(IScreenRecordService.class);
        recordService.getRecordVideos(new RecordCallback<List<Video>>()
        {
            @Override
            public void onResult(List<Video> videos, RecordException e)
            {
                if (videos != null && videos.size() > 1)
                {
                    for (int i = 0; i < videos.size() - 1; i++)
                    {
                        Video video = videos.get(i);
                        //删除缓存的视频
                        GBCommonSDK.getService(IScreenRecordService.class).deleteVideo(video, new RecordCallback<Boolean>()
                        {
                            @Override
                            public void onResult(Boolean aBoolean, RecordException e)
                            {
                                YLog.i(TAG, "deleteVideo:" + aBoolean, e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Holds the config parsed in initRecord. Later code reads "sharing_type" and "douyin_hash_tag"
     * from it, and it stays null until a config parses.
     */
    private JSONObject configJSON;
    /**
     * 1 selects FreeRecord and is tracked as "manual"; any other value selects AutoRecord and
     * "auto". It is set by initRecord or setRecordType.
     */
    private int recordType = 0;

    @Override
    public void initRecord(Activity activity, String config)
    {
        YLog.i(TAG, "initRecord be called.GBCommonSDK.init Again:" + config);
        try
        {
            // If the config parses but "douyin_replay_type" is missing, configJSON is still
            // replaced while recordType keeps its previous value. If the config does not parse,
            // both keep their previous values.
            configJSON = new JSONObject(config);
            recordType = configJSON.getInt("douyin_replay_type");
        } catch (Exception e)
        {
            YLog.i(TAG, e);
        }
        // GBCommonSDK.init is called even when the config failed to parse. On success it registers
        // the activity and sends CHAOSHENDY_INIT with the Success code; on failure it forwards the
        // SDK's code and message.
        GBCommonSDK.init(activity, new InitCallback()
        {
            @Override
            public void onSuccess()
            {
                GBCommonSDK.setGameActivity(activity);
                YLog.i(TAG, "init onSuccess");
                track("screen_record_init", "success", 0, null);
                sendToGame(CHAOSHENDY_INIT, Yodo1ResultCallback.ResultCode.Success.value(), null);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg)
            {
                YLog.i(TAG, "init onFailed errorCode:" + errorCode + "  errorMsg:" + errorMsg);
                track("screen_record_init", "fail", errorCode, errorMsg);
                sendToGame(CHAOSHENDY_INIT, errorCode, errorMsg);
            }
        });
    }

    /**
     * Returns false when no record service is registered, rather than calling it.
     */
    @Override
    public boolean isRecordSupport(Activity activity)
    {
        IScreenRecordService service = GBCommonSDK.getService(IScreenRecordService.class);
        return service != null && service.isSupportRecord();
    }

    @Override
    public boolean isRecording(Activity activity)
    {
        IScreenRecordService service = GBCommonSDK.getService(IScreenRecordService.class);
        return service != null && service.isRecording();
    }

    /**
     * 开始录制。
     */
    @Override
    public void startRecord(final Activity activity)
    {
        YLog.i(TAG, "beginRecordVideo");
        // Both startRecord and stopRecord only post toggleRecord to the UI thread, so the service
        // is always driven from that thread.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                toggleRecord(activity, true);
            }
        });
    }

    /**
     * 结束录制。
     */
    @Override
    public void stopRecord(final Activity activity)
    {
        YLog.i(TAG, "stopRecord");
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                toggleRecord(activity, false);
            }
        });
    }

    /**
     * Checks run in order: an unsupported environment shows a toast and stops; a start while
     * recording or a stop while idle only logs. A stop calls stopRecord and returns, and only a
     * real start goes on to configure and begin recording.
     */
    private void toggleRecord(final Activity activity, final boolean startParam)
    {
        final IScreenRecordService service = GBCommonSDK.getService(IScreenRecordService.class);
        boolean supportRecord = service.isSupportRecord();
        if (!supportRecord)
        {
            YToastUtils.showToast(activity, "当前环境不支持屏幕录制！");
            return;
        }
        boolean isRecording = service.isRecording();
        if (isRecording && startParam)
        {
            YLog.i(TAG, "beginRecordVideo,already started,isRecording.");
            return;
        }
        if (!startParam && !isRecording)
        {
            YLog.i(TAG, "stopRecord,already stopped.");
            return;
        }
        if (!startParam)
        {
            service.stopRecord(new RecordCallback<Boolean>()
            {
                @Override
                public void onResult(Boolean aBoolean, RecordException e)
                {
                    YLog.i(TAG, "stopRecord,is:" + aBoolean, e);
                }
            });
            return;
        }
        // The strategy and parameter callbacks only log, and startRecord is called without waiting
        // for them.
        service.setRecordStrategyType(recordType == 1 ? RecordStrategyType.FreeRecord : RecordStrategyType.AutoRecord, new RecordCallback<Boolean>()
        {
            @Override
            public void onResult(Boolean aBoolean, RecordException e)
            {
                YLog.i(TAG, "setRecordStrategyType,is:" + aBoolean, e);
            }
        });
        service.setRecordParams(new RecordParam(RecordQuality.HIGH, RecordCaptureType.GameEngineCapture), new RecordCallback<Boolean>()
        {
            @Override
            public void onResult(Boolean aBoolean, RecordException e)
            {
                YLog.i(TAG, "setRecordParams,is:" + aBoolean, e);
            }
        });
        // Cleared before starting so that a start failure tracked below does not carry the
        // previous recording's content id.
        contentId = null;
        service.startRecord(new RecordCallback<RecordResult>()
        {
            @Override
            public void onResult(RecordResult recordResult, RecordException e)
            {
                YLog.i(TAG, "startRecord onResult,is:" + recordResult, e);
                // A null result or a duration under 1 counts as failure. Without an exception the
                // code falls back to RecordException.captureFail and the message "all null.",
                // which are toasted, tracked and sent as CHAOSHENDY_VIDEO_START.
                if (recordResult == null || recordResult.getDuration() < 1)
                {
                    YLog.i(TAG, "for someReason,can not startRecord.");
                    int code = e == null ? RecordException.captureFail : e.getCode();
                    String errorMsg = e == null ? "all null." : e.formatMessage();
                    YToastUtils.showToast(activity, errorMsg);
                    track("screen_record_start", "fail", code, errorMsg);
                    sendToGame(CHAOSHENDY_VIDEO_START, code, errorMsg);
                    return;
                }
                // Setting contentId before track makes the success events carry this video's id;
                // track trims it to the file name.
                contentId = recordResult.videoPath;
                track("screen_record_start", "success", 0, null);
                sendToGame(CHAOSHENDY_VIDEO_START, 0, recordResult.toString());
                // The start result is passed straight to saveRecord, whose Video carries the path
                // used for sharing.
                service.saveRecord(recordResult, new RecordCallback<Video>()
                {
                    @Override
                    public void onResult(Video video, RecordException e)
                    {
                        YLog.i(TAG, "saveRecord onResult,video:" + video, e);
                        if (video != null)
                        {
                            // Stores a one-element JSON array, for example ["/path/v.mp4"], the
                            // same format shareTo parses.
                            JSONArray saveVideoArray = new JSONArray();
                            saveVideoArray.put(video.getVideoPath());
                            Yodo1GameUtils.saveToNativeRuntime(CHAOSHENDY_SHARE_KEY, saveVideoArray.toString());
                            // Defaults to 0 when the config is absent or lacks "sharing_type", and
                            // 0 opens the share dialog at once. Any other value skips the dialog,
                            // but the path is still stored for a later showRecord.
                            int sharingType = 0;
                            if (configJSON != null)
                            {
                                try
                                {
                                    sharingType = configJSON.getInt("sharing_type");
                                } catch (Exception ee)
                                {
                                    YLog.i(TAG, ee);
                                }
                            }
                            if (sharingType == 0)
                            {
                                showRecord(activity);
                            }
                            track("screen_record_complete", "success", 0, null);
                            sendToGame(CHAOSHENDY_VIDEO_COMPLETE, 0, video.toString());
                        } else if (e != null)
                        {
                            int code = e.getCode();
                            String errorMsg = e.formatMessage();
                            track("screen_record_complete", "fail", code, errorMsg);
                            sendToGame(CHAOSHENDY_VIDEO_COMPLETE, code, errorMsg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showRecord(final Activity activity)
    {
        // Reads the path array saved after recording. After delCache this is null, and the null is
        // passed on as the share text.
        final String shareStr = Yodo1GameUtils.getNativeRuntime(CHAOSHENDY_SHARE_KEY);
        YLog.i(TAG, "showRecord:" + shareStr);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Both setCancelable(false) and setCanceledOnTouchOutside(false) below force a choice of
        // one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage("录屏已完成，是否立即发布到抖音？若取消分享，录屏视频将被删除。");
        builder.setPositiveButton("分享", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                ChannelShareInfo info = new ChannelShareInfo();
                String hashTag = null;
                if (configJSON != null)
                {
                    try
                    {
                        // getString throws when the key is absent; the exception is only logged
                        // and hashTag stays null, so the app name is used as the title.
                        hashTag = configJSON.getString("douyin_hash_tag");
                    } catch (Exception e)
                    {
                        YLog.i(TAG, e);
                    }
                }
                info.setShareTitle(TextUtils.isEmpty(hashTag) ? YAppUtils.getAppName(activity) : hashTag);
                info.setShareText(shareStr);
                YLog.i(TAG, "触发抖音分享，唤起抖音。");
                shareTo(activity, Yodo1SNSType.Yodo1SNSTypeDouyin, info, new Yodo1ShareCallback()
                {
                    @Override
                    public void onResult(int i, String s, Yodo1SNSType yodo1SNSType)
                    {
                        YLog.i(TAG, "i:" + i + " s:" + s);
                        // Any result other than 1, including the cancel value 0, shows the
                        // returned message as a toast.
                        if (i != 1)
                        {
                            //分享未成功执行的操作
                            YToastUtils.showToast(activity, s);
                        }
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancelling reports code -1 to analytics and the game, then deletes the stored
                // path and older recordings, just as a finished share does.
                YLog.i(TAG, "取消录屏分享，删除所有录制。");
                dialog.dismiss();
                track("screen_record_share", "fail", -1, "dialog canceled");
                sendToGame(CHAOSHENDY_SHARE, -1, null);
                delCache();
            }
        });
        AlertDialog shareDialog = builder.create();
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    /**
     * Only affects the strategy of the next start and the "manual"/"auto" label in later tracking;
     * a recording already running is unchanged.
     */
    @Override
    public void setRecordType(Activity activity, int type)
    {
        YLog.i(TAG, "setRecordType type:" + type);
        recordType = type;
    }

    @Override
    public String getShareCode()
    {
        return "chaoshendy";
    }

    /**
     * The error code and message are added only when status is non-zero. contentId is trimmed to
     * its file name and written back: "/a/b/123.mp4" becomes "123", and a later call leaves "123"
     * unchanged because lastIndexOf returns -1 and substring(0) keeps the whole string.
     */
    private void track(String event, String result, int status, String error)
    {
        JSONObject recordEvent = new JSONObject();
        try
        {
            recordEvent.put("screen_record_result", result);
            recordEvent.put("screen_record_method", "douyin");
            recordEvent.put("screen_record_type", recordType == 1 ? "manual" : "auto");
            if (status != 0)
            {
                recordEvent.put("screen_record_error_code", status);
                recordEvent.put("screen_record_error_message", error);
            }
            if (!TextUtils.isEmpty(contentId))
            {
                contentId = contentId.substring(contentId.lastIndexOf("/") + 1).replace(".mp4", "");
                recordEvent.put("screen_record_content_id", contentId);
            }
        } catch (Exception e)
        {
            YLog.i(TAG, e);
        }
        YTrack.track(event, recordEvent);
    }

    /**
     * Reset at each start and set from the video path on success; track replaces it with the
     * trimmed id.
     */
    private String contentId;
    /**
     * Key under which the JSON array of saved video paths is kept in the native runtime.
     */
    private static final String CHAOSHENDY_SHARE_KEY = "share_record";
    /**
     * These ints are passed as the first argument of sendToGame and reach the game as the
     * "resulType" value.
     */
    private static final int CHAOSHENDY_INIT = 5001;
    private static final int CHAOSHENDY_VIDEO_START = 5002;
    private static final int CHAOSHENDY_VIDEO_COMPLETE = 5003;
    private static final int CHAOSHENDY_SHARE = 4001;

    /**
     * Sends a JSON object with "resulType", "code" and "error" to Unity. With org.json, putting a
     * null error removes that key, so a null error leaves "error" out of the message.
     */
    private void sendToGame(int result, int status, String error)
    {
        JSONObject videoEvent = new JSONObject();
        try
        {
            videoEvent.put("resulType", result);
            videoEvent.put("code", status);
            videoEvent.put("error", error);
        } catch (Exception e)
        {
            YLog.i(TAG, e);
        }
        UnityYodo1SDK.unitySendMessage(videoEvent.toString());
    }
}
