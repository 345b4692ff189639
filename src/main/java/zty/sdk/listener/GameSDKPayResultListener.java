package zty.sdk.listener;

import org.json.JSONObject;

import zty.sdk.model.PayResultInfo;

/**
 * Implemented by callers that want the outcome of a payment.
 */
public interface GameSDKPayResultListener {
    /**
     * Called with the result of a payment.
     *
     * @param payParams The pay params the payment was started with
     * @param result    The pay result
     */
    void onPayResult(JSONObject payParams, PayResultInfo result);
}
