/*
 * Robolectric tests that launch the game activity through GameHost and check several things: the
 * calls it makes to the native side at startup, its keep-screen-on flag, the permission prompt it
 * opens, the lifecycle calls it forwards to the billing library, and the device facts and phone
 * intent its static methods expose. Native calls are read from ShadowCppBridge.calls, which launch
 * clears, so each assertion sees only the latest launch.
 */
package com.dravovo.parkour;

import static com.dravovo.parkour.GameHost.app;
import static com.dravovo.parkour.GameHost.launch;
import static com.dravovo.parkour.GameHost.phone;
import static com.dravovo.parkour.GameHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.mivemex.permissions.PermissionActivity;

import host.ShadowCppBridge;

import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startTellsTheGameItsPayWayAndGiftFlagThenAsksForPermissions() throws Exception {
        // With SIM operator "46001" the gift flag must be 1; the next test shows that other values
        // give 0.
        phone().setSimOperator("46001");
        AppActivity game = launch().get();
        // The order is fixed, pay way first and gift flag second; otherCloseTheGift reads the flag
        // at index 1 on that basis.
        assertEquals(Arrays.asList("NotifyPayWay(0,1)", "IsOpenMonthGiftWowan(1)"), ShadowCppBridge.calls);
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // launch uses setup, so onCreate through onResume have run and the prompt is already
        // queued as the first started activity.
        Intent prompt = shadowOf(app()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());
    }

    @Test
    public void otherOperatorsCloseTheGift() throws Exception {
        // The empty string covers a phone without an operator; each operator also serves as the
        // assertion message, naming the case that failed.
        for (String operator : new String[] {"46000", "46003", ""}) {
            phone().setSimOperator(operator);
            launch();
            assertEquals(operator, "IsOpenMonthGiftWowan(0)", ShadowCppBridge.calls.get(1));
        }
    }

    @Test
    public void pausingAndResumingReachTheBillingSdk() throws Exception {
        ActivityController<AppActivity> controller = launch();
        GameHost.answer(GameHost.prompt(), true);
        controller.pause().resume();
        // billing matches a message prefix under the "Utils" tag, so this proves only that each
        // callback logged at least once.
        assertTrue(GameHost.billing("onPause"));
        assertTrue(GameHost.billing("onResume"));
    }

    @Test
    public void deviceInfoForTheGame() throws Exception {
        AppActivity game = start();
        ShadowWifiInfo wifi = shadowOf(((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo());
        wifi.setMacAddress("aa:bb:cc:dd:ee:ff");
        // The expected IP pads each octet on the right to three digits and joins them: 192, 168, 1
        // → 100, 5 → 500, giving 192168100500.
        wifi.setInetAddress(InetAddress.getByName("192.168.1.5"));
        phone().setDeviceId("864000000000001");
        phone().setSubscriberId("460010000000001");
        assertEquals("aa:bb:cc:dd:ee:ff", AppActivity.getMacAddress());
        // getMacAddress2 is expected to give the same address without colons.
        assertEquals("aabbccddeeff", AppActivity.getMacAddress2());
        assertEquals("864000000000001", AppActivity.getIMEI(game));
        assertEquals("460010000000001", AppActivity.getIMSI(game));
        assertEquals("192168100500", AppActivity.getLocalIpAddress(game));
        String orderId = AppActivity.getorderId();
        // Order ids are 24 alphanumeric characters, and two calls in a row must differ.
        assertTrue(orderId.matches("[A-Za-z0-9]{24}"));
        assertNotEquals(orderId, AppActivity.getorderId());
        // With no MAC, both getters are expected to fall back to 8 alphanumeric characters rather
        // than null or empty.
        wifi.setMacAddress(null);
        assertTrue(AppActivity.getMacAddress().matches("[A-Za-z0-9]{8}"));
        assertTrue(AppActivity.getMacAddress2().matches("[A-Za-z0-9]{8}"));
    }

    @Test
    public void customerServiceCallsTheNumber() throws Exception {
        start();
        // start() has already taken the prompt intent off the queue, so the next started activity
        // is the call.
        AppActivity.contactCS("10010");
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into a tel: URI unchanged.
        assertEquals("tel:10010", call.getDataString());
    }
}
