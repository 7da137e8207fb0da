/*
 * Drives WXPayEntryActivity the way WeChat would. startWithPayResponse packs a PayResp and its
 * token key into a bundle, sends it with MMessageActV2, and builds the activity from the intent
 * that send started. Each pay response must finish the activity and send the game the mapped state
 * and WeChat's error text, while an intent with no WeChat message must send nothing.
 */
package com.drateno.rodeo.DRATENO.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the intent that WeChat sends with its pay response, and starts the activity with it. */
    private WXPayEntryActivity startWithPayResponse(int errCode)
    {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "err" + errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send only queues an activity start, so the next started intent held by the shadow is
        // what builds the activity.
        return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
    }

    @Test
    public void payResponseReachesGameThenActivityFinishes() throws Exception
    {
        // Pairs of errCode and expected state: 0 maps to 1, -2 maps to 2, and -1 maps to 0.
        int[][] stateForErrCode = {{0, 1}, {-2, 2}, {-1, 0}};
        for (int[] expected : stateForErrCode)
        {
            assertTrue(startWithPayResponse(expected[0]).isFinishing());
            List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("UnityPlayer");
            // The newest UnityPlayer log line holds the game message, and its JSON starts after
            // the first ": ".
            String message = messages.get(messages.size() - 1).msg;
            JSONObject json = new JSONObject(message.substring(message.indexOf(": ") + 2));
            assertEquals(expected[1], json.getInt("code"));
            assertEquals("err" + expected[0], json.getString("error"));
        }
        // An empty intent must still finish the activity, and the count of 3 shows that it added
        // no message.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create().get().isFinishing());
        assertEquals(3, ShadowLog.getLogsForTag("UnityPlayer").size());
    }
}
