/*
 * Robolectric tests for GameSDK start-up. Once the permission prompt is answered, the SDK must
 * create its PayManager, set DEBUG to 1 and log SIM details under GameSDK.DEBUG_TAG. Before that
 * answer, payment, status queries and resume must do nothing.
 */
package zty.sdk;

import static com.dravovo.parkour.GameHost.answer;
import static com.dravovo.parkour.GameHost.app;
import static com.dravovo.parkour.GameHost.launch;
import static com.dravovo.parkour.GameHost.phone;
import static com.dravovo.parkour.GameHost.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.dravovo.parkour.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zty.sdk.model.em.PayInfoEnum;

@RunWith(RobolectricTestRunner.class)
public class GameSDKInitTest {

    private static boolean logged(String message) {
        // Uses an exact match, because single- and dual-SIM lines share the same prefix.
        return ShadowLog.getLogsForTag(GameSDK.DEBUG_TAG).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void grantDenialAndCancelEachInitialiseTheSdk() throws Exception {
        // Denial, cancel (rationale set) and grant must all reach initialisation; the answer
        // string labels any failure.
        for (String answer : new String[] {"deny", "cancel", "grant"}) {
            ShadowLog.clear();
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, answer.equals("cancel"));
            launch();
            // DEBUG is static and kept between tests, so it is zeroed after launch to prove
            // initialisation sets it to 1.
            GameSDK.DEBUG = 0;
            answer(prompt(), answer.equals("grant"));
            assertNotNull(answer, PayManager.getInstance());
            assertEquals(answer, 1, GameSDK.DEBUG);
            // With the default phone, the expected lines report SIM type unknown and a single SIM.
            assertTrue(answer, logged("initSDK() simType: SIM_TYPE_UNKNOWN instance.appType: Game instance.woAppId: YOUR_APP_ID"));
            assertTrue(answer, logged("initSDK() 单卡手机"));
        }
    }

    @Test
    public void dualSimPhonesLogBothSims() throws Exception {
        // A phone count of 2 switches to the dual-SIM lines, with state 5 expected for card 1 and
        // 0 for card 2.
        phone().setPhoneCount(2);
        GameHost.start();
        assertTrue(logged("initSDK() 双卡手机"));
        assertTrue(logged("initSDK() 卡1 SIM卡状态：5  正常"));
        assertTrue(logged("initSDK() 卡2 SIM卡状态：0  未插卡或未正常工作"));
    }

    @Test
    public void beforeInitNothingPaysQueriesOrResumes() throws Exception {
        // The prompt is left unanswered, and the loop empties the started-activity queue so the
        // later null check sees only what the calls below start.
        launch();
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        assertNull(PayManager.getInstance());
        // These listeners throw if called, so any callback fails the test.
        GameSDK.startPay(new JSONObject(), PayInfoEnum.PayType.payOnLine, PayInfoEnum.PayOnLineType.Daoju, PayInfoEnum.MonthlyFeeType.month_10,
                (params, result) -> { throw new AssertionError("paid"); });
        GameSDK.queryUserOrderStatus("", status -> { throw new AssertionError("queried"); });
        GameSDK.onResume();
        // Idling runs any posted work before the checks that nothing started and no onResume
        // reached billing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(GameHost.billing("onResume"));
    }
}
