/*
 * Reads device and app identifiers from Android system services, settings and the package manager.
 * Every method is static and keeps no state between calls. getMetaData also serves DebugFlagReader
 * in the same package, and it turns a missing package or missing meta-data into an empty Bundle so
 * lookups fall back to their defaults.
 */
package zty.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and app facts sent with pay requests.
 */
public final class DeviceInfo {

    public static String getImsi(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony service's value is returned unchanged, null included; reading it needs the
        // phone-state permission at run time.
        return telMgr.getSubscriberId();
    }

    /**
     * The application's manifest meta-data under name, "" when it is absent.
     */
    public static String getConfigValue(Context context, String name) {
        Object value = getMetaData(context).get(name);
        // String.valueOf turns non-string meta-data into text, so an int entry 1 comes back as
        // "1".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The application's manifest meta-data, empty when it has none.
     */
    static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // ApplicationInfo.metaData is null when the manifest declares no meta-data; the empty
            // Bundle lets callers use get and getInt without null checks.
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception has to be handled even for the app's own package; it gives the
            // same empty-Bundle default.
            return new Bundle();
        }
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * The first non-loopback IPv4 address of the network interfaces, "" when there is none.
     */
    public static String getIpAddress() {
        try {
            // Interfaces are walked in enumeration order and IPv6 addresses are skipped, so with
            // several active networks the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                        return address.getHostAddress();
        } catch (Exception e) {
            // Any failure, including a null enumeration passed to Collections.list, ends the
            // search and falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getGameAccount(Context context) {
        // The value is the Settings.Secure ANDROID_ID string; no account data is read.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion(Context context) {
        try {
            // versionName can be null when the manifest sets none; "" is returned only when the
            // package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
