/*
 * Runs at application start: it initializes the map SDK, then builds an analytics configuration
 * and installs a shared Analytics instance. An existing instance that already has a tracker is
 * never replaced. A new instance is created only when the shared field or its tracker is null.
 * Each exit path closes the trace section opened around the analytics step.
 */
package com.samsung.android.earthquakewarning;

import analytics.Analytics;
import analytics.AnalyticsConfig;

import android.app.Application;
import android.content.Context;
import android.os.Trace;

import com.baidu.mapapi.SDKInitializer;
import com.samsung.android.earthquakewarning.utils.ConfigUtils;

import analytics.AnalyticsLog;

import tracking.Tracker;

import app.analytics.EqwUtils;

public class EQWApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        EqwUtils.logInfo("EQWApp", "onCreate");

        SDKInitializer.setAgreePrivacy(this, false);
        // Any exception from the map SDK initialization is swallowed, so startup always goes on to
        // the analytics setup even if map initialization fails.
        try {
            SDKInitializer.initialize(this);
        } catch (Exception e) {
        }

        EqwUtils.logInfo("SALogging", "initSALOG");
        Context context = getApplicationContext();
        // Samsung Analytics
        AnalyticsConfig config = new AnalyticsConfig();
        // This false is overwritten once the version is set, so the config passed to a new
        // instance has enabled set to true.
        config.enabled = false;
        config.mode = -1;
        config.trackingId = "TRACKING_ID_PLACEHOLDER";
        // The package's version code is stored as decimal text; a version code of 123 becomes
        // "123".
        config.version = String.valueOf(ConfigUtils.getVersionCode(context, context.getPackageName()));
        config.enabled = true;

        // Each path out of this section, both early returns and the fall-through, calls
        // Trace.endSection, which keeps begin and end paired.
        Trace.beginSection("SamsungAnalytics setConfiguration");
        Analytics current = Analytics.instance;
        if (current != null) {
            Tracker tracker = current.tracker;
            if (tracker != null) {
                if (current == null || tracker == null) {
                    Trace.endSection();
                    return;
                }
                Context appContext = getApplicationContext();
                AnalyticsConfig existingConfig = (AnalyticsConfig) Analytics.instance.tracker.config;
                // When logging is enabled or the existing tracker already holds a config, the
                // instance is kept and the config built above is discarded.
                if (AnalyticsLog.isEnabled(appContext) || existingConfig != null) {
                    Trace.endSection();
                    return;
                }
            }
        }
        // Replace or create the shared instance under the class lock
        synchronized (Analytics.class) {
            // The field is read again inside the lock, because another thread may have set it
            // after the unlocked checks above.
            Analytics existing = Analytics.instance;
            if (existing != null && existing.tracker != null) {
                Context appContext = getApplicationContext();
                AnalyticsConfig existingConfig = (AnalyticsConfig) Analytics.instance.tracker.config;
                if (!AnalyticsLog.isEnabled(appContext) && existingConfig == null) {
                    // The shared instance stays as it is. If that is null, a new instance is
                    // built below.
                    Analytics.instance = Analytics.instance;
                }
            }
            Analytics created = Analytics.instance;
            // An instance that has a tracker stays even when logging is off and it has no config,
            // so a new one is built only when the instance or its tracker is missing.
            if (created == null || created.tracker == null) {
                // The shared instance is set to the new one.
                Analytics.instance = new Analytics(this, config);
            }
        }
        // Closes the trace section on the path that falls through the lock.
        Trace.endSection();
    }
}
