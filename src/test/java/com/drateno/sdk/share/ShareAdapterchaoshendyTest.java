/*
 * Tests ShareAdapterchaoshendy end to end under Robolectric. It covers the init order and the
 * failure before the application callback, recording and then sharing to Douyin when Douyin is
 * installed, the share dialog when it is not, and a stop that follows right after start. Game
 * messages are read back from the UnityPlayer log as JSON with resulType and code, and the
 * recorded file list travels through the share_record key of the runtime store in Yodo1GameUtils.
 * The main looper is idled by hand so that posted work and timed recording move forward.
 */
package com.drateno.sdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.drateno.android.sdk.open.Yodo1GameUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The SDK keeps its init state for the whole process: the test that runs before init sorts first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShareAdapterchaoshendyTest
{
    /**
     * JUnit makes a new instance for each test, so the adapter and activity are fresh each time
     * while the SDK's process state carries over.
     */
    private final ShareAdapterchaoshendy adapter = new ShareAdapterchaoshendy();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The messages that reached the game, as JSON. */
    private static List<JSONObject> gameMessages() throws Exception
    {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
        {
            // The JSON starts after the first ": " of each UnityPlayer log line, and any line that
            // is not JSON fails the test.
            messages.add(new JSONObject(item.msg.substring(item.msg.indexOf(": ") + 2)));
        }
        return messages;
    }

    private static void assertGameMessage(JSONObject message, int resulType, int code)
    {
        // optInt answers 0 for a missing key, so a message with no code passes as code 0.
        assertEquals(message.toString(), resulType, message.optInt("resulType"));
        assertEquals(message.toString(), code, message.optInt("code"));
    }

    private void start(String config)
    {
        // The host's order: the application first, then the activity, then record init with the
        // JSON config.
        adapter.onApplicationCreate(activity.getApplication());
        adapter.onActivityCreate(activity);
        adapter.initRecord(activity, config);
    }

    /** Records for the given time, then stops; answers what the share key then holds. */
    private String record(Duration duration)
    {
        adapter.startRecord(activity);
        // idleFor moves the main looper's clock forward, so the recording lasts that long; the
        // idle after stop lets the posted results run.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        adapter.stopRecord(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The JSON array of recorded files, or null once a share has used or dropped them.
        return Yodo1GameUtils.getNativeRuntime("share_record");
    }

    private static void click(int button)
    {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This test sorts first by name, so it runs while the SDK is still uncreated.
     */
    @Test
    public void initRecordFailsBeforeApplicationCreate() throws Exception
    {
        // Before any init, startRecord only shows a toast saying that recording is not supported
        // here.
        adapter.startRecord(activity);
        assertEquals("当前环境不支持屏幕录制！", ShadowToast.getTextOfLatestToast());
        // initRecord called before onApplicationCreate sends the game a 5001 failure with
        // GBCommonSDK.ERROR_NOT_CREATED as its code.
        adapter.initRecord(activity, "{\"douyin_replay_type\":1,\"sharing_type\":0}");
        JSONObject failure = gameMessages().get(0);
        assertGameMessage(failure, 5001, GBCommonSDK.ERROR_NOT_CREATED);
        assertEquals("GBCommonSDK.onCreate was not called", failure.getString("error"));
        assertFalse(adapter.isRecordSupport(activity));

        // After the full start, the same config succeeds: 5001 with code 1 and no error key, as
        // the exact string shows.
        start("{\"douyin_replay_type\":1,\"sharing_type\":0}");
        assertEquals("{\"resulType\":5001,\"code\":1}", gameMessages().get(1).toString());
        assertTrue(adapter.isRecordSupport(activity));
        assertEquals("chaoshendy", adapter.getShareCode());
    }

    @Test
    public void recordThenShareToDouyin() throws Exception
    {
        // A package with Douyin's name makes Douyin look installed, so sharing goes straight to
        // it.
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        shadowOf(activity.getPackageManager()).installPackage(douyin);
        start("{\"douyin_replay_type\":0,\"sharing_type\":0}");
        // The second start, made while recording, must change nothing.
        adapter.startRecord(activity);
        adapter.startRecord(activity);
        assertTrue(adapter.isRecording(activity));
        // strategy, params and start, once
        assertEquals(3, ShadowLog.getLogsForTag("ScreenRecordService").size());
        // Three simulated seconds produce a real file, unlike the zero-length case in the last
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        adapter.stopRecord(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.isRecording(activity));

        List<JSONObject> messages = gameMessages();
        // After the init message, stop yields 5002 and then 5003, both with code 0.
        assertEquals(3, messages.size());
        assertGameMessage(messages.get(1), 5002, 0);
        assertGameMessage(messages.get(2), 5003, 0);
        // The share key holds a JSON array whose first entry is the video path.
        String video = new JSONArray(Yodo1GameUtils.getNativeRuntime("share_record")).getString(0);
        assertTrue(new File(video).isFile());

        // Here a dialog is showing after stop, and its positive button shares.
        click(DialogInterface.BUTTON_POSITIVE);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // With no douyin_hash_tag in the config, the hashtag list holds Drateno.
        assertEquals("com.ss.android.ugc.aweme", share.getPackage());
        assertEquals(List.of(video), share.getStringArrayListExtra("files"));
        assertEquals(List.of("Drateno"), share.getStringArrayListExtra("hashtags"));
        // Sharing reports 4001 with code 0, clears the share key and shows no toast.
        assertGameMessage(gameMessages().get(3), 4001, 0);
        assertNull(Yodo1GameUtils.getNativeRuntime("share_record"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDialogWithoutDouyin() throws Exception
    {
        // With sharing_type 1 and no Douyin, recordings add up and no dialog shows until
        // showRecord.
        start("{\"sharing_type\":1,\"douyin_hash_tag\":\"tag\"}");
        // The second recording is the one expected to survive.
        String older = new JSONArray(record(Duration.ofSeconds(2))).getString(0);
        String newest = new JSONArray(record(Duration.ofSeconds(2))).getString(0);
        assertNull(ShadowAlertDialog.getLatestDialog());

        adapter.showRecord(activity);
        click(DialogInterface.BUTTON_POSITIVE);
        // Without Douyin the positive button only shows a toast saying that sharing is
        // unavailable, while the share service logs the configured hashtag.
        assertEquals("分享功能不可用。", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ShareService").get(0).msg.contains("hashtags [tag]"));

        adapter.showRecord(activity);
        // The negative button reports 4001 with code -1 and clears the share key; by then the
        // older file is gone and the newest is kept.
        click(DialogInterface.BUTTON_NEGATIVE);
        List<JSONObject> messages = gameMessages();
        assertEquals("{\"resulType\":4001,\"code\":-1}", messages.get(messages.size() - 1).toString());
        assertNull(Yodo1GameUtils.getNativeRuntime("share_record"));
        assertFalse(new File(older).exists());
        assertTrue(new File(newest).exists());
    }

    @Test
    public void stopRightAfterStartFailsAndRecordTypeApplies() throws Exception
    {
        start("{\"douyin_replay_type\":0,\"sharing_type\":0}");
        // A type of 1 set after init makes the service log the FreeRecord strategy.
        adapter.setRecordType(activity, 1);
        // With zero duration, stop follows start at once, so nothing is recorded.
        record(Duration.ZERO);
        assertEquals("strategy: FreeRecord", ShadowLog.getLogsForTag("ScreenRecordService").get(0).msg);
        JSONObject failure = gameMessages().get(1);
        // The failure is 5002 with -2001, and its error text, which takes RecordException's code
        // and message shape, is also shown as a toast.
        assertGameMessage(failure, 5002, -2001);
        assertEquals("code:-2001 message:nothing was recorded", failure.getString("error"));
        assertEquals(failure.getString("error"), ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.isRecording(activity));
    }
}
