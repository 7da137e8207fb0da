/*
 * Tests PayAdapterAlipay in three parts. The first covers the order extra string and the channel
 * settings. The second checks that pay hands the response's payString to PayTask off the main
 * thread and answers on the main thread with the mapped state and the Alipay status. The third
 * checks that an error response fails at once and that unparsable JSON answers nothing. The pay
 * helper records each callback's state, code and thread, and awaitResults drains the main looper
 * until enough answers arrive.
 */
package com.drateno.sdk.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayAdapterAlipayTest
{
    private final PayAdapterAlipay adapter = new PayAdapterAlipay();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** state, code, and whether the callback ran on the main thread. */
    private final List<Object[]> results = new ArrayList<>();

    private void pay(String response)
    {
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setOrderId("o1");
        payInfo.setResponse(response);
        adapter.pay(activity, payInfo, null, "game", new User(),
                (state, code, msg) -> results.add(new Object[]{state, code, Looper.myLooper() == Looper.getMainLooper()}));
    }

    private void awaitResults(int count) throws InterruptedException
    {
        // Polls for up to 500 rounds of 10 ms, about five seconds, running queued main-thread work
        // in each round so that posted callbacks land; on timeout it returns quietly and the
        // asserts catch the shortfall.
        for (int i = 0; i < 500 && results.size() < count; i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void orderExtraAndChannelSettings()
    {
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setProductDesc("Gems");
        payInfo.setProductId("p1");
        payInfo.setProductName("Pack");
        payInfo.setProductPrice(6.0);
        // Description, id, name and price become body, productCode, subject and amount, in that
        // order.
        assertEquals("body=Gems&productCode=p1&subject=Pack&amount=6.0", adapter.createOrderExtra(payInfo, new User()));
        assertEquals("2", adapter.getChannelVersion(activity));
        assertTrue(adapter.needQueryOrder(activity));
    }

    @Test
    public void payRunsAlipayOnWorkerAndAnswersOnMainThread() throws Exception
    {
        pay("{\"payString\":\"a=1&b=2\"}");
        awaitResults(1);
        // PayTask logs "payV2 on <thread>, ...: <order string>", so the first PayTask line shows
        // which thread called it and what it was given.
        String payLog = ShadowLog.getLogsForTag("PayTask").get(0).msg;
        assertTrue(payLog, payLog.endsWith(": a=1&b=2"));
        // Fails if PayTask ran on the test thread.
        assertNotEquals("payV2 on " + Thread.currentThread().getName(), payLog.substring(0, payLog.indexOf(',')));
        // The first pay ran before any status was set.
        PayTask.setResultStatus("9000");
        pay("{\"payString\":\"a=1&b=2\"}");
        awaitResults(2);
        PayTask.setResultStatus("6001");
        pay("{\"payString\":\"a=1&b=2\"}");
        awaitResults(3);
        // Status 4000 gives state 0, 9000 gives state 1 and 6001 gives state 2; each answer
        // carries the status as its code and is delivered on the main thread.
        assertArrayEquals(new Object[]{0, 4000, true}, results.get(0));
        assertArrayEquals(new Object[]{1, 9000, true}, results.get(1));
        assertArrayEquals(new Object[]{2, 6001, true}, results.get(2));
    }

    @Test
    public void launchErrorAnswersAtOnceAndBadResponseNothing()
    {
        List<String> messages = new ArrayList<>();
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setResponse("{\"error\":\"closed\"}");
        // With an error response the answer comes back before pay returns, even with a null user,
        // as state 0 and code 0.
        adapter.pay(activity, payInfo, null, "game", null, (state, code, msg) -> messages.add(state + " " + code + " " + msg));
        assertEquals(List.of("0 0 alipay launch error"), messages);
        // Unparsable JSON: after the looper drains, no callback has run and PayTask was never
        // called.
        pay("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PayTask").isEmpty());
    }
}
