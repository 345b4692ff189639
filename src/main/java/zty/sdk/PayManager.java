package zty.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.dcLoader.Utils;
import com.unicom.xiaowo.DualSimPlatform;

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
    JSONObject payParams;
    private GameSDKPayResultListener payResultListener;
    private UniPayParams uniPayHelper;
    private ProgressDialog progressDialog;
    private final String baseUrl = "http://pay.example/";
    private PayInfoEnum.AppType appType;
    private String woAppId;
    private int payOnlineQueryCount;
    private int monthlyQueryCount;
    private Handler handler;
    private Activity activity;

    private PayManager(Activity activity1)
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
                case 2:
                    showQueryDialog(activity);
                    break;

                default:
                    break;
                }
            }

        };
        activity = activity1;
    }

    private static PayManager createInstance(Activity activity1)
    {
        try
        {
            lock.lock();
            return instance = new PayManager(activity1);
        }
        finally
        {
            lock.unlock();
        }
    }

    public static PayManager getInstance()
    {
        return instance;
    }

    public final void onResume()
    {
        Utils.getInstances().onResume(activity);
    }

    public final void onPause()
    {
        Utils.getInstances().onPause(activity);
    }

    public static void init(Activity activity1, PayInfoEnum.AppType appType1, String s)
    {
        instance = createInstance(activity1);
        GameSDK.DEBUG = DebugFlagReader.readDebugFlag(activity1, GameSDK.SIGN_DEBUG);
        if (DualSimPlatform.getInstance().isDualSim(activity1))
        {
            Logger.logError("", "initSDK() \u53CC\u5361\u624B\u673A");
            DualSimPlatform.SimInfo siminfo = DualSimPlatform.getInstance().getSimInfo(activity1, 0);
            DualSimPlatform.SimInfo siminfo1 = DualSimPlatform.getInstance().getSimInfo(activity1, 1);
            Logger.logError("", (new StringBuilder("initSDK() \u53611 \u8FD0\u8425\u5546\u7C7B\u578B\uff1a")).append(siminfo.getOperatorType()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53611 \u8FD0\u8425\u5546\u540D\u79F0\uff1a")).append(siminfo.getOperatorName()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53611 IMSI\uff1a")).append(siminfo.getImsi()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53611 SIM\u5361\u72B6\u6001\uff1a")).append(siminfo.getSimState()).append(siminfo.getSimState() != 5 ? "  \u672A\u63D2\u5361\u6216\u672A\u6B63\u5E38\u5DE5\u4F5C" : "  \u6B63\u5E38").toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 \u8FD0\u8425\u5546\u7C7B\u578B\uff1a")).append(siminfo1.getOperatorType()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 \u8FD0\u8425\u5546\u540D\u79F0\uff1a")).append(siminfo1.getOperatorName()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 IMSI\uff1a")).append(siminfo1.getImsi()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u53612 SIM\u5361\u72B6\u6001\uff1a")).append(siminfo1.getSimState()).append(siminfo1.getSimState() != 5 ? "  \u672A\u63D2\u5361\u6216\u672A\u6B63\u5E38\u5DE5\u4F5C" : "  \u6B63\u5E38").toString());
        } else
        {
            Logger.logError("", "initSDK() \u5355\u5361\u624B\u673A");
            DualSimPlatform.SimInfo siminfo2 = DualSimPlatform.getInstance().getSimInfo(activity1, 0);
            Logger.logError("", (new StringBuilder("initSDK() \u8FD0\u8425\u5546\u7C7B\u578B\uff1a")).append(siminfo2.getOperatorType()).toString());
            Logger.logError("", (new StringBuilder("initSDK() \u8FD0\u8425\u5546\u540D\u79F0\uff1a")).append(siminfo2.getOperatorName()).toString());
            Logger.logError("", (new StringBuilder("initSDK() IMSI\uff1a")).append(siminfo2.getImsi()).toString());
            Logger.logError("", (new StringBuilder("initSDK() SIM\u5361\u72B6\u6001\uff1a")).append(siminfo2.getSimState()).append(siminfo2.getSimState() != 5 ? "  \u672A\u63D2\u5361\u6216\u672A\u6B63\u5E38\u5DE5\u4F5C" : "  \u6B63\u5E38").toString());
        }
        Utils.SimType simType = Utils.getInstances().getSimType(activity1);
        instance.appType = appType1;
        instance.woAppId = s;
        Logger.logError("", (new StringBuilder("initSDK() simType: ")).append(simType).append(" instance.appType: ").append(instance.appType).append(" instance.woAppId: ").append(instance.woAppId).toString());
    }

    public final void payMonthly(JSONObject jsonobject, PayInfoEnum.MonthlyFeeType monthlyfeetype, GameSDKPayResultListener gamesdkpayresultlistener)
    {
        startPay(jsonobject, PayInfoEnum.PayType.payMonthly, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, monthlyfeetype, gamesdkpayresultlistener);
    }

    public final void payOnLineDaoju(JSONObject jsonobject, GameSDKPayResultListener gamesdkpayresultlistener)
    {
        startPay(jsonobject, PayInfoEnum.PayType.payOnLine, PayInfoEnum.PayOnLineType.Daoju, PayInfoEnum.MonthlyFeeType.month_10, gamesdkpayresultlistener);
    }

    public final void payWobi(JSONObject jsonobject, GameSDKPayResultListener gamesdkpayresultlistener)
    {
        startPay(jsonobject, PayInfoEnum.PayType.payWobi, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, PayInfoEnum.MonthlyFeeType.month_10, gamesdkpayresultlistener);
    }

    public final void payOnLineDaijiao(JSONObject jsonobject, GameSDKPayResultListener gamesdkpayresultlistener)
    {
        startPay(jsonobject, PayInfoEnum.PayType.payOnLine, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, PayInfoEnum.MonthlyFeeType.month_10, gamesdkpayresultlistener);
    }

    public final void payOffLine(JSONObject jsonobject, GameSDKPayResultListener gamesdkpayresultlistener)
    {
        startPay(jsonobject, PayInfoEnum.PayType.payOffLine, PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue, PayInfoEnum.MonthlyFeeType.month_10, gamesdkpayresultlistener);
    }

    public final void startPay(final JSONObject payParams, final PayInfoEnum.PayType payType, final PayInfoEnum.PayOnLineType payOnLineType, final PayInfoEnum.MonthlyFeeType monthlyFee, GameSDKPayResultListener gamesdkpayresultlistener)
    {
        boolean flag = Utils.getInstances().isInit();
        Logger.logError("", (new StringBuilder("startPay() isInitOK: ")).append(flag).toString());
        replaceUniChannelId(payParams);
        if (!flag)
        {
            payResultListener = gamesdkpayresultlistener;
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
            return;
        }
        this.payParams = payParams;
        payResultListener = gamesdkpayresultlistener;
        // Receives the server's pre-order response and starts the actual payment
        Handler orderHandler = new Handler() {

            @Override
            public final void handleMessage(Message message)
            {
                switch (message.what)
                {
                case 200:
                    String s = (String)message.obj;
                    JSONObject jsonobject = new JSONObject();
                    try
                    {
                        jsonobject = new JSONObject(s);
                    }
                    catch (JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                        notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u670D\u52A1\u5668\u9884\u8BA2\u5355\u4E0B\u5355\u5931\u8D25");
                        break;
                    }
                    Logger.logError("", (new StringBuilder("startPay() Handler \u6210\u529F\u6536\u5230\u670D\u52A1\u5668\u9884\u8BA2\u5355\uFF0C\u51C6\u5907\u8C03\u8D77  payJson: ")).append(jsonobject.toString()).toString());
                    realPay(jsonobject, payParams, payType, payOnLineType, monthlyFee);
                    break;

                default:
                    Logger.logError("", "startPay() Handler \u670D\u52A1\u5668\u9884\u8BA2\u5355\u4E0B\u5355\u5931\u8D25");
                    notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u670D\u52A1\u5668\u9884\u8BA2\u5355\u4E0B\u5355\u5931\u8D25");
                    break;
                }
            }

        };
        Logger.logError("", (new StringBuilder("getUniPayParams() payParams: ")).append(payParams).toString());
        String s = payParams.optString("uniPayCode");
        String s1 = payParams.optString("uniChannelId");
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1))
        {
            uniPayHelper = new UniPayParams(activity);
            uniPayHelper.init(s, s1);
            new HttpTask(orderHandler).execute(new String[] {
                "http://pay.example/callback/xiaowounicomclient.action",
                (new StringBuilder("?serviceid=client")).append(uniPayHelper.getUniPayParams(payParams)).toString()
            });
        } else
        {
            Logger.logError("", (new StringBuilder("getUniPayParams() \u53C2\u6570\u4E3A\u7A7A\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 payCode: ")).append(s).append("  channelId: ").append(s1).toString());
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
        }
    }

    private void realPay(JSONObject jsonobject, JSONObject jsonobject1, PayInfoEnum.PayType paytype, PayInfoEnum.PayOnLineType payonlinetype, PayInfoEnum.MonthlyFeeType monthlyfeetype)
    {
        String s = jsonobject.optString("data");
        String s1 = jsonobject1.optString("uniPayIndex");
        String s2 = jsonobject1.optString("accountName");
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s))
        {
            Logger.logError("", (new StringBuilder("realPay() \u53C2\u6570\u4E3A\u7A7A\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 orderid: ")).append(s).append("  payIndex: ").append(s1).toString());
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
            return;
        }
        Log.e("", (new StringBuilder("realPay() payIndex: ")).append(s1).append("  payType: ").append(paytype.name()).append("  payOnLineType: ").append(payonlinetype.name()).append("  monthlyFee: ").append(monthlyfeetype).append("  orderId: ").append(s).toString());
        switch (paytype)
        {
        case payMonthly:
            monthlyQueryCount = 0;
            if (monthlyfeetype == null)
            {
                Logger.logError("", "payMonthly() \u53C2\u6570\u6709\u8BEF\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 orderPrice is null !!! ");
                notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u652F\u4ED8\u5931\u8D25");
                return;
            }
            jsonobject1 = new JSONObject();
            try
            {
                switch (monthlyfeetype)
                {
                case month_10:
                    jsonobject1.put("command", "month_order_10");
                    jsonobject1.put("cpKey", s);
                    break;

                case month_15:
                    jsonobject1.put("command", "month_order_15");
                    jsonobject1.put("cpKey", s);
                    break;

                case month_20:
                    jsonobject1.put("command", "month_order_20");
                    jsonobject1.put("cpKey", s);
                    break;

                case month_25:
                    jsonobject1.put("command", "month_order_25");
                    jsonobject1.put("cpKey", s);
                    break;

                default:
                    Logger.logError("", (new StringBuilder("payMonthly() \u53C2\u6570\u6709\u8BEF\uff0C\u8BF7\u68C0\u67E5\uff01\uff01\uff01 orderPrice: ")).append(monthlyfeetype.name()).toString());
                    return;
                }
            }
            catch (JSONException jsonexception) { }
            Logger.logError("", (new StringBuilder("payMonthly() orderPrice: ")).append(monthlyfeetype.name()).append(" obj: ").append(jsonobject1.toString()).toString());
            Utils.getInstances().customCommand(activity, jsonobject1.toString(), new PayCommandCallback(this, jsonobject, s2));
            return;

        case payOnLine:
        {
            payOnlineQueryCount = 0;
            Utils.UnipayPayResultListener listener = createPayResultListener(paytype, payonlinetype, jsonobject);
            Utils.getInstances().payOnline(activity, s1, payonlinetype.getValue(), s, listener);
            Logger.logError("", (new StringBuilder("payOnLine() payOnLineType: ")).append(payonlinetype.getValue()).toString());
            return;
        }

        case payWobi:
        {
            Utils.UnipayPayResultListener listener = createPayResultListener(paytype, payonlinetype, jsonobject);
            Utils.getInstances().payByWobi(activity, s1, s, listener);
            return;
        }

        case payOffLine:
        {
            Utils.UnipayPayResultListener listener = createPayResultListener(paytype, payonlinetype, jsonobject);
            Utils.getInstances().pay(activity, s1, listener);
            return;
        }

        default:
            return;
        }
    }

    private Utils.UnipayPayResultListener createPayResultListener(final PayInfoEnum.PayType payType, final PayInfoEnum.PayOnLineType payOnLineType, final JSONObject payOnLineJson)
    {
        return new Utils.UnipayPayResultListener() {

            @Override
            public final void PayResult(String s, int i, int j, String s1)
            {
                Log.e("", (new StringBuilder("getPayResultListener() PayResult() paycode: ")).append(s).append(" flag: ").append(i).append(" flag2: ").append(j).append(" error: ").append(s1).toString());
                switch (i)
                {
                case 1:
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
                            schedulePayOnlineQuery(payOnLineJson);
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
                    notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, null, (new StringBuilder("\u652F\u4ED8\u5931\u8D25\uFF0C")).append(s1).toString());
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

    public final void queryUserOrderStatus(String phoneNumber, final GameSDKOrderStatusListener listener)
    {
        Handler handler1 = new Handler() {

            @Override
            public final void handleMessage(Message message)
            {
                switch (message.what)
                {
                case 200:
                    String s2 = (String)message.obj;
                    JSONObject jsonobject = new JSONObject();
                    try
                    {
                        jsonobject = new JSONObject(s2);
                    }
                    catch (JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                    }
                    Logger.logError("", (new StringBuilder("queryUserOrderStatus() Handler \u5DF2\u67E5\u8BE2\u5230\u7528\u6237\u8BA2\u8D2D\u72B6\u6001: ")).append(s2).toString());
                    listener.onQueryResult(new UserStatus(jsonobject));
                    break;

                default:
                    Logger.logError("", (new StringBuilder("queryUserOrderStatus() Handler \u7528\u6237\u8BA2\u8D2D\u72B6\u6001\u67E5\u8BE2\u5931\u8D25: ")).append(message.what).toString());
                    listener.onQueryResult(new UserStatus());
                    break;
                }
            }

        };
        new HttpTask(handler1).execute(new String[] {
            "http://pay.example/sdk/sdkreq/getvipstate.action",
            (new StringBuilder("?appType=")).append(instance.appType.getValue()).append("&imsi=").append(DeviceInfo.getImsi(activity)).append("&accountName=").append(phoneNumber).append("&appId=").append(instance.woAppId).toString()
        });
    }

    final void scheduleMonthlyQuery(final JSONObject payParams, final String phoneNumber)
    {
        int i = payParams.optInt("time", 20000);
        int queryTimes = payParams.optInt("count", 3);
        Logger.logError("", (new StringBuilder("  queryDelayTime: ")).append(i).append("  \u603B\u67E5\u8BE2\u6B21\u6570 queryTimes: ").append(queryTimes).append(" \u5DF2\u67E5\u8BE2\u6B21\u6570: ").append(monthlyQueryCount).toString());
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
        handler.postDelayed(new Runnable() {

            @Override
            public final void run()
            {
                Handler handler1 = new Handler() {

                    @Override
                    public final void handleMessage(Message message)
                    {
                        switch (message.what)
                        {
                        case 200:
                            String s = (String)message.obj;
                            JSONObject jsonobject = new JSONObject();
                            try
                            {
                                jsonobject = new JSONObject(s);
                            }
                            catch (JSONException jsonexception)
                            {
                                jsonexception.printStackTrace();
                            }
                            Logger.logError("", (new StringBuilder("queryPayMonthlyResult() Handler \u5DF2\u67E5\u8BE2\u5230\u8054\u7F51\u652F\u4ED8\u7ED3\u679C: ")).append(s).toString());
                            onMonthlyQueryResult(payParams, jsonobject, phoneNumber);
                            break;

                        default:
                            dismissQueryDialog();
                            Logger.logError("", (new StringBuilder("queryPayMonthlyResult() Handler \u652F\u4ED8\u7ED3\u679C\u67E5\u8BE2\u5931\u8D25: ")).append(message.what).toString());
                            notifyGameResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_UNKONW, null, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
                            break;
                        }
                    }

                };
                new HttpTask(handler1).execute(new String[] {
                    "http://pay.example/sdk/sdkreq/getvipstate.action",
                    (new StringBuilder("?appType=")).append(instance.appType.getValue()).append("&imsi=").append(DeviceInfo.getImsi(activity)).append("&accountName=").append(phoneNumber).append("&appId=").append(woAppId).toString()
                });
            }

        }, i);
    }

    private void schedulePayOnlineQuery(final JSONObject payParams)
    {
        final String orderId = payParams.optString("data");
        int i = payParams.optInt("time", 20000);
        int queryTimes = payParams.optInt("count", 3);
        Logger.logError("", (new StringBuilder("queryPayOnlineResult() orderId: ")).append(orderId).append("  queryDelayTime: ").append(i).append("  \u603B\u67E5\u8BE2\u6B21\u6570 queryTimes: ").append(queryTimes).append(" \u5DF2\u67E5\u8BE2\u6B21\u6570: ").append(payOnlineQueryCount).toString());
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
        handler.postDelayed(new Runnable() {

            @Override
            public final void run()
            {
                Handler handler1 = new Handler() {

                    @Override
                    public final void handleMessage(Message message)
                    {
                        switch (message.what)
                        {
                        case 200:
                            String s = (String)message.obj;
                            JSONObject jsonobject = new JSONObject();
                            try
                            {
                                jsonobject = new JSONObject(s);
                            }
                            catch (JSONException jsonexception)
                            {
                                jsonexception.printStackTrace();
                            }
                            Logger.logError("", (new StringBuilder("queryPayOnlineResult() Handler \u5DF2\u67E5\u8BE2\u5230\u8054\u7F51\u652F\u4ED8\u7ED3\u679C: ")).append(s).toString());
                            onPayOnlineQueryResult(payParams, jsonobject);
                            break;

                        default:
                            dismissQueryDialog();
                            Logger.logError("", (new StringBuilder("queryPayOnlineResult() Handler \u652F\u4ED8\u7ED3\u679C\u67E5\u8BE2\u5931\u8D25: ")).append(message.what).toString());
                            notifyGameResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_UNKONW, null, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
                            break;
                        }
                    }

                };
                new HttpTask(handler1).execute(new String[] {
                    "http://pay.example/sdk/sdkreq/getvipstate.action",
                    (new StringBuilder("?appType=")).append(instance.appType.getValue()).append("&uniTransParam=").append(orderId).toString()
                });
            }

        }, i);
    }

    // Polls again until the subscription succeeds or the allowed query count is used up
    private void onMonthlyQueryResult(JSONObject jsonobject, JSONObject jsonobject1, String s)
    {
        int i = jsonobject.optInt("count", 3);
        UserStatus userstatus = new UserStatus(jsonobject1);
        if (userstatus.getOrderStatus() == PayInfoEnum.OrderStatus.subFail)
        {
            monthlyQueryCount = monthlyQueryCount + 1;
            if (monthlyQueryCount < i)
            {
                scheduleMonthlyQuery(jsonobject, s);
            } else
            {
                dismissQueryDialog();
                notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_UNKONW, userstatus, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
            }
            return;
        } else
        {
            dismissQueryDialog();
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, userstatus, "\u652F\u4ED8\u6210\u529F");
            return;
        }
    }

    // Polls again while the server has not yet checked the payment
    private void onPayOnlineQueryResult(JSONObject jsonobject, JSONObject jsonobject1)
    {
        int i = jsonobject.optInt("count", 3);
        UserStatus userstatus = new UserStatus(jsonobject1);
        if (userstatus.getPayRet().equals("ok"))
        {
            dismissQueryDialog();
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_SUCC, userstatus, "\u652F\u4ED8\u6210\u529F");
            return;
        }
        if (userstatus.getPayRet().equals("notcheck"))
        {
            payOnlineQueryCount = payOnlineQueryCount + 1;
            if (payOnlineQueryCount < i)
            {
                schedulePayOnlineQuery(jsonobject);
            } else
            {
                dismissQueryDialog();
                notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_UNKONW, userstatus, "\u652F\u4ED8\u8BF7\u6C42\u5DF2\u63D0\u4EA4\uFF0C\u6682\u672A\u67E5\u8BE2\u5230\u652F\u4ED8\u7ED3\u679C");
            }
            return;
        } else
        {
            dismissQueryDialog();
            notifyGameResult(payParams, PayInfoEnum.PayResult.PAY_FAIL, userstatus, "\u652F\u4ED8\u5931\u8D25");
            return;
        }
    }

    final void notifyGameResult(JSONObject jsonobject, PayInfoEnum.PayResult payresult, UserStatus userstatus, String s)
    {
        PayResultInfo payresultinfo = new PayResultInfo();
        payresultinfo.retCode = payresult;
        payresultinfo.userStatus = userstatus;
        payresultinfo.retMsg = s;
        payResultListener.onPayResult(jsonobject, payresultinfo);
        Logger.logError("", (new StringBuilder("notifyGameRet() payParams: ")).append(jsonobject).append("  resultCode: ").append(payresult.name()).append("  retMsg: ").append(s).toString());
    }

    protected final void showQueryDialog(Context context)
    {
        if (progressDialog == null)
        {
            progressDialog = ProgressDialog.show(context, "\u63D0\u793A", "\u67E5\u8BE2\u652F\u4ED8\u7ED3\u679C\u4E2D...");
            progressDialog.setCancelable(false);
        }
    }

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

    private JSONObject replaceUniChannelId(JSONObject jsonobject)
    {
        Logger.logError("", (new StringBuilder("replaceUniChannelId() payParams\uFF1A ")).append(jsonobject).toString());
        String s = DeviceInfo.getConfigValue(activity, "uniCId");
        if (!TextUtils.isEmpty(s))
        {
            try
            {
                jsonobject.put("uniChannelId", s);
                Logger.logError("", (new StringBuilder("replaceUniChannelId() after put payParams\uFF1A ")).append(jsonobject).toString());
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        return jsonobject;
    }
}
