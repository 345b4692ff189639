package zty.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the debug flag from the application's manifest meta-data.
 */
public final class DebugFlagReader {

    /**
     * The int meta-data under name (1 = debug), 0 when it is absent.
     */
    public static int readDebugFlag(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? 0 : metaData.getInt(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
