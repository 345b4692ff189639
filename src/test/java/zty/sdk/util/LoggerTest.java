/*
 * Tests Logger.logError under Robolectric. With GameSDK.DEBUG at 1, each call goes to logcat, and
 * an empty tag falls back to GameSDK.DEBUG_TAG. Each call also appends a timestamped line to
 * ztylog_e.txt in external storage. With DEBUG at 0, neither output appears.
 */
package zty.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zty.sdk.GameSDK;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void debugLogsGoToLogcatAndTheLogFile() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "ztylog_e.txt");
        // The parent folder must exist for the log file to be created, and deleting an old file
        // leaves only this test's two lines.
        file.getParentFile().mkdirs();
        file.delete();
        // DEBUG is static and shared by every test, so each test sets it itself.
        GameSDK.DEBUG = 1;
        Logger.logError("pay", "first");
        Logger.logError("", "second");
        assertEquals("first", ShadowLog.getLogsForTag("pay").get(0).msg);
        assertEquals("second", ShadowLog.getLogsForTag(GameSDK.DEBUG_TAG).get(0).msg);
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        // The line is a "yyyy-MM-dd HH:mm:ss" timestamp, then a full-width colon, then the
        // message.
        assertTrue(lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d：first"));
        assertTrue(lines.get(1).endsWith("：second"));
    }

    @Test
    public void nothingIsWrittenOutsideDebug() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "ztylog_e.txt");
        file.delete();
        GameSDK.DEBUG = 0;
        Logger.logError("pay", "quiet");
        // DEBUG is restored before the asserts, since a failing assert would skip any later
        // restore.
        GameSDK.DEBUG = 1;
        assertTrue(ShadowLog.getLogsForTag("pay").isEmpty());
        assertFalse(file.exists());
    }
}
