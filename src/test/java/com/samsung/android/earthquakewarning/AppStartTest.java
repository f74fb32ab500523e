/*
 * Checks what the application does when Robolectric creates it, that calling onCreate again does
 * not replace its analytics objects, and the format and place of the log file. The log test waits
 * on the logger's executor before reading the file, because writes happen on that thread.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.Analytics;
import analytics.AnalyticsConfig;

import app.analytics.EqwLogger;
import app.analytics.EqwUtils;

import com.baidu.mapapi.SDKInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

/** The application as Robolectric creates it, and the log file. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationInitialisesMapSdkAndConfiguresAnalyticsOnce() {
        EQWApp app = (EQWApp) RuntimeEnvironment.getApplication();
        // The map SDK is given the privacy flag false and initialised with this Application.
        assertEquals(Boolean.FALSE, SDKInitializer.agreePrivacy);
        assertSame(app, SDKInitializer.initializedWith);
        Analytics analytics = Analytics.instance;
        AnalyticsConfig config = (AnalyticsConfig) analytics.tracker.config;
        assertTrue(config.enabled);
        assertEquals("1", config.version);

        // A second onCreate must keep the same Analytics instance and config.
        app.onCreate();
        assertSame(analytics, Analytics.instance);
        assertSame(config, Analytics.instance.tracker.config);
    }

    @Test
    public void logCallAppendsTabSeparatedLine() throws Exception {
        EqwUtils.logInfo("AppStartTest", "hello log");
        // The empty task runs only after the queued write, so the file is complete once get
        // returns.
        EqwLogger.instance.executor.submit(() -> { }).get();
        assertTrue(EqwLogger.instance.logFile.getPath().endsWith("/download/EQW/EQW.log"));
        List<String> lines = Files.readAllLines(EqwLogger.instance.logFile.toPath());
        // The last line is a millisecond timestamp, a tab, "EQW#" with the tag, a tab and the
        // message.
        assertTrue(lines.get(lines.size() - 1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}\tEQW#AppStartTest\thello log"));
    }
}
