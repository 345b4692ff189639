/*
 * Robolectric tests for PermissionActivity, the prompt the game opens at launch. They check which
 * permissions it requests, what it logs under the LINILQTEST tag for each outcome, and whether it
 * finishes. GameHost.answer plays the system's reply: a denial with rationale unset takes the
 * permanent-denial path with its dialog, while setting rationale turns a denial into a cancel.
 */
package com.mivemex.permissions;

import static com.dravovo.parkour.GameHost.answer;
import static com.dravovo.parkour.GameHost.app;
import static com.dravovo.parkour.GameHost.launch;
import static com.dravovo.parkour.GameHost.prompt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.elletra.ms.mskk.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * This is the expected request, in this order, for the test manifest; the grant tests pass
     * this same array.
     */
    private static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};

    private static List<String> sdkLog() {
        // Returns messages only, in log order; tests match whole messages with contains.
        return ShadowLog.getLogsForTag("LINILQTEST").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void asksForTheManifestsDangerousPermissionsAndReportsTheGrant() throws Exception {
        launch();
        PermissionActivity prompt = prompt();
        assertArrayEquals(ASKED, shadowOf(prompt).getLastRequestedPermission().requestedPermissions);
        // Request code 200 must come back in onRequestPermissionsResult, and
        // interruptedRequestIsACancel reuses it.
        assertEquals(200, shadowOf(prompt).getLastRequestedPermission().requestCode);
        answer(prompt, true);
        assertTrue(sdkLog().contains("允许权限"));
        assertTrue(prompt.isFinishing());
    }

    /**
     * Shared by the two cases with nothing to ask: no request is made, the grant message is logged
     * at once and the prompt finishes.
     */
    private static void assertGrantedWithoutAsking() throws Exception {
        launch();
        PermissionActivity prompt = prompt();
        assertNull(shadowOf(prompt).getLastRequestedPermission());
        assertTrue(sdkLog().contains("允许权限"));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void nothingLeftToAskIsGrantedAtOnce() throws Exception {
        // Granting all three before launch leaves nothing to request.
        shadowOf(app()).grantPermissions(ASKED);
        assertGrantedWithoutAsking();
    }

    @Test
    public void noDeclaredPermissionIsGrantedAtOnce() throws Exception {
        // A null requestedPermissions makes the app declare none, so there is nothing to request
        // either.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).requestedPermissions = null;
        assertGrantedWithoutAsking();
    }

    @Test
    public void permanentDenialShowsTheMissingPermissionDialog() throws Exception {
        launch();
        PermissionActivity prompt = prompt();
        answer(prompt, false);
        assertTrue(sdkLog().contains("拒绝权限并且选中不再提示"));
        // The latest dialog is the missing-permission one, and its confirm button opens the app's
        // details settings for this package.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.elletra.ms.mskk", settings.getDataString());
        // Confirm closes the dialog but keeps the prompt open and logs no quit.
        assertFalse(dialog.isShowing());
        assertFalse(prompt.isFinishing());
        assertFalse(sdkLog().contains("权限弹窗点击退出按钮"));
    }

    @Test
    public void quitAndBackInTheDialogReportQuit() throws Exception {
        // The cancel button and the Back key must act the same; the log is cleared each round so
        // the quit message belongs to that round.
        for (boolean back : new boolean[] {false, true}) {
            ShadowLog.clear();
            launch();
            PermissionActivity prompt = prompt();
            answer(prompt, false);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (back)
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            else
                dialog.findViewById(R.id.cancel).performClick();
            assertTrue(sdkLog().contains("权限弹窗点击退出按钮"));
            assertFalse(dialog.isShowing());
            assertTrue(prompt.isFinishing());
        }
    }

    @Test
    public void denialThatMayBeAskedAgainIsACancel() throws Exception {
        // Rationale on CALL_PHONE alone is enough for the denial to count as not permanent.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        launch();
        PermissionActivity prompt = prompt();
        answer(prompt, false);
        assertTrue(sdkLog().contains("拒绝权限未选中不再提示"));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void interruptedRequestIsACancel() throws Exception {
        launch();
        PermissionActivity prompt = prompt();
        // Empty arrays are what the system delivers for an interrupted request, and they must
        // count as a cancel rather than a grant.
        prompt.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertFalse(sdkLog().contains("允许权限"));
        assertTrue(sdkLog().contains("拒绝权限未选中不再提示"));
        assertTrue(prompt.isFinishing());
    }
}
