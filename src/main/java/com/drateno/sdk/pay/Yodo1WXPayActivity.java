/*
 * The WeChat SDK hands the launching intent to onReq or onResp. A pay response is mapped to a
 * state of 0, 1 or 2, put into a JSON message together with the result type and WeChat's error
 * text, and sent to Unity. A rejected intent, a request and any response all finish the activity.
 */
package com.drateno.sdk.pay;

import android.app.Activity;
import android.os.Bundle;

import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.unity.UnityYodo1SDK;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * WeChat starts the app's wxapi.WXPayEntryActivity with its pay result. The result is sent to the
 * game, and the activity finishes.
 */
public class Yodo1WXPayActivity extends Activity implements IWXAPIEventHandler
{
    private static final String TAG = "[Yodo1WXPayActivity]";

    /**
     * Sent to the game as "resulType".
     */
    private static final int WECHAT_PAY = 2001;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // handleIntent answers false when the intent holds no WeChat message, as with the empty
        // Intent in the entry test, and the activity then closes without messaging the game.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this))
        {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req)
    {
        finish();
    }

    @Override
    public void onResp(BaseResp resp)
    {
        // Only pay responses reach the game; other response types fall through to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            // 0: 失败, 1: 成功, 2: 取消
            int state = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : 0;
            // For the state above, errCode 0 gives 1, -2 gives 2, and any other value such as -1
            // gives 0, as the entry test checks.
            YLog.i(TAG, "onResp errCode:" + resp.errCode + " errStr:" + resp.errStr + " state:" + state);
            JSONObject payEvent = new JSONObject();
            try
            {
                // A cancel sends {"resulType":2001,"code":2,"error":...}; a null errStr leaves
                // error out, because org.json's put removes a key that is given null.
                payEvent.put("resulType", WECHAT_PAY);
                payEvent.put("code", state);
                payEvent.put("error", resp.errStr);
            } catch (Exception e)
            {
                // The message is still sent below, with whatever was put before the failure.
                YLog.i(TAG, e);
            }
            UnityYodo1SDK.unitySendMessage(payEvent.toString());
        }
        finish();
    }
}
