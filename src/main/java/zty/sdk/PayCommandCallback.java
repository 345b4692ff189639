/*
 * Turns the dcLoader SDK's reply to a monthly-subscription command into a PayManager outcome: "1"
 * starts server polling, "2" reports failure and "3" reports cancellation.
 */
package zty.sdk;

import com.unicom.dcLoader.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.model.em.PayInfoEnum;
import zty.sdk.util.Logger;

final class PayCommandCallback
    implements Utils.UnipayCommandResultListener
{

    final PayManager manager;
    private final JSONObject orderJson;
    private final String accountName;

    PayCommandCallback(PayManager manager, JSONObject orderJson, String accountName)
    {
        this.manager = manager;
        this.orderJson = orderJson;
        this.accountName = accountName;
    }

    @Override
    public final void CommandResult(String response)
    {
        try
        {
            // A result of "1" only means the command was accepted; success is then confirmed by
            // scheduleMonthlyQuery polling with the time and count in orderJson. A response that
            // is not JSON, or any other result value, returns without telling the listener, and it
            // is not logged because parsing comes first.
            String result = (new JSONObject(response)).optString("result");
            Logger.logError("", (new StringBuilder("result:")).append(response).toString());
            if ("1".equals(result))
            {
                manager.scheduleMonthlyQuery(orderJson, accountName);
                return;
            }
            if ("2".equals(result))
            {
                manager.notifyGameResult(manager.payParams, PayInfoEnum.PayResult.PAY_FAIL, null, "\u9886\u53D6\u5931\u8D25");
                return;
            }
            if ("3".equals(result))
            {
                manager.notifyGameResult(manager.payParams, PayInfoEnum.PayResult.PAY_CANCEL, null, "\u53D6\u6D88\u9886\u53D6");
                return;
            }
        }
        catch (JSONException jsonexception)
        {
            return;
        }
    }
}
