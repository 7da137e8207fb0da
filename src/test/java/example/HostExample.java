/*
 * Walks through a host's calls and prints the logs to standard output. It loads the Drateno
 * channel by name and builds its adapters. It records for five seconds and shares to an installed
 * Douyin. It builds an Alipay order extra, pays with it and waits for the main-thread answer.
 * Last, it delivers a successful WeChat pay response to WXPayEntryActivity. It asserts nothing;
 * the printed output is the result.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.drateno.rodeo.DRATENO.wxapi.WXPayEntryActivity;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.pay.PayAdapterAlipay;
import com.drateno.sdk.share.ShareAdapterchaoshendy;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as the game (Unity) and its SDK core do it: run with mvn -q test -Dtest=HostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
    @Test
    public void run() throws Exception
    {
        // Sends Robolectric's captured logs, including the UnityPlayer messages, to standard
        // output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The same reflective load the SDK core uses: the class name, then the no-argument
        // constructor.
        ChannelAdapterBase channel = (ChannelAdapterBase) Class.forName("com.drateno.sdk.channel.ChannelAdapter" + "Drateno")
                .getDeclaredConstructor().newInstance();
        System.out.println("channel " + channel.getChannelCode() + " " + channel.getSDKVersion());
        for (Class<?> adapter : new Class<?>[]{channel.getAccountAdapterClass(), channel.getBasicAdapterClass(), channel.getCommunityAdapterClass(),
                channel.getExtraAdapterClass(), channel.getPayAdapterClass(), channel.getPushAdapterClass(), channel.getUIAdapterClass()})
        {
            System.out.println("adapter " + adapter.getDeclaredConstructor().newInstance());
        }

        // Douyin must look installed so that the dialog's positive button shares straight to it.
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        shadowOf(activity.getPackageManager()).installPackage(douyin);
        ShareAdapterchaoshendy share = new ShareAdapterchaoshendy();
        share.onApplicationCreate(activity.getApplication());
        share.onActivityCreate(activity);
        // This config sets douyin_hash_tag, so the share carries drateno as its hashtag.
        share.initRecord(activity, "{\"douyin_replay_type\":0,\"sharing_type\":0,\"douyin_hash_tag\":\"drateno\"}");
        share.startRecord(activity);
        // Five simulated seconds of recording; the idle after stop lets the results and the dialog
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        share.stopRecord(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PayAdapterAlipay alipay = new PayAdapterAlipay();
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setOrderId("order-1");
        payInfo.setProductDesc("Gems");
        payInfo.setProductId("p1");
        payInfo.setProductName("Pack");
        payInfo.setProductPrice(6.0);
        String extra = alipay.createOrderExtra(payInfo, new User());
        System.out.println("order extra " + extra);
        // The response wraps the extra as payString, which is the field the adapter hands to
        // PayTask.
        payInfo.setResponse("{\"payString\":\"" + extra + "\"}");
        // A one-element array lets the lambda set the flag, because captured locals must be
        // effectively final.
        boolean[] answered = {false};
        alipay.pay(activity, payInfo, null, "shop", new User(), (state, code, msg) -> {
            answered[0] = true;
            System.out.println("alipay state " + state + " code " + code + " " + msg);
        });
        // Unlike awaitResults in the tests, this loop has no limit: it ends only once the callback
        // has run on the main looper.
        while (!answered[0])
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // errCode 0 is WeChat's success code, which the entry activity maps to state 1.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send queues the activity start, and building the activity from that intent lets it read
        // the response, message the game and finish.
        MMessageActV2.send(activity, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(activity).getNextStartedActivity()).create();
    }
}
