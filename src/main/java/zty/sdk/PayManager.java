/*
 * Runs carrier-billing payments for an Android game through the dcLoader Utils SDK. init builds
 * the shared instance and records appType and woAppId. startPay asks the pay server for a
 * pre-order, and realPay hands the returned order id to the SDK in one of four ways. The SDK
 * callbacks then either report a result at once or start delayed polling of the server. All
 * listener reports go through notifyGameResult to the listener set by the latest startPay.
 * payParams, the two query counters and the progress dialog are shared by whichever payment is in
 * flight.
 */
package zty.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.dcLoader.Utils;
import com.unicom.xiaowo.DualSimPlatform;

import java.net.HttpURLConnection;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.listener.GameSDKOrderStatusListener;
import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.model.PayResultInfo;
import zty.sdk.model.UniPayParams;
import zty.sdk.model.UserStatus;
import zty.sdk.model.em.PayInfoEnum;
import zty.sdk.net.HttpTask;
import zty.sdk.util.DebugFlagReader;
import zty.sdk.util.DeviceInfo;
import zty.sdk.util.Logger;

public final class PayManager
{

    private static PayManager instance;
    private static final Lock lock = new ReentrantLock();
    /**
     * Parameters of the payment in flight, set by startPay only after the SDK reports it is
     * initialised; realPay, the SDK result listeners, PayCommandCallback and the polling handlers
     * report with this field, so results carry the parameters of the most recent startPay.
     */
    JSONObject payParams;
    private GameSDKPayResultListener payResultListener;
    private UniPayParams uniPayHelper;
    private ProgressDialog progressDialog;
    private final String baseUrl = "http://pay.example/";
    private PayInfoEnum.AppType appType;
    private String woAppId;
    /**
     * Counts polls that came back not yet confirmed; realPay resets the matching counter before
     * each online or monthly payment, and the on...QueryResult methods compare it with the order's
     * "count".
     */
    private int payOnlineQueryCount;
    private int monthlyQueryCount;
    /**
     * Bound to the Looper of the thread that runs the constructor, so the dialog and every delayed
     * poll run on that thread; init must therefore be called from a thread with a Looper, normally
     * the UI thread.
     */
    private Handler handler;
    private Activity activity;

    private PayManager(Activity activity)
    {
        appType = PayInfoEnum.AppType.NonGame;
        payOnlineQueryCount = 0;
        monthlyQueryCount = 0;
        // Message 2 shows the "querying pay result" dialog
        handler = new Handler() {

            @Override
            public final void handleMessage(Message message)
            {
                switch (message.what)
                {
                // Sent by both schedule methods before each delayed poll; showQueryDialog ignores
                // repeats while a dialog is held, so one dialog spans all polls of a payment.
                case 2:
                    showQueryDialog(activity);
                    break;

                default:
                    break;
                }
            }

        };
        this.activity = activity;
    }

    /**
     * Each call builds a new PayManager and stores it in instance under the lock; no existing
     * instance is reused, so counters and dialog start empty.
     */
    private static PayManager createInstance(Activity activity)
    {
        try
        {
            lock.lock();
            return instance = new PayManager(activity);
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static PayManager getInstance()
    {
        return instance;
    }

    /**
     * Forwards lifecycle events to the SDK using the activity passed to init, not the caller's
     * activity.
     */
    public final void onResume()
    {
        Utils.getInstances().onResume(activity);
    }

    public final void onPause()
    {
        Utils.getInstances().onPause(activity);
    }

    /**
     * Must run before any other call: it creates the instance, reads the debug flag, logs
     * operator, IMSI and SIM state for each card (two on a dual-SIM phone, one otherwise), then
     * stores appType and appId, which later server queries send.
     */
    public static void init(Activity activity, PayInfoEnum.AppType appType, String appId)
    {
        instance = createInstance(activity);
        GameSDK.DEBUG = DebugFlagReader.readDebugFlag(activity, GameSDK.SIGN_DEBUG);
        if (DualSimPlatform.getInstance().isDualSim(activity))
        {
            Logger.logError("", "initSDK() \u53CC\u5361\u624B\u673A");
            DualSimPlatform.SimInfo simInfo1 = DualSimPlatform.getInstance().getSimInfo(activity, 0);
            DualSimPlatform.SimInfo simInfo2 = DualSimPlatform.getInstance().getSimInfo(activity, 1);
            Logger.logError("", (new StringBuilder("initSDK() \u53611 \u8FD0\u8425\u5546\u7C7B\u578B\uff1a")).append(simInfo1.getOperatorType()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53611 \u8FD0\u8425\u5546\u540D\u79F0\uff1a")).append(simInfo1.getOperatorName()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53611 IMSI\uff1a")).append(simInfo1.getImsi()).toString());
            // A state other than TelephonyManager.SIM_STATE_READY appends one status text, READY
            // appends the other.
            Logger.logError("", (new StringBuilder("initSDK() \u53611 SIM\u5361\u72B6\u6001\uff1a")).append(simInfo1.getSimState()).append(simInfo1.getSimState() != TelephonyManager.SIM_STATE_READY ? "  \u672A\u63D2\u5361\u6216\u672A\u6B63\u5E38\u5DE5\u4F5C" : "  \u6B63\u5E38").toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 \u8FD0\u8425\u5546\u7C7B\u578B\uff1a")).append(simInfo2.getOperatorType()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 \u8FD0\u8425\u5546\u540D\u79F0\uff1a")).append(simInfo2.getOperatorName()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 IMSI\uff1a")).append(simInfo2.getImsi()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 SIM\u5361\u72B6\u6001\uff1a")).append(simInfo2.getSimState()).append(simInfo2.getSimState() != TelephonyManager.SIM_STATE_READY ? "  \u672A\u63D2\u5361\u6216\u672A\u6B63\u5E38\u5DE5\u4F5C" : "  \u6B63\u5E38").toString());
        } else
        {
            Logger.logError("", "initSDK() \u5355\u5361\u624B\u673A");
            DualSimPlatform.SimInfo simInfo = DualSimPlatform.getInstance().getSimInfo(activity, 0);
            Logger.logError("", (new StringBuilder("initSDK() \u8FD0\u8425\u5546\u7C7B\u578B\uff1a")).append(simInfo.getOperatorType()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u8FD0\u8425\u5546\u540D\u79F0\uff1a")).append(simInfo.getOperatorName()).toString());
            Logger.logError("", (new StringBuilder("initSDK() IMSI\uff1a")).append(simInfo.getImsi()).toString());
            Logger.logError("", (new StringBuilder("initSDK() SIM\u5361\u72B6\u6001\uff1a")).append(simInfo.getSimState()).append(simInfo.getSimState() != TelephonyManager.SIM_STATE_READY ? "  \u672A\u63D2\u5361\u6216\u672A\u6B63\u5E38\u5DE5\u4F5C" : "  \u6B63\u5E38").toString());
        }
        // The SIM type is fetched only for the log line below.
        Utils.SimType simType = Utils.getInstances().getSimType(activity);
        instance.appType = appType;
        instance.woAppId = appId;
        Logger.logError("", (new StringBuilder("initSDK() simType: ")).append(simType).append(" instance.appType: ").append(instance.appType).append(" instance.woAppId: ").append(instance.woAppId).toString());
    }

    /**
     * Each public pay method fixes the PayType and PayOnLineType given to startPay; all but
     * payMonthly pass month_10, which realPay reads only for payMonthly.
     */
    public final void payMonthly(JSONObject payParams, PayInfoEnum.MonthlyFeeType monthlyFeeType, GameSDKPayResultListener listener)
    {
        startPay(payParams, PayInfoEnum.PayType.payMonthly, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, monthlyFeeType, listener);
    }

    public final void payOnLineDaoju(JSONObject payParams, GameSDKPayResultListener listener)
    {
        startPay(payParams, PayInfoEnum.PayType.payOnLine, PayInfoEnum.PayOnLineType.Daoju, PayInfoEnum.MonthlyFeeType.month_10, listener);
    }

    public final void payWobi(JSONObject payParams, GameSDKPayResultListener listener)
    {
        startPay(payParams, PayInfoEnum.PayType.payWobi, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, PayInfoEnum.MonthlyFeeType.month_10, listener);
    }

    public final void payOnLineDaijiao(JSONObject payParams, GameSDKPayResultListener listener)
    {
        startPay(payParams, PayInfoEnum.PayType.payOnLine, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, PayInfoEnum.MonthlyFeeType.month_10, listener);
    }

    public final void payOffLine(JSONObject payParams, GameSDKPayResultListener listener)
    {
        startPay(payParams, PayInfoEnum.PayType.payOffLine, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, PayInfoEnum.MonthlyFeeType.month_10, listener);
    }

    /**
     * Validates the request and asks the pay server for a pre-order; the payment itself starts in
     * realPay once orderHandler receives that order. Must be called on a thread with a Looper,
     * because orderHandler is created here with the no-argument Handler constructor.
     */
    public final void startPay(final JSONObject payParams, final PayInfoEnum.PayType payType, final PayInfoEnum.PayOnLineType payOnLineType, final PayInfoEnum.MonthlyFeeType monthlyFee, GameSDKPayResultListener listener)
    {
        boolean isInit = Utils.getInstances().isInit();
        Logger.logError("", (new StringBuilder("startPay() isInitOK: ")).append(isInit).toString());
        // Runs before the checks, so a locally configured uniCId replaces uniChannelId in the
        // caller's own JSONObject and the check below sees the replaced value.
        replaceUniChannelId(payParams);
        // Set before the init check so that even the not-initialised failure reaches this listener
        // through notifyGameResult.
        payResultListener = listener;
        if (!isInit)
        {
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
            return;
        }
        this.payParams = payParams;
        // Receives the server's pre-order response and starts the actual payment
        Handler orderHandler = new Handler() {

            @Override
            public final void handleMessage(Message message)
            {
                switch (message.what)
                {
                // orderHandler treats message.what as the HTTP status and message.obj as the
                // response body; any status other than 200 is reported as a pre-order failure.
                case HttpURLConnection.HTTP_OK:
                    String response = (String)message.obj;
                    JSONObject orderJson = new JSONObject();
                    try
                    {
                        // A body that is not JSON is reported as failure rather than calling
                        // realPay with an empty object.
                        orderJson = new JSONObject(response);
                    }
                    catch (JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                        notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u670D\u52A1\u5668\u9884\u8BA2\u5355\u4E0B\u5355\u5931\u8D25");
                        break;
                    }
                    Logger.logError("", (new StringBuilder("startPay() Handler \u6210\u529F\u6536\u5230\u670D\u52A1\u5668\u9884\u8BA2\u5355\uFF0C\u51C6\u5907\u8C03\u8D77  payJson: ")).append(orderJson.toString()).toString());
                    realPay(orderJson, payParams, payType, payOnLineType, monthlyFee);
                    break;

                default:
                    Logger.logError("", "startPay() Handler \u670D\u52A1\u5668\u9884\u8BA2\u5355\u4E0B\u5355\u5931\u8D25");
                    notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u670D\u52A1\u5668\u9884\u8BA2\u5355\u4E0B\u5355\u5931\u8D25");
                    break;
                }
            }

        };
        Logger.logError("", (new StringBuilder("getUniPayParams() payParams: ")).append(payParams).toString());
        String payCode = payParams.optString("uniPayCode");
        String channelId = payParams.optString("uniChannelId");
        // Both uniPayCode and uniChannelId must be non-empty, otherwise the payment fails before
        // any network call; for example, an empty uniChannelId with no uniCId config value fails
        // here.
        if (!TextUtils.isEmpty(payCode) && !TextUtils.isEmpty(channelId))
        {
            uniPayHelper = new UniPayParams(activity);
            uniPayHelper.init(payCode, channelId);
            // The URL and a query string that starts with serviceid=client followed by the
            // UniPayParams fields are handed to HttpTask, whose outcome arrives at orderHandler.
            new HttpTask(orderHandler).execute(new String[] {
                "http://pay.example/callback/xiaowounicomclient.action",
                (new StringBuilder("?serviceid=client")).append(uniPayHelper.getUniPayParams(payParams)).toString()
            });
        } else
        {
            Logger.logError("", (new StringBuilder("getUniPayParams() \u53C2\u6570\u4E3A\u7A7A\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 payCode: ")).append(payCode).append("  channelId: ").append(channelId).toString());
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
        }
    }

    /**
     * Dispatches the confirmed pre-order to the SDK by payType. The order id is the server
     * response's "data" field and payIndex is the caller's uniPayIndex; both must be non-empty.
     */
    private void realPay(JSONObject orderJson, JSONObject params, PayInfoEnum.PayType payType, PayInfoEnum.PayOnLineType payOnLineType, PayInfoEnum.MonthlyFeeType monthlyFeeType)
    {
        String orderId = orderJson.optString("data");
        String payIndex = params.optString("uniPayIndex");
        String accountName = params.optString("accountName");
        // For example, a pre-order response without "data" gives an empty orderId and fails here,
        // before any SDK call.
        if (TextUtils.isEmpty(payIndex) || TextUtils.isEmpty(orderId))
        {
            Logger.logError("", (new StringBuilder("realPay() \u53C2\u6570\u4E3A\u7A7A\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 orderid: ")).append(orderId).append("  payIndex: ").append(payIndex).toString());
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
            return;
        }
        Log.e("", (new StringBuilder("realPay() payIndex: ")).append(payIndex).append("  payType: ").append(payType.name()).append("  payOnLineType: ").append(payOnLineType.name()).append("  monthlyFee: ").append(monthlyFeeType).append("  orderId: ").append(orderId).toString());
        // payMonthly goes through customCommand and PayCommandCallback; payOnLine, payWobi and
        // payOffLine go through pay calls whose result arrives at createPayResultListener.
        switch (payType)
        {
        case payMonthly:
            // Reset before the command so a new subscription gets its full number of polls.
            monthlyQueryCount = 0;
            if (monthlyFeeType == null)
            {
                Logger.logError("", "payMonthly() \u53C2\u6570\u6709\u8BEF\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 orderPrice is null !!! ");
                notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
                return;
            }
            JSONObject commandJson = new JSONObject();
            try
            {
                // Each fee type maps to its own command name, and all four send the order id as
                // cpKey. Any other fee type logs and returns without sending a command or
                // notifying the listener.
                switch (monthlyFeeType)
                {
                case month_10:
                    commandJson.put("command", "month_order_10");
                    commandJson.put("cpKey", orderId);
                    break;

                case month_15:
                    commandJson.put("command", "month_order_15");
                    commandJson.put("cpKey", orderId);
                    break;

                case month_20:
                    commandJson.put("command", "month_order_20");
                    commandJson.put("cpKey", orderId);
                    break;

                case month_25:
                    commandJson.put("command", "month_order_25");
                    commandJson.put("cpKey", orderId);
                    break;

                default:
                    Logger.logError("", (new StringBuilder("payMonthly() \u53C2\u6570\u6709\u8BEF\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 orderPrice: ")).append(monthlyFeeType.name()).toString());
                    return;
                }
            }
            catch (JSONException jsonexception) { }
            Logger.logError("", (new StringBuilder("payMonthly() orderPrice: ")).append(monthlyFeeType.name()).append(" obj: ").append(commandJson.toString()).toString());
            // orderJson travels into PayCommandCallback so its "time" and "count" later control
            // polling, and accountName identifies the user in the status query.
            Utils.getInstances().customCommand(activity, commandJson.toString(), new PayCommandCallback(this, orderJson, accountName));
            return;

        case payOnLine:
        {
            // payOnLine is the only case that polls the server on success, so only it resets
            // payOnlineQueryCount.
            payOnlineQueryCount = 0;
            Utils.UnipayPayResultListener listener = createPayResultListener(payType, payOnLineType, orderJson);
            // payOnLineType.getValue() selects the online mode in the SDK, and orderId ties the
            // SDK payment to the server's pre-order that polling later queries.
            Utils.getInstances().payOnline(activity, payIndex, payOnLineType.getValue(), orderId, listener);
            Logger.logError("", (new StringBuilder("payOnLine() payOnLineType: ")).append(payOnLineType.getValue()).toString());
            return;
        }

        case payWobi:
        {
            Utils.UnipayPayResultListener listener = createPayResultListener(payType, payOnLineType, orderJson);
            Utils.getInstances().payByWobi(activity, payIndex, orderId, listener);
            return;
        }

        case payOffLine:
        {
            Utils.UnipayPayResultListener listener = createPayResultListener(payType, payOnLineType, orderJson);
            Utils.getInstances().pay(activity, payIndex, listener);
            return;
        }

        default:
            return;
        }
    }

    /**
     * Builds the SDK callback shared by the three non-monthly pay types. flag picks the outcome: 1
     * success, 2 failure with the SDK error text appended, 3 cancellation, anything else unknown;
     * flag2 is only logged.
     */
    private Utils.UnipayPayResultListener createPayResultListener(final PayInfoEnum.PayType payType, final PayInfoEnum.PayOnLineType payOnLineType, final JSONObject orderJson)
    {
        return new Utils.UnipayPayResultListener() {

            @Override
            public final void PayResult(String payCode, int flag, int flag2, String error)
            {
                Log.e("", (new StringBuilder("getPayResultListener() PayResult() paycode: ")).append(payCode).append(" flag: ").append(flag).append(" flag2: ").append(flag2).append(" error: ").append(error).toString());
                switch (flag)
                {
                case 1:
                    // On success, payOffLine reports success at once, payOnLine with Daoju or
                    // DaijiaoOrBaoyue waits for server confirmation, and every other case,
                    // including payWobi, reports success with the request-submitted message.
                    switch (payType)
                    {
                    case payOffLine:
                        notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, null, "\u652F\u4ED8\u6210\u529F");
                        return;

                    case payOnLine:
                        switch (payOnLineType)
                        {
                        case Daoju:
                        case DaijiaoOrBaoyue:
                            // Online payments are confirmed by polling the server
                            schedulePayOnlineQuery(orderJson);
                            return;

                        default:
                            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, null, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4");
                            return;
                        }

                    default:
                        notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, null, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4");
                        return;
                    }

                case 2:
                    notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, (new StringBuilder("\u652F\u4ED8\u5931\u8D25\uFF0C")).append(error).toString());
                    break;

                case 3:
                    notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_CANCEL, null, "\u652F\u4ED8\u53D6\u6D88");
                    break;

                default:
                    notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_UNKONW, null, "\u652F\u4ED8\u7ED3\u679C\u672A\u77E5");
                    break;
                }
            }

        };
    }

    /**
     * Asks the server for the user's subscription state, identified by appType, device IMSI,
     * accountName and the appId from init, and answers the listener with a parsed UserStatus on
     * HTTP 200 or an empty UserStatus on any other status.
     */
    public final void queryUserOrderStatus(String accountName, final GameSDKOrderStatusListener listener)
    {
        Handler resultHandler = new Handler() {

            @Override
            public final void handleMessage(Message message)
            {
                switch (message.what)
                {
                case HttpURLConnection.HTTP_OK:
                    String response = (String)message.obj;
                    JSONObject statusJson = new JSONObject();
                    try
                    {
                        // A 200 body that is not JSON leaves statusJson empty, so the listener
                        // still gets a UserStatus built from an empty object.
                        statusJson = new JSONObject(response);
                    }
                    catch (JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                    }
                    Logger.logError("", (new StringBuilder("queryUserOrderStatus() Handler \u5DF2\u67E5\u8BE2\u5230\u7528\u6237\u8BA2\u8D2D\u72B6\u6001: ")).append(response).toString());
                    listener.onQueryResult(new UserStatus(statusJson));
                    break;

                default:
                    Logger.logError("", (new StringBuilder("queryUserOrderStatus() Handler \u7528\u6237\u8BA2\u8D2D\u72B6\u6001\u67E5\u8BE2\u5931\u8D25: ")).append(message.what).toString());
                    listener.onQueryResult(new UserStatus());
                    break;
                }
            }

        };
        new HttpTask(resultHandler).execute(new String[] {
            "http://pay.example/sdk/sdkreq/getvipstate.action",
            (new StringBuilder("?appType=")).append(instance.appType.getValue()).append("&imsi=").append(DeviceInfo.getImsi(activity)).append("&accountName=").append(accountName).append("&appId=").append(instance.woAppId).toString()
        });
    }

    /**
     * Shows the query dialog and, after the order's "time" milliseconds (default 20000), queries
     * the same subscription state as queryUserOrderStatus. It passes the answer to
     * onMonthlyQueryResult, which decides whether to call this method again; the "count" read here
     * is only logged.
     */
    final void scheduleMonthlyQuery(final JSONObject orderJson, final String accountName)
    {
        int queryDelayTime = orderJson.optInt("time", 20000);
        int queryTimes = orderJson.optInt("count", 3);
        Logger.logError("", (new StringBuilder("  queryDelayTime: ")).append(queryDelayTime).append("  \u603B\u67E5\u8BE2\u6B21\u6570 queryTimes: ").append(queryTimes).append(" \u5DF2\u67E5\u8BE2\u6B21\u6570: ").append(monthlyQueryCount).toString());
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
        // The Runnable runs on handler's thread, so the resultHandler created inside it binds to
        // that same Looper.
        handler.postDelayed(new Runnable() {

            @Override
            public final void run()
            {
                Handler resultHandler = new Handler() {

                    @Override
                    public final void handleMessage(Message message)
                    {
                        switch (message.what)
                        {
                        case HttpURLConnection.HTTP_OK:
                            String response = (String)message.obj;
                            JSONObject resultJson = new JSONObject();
                            try
                            {
                                resultJson = new JSONObject(response);
                            }
                            catch (JSONException jsonexception)
                            {
                                jsonexception.printStackTrace();
                            }
                            Logger.logError("", (new StringBuilder("queryPayMonthlyResult() Handler \u5DF2\u67E5\u8BE2\u5230\u8054\u7F51\u652F\u4ED8\u7ED3\u679C: ")).append(response).toString());
                            onMonthlyQueryResult(orderJson, resultJson, accountName);
                            break;

                        // A failed HTTP request closes the dialog and ends polling at once with an
                        // unknown result, whatever attempts remain.
                        default:
                            dismissQueryDialog();
                            Logger.logError("", (new StringBuilder("queryPayMonthlyResult() Handler \u652F\u4ED8\u7ED3\u679C\u67E5\u8BE2\u5931\u8D25: ")).append(message.what).toString());
                            notifyGameResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_UNKONW, null, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
                            break;
                        }
                    }

                };
                new HttpTask(resultHandler).execute(new String[] {
                    "http://pay.example/sdk/sdkreq/getvipstate.action",
                    (new StringBuilder("?appType=")).append(instance.appType.getValue()).append("&imsi=").append(DeviceInfo.getImsi(activity)).append("&accountName=").append(accountName).append("&appId=").append(woAppId).toString()
                });
            }

        }, queryDelayTime);
    }

    /**
     * Performs the same delayed poll as scheduleMonthlyQuery, but keyed by order: it sends the
     * pre-order id as uniTransParam instead of IMSI and account, and passes the answer to
     * onPayOnlineQueryResult.
     */
    private void schedulePayOnlineQuery(final JSONObject orderJson)
    {
        final String orderId = orderJson.optString("data");
        int queryDelayTime = orderJson.optInt("time", 20000);
        int queryTimes = orderJson.optInt("count", 3);
        Logger.logError("", (new StringBuilder("queryPayOnlineResult() orderId: ")).append(orderId).append("  queryDelayTime: ").append(queryDelayTime).append("  \u603B\u67E5\u8BE2\u6B21\u6570 queryTimes: ").append(queryTimes).append(" \u5DF2\u67E5\u8BE2\u6B21\u6570: ").append(payOnlineQueryCount).toString());
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
        handler.postDelayed(new Runnable() {

            @Override
            public final void run()
            {
                Handler resultHandler = new Handler() {

                    @Override
                    public final void handleMessage(Message message)
                    {
                        switch (message.what)
                        {
                        case HttpURLConnection.HTTP_OK:
                            String response = (String)message.obj;
                            JSONObject resultJson = new JSONObject();
                            try
                            {
                                resultJson = new JSONObject(response);
                            }
                            catch (JSONException jsonexception)
                            {
                                jsonexception.printStackTrace();
                            }
                            Logger.logError("", (new StringBuilder("queryPayOnlineResult() Handler \u5DF2\u67E5\u8BE2\u5230\u8054\u7F51\u652F\u4ED8\u7ED3\u679C: ")).append(response).toString());
                            onPayOnlineQueryResult(orderJson, resultJson);
                            break;

                        default:
                            dismissQueryDialog();
                            Logger.logError("", (new StringBuilder("queryPayOnlineResult() Handler \u652F\u4ED8\u7ED3\u679C\u67E5\u8BE2\u5931\u8D25: ")).append(message.what).toString());
                            notifyGameResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_UNKONW, null, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
                            break;
                        }
                    }

                };
                new HttpTask(resultHandler).execute(new String[] {
                    "http://pay.example/sdk/sdkreq/getvipstate.action",
                    (new StringBuilder("?appType=")).append(instance.appType.getValue()).append("&uniTransParam=").append(orderId).toString()
                });
            }

        }, queryDelayTime);
    }

    // Polls again until the subscription succeeds or the allowed query count is used up
    private void onMonthlyQueryResult(JSONObject orderJson, JSONObject resultJson, String accountName)
    {
        // Worked example with count 3 and time 20000: the first poll runs 20 s after the command
        // succeeds; subFail answers raise the counter to 1 and 2, both below 3, so two more polls
        // follow; a third subFail makes it 3 and ends with an unknown result after about 60 s.
        int queryTimes = orderJson.optInt("count", 3);
        UserStatus userStatus = new UserStatus(resultJson);
        // Any order status other than subFail counts as success, and its UserStatus is passed to
        // the listener.
        if (userStatus.getOrderStatus() == PayInfoEnum.OrderStatus.subFail)
        {
            monthlyQueryCount = monthlyQueryCount + 1;
            if (monthlyQueryCount < queryTimes)
            {
                scheduleMonthlyQuery(orderJson, accountName);
            } else
            {
                dismissQueryDialog();
                notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_UNKONW, userStatus, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
            }
            return;
        } else
        {
            dismissQueryDialog();
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, userStatus, "\u652F\u4ED8\u6210\u529F");
            return;
        }
    }

    // Polls again while the server has not yet checked the payment
    private void onPayOnlineQueryResult(JSONObject orderJson, JSONObject resultJson)
    {
        // payRet "ok" is success; "notcheck" means retry while payOnlineQueryCount stays below
        // "count"; any other value is a failure. With count 3, at most three polls run before an
        // unknown result.
        int queryTimes = orderJson.optInt("count", 3);
        UserStatus userStatus = new UserStatus(resultJson);
        if (userStatus.getPayRet().equals("ok"))
        {
            dismissQueryDialog();
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, userStatus, "\u652F\u4ED8\u6210\u529F");
            return;
        }
        if (userStatus.getPayRet().equals("notcheck"))
        {
            payOnlineQueryCount = payOnlineQueryCount + 1;
            if (payOnlineQueryCount < queryTimes)
            {
                schedulePayOnlineQuery(orderJson);
            } else
            {
                dismissQueryDialog();
                notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_UNKONW, userStatus, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
            }
            return;
        } else
        {
            dismissQueryDialog();
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, userStatus, "\u652F\u4ED8\u5931\u8D25");
            return;
        }
    }

    /**
     * Wraps the result code, optional UserStatus and message into a PayResultInfo and hands it
     * with payParams to the listener set by the latest startPay; the log line comes after the
     * callback, so it is skipped if the listener throws.
     */
    final void notifyGameResult(JSONObject payParams, PayInfoEnum.PayResult payResult, UserStatus userStatus, String retMsg)
    {
        PayResultInfo payResultInfo = new PayResultInfo();
        payResultInfo.retCode = payResult;
        payResultInfo.userStatus = userStatus;
        payResultInfo.retMsg = retMsg;
        payResultListener.onPayResult(payParams, payResultInfo);
        Logger.logError("", (new StringBuilder("notifyGameRet() payParams: ")).append(payParams).append("  resultCode: ").append(payResult.name()).append("  retMsg: ").append(retMsg).toString());
    }

    /**
     * Creates the dialog only when none is held, so repeated message 2s during polling show it
     * once; the user cannot cancel it, so only dismissQueryDialog closes it.
     */
    protected final void showQueryDialog(Context context)
    {
        if (progressDialog == null)
        {
            progressDialog = ProgressDialog.show(context, "\u63D0\u793A", "\u67E5\u8BE2\u652F\u4ED8\u7ED3\u679C\u4E2D...");
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Clears the field only after dismissing a showing dialog, which lets the next poll round
     * create a new one; any exception from dismiss is printed and not rethrown.
     */
    protected final void dismissQueryDialog()
    {
        try
        {
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Overrides uniChannelId with the uniCId config value when that value is non-empty, writing
     * into the passed object itself; an empty or missing config value leaves payParams unchanged.
     * Returns the same object.
     */
    private JSONObject replaceUniChannelId(JSONObject payParams)
    {
        Logger.logError("", (new StringBuilder("replaceUniChannelId() payParams\uFF1A ")).append(payParams).toString());
        String uniCId = DeviceInfo.getConfigValue(activity, "uniCId");
        if (!TextUtils.isEmpty(uniCId))
        {
            try
            {
                payParams.put("uniChannelId", uniCId);
                Logger.logError("", (new StringBuilder("replaceUniChannelId() after put payParams\uFF1A ")).append(payParams).toString());
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        return payParams;
    }
}
