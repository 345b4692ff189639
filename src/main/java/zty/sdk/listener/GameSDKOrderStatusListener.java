package zty.sdk.listener;

import zty.sdk.model.UserStatus;

/**
 * Implemented by callers that want the outcome of an order status query.
 */
public interface GameSDKOrderStatusListener {
    /**
     * Called with the result of an order status query.
     *
     * @param userStatus The user order status
     */
    void onQueryResult(UserStatus userStatus);
}
