/*
 * Robolectric tests for GameSDK's public pay and query calls against a local PayServer. One
 * listener collects PayResultInfo objects into results; each test drives the looper and network
 * work with runUntil or poll, then checks the billing library's log, the server's recorded
 * requests and the result codes. params() supplies the index, code and channel that every pay call
 * uses.
 */
package zty.sdk;

import static com.dravovo.parkour.GameHost.answer;
import static com.dravovo.parkour.GameHost.app;
import static com.dravovo.parkour.GameHost.billing;
import static com.dravovo.parkour.GameHost.launch;
import static com.dravovo.parkour.GameHost.poll;
import static com.dravovo.parkour.GameHost.prompt;
import static com.dravovo.parkour.GameHost.runUntil;
import static com.dravovo.parkour.GameHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.elletra.ms.mskk.R;
import com.unicom.dcLoader.Utils;

import host.PayServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.model.PayResultInfo;
import zty.sdk.model.UserStatus;
import zty.sdk.model.em.PayInfoEnum;
import zty.sdk.model.em.PayInfoEnum.PayResult;

@RunWith(RobolectricTestRunner.class)
public class GameSDKPayTest {

    private PayServer server;
    private final List<PayResultInfo> results = new ArrayList<>();
    /**
     * Keeps results in arrival order; tests index into it, so payments in one test must finish one
     * after another.
     */
    private final GameSDKPayResultListener listener = (params, result) -> results.add(result);

    @Before
    public void startServer() throws Exception {
        server = PayServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static JSONObject params() throws Exception {
        // Index 002 appears in every billing log line checked, such as "pay index=002" and
        // "payOnline index=002 type=1".
        return new JSONObject().put("uniPayIndex", "002").put("uniPayCode", "171009590452").put("uniChannelId", "00032331");
    }

    private void awaitResult() throws InterruptedException {
        runUntil(() -> !results.isEmpty());
    }

    @Test
    public void offlinePaymentSucceedsAtOnce() throws Exception {
        start();
        Utils.getInstances().setPayFlag(1);
        GameSDK.payOffline(params(), listener);
        awaitResult();
        assertTrue(billing("pay index=002"));
        assertEquals(PayResult.PAY_SUCC, results.get(0).retCode);
        // Offline pay succeeds straight after the billing call, with exactly one server request
        // and no status poll.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void wobiPaymentReportsTheSubmittedRequest() throws Exception {
        start();
        Utils.getInstances().setPayFlag(1);
        GameSDK.payWobi(params(), listener);
        awaitResult();
        assertTrue(billing("payByWobi index=002 order=" + server.lastOrderId()));
        assertEquals(PayResult.PAY_SUCC, results.get(0).retCode);
        // Wobi pay reports success with the submitted-request message, without any poll.
        assertEquals("支付请求已提交", results.get(0).retMsg);
    }

    @Test
    public void appMonthAndOnlinePaymentsAreConfirmedByPolling() throws Exception {
        start();
        Utils.getInstances().setPayFlag(1);
        GameSDK.payAppMonth(params(), listener);
        // payAppMonth logs type=1 and payOnline logs type=0; each waits for a poll, where "ok"
        // gives PAY_SUCC with payRet "ok" and "fail" gives PAY_FAIL.
        runUntil(() -> billing("payOnline index=002 type=1"));
        server.markOrder(server.lastOrderId(), "ok");
        poll("queryPayOnlineResult() Handler");
        GameSDK.payOnline(params(), listener);
        runUntil(() -> billing("payOnline index=002 type=0"));
        server.markOrder(server.lastOrderId(), "fail");
        poll("queryPayOnlineResult() Handler");
        assertEquals(PayResult.PAY_SUCC, results.get(0).retCode);
        assertEquals("ok", results.get(0).userStatus.getPayRet());
        assertEquals(PayResult.PAY_FAIL, results.get(1).retCode);
    }

    @Test
    public void gameMonthlyGoesThroughTheCommand() throws Exception {
        start();
        // month_20 sends month_order_20; with the command result 2 that launch sets, the outcome
        // is PAY_FAIL without polling.
        GameSDK.payGameMonthly(params(), PayInfoEnum.MonthlyFeeType.month_20, listener);
        awaitResult();
        assertTrue(billing("customCommand {\"command\":\"month_order_20\",\"cpKey\":\"" + server.lastOrderId() + "\"}"));
        assertEquals(PayResult.PAY_FAIL, results.get(0).retCode);
    }

    @Test
    public void orderStatusQueryAnswersWhatTheServerSays() throws Exception {
        start();
        // orderStatus 2 is expected to become subSucc, while expTime, payRet and price pass
        // through as given.
        server.setSubscriber("{\"orderStatus\":2,\"expTime\":\"2027-01-01\",\"payRet\":\"ok\",\"price\":1500}");
        List<UserStatus> statuses = new ArrayList<>();
        GameSDK.queryUserOrderStatus("13000000000", statuses::add);
        runUntil(() -> !statuses.isEmpty());
        // The query carries the IMSI and the account name, with the app id last.
        assertTrue(server.requests.get(0).startsWith("/sdk/sdkreq/getvipstate.action?appType=1&imsi="));
        assertTrue(server.requests.get(0).endsWith("&accountName=13000000000&appId=YOUR_APP_ID"));
        UserStatus status = statuses.get(0);
        assertEquals("subSucc 2027-01-01 ok 1500", status.getOrderStatus() + " " + status.getExpTime() + " " + status.getPayRet() + " " + status.getPrice());
        // With the server stopped, the query must still answer, with subFail.
        server.stop();
        GameSDK.queryUserOrderStatus("", statuses::add);
        runUntil(() -> statuses.size() > 1);
        assertEquals(PayInfoEnum.OrderStatus.subFail, statuses.get(1).getOrderStatus());
    }

    @Test
    public void permanentDenialLeavesAPaymentWithoutResultWhileQuitAndCancelPay() throws Exception {
        // After a permanent denial at launch, payOnline opens the prompt again; a second permanent
        // denial leaves the payment waiting, with no result and no request, until the dialog is
        // answered.
        launch();
        answer(prompt(), false);
        GameSDK.payOnline(params(), listener);
        answer(prompt(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertTrue(server.requests.isEmpty());

        // Quitting the dialog then reports PAY_FAIL.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        awaitResult();
        assertEquals(PayResult.PAY_FAIL, results.get(0).retCode);

        // With rationale set, the denial is a cancel, which also reports PAY_FAIL.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        GameSDK.payOnline(params(), listener);
        answer(prompt(), false);
        runUntil(() -> results.size() > 1);
        assertEquals(PayResult.PAY_FAIL, results.get(1).retCode);
    }

    @Test
    public void uniCIdSettingReplacesTheChannel() throws Exception {
        start();
        // uniCId is written after start and still replaces params' uniChannelId in the next
        // pre-order, so it is read at each payment.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData.putString("uniCId", "00099999");
        GameSDK.payOnline(params(), listener);
        awaitResult();
        assertTrue(server.requests.get(0).contains("&channelid=00099999&"));
    }
}
