/*
 * Starts an Alipay payment and reports the outcome through a ChannelSDKPayCallback. pay reads a
 * JSON server response from the ChannelPayInfo and takes its "payString". It runs PayTask.payV2 on
 * a new background thread, then hands the result map to a Handler bound to the activity's main
 * looper. That Handler turns the result status into a 0/1/2 state and calls the callback on the
 * main thread. createOrderExtra builds the order description string from the product fields, and
 * the two other overrides return fixed values.
 */
package com.drateno.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Element;

public class PayAdapterAlipay extends PayAdapterBase
{
    /**
     * Joins the fields into one query-style string without any encoding; for example, desc "Gems",
     * id "p1", name "Pack" and a price that prints as "6" give
     * "body=Gems&productCode=p1&subject=Pack&amount=6".
     */
    @Override
    public String createOrderExtra(ChannelPayInfo payInfo, User user)
    {
        final String productId = payInfo.getProductId();
        String productPrice = String.valueOf(payInfo.getProductPrice());
        String productName = payInfo.getProductName();
        String productDesc = payInfo.getProductDesc();

        return "body=" + productDesc + "&productCode=" + productId + "&subject=" + productName + "&amount=" + productPrice;
    }

    @Override
    public String getChannelVersion(Activity activity)
    {
        return "2";
    }

    @Override
    public boolean needQueryOrder(Activity activity)
    {
        return true;
    }

    @Override
    public void pay(final Activity activity, ChannelPayInfo payInfo, final Element paySettings, final String paySource, final User user, final ChannelSDKPayCallback payCallback)
    {
        YLog.i("ChannelAdapterALIPAY" + "orderId =" + payInfo.getOrderId());

        // The Handler runs on the activity's main looper, so the callback is invoked on the UI
        // thread even though payV2 runs on the worker thread below.
        final Handler handler = new Handler(activity.getMainLooper()){
        		@Override
        		public void handleMessage(Message msg) {
        			YLog.i("ChannelAdapterALIPAY" + "alipay " + "支付宝支付回调" + "Message:" + msg);
        			PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        			String resultStatus = payResult.getResultStatus();
        			String resultInfo = payResult.toString();
        			// If resultStatus is null or not numeric, parsing throws, the exception is
        			// only logged and the raw code passed to the callback stays 0.
        			int orginResult = 0;
        			try {
        				orginResult = Integer.parseInt(resultStatus);
        			} catch (Exception e)
        			{
        				YLog.i("ChannelAdapterALIPAY", e);
        			}

        			// 0: 失败, 1: 成功, 2: 取消
        			int state = 0;
        			// 判断resultStatus 为9000则代表支付成功
        			if (TextUtils.equals(resultStatus, "9000"))
        			{
        				// With no callback, each branch returns before any state is set, so a
        				// payment without a listener is only logged.
        				if (payCallback == null)
        					return;
        				state = 1;
        			}
        			else if (TextUtils.equals(resultStatus, "6001"))
        			{
        				// resultStatus 为6001代表用户取消
        				if (payCallback == null)
        					return;
        				state = 2;
        			}
        			else
        			{
        				if (payCallback == null)
        					return;
        				state = 0;
        			}
        			payCallback.onResult(state, orginResult, resultInfo);
        		}
        };
        // The response must be a JSON object; if it is not, or any step inside throws, the
        // exception is only logged and the callback gets no result.
        String response = payInfo.getResponse();
        try
        {
        		JSONObject responseJSON = new JSONObject(response);
        		String error = responseJSON.optString("error");
        		// optString returns an empty string when "error" is absent, so a response with no
        		// error key takes the payment branch.
        		if (TextUtils.isEmpty(error))
        		{
        				final String orderInfo = responseJSON.optString("payString");
		            YLog.i("orderInfo:" + orderInfo);
		
		            Runnable payRunnable = new Runnable() {
		                @Override
		                public void run() {
		                		// The PayTask is built from the calling activity, and the returned
		                		// map is posted unchanged as msg.obj for the Handler to cast back.
		                		PayTask alipay = new PayTask(activity);
		                		Map<String, String> result = alipay.payV2(orderInfo, true);
		                		YLog.i("ChannelAdapterALIPAY" + "alipay map:" + result.toString());
		
		                		Message msg = new Message();
		                		msg.obj = result;
		                		handler.sendMessage(msg);
		                }
		            };
		
		            // 必须异步调用
		            Thread payThread = new Thread(payRunnable);
		            payThread.start();
        		}
            else
            {
            		// A non-empty "error" field reports state 0 with raw code 0, without starting
            		// the Alipay SDK.
            		if (payCallback != null)
            		{
            				payCallback.onResult(0, 0, "alipay launch error");
            		}
            }
        } catch (Exception e)
        {
        		YLog.i("ChannelAdapterALIPAY", e);
        }
    }
}
