package com.unicom.dcLoader;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Stand-in for the carrier-billing SDK, which is not to be had here. It charges nothing: every pay
 * call answers unpaid (flag 2) and every command result 2, unless a test's own call to
 * setPayFlag or setCommandResult sets the outcome. Each call is logged under the tag "Utils".
 */
public class Utils {

    public enum SimType {
        SIM_TYPE_CMCC, SIM_TYPE_CUCC, SIM_TYPE_CTCC, SIM_TYPE_UNKNOWN
    }

    public interface UnipayPayResultListener {
        void PayResult(String payCode, int flag, int flag2, String error);
    }

    public interface UnipayCommandResultListener {
        void CommandResult(String result);
    }

    private static final Utils instance = new Utils();
    private boolean init;
    private int payFlag = 2;
    private String commandResult = "{\"result\":\"2\"}";

    public static Utils getInstances() {
        return instance;
    }

    public void initSDK(Context context) {
        init = true;
        Log.i("Utils", "initSDK");
    }

    public boolean isInit() {
        return init;
    }

    /** For a test only: the flag the next pay calls answer with (1 paid, 2 failed, 3 cancelled). */
    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    /** For a test only: the JSON that the next commands answer with. */
    public void setCommandResult(String commandResult) {
        this.commandResult = commandResult;
    }

    public void onResume(Context context) {
        Log.i("Utils", "onResume");
    }

    public void onPause(Context context) {
        Log.i("Utils", "onPause");
    }

    public SimType getSimType(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator))
            return SimType.SIM_TYPE_CMCC;
        if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator))
            return SimType.SIM_TYPE_CUCC;
        if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator))
            return SimType.SIM_TYPE_CTCC;
        return SimType.SIM_TYPE_UNKNOWN;
    }

    public void pay(Context context, String payIndex, UnipayPayResultListener listener) {
        Log.i("Utils", "pay index=" + payIndex);
        answer(payIndex, listener);
    }

    public void payOnline(Context context, String payIndex, String type, String orderId, UnipayPayResultListener listener) {
        Log.i("Utils", "payOnline index=" + payIndex + " type=" + type + " order=" + orderId);
        answer(payIndex, listener);
    }

    public void payByWobi(Context context, String payIndex, String orderId, UnipayPayResultListener listener) {
        Log.i("Utils", "payByWobi index=" + payIndex + " order=" + orderId);
        answer(payIndex, listener);
    }

    public void customCommand(Context context, String command, UnipayCommandResultListener listener) {
        Log.i("Utils", "customCommand " + command);
        listener.CommandResult(commandResult);
    }

    private void answer(String payIndex, UnipayPayResultListener listener) {
        listener.PayResult(payIndex, payFlag, 0, payFlag == 1 ? "" : "unpaid");
    }
}
