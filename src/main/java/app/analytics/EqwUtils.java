/*
 * Static helpers for an earthquake-warning client. Travel times and intensities are estimated from
 * fixed tables and formulas. NTP timestamps are read, written and checked against a packet header.
 * Shelter searches are opened in map apps, and a car-link content provider is notified. Each log
 * helper adds an "EQW#" prefix to the tag, writes to Android's Log, and submits a LogWriteTask to
 * the executor of the shared EqwLogger.instance. That makes the logger singleton the one piece of
 * mutable state the methods share.
 */
package app.analytics;

import app.quake.core.Holder;

import app.ntp.NtpException;
import analytics.AnalyticsException;
import analytics.Analytics;
import analytics.AnalyticsLog;
import app.serialization.MapSerializer;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Every member is static, and the abstract modifier only stops direct instantiation.
 */
public abstract class EqwUtils {

    /**
     * One slope and intercept per depth band (genIndex 0 to 6). getTravelSeconds uses them
     * only for distances beyond the last entry of travelTables[0].
     */
    public static final float[] slopes = new float[]{0.23335281F, 0.23347212F, 0.23335606F, 0.23335613F, 0.23335539F, 0.23335367F, 0.23335291F};
    /**
     * Pairs with slopes by index in slope * distance + intercept. For genIndex 0 at distance 2200
     * this gives 0.23335 * 2200 + 8.567 ≈ 521.9.
     */
    public static final float[] intercepts = new float[]{8.567052F, 7.5333714F, 6.667651F, 8.562906F, 7.877903F, 7.191011F, 6.5055184F};
    /**
     * Row 0 is the distance axis, rising from 0 and searched by getTravelSeconds. Rows 1 to 7
     * hold the values for genIndex 0 to 6, so each must be at least as long as row 0.
     */
    public static final float[][] travelTables = new float[][]{
            {0.0F, 22.264F, 44.527F, 66.79F, 89.053F, 111.314F, 133.573F, 155.832F, 178.088F, 200.342F, 222.594F, 244.842F, 267.088F, 289.331F, 311.57F, 333.806F, 356.037F, 378.264F, 400.486F, 422.704F, 444.916F, 467.123F, 489.324F, 511.519F, 533.708F, 555.891F, 578.066F, 600.235F, 622.396F, 644.55F, 666.696F, 688.834F, 710.963F, 733.084F, 755.196F, 777.299F, 799.392F, 821.475F, 843.548F, 865.612F, 887.664F, 909.706F, 931.737F, 953.756F, 975.764F, 997.759F, 1019.743F, 1041.714F, 1063.673F, 1085.618F, 1107.551F, 1129.469F, 1151.375F, 1173.266F, 1195.142F, 1217.005F, 1238.852F, 1260.684F, 1282.501F, 1304.302F, 1326.088F, 1347.857F, 1369.61F, 1391.346F, 1413.065F, 1434.767F, 1456.452F, 1478.118F, 1499.767F, 1521.397F, 1543.009F, 1564.602F, 1586.176F, 1607.731F, 1629.266F, 1650.782F, 1672.277F, 1693.751F, 1715.206F, 1736.639F, 1758.051F, 1779.442F, 1800.811F, 1822.158F, 1843.482F, 1864.785F, 1886.064F, 1907.321F, 1928.554F, 1949.764F, 1970.951F, 1992.113F, 2013.251F, 2034.364F, 2055.452F, 2076.516F, 2097.554F, 2118.567F, 2139.554F, 2160.514F, 2181.449F},
            {0.0F, 6.619F, 13.238F, 19.857F, 26.476F, 33.095F, 39.714F, 46.333F, 51.444F, 56.545F, 61.646F, 66.747F, 71.848F, 76.949F, 82.05F, 87.15F, 92.251F, 97.352F, 102.453F, 107.554F, 112.655F, 117.756F, 122.857F, 127.957F, 133.058F, 138.159F, 143.26F, 148.361F, 153.462F, 158.563F, 163.663F, 168.764F, 173.865F, 178.966F, 184.067F, 189.168F, 194.269F, 199.37F, 204.47F, 209.571F, 214.672F, 219.773F, 224.874F, 229.975F, 235.076F, 240.176F, 245.277F, 250.378F, 255.479F, 260.58F, 265.681F, 270.782F, 275.882F, 280.983F, 286.084F, 291.185F, 296.286F, 301.387F, 306.488F, 311.589F, 316.689F, 321.79F, 326.891F, 331.992F, 337.093F, 342.194F, 347.295F, 352.396F, 357.496F, 362.597F, 367.698F, 372.799F, 377.9F, 383.001F, 388.102F, 393.202F, 398.303F, 403.404F, 408.505F, 413.606F, 418.707F, 423.808F, 428.909F, 434.009F, 439.11F, 444.211F, 449.312F, 454.413F, 459.514F, 464.615F, 469.716F, 474.816F, 479.917F, 485.018F, 490.119F, 495.22F, 500.321F, 505.422F, 510.523F, 515.624F, 520.725F},
            {1.488F, 6.807F, 13.346F, 19.911F, 26.515F, 33.11F, 39.745F, 45.417F, 50.488F, 55.613F, 60.684F, 65.8F, 70.917F, 76.021F, 81.095F, 86.182F, 91.322F, 96.399F, 101.49F, 106.582F, 111.681F, 116.818F, 121.929F, 126.99F, 132.1F, 137.192F, 142.301F, 147.404F, 152.503F, 157.606F, 162.737F, 167.834F, 172.9F, 178.001F, 183.117F, 188.208F, 193.3F, 198.412F, 203.502F, 208.624F, 213.713F, 218.84F, 223.942F, 229.021F, 234.134F, 239.244F, 244.333F, 249.427F, 254.511F, 259.628F, 264.712F, 269.821F, 274.944F, 280.043F, 285.113F, 290.226F, 295.319F, 300.438F, 305.562F, 310.665F, 315.765F, 320.832F, 325.938F, 331.029F, 336.156F, 341.256F, 346.37F, 351.454F, 356.525F, 361.647F, 366.738F, 371.866F, 376.964F, 382.067F, 387.136F, 392.269F, 397.362F, 402.467F, 407.557F, 412.675F, 417.757F, 422.883F, 427.936F, 433.063F, 438.138F, 443.259F, 448.36F, 453.482F, 458.554F, 463.648F, 468.78F, 473.872F, 478.945F, 484.079F, 489.15F, 494.257F, 500.321F, 505.422F, 510.523F, 515.624F, 520.725F},
            {2.976F, 7.259F, 13.567F, 20.069F, 26.647F, 33.213F, 39.344F, 44.424F, 49.543F, 54.634F, 59.775F, 64.86F, 69.955F, 75.037F, 80.128F, 85.261F, 90.342F, 95.439F, 100.544F, 105.649F, 110.746F, 115.884F, 120.963F, 126.043F, 131.172F, 136.266F, 141.386F, 146.47F, 151.554F, 156.656F, 161.748F, 166.873F, 171.985F, 177.062F, 182.191F, 187.259F, 192.364F, 197.497F, 202.568F, 207.661F, 212.771F, 217.892F, 222.952F, 228.06F, 233.166F, 238.263F, 243.393F, 248.495F, 253.575F, 258.688F, 263.798F, 268.864F, 273.986F, 279.094F, 284.164F, 289.287F, 294.388F, 299.51F, 304.603F, 309.694F, 314.779F, 319.886F, 325.016F, 330.118F, 335.206F, 340.312F, 345.408F, 350.504F, 355.625F, 360.721F, 365.82F, 370.915F, 376.025F, 381.111F, 386.203F, 391.311F, 396.402F, 401.523F, 406.604F, 411.716F, 416.814F, 421.893F, 427.016F, 432.121F, 437.217F, 442.3F, 447.421F, 452.517F, 457.61F, 462.705F, 467.796F, 472.935F, 478.007F, 483.127F, 488.235F, 493.307F, 498.446F, 503.519F, 508.616F, 513.739F, 518.848F},
            {4.464F, 7.978F, 13.939F, 20.351F, 26.823F, 33.387F, 39.971F, 46.348F, 51.456F, 56.542F, 61.646F, 66.762F, 71.841F, 76.933F, 82.047F, 87.147F, 92.235F, 97.359F, 102.459F, 107.537F, 112.663F, 117.759F, 122.861F, 127.945F, 133.04F, 138.142F, 143.259F, 148.341F, 153.47F, 158.54F, 163.654F, 168.788F, 173.86F, 178.971F, 184.047F, 189.159F, 194.289F, 199.348F, 204.467F, 209.595F, 214.678F, 219.796F, 224.858F, 229.963F, 235.055F, 240.158F, 245.26F, 250.393F, 255.494F, 260.602F, 265.697F, 270.77F, 275.865F, 280.979F, 286.091F, 291.196F, 296.281F, 301.402F, 306.487F, 311.594F, 316.679F, 321.807F, 326.899F, 331.974F, 337.077F, 342.209F, 347.299F, 352.403F, 357.497F, 362.59F, 367.694F, 372.785F, 377.919F, 382.976F, 388.104F, 393.188F, 398.307F, 403.425F, 408.527F, 413.611F, 418.688F, 423.805F, 428.92F, 434.001F, 439.118F, 444.203F, 449.331F, 454.404F, 459.512F, 464.596F, 469.716F, 474.804F, 479.921F, 485.044F, 490.136F, 495.232F, 500.339F, 505.444F, 510.501F, 515.627F, 520.723F},
            {5.801F, 8.719F, 14.355F, 20.592F, 27.027F, 33.577F, 40.088F, 45.633F, 50.735F, 55.874F, 60.958F, 66.056F, 71.175F, 76.238F, 81.356F, 86.451F, 91.545F, 96.677F, 101.776F, 106.861F, 111.959F, 117.053F, 122.182F, 127.277F, 132.358F, 137.465F, 142.576F, 147.671F, 152.797F, 157.879F, 162.983F, 168.072F, 173.199F, 178.289F, 183.402F, 188.458F, 193.593F, 198.668F, 203.778F, 208.906F, 213.961F, 219.093F, 224.179F, 229.275F, 234.363F, 239.47F, 244.581F, 249.679F, 254.802F, 259.878F, 265.009F, 270.093F, 275.203F, 280.304F, 285.409F, 290.513F, 295.596F, 300.688F, 305.817F, 310.901F, 315.995F, 321.105F, 326.216F, 331.322F, 336.409F, 341.53F, 346.613F, 351.706F, 356.801F, 361.914F, 367.015F, 372.132F, 377.223F, 382.335F, 387.417F, 392.51F, 397.608F, 402.718F, 407.824F, 412.931F, 418.029F, 423.111F, 428.244F, 433.316F, 438.437F, 443.516F, 448.631F, 453.748F, 458.812F, 463.938F, 469.022F, 474.119F, 479.24F, 484.321F, 489.419F, 494.531F, 499.638F, 504.737F, 509.822F, 514.944F, 520.047F},
            {7.138F, 9.589F, 14.811F, 20.862F, 27.254F, 33.734F, 39.859F, 44.984F, 50.063F, 55.148F, 60.277F, 65.397F, 70.479F, 75.593F, 80.666F, 85.772F, 90.857F, 95.98F, 101.062F, 106.197F, 111.292F, 116.378F, 121.482F, 126.578F, 131.684F, 136.789F, 141.889F, 146.99F, 152.107F, 157.194F, 162.278F, 167.404F, 172.494F, 177.603F, 182.698F, 187.8F, 192.879F, 197.994F, 203.095F, 208.187F, 213.277F, 218.388F, 223.494F, 228.579F, 233.704F, 238.813F, 243.884F, 248.998F, 254.086F, 259.189F, 264.295F, 269.385F, 274.508F, 279.594F, 284.694F, 289.786F, 294.935F, 299.997F, 305.096F, 310.226F, 315.296F, 320.427F, 325.512F, 330.6F, 335.72F, 340.821F, 345.939F, 351.023F, 356.113F, 361.199F, 366.33F, 371.445F, 376.536F, 381.624F, 386.74F, 391.85F, 396.929F, 402.02F, 407.151F, 412.231F, 417.325F, 422.422F, 427.513F, 432.653F, 437.76F, 442.832F, 447.955F, 453.027F, 458.129F, 463.224F, 468.338F, 473.436F, 478.559F, 483.661F, 488.749F, 493.868F, 498.952F, 504.027F, 509.167F, 514.241F, 519.359F},
            {8.475F, 10.59F, 15.353F, 21.238F, 27.517F, 33.895F, 39.203F, 44.303F, 49.377F, 54.485F, 59.586F, 64.68F, 69.77F, 74.896F, 79.985F, 85.081F, 90.177F, 95.275F, 100.376F, 105.489F, 110.597F, 115.697F, 120.81F, 125.899F, 131.022F, 136.118F, 141.173F, 146.301F, 151.4F, 156.487F, 161.586F, 166.699F, 171.792F, 176.914F, 181.987F, 187.127F, 192.205F, 197.301F, 202.388F, 207.502F, 212.632F, 217.719F, 222.807F, 227.919F, 232.995F, 238.098F, 243.221F, 248.296F, 253.402F, 258.528F, 263.606F, 268.735F, 273.841F, 278.913F, 283.999F, 289.118F, 294.237F, 299.331F, 304.438F, 309.539F, 314.621F, 319.727F, 324.834F, 329.95F, 335.052F, 340.137F, 345.242F, 350.317F, 355.446F, 360.53F, 365.656F, 370.721F, 375.816F, 380.937F, 386.029F, 391.14F, 396.238F, 401.34F, 406.453F, 411.565F, 416.633F, 421.769F, 426.872F, 431.96F, 437.038F, 442.14F, 447.249F, 452.349F, 457.469F, 462.556F, 467.64F, 472.739F, 477.865F, 482.954F, 488.063F, 493.141F, 498.281F, 503.366F, 508.466F, 513.553F, 518.649F}};
    /**
     * Fallback for the connection-status lookup. Because only 1 counts as connected, a missing key
     * reads as not connected.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Host names of public NTP pool servers, exposed for callers that query network time.
     */
    public static final String[] ntpServers = {
            "cn.pool.ntp.org",
            "asia.pool.ntp.org",
            "1.cn.pool.ntp.org"
    };

    /**
     * Rejects a received NTP header with NtpException, and the first failing check decides the
     * message. Passing returns nothing, so callers treat a normal return as acceptance.
     * transmitTime is compared with 0, which is the value readNtpTimestamp returns for an all-zero
     * timestamp field.
     */
    public static void validateNtpPacket(byte leapIndicator, byte mode, int stratum, long transmitTime) throws NtpException {
        // Leap indicator 3 is the NTP alarm value for a server whose clock is not synchronized.
        if (leapIndicator == 3) {
            throw new NtpException("unsynchronized server");
        }

        // Only NTP mode 4 (server) and mode 5 (broadcast) are accepted as replies.
        if (mode != 4 && mode != 5) {
            throw new NtpException("untrusted mode: " + mode);
        }

        // Stratum 0 is unspecified or a kiss code, and NTP defines no stratum above 15 for a
        // synchronized server.
        if (stratum == 0 || stratum > 15) {
            throw new NtpException("untrusted stratum: " + stratum);
        }

        if (transmitTime == 0L) {
            throw new NtpException("zero transmitTime");
        }
    }

    /**
     * Reads one byte at a time until read returns -1 and decodes the result as UTF-8. An empty
     * stream yields "". On an IOException the error is logged and the bytes read so far are still
     * decoded, so callers get a partial string rather than an exception. The stream is closed in
     * every case.
     */
    public static String readStreamToString(InputStream inputStream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            for (int b = inputStream.read(); b != -1; b = inputStream.read()) {
                output.write(b);
            }
        } catch (IOException e) {
            logError("FileUtil", e.getMessage());
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                logError("FileUtil", e.getMessage());
            }
        }

        // ByteArrayOutputStream.toString(Charset) exists only from API 33. Older devices copy the
        // bytes into a new String, which decodes them the same way.
        if (Build.VERSION.SDK_INT >= 33) {
            return output.toString(StandardCharsets.UTF_8);
        } else {
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Writes at debug level and queues the same line for EqwLogger.
     */
    public static void logDebug(String tag, String content) {
        Log.d("EQW#".concat(tag), content);
        enqueueLog("EQW#".concat(tag), content);
    }

    /**
     * Great-circle distance in kilometres on a sphere of radius 6371, with inputs in degrees. For
     * example, points one degree of latitude apart on the same meridian give 6371 * π/180 ≈ 111.19
     * km.
     */
    public static float haversineDistance(float lat1, float lon1, float lat2, float lon2) {
        final double earthRadius = 6371.0;
        double v = Math.toRadians(lat2 - lat1);
        double v2 = Math.toRadians(lon2 - lon1);
        double sin = Math.sin(v / 2.0);
        double a = sin * Math.sin(v / 2.0);
        double cos = Math.cos(Math.toRadians(lat1));
        double cos2 = Math.cos(Math.toRadians(lat2));
        double sin2 = Math.sin(v2 / 2.0);

        // a is sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2), which stays between 0 and 1 for
        // real coordinates.
        a = a + cos * cos2 * sin2 * Math.sin(v2 / 2.0);
        // The atan2 form equals 2·asin(√a) and keeps its precision near antipodal points.
        return (float) (2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * earthRadius);
    }

    public static void logError(String tag, String content) {
        Log.e("EQW#".concat(tag), content);
        enqueueLog("EQW#".concat(tag), content);
    }

    /**
     * Same path as enqueueLog, except that the Throwable goes to both logcat and the LogWriteTask.
     * Submission happens while holding the logger instance's monitor.
     */
    public static void logErrorWithException(String tag, String content, Throwable exception) {
        Log.e("EQW#".concat(tag), content, exception);
        String prefixedTag = "EQW#".concat(tag);
        EqwLogger logger = EqwLogger.instance;
        synchronized (logger) {
            logger.executor.submit(new LogWriteTask(logger, prefixedTag, content, exception));
        }
    }

    /**
     * Only "eng" and "userdebug" system builds log here. On other builds, including "user", both
     * logcat and the queue are skipped.
     */
    public static void logDebugIfDebugBuild(String tag, String content) {
        String BUILD_TYPE = Build.TYPE;
        if ("eng".equals(BUILD_TYPE) || "userdebug".equals(BUILD_TYPE)) {
            Log.d("EQW#".concat(tag), content);
            enqueueLog("EQW#".concat(tag), content);
        }
    }

    /**
     * Tries three targets in turn. An exception from startActivity, such as when no app handles
     * the scheme, moves on to the next. The first two are map-app URI schemes searching for
     * emergency shelters. The last is a web search URL, and its startActivity has no catch, so a
     * failure there reaches the caller. 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when context
     * is not an Activity.
     */
    public static void openNearestRefuge(Context context) {
        logInfo("RefugeUtils", "findRefuge onCall");
        try {
            String url = "androidamap://poi?keywords=应急避难场所&sourceApplication=" + context.getPackageName();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(268435456);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                String url = "baidumap://map/place/nearby?query=应急避难场所&src=" + context.getPackageName();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e2) {
                Intent intent3 = new Intent();
                intent3.addFlags(268435456);
                intent3.setAction("android.intent.action.VIEW");
                String url = "https://uri.amap.com/search?keyword=应急避难场所&coordinate=wgs84&callnative=0&src=" + context.getPackageName();
                // Location is looked up only when the "eqw_nal" preference is true; otherwise the
                // web search carries no center.
                if (context.getSharedPreferences("eqw_pers", 0).getBoolean("eqw_nal", false)) {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    Location loc = null;
                    try {
                        logInfo("RefugeUtils", "try get location");
                        // Cached fixes are tried from network, then passive, then GPS. The first
                        // non-null fix is used, and none of these calls waits for a new fix.
                        loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (loc == null) {
                            loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        }
                        if (loc == null) {
                            loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                    } catch (SecurityException e3) {
                        logInfo("RefugeUtils", "get location fail");
                    }
                    if (loc != null) {
                        logInfo("RefugeUtils", "get location success");
                        // The center is written longitude first, then latitude, each narrowed to
                        // float.
                        url += "&center=" + ((float) loc.getLongitude()) + "," + ((float) loc.getLatitude());
                    }
                }

                logInfo("RefugeUtils", "access url: " + url);
                intent3.setData(Uri.parse(url));
                context.startActivity(intent3);
            }
        }
    }

    // Linear interpolation in the distance table; beyond its last entry a linear fit is used.
    public static float getTravelSeconds(float depth, float distance) {
        // Negative depth or distance yields 0 instead of an index or lookup.
        if (depth < 0.0F || distance < 0.0F) {
            return 0.0F;
        } else {
            // Bands are truncated quotients capped at 6. Depth 4.9 gives 0, 5.0 gives 1, and
            // anything at or above 30 gives 6.
            int genIndex = (int) (depth / 5.0F);
            if (genIndex > 6) {
                genIndex = 6;
            }

            // ht is the shared distance axis and vt the row for this depth band, so ht[i] pairs
            // with vt[i].
            float[] ht = travelTables[0];
            float[] vt = travelTables[genIndex + 1];
            int idx;
            // Past the last tabulated distance the band's linear fit replaces interpolation.
            if (distance > ht[ht.length - 1]) {
                return slopes[genIndex] * distance + intercepts[genIndex];
            } else if (distance == ht[ht.length - 1]) {
                // The exact last distance returns the last value directly rather than
                // interpolating.
                return vt[vt.length - 1];
            } else {
                // Stops at the first entry greater than distance, or at the last index. Because
                // distance is at least 0 and ht[0] is 0, the body runs at least once, so idx is 1
                // or more and idx - 1 is a valid index.
                for (idx = 0; idx < ht.length - 1 && distance >= ht[idx]; ++idx) {
                }

                // For example, depth 0 and distance 11.132 give idx 1 and a fraction of 11.132 /
                // 22.264 = 0.5. Row 1 runs from 0 to 6.619 there, so the result is 3.31.
                return (vt[idx] - vt[idx - 1]) * ((distance - ht[idx - 1]) / (ht[idx] - ht[idx - 1])) + vt[idx - 1];
            }
        }
    }

    /**
     * Returns an intensity estimate rounded to one decimal and never below 0.
     */
    public static float calculateSourceIntensity(float magnitude, float distance) {
        // This is the natural log, and distance must exceed -7. At -7 I0 becomes infinite, below
        // it NaN, and either makes the BigDecimal constructor throw NumberFormatException. For
        // example, magnitude 6 at distance 10 gives 2.941 + 8.178 - 1.494*ln 17 ≈ 6.886, which is
        // returned as 6.9.
        float I0 = (float) (2.941 + 1.363 * (double) magnitude - 1.494 * Math.log(distance + 7.0));
        // Large distances relative to magnitude push the formula negative, and those results are
        // clamped to 0.
        if (I0 < 0.0F) {
            I0 = 0.0F;
        }

        logInfo("ICLUtils", "source intensity=" + I0);
        // new BigDecimal(float) takes the float's exact binary value, so rounding half-up to one
        // decimal acts on that value, not on its printed form.
        return new BigDecimal(I0).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public static void logInfo(String tag, String content) {
        Log.i("EQW#".concat(tag), content);
        enqueueLog("EQW#".concat(tag), content);
    }

    /**
     * Sends the warning only after the provider reports connection status 1. A null bundle, any
     * other status, or any exception during the query leaves isConnected false and returns early
     * with an error log. Failures of the notify call are logged, not rethrown.
     */
    public static void notifyCarLinkEarthquake(Context context, String status) {
        boolean isConnected = false;
        try {
            Bundle statusBundle = context.getContentResolver().call(
                    Uri.parse("content://com.samsung.android.carlink.common.carlinkprovider"),
                    "get_connection_status",
                    null,
                    new Bundle());
            if (statusBundle != null) {
                isConnected = statusBundle.getInt("connection_status", DEFAULT_VALUE) == 1;
                logInfo("CarLinkUtil" ,"isCarLinkConnected=" + isConnected);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Logging goes to both printStackTrace and the async logger, so the trace appears
            // twice in logcat.
            logErrorWithException("CarLinkUtil", "Query CarLink connect status fail!", ex);
        }

        if (!isConnected) {
            logError("CarLinkUtil", "Not connected to CarLink, cancel notify![status=" + status + "]");
            return;
        }

        try {
            Uri uri = Uri.parse("content://com.samsung.android.carlink.common.carlinkprovider");
            // status is passed as the provider call's arg string with no extras. Only Throwable
            // catches here, so errors are absorbed too.
            context.getContentResolver().call(uri, "notify_earthquake_warning", status, null);
            logInfo("CarLinkUtil", "Notify CarLink success![status=" + status + "]");
        } catch (Throwable th) {
            th.printStackTrace();
            logErrorWithException("CarLinkUtil", "Notify CarLink fail!", th);
        }
    }

    /**
     * Reads four bytes big-endian as an unsigned 32-bit value in a long. offset + 3 must be inside
     * the array. For example, bytes FF 00 00 01 give 255 << 24 | 1 = 4278190081.
     */
    public static long readUInt32(int offset, byte[] array) {
        int b0 = array[offset];
        int b1 = array[offset + 1];
        int b2 = array[offset + 2];
        int b3 = array[offset + 3];

        // Java bytes sign-extend to int. Clearing bit 7 and adding 0x80 turns, for example, -1
        // into 255, the same as b & 0xFF.
        if ((b0 & 0x80) == 0x80) {
            b0 = (b0 & 0x7F) + 0x80;
        }

        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7F) + 0x80;
        }

        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7F) + 0x80;
        }

        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7F) + 0x80;
        }

        // Each byte is widened to long before shifting, so 255 << 24 does not become a negative
        // int.
        return (long) b0 << 24 | (long) b1 << 16 | (long) b2 << 8 | (long) b3;
    }

    /**
     * Converts the 64-bit NTP timestamp at offset (32-bit seconds, then 32-bit fraction) to Unix
     * milliseconds.
     */
    public static long readNtpTimestamp(int offset, byte[] array) {
        long seconds = readUInt32(offset, array);
        long fraction = readUInt32(offset + 4, array);
        // An all-zero field means unset and maps to 0, the same value writeNtpTimestamp zero-fills
        // and validateNtpPacket rejects.
        if (seconds == 0L && fraction == 0L) {
            return 0L;
        }

        // seconds between the NTP epoch (1900) and the Unix epoch (1970)
        long time = (seconds - 2208988800L) * 1000L;
        // fraction counts units of 2^-32 seconds, so fraction * 1000 / 2^32 is milliseconds,
        // truncated. For example, 0x80000000 gives 500. The product stays below about 4.3e12, well
        // within a long.
        return time + fraction * 1000L / 0x100000000L;
    }

    /**
     * Builds an event map: "pn" only if non-empty, "en" always, "cd" only if cd is non-null, then
     * "t" = "ev" and the current time in milliseconds. It then hands the map to the Analytics
     * singleton.
     */
    public static void logAnalyticsEvent(String pn, String en, HashMap cd) {
        try {
            HashMap fields;
            fields = new HashMap<>();
            if (!TextUtils.isEmpty(pn)) {
                fields.put("pn", pn);
            }

            // An empty or null event name only logs a warning, and the event is still sent with
            // that name.
            if (TextUtils.isEmpty(en)) {
                AnalyticsLog.warn("Failure to build Log : Event id cannot be null");
            }

            fields.put("en", en);
            if (cd != null) {
                // cd is serialized first and then encoded with mode 2, and the resulting value is
                // what gets stored under "cd".
                fields.put("cd", AnalyticsLog.encode(MapSerializer.serialize(cd), 2));
            }

            Analytics analytics = Analytics.getInstance();
            if (!fields.containsKey("en")) {
                AnalyticsLog.warn("Failure to build Log : Event name cannot be null");
            }

            fields.put("t", "ev");
            fields.put("ts", String.valueOf(System.currentTimeMillis()));
            analytics.sendLog(fields);
        } catch (AnalyticsException ex) {
            logError("SALogging", "Exception occurred while SA logging");
        }
    }

    /**
     * Records action as a decimal string under the key event in a new Holder and sends the map
     * that Holder builds. No exception is caught here.
     */
    public static void sendAnalyticsEntry(int action, String event) {
        Analytics analytics = Analytics.getInstance();
        Holder holder = new Holder(20);
        holder.putSetting(event, Integer.toString(action));
        analytics.sendLog(holder.buildStatsMap());
    }

    /**
     * Fixed-tag verbose logging for location code, queued like the other levels.
     */
    public static void logLocationVerbose(String content) {
        Log.v("EQW#LocationUtils", content);
        enqueueLog("EQW#LocationUtils", content);
    }

    /**
     * Submits a LogWriteTask with no Throwable while holding EqwLogger.instance's monitor. The
     * inner synchronized re-enters the same monitor the thread already holds, so it cannot block.
     */
    public static void enqueueLog(String tag, String content) {
        synchronized (EqwLogger.instance) {
            synchronized (EqwLogger.instance) {
                EqwLogger.instance.executor.submit(new LogWriteTask(EqwLogger.instance, tag, content, null));
            }
        }
    }

    /**
     * Fills bytes 40 to 47, the transmit-timestamp field of a 48-byte NTP header, so array must
     * hold at least 48 bytes. A time of 0 zero-fills the field, which readNtpTimestamp reads back
     * as 0.
     */
    public static void writeNtpTimestamp(long timestampMillis, byte[] array) {
        if (timestampMillis == 0L) {
            Arrays.fill(array, 40, 48, (byte) 0);
            return;
        }

        long seconds = timestampMillis / 1000L;
        // Adds the seconds between 1900 and 1970 to move from the Unix epoch to the NTP epoch.
        // Only the low 32 bits are kept by the byte casts.
        long ntpSeconds = seconds + 2208988800L;
        array[40] = (byte) (ntpSeconds >> 24);
        array[41] = (byte) (ntpSeconds >> 16);
        array[42] = (byte) (ntpSeconds >> 8);
        array[43] = (byte) ntpSeconds;
        // Scales the leftover milliseconds to units of 2^-32 seconds. For example, 500 ms gives
        // 0x80000000.
        long fraction = 0x100000000L * (timestampMillis - seconds * 1000L) / 1000L;

        array[44] = (byte) (fraction >> 24);
        array[45] = (byte) (fraction >> 16);
        array[46] = (byte) (fraction >> 8);
        // The lowest fraction byte is a random value from 0 to 254 (the cast truncates) rather
        // than the computed one. This shifts the encoded time by less than 60 nanoseconds.
        array[47] = (byte) (Math.random() * 255.0);
    }
}
