/*
 * Robolectric tests for AppActivity.JavaPay that run item and monthly purchases end to end against
 * a local PayServer, which records request paths and answers order and subscriber queries. Each
 * test starts the game, sets through Utils what the billing library will return, calls JavaPay,
 * and then drives the looper and network work with runUntil or poll until a native callback or log
 * line appears. The first two native calls come from startup, so callbacks() looks only past them.
 */
package com.dravovo.parkour;

import static com.dravovo.parkour.GameHost.billing;
import static com.dravovo.parkour.GameHost.poll;
import static com.dravovo.parkour.GameHost.runUntil;
import static com.dravovo.parkour.GameHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.dcLoader.Utils;

import host.PayServer;
import host.ShadowCppBridge;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Log prefixes written once a poll's answer has been handled, one for each query kind; poll
     * waits for their count to grow.
     */
    private static final String ONLINE_ANSWER = "queryPayOnlineResult() Handler";
    private static final String MONTHLY_ANSWER = "queryPayMonthlyResult() Handler";
    /**
     * A new server is started before each test and stopped after it, so recorded requests and
     * orders do not carry over.
     */
    private PayServer server;

    @Before
    public void startServer() throws Exception {
        server = PayServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static List<String> callbacks() {
        // Built afresh on each call, because a subList view is invalidated once the backing list
        // grows.
        return ShadowCppBridge.calls.subList(2, ShadowCppBridge.calls.size());
    }

    private static void awaitCallback() throws InterruptedException {
        // Waits at most the roughly 10 s runUntil allows; if nothing arrives, the assertions that
        // follow fail instead.
        runUntil(() -> callbacks().size() > 0);
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemPurchaseIsPaidOnceTheServerConfirmsIt() throws Exception {
        start();
        // Sets pay flag 1 instead of the 2 that launch sets; with 2 the purchase ends in the
        // failure callback, as unpaidItemFails shows.
        Utils.getInstances().setPayFlag(1);
        AppActivity.JavaPay("s1", "3", "6", "gold");
        runUntil(() -> billing("payOnline"));
        String preOrder = server.requests.get(0);
        // Item "3" maps to index 004 and "9" to 010, one more than the item, zero-padded, and
        // serviceno ends in the same index (…454, …460). mac and ip must be only hex digits and
        // digits.
        assertTrue(preOrder, preOrder.matches("/callback/xiaowounicomclient\\.action\\?serviceid=client&gameaccount=[^&]*&Imei=[^&]*"
                + "&macaddress=[0-9a-f]*&ipaddress=\\d*&serviceno=171009590454&channelid=00032331&appversion=1\\.0"));
        // The same order id must link the pre-order, the billing call and the later status query.
        String order = server.lastOrderId();
        assertTrue(billing("payOnline index=004 type=0 order=" + order));
        // The querying dialog stays open and no callback is made until a poll confirms the order.
        Dialog querying = ShadowDialog.getLatestDialog();
        assertTrue(querying.isShowing());
        assertEquals(Arrays.asList(), callbacks());
        server.markOrder(order, "ok");
        // poll advances looper time 20 s past the pay SDK's delay, and only then is the marked
        // order queried.
        poll(ONLINE_ANSWER);
        // The status query carries the order id as uniTransParam.
        assertEquals("/sdk/sdkreq/getvipstate.action?appType=1&uniTransParam=" + order, server.requests.get(1));
        assertEquals(Arrays.asList("JavaPayCallBack(s1,1)"), callbacks());
        assertToast("购买成功！");
        // The toast uses a custom layout whose first child holds the message, expected at text
        // size 30.
        TextView message = (TextView) ((LinearLayout) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals(30f, message.getTextSize(), 0.01f);
        assertFalse(querying.isShowing());
    }

    @Test
    public void unpaidItemFails() throws Exception {
        start();
        AppActivity.JavaPay("s1", "3", "6", "gold");
        awaitCallback();
        assertEquals(Arrays.asList("JavaPayCallBack(s1,0)"), callbacks());
        assertToast("购买失败！");
    }

    @Test
    public void payIndexIsPaddedToThreeDigits() throws Exception {
        start();
        AppActivity.JavaPay("s1", "9", "6", "gold");
        awaitCallback();
        assertTrue(billing("payOnline index=010 type=0"));
        assertTrue(server.requests.get(0).contains("&serviceno=171009590460&"));
    }

    @Test
    public void orderLeftUncheckedIsPolledThreeTimesThenUnknown() throws Exception {
        start();
        Utils.getInstances().setPayFlag(1);
        AppActivity.JavaPay("s1", "3", "6", "gold");
        runUntil(() -> billing("payOnline"));
        Dialog querying = ShadowDialog.getLatestDialog();
        // The order is never marked: one pre-order plus three status queries make four requests,
        // after which the dialog closes with no callback.
        for (int i = 0; i < 3; i++)
            poll(ONLINE_ANSWER);
        assertEquals(4, server.requests.size());
        assertFalse(querying.isShowing());
        assertEquals(Arrays.asList(), callbacks());
    }

    @Test
    public void preOrderServerFailureFails() throws Exception {
        start();
        // With the server down the pre-order request fails, which must end in a failure callback
        // before any billing call.
        server.stop();
        AppActivity.JavaPay("s1", "3", "6", "gold");
        awaitCallback();
        assertEquals(Arrays.asList("JavaPayCallBack(s1,0)"), callbacks());
        assertFalse(billing("payOnline"));
    }

    @Test
    public void monthlySubscriptionIsPaidOnceTheSubscriberIsSubscribed() throws Exception {
        start();
        // launch sets command result 2, which commandFailureAndCancelReportZero shows failing
        // along with 3; 1 goes on to polling.
        Utils.getInstances().setCommandResult("{\"result\":\"1\"}");
        // The command follows the third argument: "15" sends month_order_15 and "10" sends
        // month_order_10.
        AppActivity.JavaPay("m1", "20", "15", "vip");
        runUntil(() -> billing("customCommand"));
        assertTrue(billing("customCommand {\"command\":\"month_order_15\",\"cpKey\":\"" + server.lastOrderId() + "\"}"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // orderStatus 2 is set after the command, so here it counts as subscribed; set before
        // paying, as in the refusal test, 2 and 3 block the purchase.
        server.setSubscriber("{\"orderStatus\":2}");
        poll(MONTHLY_ANSWER);
        assertEquals(Arrays.asList("JavaPayCallBack(m1,1)"), callbacks());
        assertToast("购买成功！");
    }

    @Test
    public void monthTenSendsItsOwnCommand() throws Exception {
        start();
        AppActivity.JavaPay("m1", "21", "10", "vip");
        awaitCallback();
        assertTrue(billing("customCommand {\"command\":\"month_order_10\""));
    }

    @Test
    public void subscribersWhoMayNotSubscribeAreRefusedWithoutPaying() throws Exception {
        String[][] cases = {{"2", "您已订购了其他的会员业务，无法订购此业务"}, {"3", "您已订购了其他的会员业务，无法订购此业务"},
                {"4", "您已退订会员业务，本月不能再次订购会员业务"}};
        for (String[] status : cases) {
            start();
            // start() does not reset the server, so the requests are cleared to count only this
            // case.
            server.requests.clear();
            server.setSubscriber("{\"orderStatus\":" + status[0] + "}");
            AppActivity.JavaPay("m1", "20", "15", "vip");
            awaitCallback();
            assertEquals(status[0], Arrays.asList("JavaPayCallBack(m1,0)"), callbacks());
            assertToast(status[1]);
            // Only the subscriber check is sent; a refused subscriber gets no pre-order and no
            // command.
            assertEquals(1, server.requests.size());
        }
        // Logs build up across the loop, so a single check after all cases covers every one of
        // them.
        assertFalse(billing("customCommand"));
    }

    @Test
    public void commandFailureAndCancelReportZero() throws Exception {
        // Results 2 and 3 must both report 0 and show the failure toast.
        for (String result : new String[] {"2", "3"}) {
            start();
            Utils.getInstances().setCommandResult("{\"result\":\"" + result + "\"}");
            AppActivity.JavaPay("m1", "21", "10", "vip");
            awaitCallback();
            assertEquals(result, Arrays.asList("JavaPayCallBack(m1,0)"), callbacks());
            assertToast("购买失败！");
        }
    }
}
