package zty.sdk.util;

import android.content.Context;

/**
 * Reads the debug flag from the application's manifest meta-data.
 */
public final class DebugFlagReader {

    /**
     * The int meta-data under name (1 = debug), 0 when it is absent.
     */
    public static int readDebugFlag(Context context, String name) {
        return DeviceInfo.getMetaData(context).getInt(name, 0);
    }
}
