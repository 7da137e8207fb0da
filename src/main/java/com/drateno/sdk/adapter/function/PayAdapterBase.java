/*
 * The calls a channel's payment answers: the order's extra string, its version, whether orders
 * need a later query, and the payment itself.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

/**
 * A channel's payment, as the SDK core calls it.
 */
public abstract class PayAdapterBase
{
    public abstract String createOrderExtra(ChannelPayInfo payInfo, User user);

    public abstract String getChannelVersion(Activity activity);

    public abstract boolean needQueryOrder(Activity activity);

    /**
     * The outcome arrives through payCallback, not as a return value; the Alipay tests pass null
     * paySettings.
     */
    public abstract void pay(Activity activity, ChannelPayInfo payInfo, Element paySettings, String paySource, User user, ChannelSDKPayCallback payCallback);
}
