// Stand-in for Alipay billing: no payment is made. payV2 logs the order it gets and answers
// unpaid (resultStatus 4000) unless a test's own call has set another status.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask
{
    private static volatile String resultStatus = "4000";

    /**
     * The activity is dropped here; Alipay's PayTask uses it to open its payment screen.
     */
    public PayTask(Activity activity)
    {
    }

    /**
     * For tests only: the status that the following payments answer.
     */
    public static void setResultStatus(String status)
    {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading)
    {
        Log.i("PayTask", "payV2 on " + Thread.currentThread().getName() + ", showLoading " + showLoading + ": " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }
}
