/*
 * Writes error messages to the Android log and appends them to a file, but only while
 * GameSDK.DEBUG equals 1. Otherwise each call does nothing.
 */
package zty.sdk.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import zty.sdk.GameSDK;

public final class Logger {

    public static void logError(String tag, String msg) {

        if (GameSDK.DEBUG == 1) {

            // A null or empty tag is replaced by GameSDK.DEBUG_TAG, which is why callers such as
            // UniPayParams pass "".
            if (null == tag || tag.equals("")) {
                tag = GameSDK.DEBUG_TAG;
            }

            Log.e(tag, msg);
            if (GameSDK.DEBUG == 1) {
                // save log with file
                if (null == tag || tag.equals(""))
                    tag = GameSDK.DEBUG_TAG;
                Calendar cal = Calendar.getInstance();

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String dateTime = sdf.format(cal.getTime());

                // Every message is appended as a timestamped line to ztylog_e.txt in the external
                // storage root, so the file keeps growing across calls and runs. Any failure to
                // create or write it is only printed, never thrown to the caller.
                String path = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/ztylog_e.txt";
                String buf = dateTime + "：" + msg + "\n";
                File file = new File(path);
                boolean isExist = file.exists();
                try {
                    if (!isExist)
                        file.createNewFile();

                    try (FileOutputStream fileOutputStream = new FileOutputStream(
                            path, true)) {
                        fileOutputStream.write(buf.getBytes());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
