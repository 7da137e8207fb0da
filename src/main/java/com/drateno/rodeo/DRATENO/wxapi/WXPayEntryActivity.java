/*
 * Payment entry activity that takes all of its behaviour from Yodo1WXPayActivity.
 */
package com.drateno.rodeo.DRATENO.wxapi;

import com.drateno.sdk.pay.Yodo1WXPayActivity;

public class WXPayEntryActivity extends Yodo1WXPayActivity
{
}
