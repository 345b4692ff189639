package com.dravovo.parkour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mivemex.permissions.PermissionActivity;
import com.unicom.dcLoader.Utils;

import host.ShadowCppBridge;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import zty.sdk.PayManager;

/** Plays Android's part for the tests: launches the game and builds the activities it starts. */
public final class GameHost {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static ShadowTelephonyManager phone() {
        return shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** Launches AppActivity on a fresh process state (the JVM keeps statics between tests). */
    public static ActivityController<AppActivity> launch() throws Exception {
        java.lang.reflect.Field instance = PayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Utils.getInstances().setPayFlag(2);
        Utils.getInstances().setCommandResult("{\"result\":\"2\"}");
        ShadowCppBridge.calls.clear();
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static boolean isPrompt(Intent intent) {
        return intent.getComponent() != null && PermissionActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /** Builds the next PermissionActivity that the game started, passing over other intents. */
    public static PermissionActivity prompt() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        while (!isPrompt(intent))
            intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    /** Answers the prompt's request as the system does, granting or denying all it asked for. */
    public static void answer(PermissionActivity prompt, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        if (grant)
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Launches the game and grants its permission prompt, if it asks. */
    public static AppActivity start() throws Exception {
        AppActivity game = launch().get();
        PermissionActivity prompt = prompt();
        if (shadowOf(prompt).getLastRequestedPermission() != null)
            answer(prompt, true);
        return game;
    }

    /** Runs the main looper, the prompts the game starts and its HTTP tasks until done (10 s at most). */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; )
                if (isPrompt(next))
                    Robolectric.buildActivity(PermissionActivity.class, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the billing SDK stand-in logged a message starting with prefix. */
    public static boolean billing(String prefix) {
        return ShadowLog.getLogsForTag("Utils").stream().anyMatch(item -> item.msg.startsWith(prefix));
    }

    /** How many messages the pay SDK logged that start with prefix. */
    public static long sdkLogs(String prefix) {
        return ShadowLog.getLogsForTag("LINILQTEST").stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    /** Lets the pay SDK's poll delay pass, then runs until the poll's answer is handled. */
    public static void poll(String answeredPrefix) throws InterruptedException {
        long answered = sdkLogs(answeredPrefix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        runUntil(() -> sdkLogs(answeredPrefix) > answered);
    }
}
