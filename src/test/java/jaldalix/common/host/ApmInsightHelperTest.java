/*
 * Checks under Robolectric how ApmInsightHelper finds the debug level, the debug switch, the
 * environment name and the device id. The level is read once from the first line of jaldalix_debug
 * in the external files dir and then kept in the static cachedDebugLevel, so every fresh read
 * needs forgetDebugLevel first. When the file gives nothing usable, a config debugMode gives level
 * 2. The device id comes from the AppLog stub for app id 234224, and its header reaches the log
 * service only once.
 */
package jaldalix.common.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.apm.applog.AppLog;
import com.bytedance.ttgame.tob.common.host.base.impl.core.CommonCoreData;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApmInsightHelperTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    private void writeDebugFile(String text) throws Exception
    {
        // Files.write truncates an existing file by default, so each call replaces the whole
        // content rather than adding a line.
        Files.write(new File(app.getExternalFilesDir(null), "jaldalix_debug").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** As in a new process: the level is not read yet. */
    private static void forgetDebugLevel() throws Exception
    {
        // setInt with a null target works only while cachedDebugLevel is a static int; renaming
        // the field makes getDeclaredField throw and fails the test.
        Field cached = ApmInsightHelper.class.getDeclaredField("cachedDebugLevel");
        cached.setAccessible(true);
        cached.setInt(null, -2);
    }

    @Test
    public void debugLevelComesFromFileOrConfigAndIsKept() throws Exception
    {
        writeDebugFile("5\n");
        assertEquals(5, ApmInsightHelper.INSTANCE.getDebugLevel(app));
        writeDebugFile("1\n");
        // The rewrite to 1 is never read: the 5 from the first read stays cached until
        // forgetDebugLevel clears it.
        assertEquals(5, ApmInsightHelper.INSTANCE.getDebugLevel(app));
        assertTrue(ApmInsightHelper.INSTANCE.isDebugEnabled(app));

        for (String firstLine : new String[]{"1", "8", "text"})
        {
            forgetDebugLevel();
            writeDebugFile(firstLine + "\n");
            // Unlike the 5 above, 1, 8 and non-numeric text all give -1.
            assertEquals(firstLine, -1, ApmInsightHelper.INSTANCE.getDebugLevel(app));
        }
        assertFalse(ApmInsightHelper.INSTANCE.isDebugEnabled(app));
        assertEquals("osdk", ApmInsightHelper.INSTANCE.getEnvironmentName(app));
        // This test sets the debuggable flag, which Robolectric's application info does not have
        // at the start; the flag alone turns debug on, though the level is still -1.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(ApmInsightHelper.INSTANCE.isDebugEnabled(app));
        assertEquals("local_test", ApmInsightHelper.INSTANCE.getEnvironmentName(app));

        forgetDebugLevel();
        // The file still holds text from the last loop pass, so the 2 can only come from the
        // config's debugMode.
        CommonCoreData.getInstance().config.debugMode = true;
        assertEquals(2, ApmInsightHelper.INSTANCE.getDebugLevel(app));
    }

    @Test
    public void didHeaderIsSentOnce()
    {
        String did = AppLog.getInstance("234224").getDid();
        assertEquals(did, ApmInsightHelper.INSTANCE.getDid());
        ApmInsightHelper.INSTANCE.syncDidHeader();
        ApmInsightHelper.INSTANCE.syncDidHeader();
        // Two syncs and one log line show the header was set once; the AppLogServiceImpl stub,
        // which ServiceManager finds by its naming rule, logs every setHeaderInfo call.
        assertEquals(1, ShadowLog.getLogsForTag("AppLogService").size());
        assertEquals("header: {apm_insight_did=" + did + "}", ShadowLog.getLogsForTag("AppLogService").get(0).msg);
    }
}
