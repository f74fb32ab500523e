/*
 * Reads, fetches and interprets the service config. fetchConfig downloads JSON from the configured
 * address, stamps it with the fetch time and stores it in shared preferences. On any failure it
 * falls back to loadConfigInfo, which reads the same preference file and key. getUpdateStatus then
 * turns a config into 0, 1 or 2, using the wall clock and the installed version code from
 * getVersionCode.
 */
package com.samsung.android.earthquakewarning.utils;

import android.content.Context;

import app.analytics.EqwUtils;

import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.data.ConfigInfo;

import java.net.URL;

/**
 * The service config: fetched from the config server (URL in system property "eqw.config.url"),
 * cached as JSON under "eqw_config" in prefs "eqw_pers" with the time it was fetched.
 */
public final class ConfigUtils {
    public static final int defaultValue = 0;

    /**
     * Any failure, such as an unknown package name, is logged and gives 0. A failed lookup
     * therefore lands inside a forced range only when that range's from is at most 0.
     */
    public static long getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (Exception e) {
            EqwUtils.logError("ConfigUtils", "get version code fail: " + e.getMessage());
            return 0L;
        }
    }

    /** The cached config, or null when none is cached. */
    public static ConfigInfo loadConfigInfo(Context context) {
        // Mode 0 is MODE_PRIVATE. With nothing stored, getString gives null, and Gson's fromJson
        // of a null string gives null, which is the null result.
        return new Gson().fromJson(context.getSharedPreferences("eqw_pers", 0).getString("eqw_config", null), ConfigInfo.class);
    }

    /**
     * Fetches the config and caches it stamped with the current time. When the fetch fails, the
     * cached config (or null) is answered, so its end of service and update checks stay in force.
     */
    public static ConfigInfo fetchConfig(Context context) {
        try {
            // An unset property gives a null string, so new URL throws and the catch answers the
            // cached config.
            String url = System.getProperty("eqw.config.url");
            EqwUtils.logInfo("ConfigUtils", "fetch config from " + url);
            // openStream blocks on the network, so this must not run on the main thread. A body
            // that parses to null makes setTimestamp throw, which also falls back to the cache.
            ConfigInfo info = new Gson().fromJson(EqwUtils.readStreamToString(new URL(url).openStream()), ConfigInfo.class);
            info.setTimestamp(System.currentTimeMillis());
            // apply writes in the background; the object returned is the one just built, not a
            // reread of the preference.
            context.getSharedPreferences("eqw_pers", 0).edit().putString("eqw_config", new Gson().toJson(info)).apply();
            return info;
        } catch (Exception e) {
            EqwUtils.logError("ConfigUtils", "fetch config fail: " + e.getMessage());
            return loadConfigInfo(context);
        }
    }

    /**
     * 2 once the end of service (eos) has passed; 1 when an update is forced for this version
     * (from <= version code <= to); otherwise, or without a config, 0.
     */
    public static int getUpdateStatus(Context context, ConfigInfo info) {
        if (info == null) {
            return 0;
        }
        // eos is compared as epoch milliseconds, and a value of 0 or less skips the check. With
        // eos 1000 and the clock at 1000 the result is 2, because the test is >=.
        if (info.getEos() > 0 && System.currentTimeMillis() >= info.getEos()) {
            return 2;
        }
        long version = getVersionCode(context, context.getPackageName());
        // Both ends of the range are inclusive: with from 10 and to 12, version 12 gives 1 and
        // version 13 gives 0. Without isForceUpdate the range is not consulted.
        return info.isForceUpdate() && info.getFrom() <= version && version <= info.getTo() ? 1 : 0;
    }
}
