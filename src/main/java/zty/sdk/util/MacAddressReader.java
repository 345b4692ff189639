package zty.sdk.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Reads the MAC address straight from the Wi-Fi network interface.
 */
public final class MacAddressReader {

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff".
     *
     * @throws SocketException when the device has no Wi-Fi interface or it has no address
     */
    public static String getMacAddress(Context context) throws SocketException {
        NetworkInterface wifi = NetworkInterface.getByName("wlan0");
        byte[] address = wifi == null ? null : wifi.getHardwareAddress();
        if (address == null)
            throw new SocketException("no wlan0 hardware address");
        StringBuilder mac = new StringBuilder();
        for (byte b : address) {
            if (mac.length() > 0)
                mac.append(':');
            mac.append(String.format("%02x", b));
        }
        return mac.toString();
    }
}
