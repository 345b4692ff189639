/*
 * Gathers device and account details once and renders them, with per-order fields, as an
 * ampersand-joined parameter string for a payment request. A caller builds it with a Context,
 * calls init with the service number and channel id to fill the fields, then calls getUniPayParams
 * for each order. The MAC and IP helpers turn their raw values into digit-only forms before init
 * stores them.
 */
package zty.sdk.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.SocketException;

import org.json.JSONObject;

import zty.sdk.util.DeviceInfo;
import zty.sdk.util.Logger;
import zty.sdk.util.MacAddressReader;

/**
 * Uni Pay Params
 */
public final class UniPayParams {
    /**
     * Device and account fields are filled once by init(). Before that, getUniPayParams renders
     * each of them as "null".
     */
    private Context context;

    private String account;
    private String imei;
    private String macAddress;
    private String ipAddress;
    private String serviceNo;
    private String channelId;
    private String appVersion;

    public UniPayParams(Context context) {
        this.context = context;
    }

    /**
     * Asks MacAddressReader first and falls back to DeviceInfo only when it throws
     * SocketException. The colons are then removed, so a reader result of 01:23:45:67:89:ab is
     * stored as 0123456789ab.
     */
    private String getMatchMacAddress() {
        String mac;

        try {
            mac = MacAddressReader.getMacAddress(context);
        } catch (SocketException e) {
            e.printStackTrace();
            mac = DeviceInfo.getMacAddress(context);
        }

        String matchRulesMac = mac.replace(":", "");
        Logger.logError("", "getMatchRulesMacAddress()" + " mac: " + mac + "  matchMac: " + matchRulesMac);
        return matchRulesMac;
    }

    private String getMatchIpAddress() {
        String ip = "";
        String matchRulesIp = "";

        try {
            int generationType = -1;
            // Only an active Wi-Fi connection sets generationType to TYPE_WIFI. A missing
            // connectivity service, no active network or any other network type leaves it at -1,
            // which sends the lookup to DeviceInfo.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        generationType = ConnectivityManager.TYPE_WIFI;

                    } else {
                        generationType = -1;
                    }
                }
            }

            if (generationType == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo holds the address with the first octet in the lowest byte, so the
                // shifts below read the bytes from low to high to rebuild the dotted form.
                int wifiIp = wifiInfo.getIpAddress();
                StringBuilder sbIp = new StringBuilder();
                //网络字节顺序是大端字节顺序         设  10.1.24.189   wifiIp = 189  1  24   10
                sbIp.append(wifiIp & 0xFF).append(".")               //  189
                        .append((wifiIp >> 8) & 0xFF).append(".")         //  1
                        .append((wifiIp >> 16) & 0xFF).append(".")        //  24
                        .append((wifiIp >> 24) & 0xFF);                   //  10
                ip = sbIp.toString();

            } else {
                ip = DeviceInfo.getIpAddress();
            }

            // pad each part to three digits and join them
            String[] ips = ip.split("\\.");
            matchRulesIp = "";

            for (int i = 0; i < ips.length; ++i) {
                ips[i] = String.format("%03d", Integer.parseInt(ips[i]));
                matchRulesIp += ips[i];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.logError("", "getMatchRulesIpAddress()" + " ip: " + ip + "  matchIp: " + matchRulesIp);
        return matchRulesIp;
    }

    /**
     * Must run before getUniPayParams. getDeviceId needs the READ_PHONE_STATE permission.
     */
    public final void init(String serviceNo, String channelId) {
        account = DeviceInfo.getGameAccount(context);

        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // A device that reports no id yields an empty string rather than null, so the request
        // carries Imei= with nothing after it.
        String imei = telMgr.getDeviceId();
        if (null == imei) {
            imei = "";
        } else {
            Logger.logError("", "IMEI " + imei);
        }
        this.imei = imei;
        macAddress = getMatchMacAddress();
        ipAddress = getMatchIpAddress();

        this.serviceNo = serviceNo;
        this.channelId = channelId;
        this.appVersion = DeviceInfo.getAppVersion(context);
    }

    public final String getUniPayParams(JSONObject payParams) {
        // optString gives an empty string for a missing key. The optional fields below are
        // appended only when non-empty, so absent keys add nothing, and the result always starts
        // with &gameaccount=.
        String appNo = payParams.optString("appNo");
        String cpOrderId = payParams.optString("cpOrderId");
        String accountName = payParams.optString("accountName");

        //必要参数
        String params = "&gameaccount=" + this.account + "&Imei=" + this.imei + "&macaddress=" + this.macAddress + "&ipaddress="
                + this.ipAddress + "&serviceno=" + this.serviceNo + "&channelid=" + this.channelId + "&appversion=" + this.appVersion;

        //可选参数
        if (!TextUtils.isEmpty(appNo))
            params += "&appNo=" + appNo;

        if (!TextUtils.isEmpty(cpOrderId))
            params += "&cpOrderId=" + cpOrderId;

        if (!TextUtils.isEmpty(accountName))
            params += "&accountName=" + accountName;

        Logger.logError("", "getUniPayParams() params: " + params);
        return params;
    }
}
