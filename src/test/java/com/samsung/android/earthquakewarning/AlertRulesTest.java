/*
 * Pins the numeric rules of EqwUtils with fixed inputs: great-circle distance in kilometres,
 * source intensity rounded to one decimal, travel seconds by depth band and distance, NTP reply
 * checks and NTP timestamp encoding. One test runs TimeSyncTask against a local UDP socket that
 * never answers. That test shares only two system properties with the rest, and it clears them in
 * finally.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.analytics.EqwUtils;
import app.analytics.TimeSyncTask;
import app.ntp.NtpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.net.InetAddress;

/** The rules EqwUtils holds for distance, intensity, travel time and NTP. */
@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest {

    @Test
    public void distanceIsGreatCircleInKm() {
        // One degree along the equator is 6371 km × π / 180 ≈ 111.19 km, so the arguments are
        // latitude, longitude, latitude, longitude.
        assertEquals(111.19f, EqwUtils.haversineDistance(0f, 0f, 0f, 1f), 0.01f);
        // latitude first: one degree of longitude at 60N is half a degree of latitude
        assertEquals(55.60f, EqwUtils.haversineDistance(60f, 0f, 60f, 1f), 0.01f);
        // A degree of latitude is the same length at any longitude, so at 60N it is still 111.19
        // km.
        assertEquals(111.19f, EqwUtils.haversineDistance(60f, 0f, 61f, 0f), 0.01f);
        assertEquals(1071.3f, EqwUtils.haversineDistance(39.9f, 116.4f, 31.2f, 121.5f), 0.1f);
    }

    @Test
    public void sourceIntensityRoundsHalfUpToOneDecimalAndNeverBelowZero() {
        // Rounding half up to one decimal: the raw 6.886 gives 6.9 and 6.076 gives 6.1, and 1.305
        // gives 1.3 because its second decimal is 0.
        assertEquals(6.9f, EqwUtils.calculateSourceIntensity(6f, 10f), 0f); // 6.886
        assertEquals(6.1f, EqwUtils.calculateSourceIntensity(6f, 22.239f), 0f); // 6.076
        assertEquals(1.3f, EqwUtils.calculateSourceIntensity(2.5f, 22.239f), 0f); // 1.305
        // A raw value of -4.04 is clamped to 0 rather than returned negative.
        assertEquals(0f, EqwUtils.calculateSourceIntensity(0f, 100f), 0f); // -4.04
    }

    @Test
    public void travelTimeFromTableThenLinearTail() {
        // depth bands of 5 km: depth 0 uses the first row, interpolated between table points
        assertEquals(9.9285f, EqwUtils.getTravelSeconds(0f, 33.3955f), 0.001f);
        // Zero distance at 10 km depth returns that band's first table value exactly, so the delta
        // is 0.
        assertEquals(2.976f, EqwUtils.getTravelSeconds(10f, 0f), 0f);
        assertEquals(7.259f, EqwUtils.getTravelSeconds(10f, 22.264f), 0f);
        // 2181.449 km is compared with delta 0, which only a table point itself can meet; beyond
        // it the linear tail takes over.
        assertEquals(518.848f, EqwUtils.getTravelSeconds(10f, 2181.449f), 0f);
        // deeper than 30 km stays in the last band
        assertEquals(8.475f, EqwUtils.getTravelSeconds(40f, 0f), 0f);
        // beyond the table: slope and intercept of the band
        assertEquals(521.943f, EqwUtils.getTravelSeconds(0f, 2200f), 0.01f);
        // With the same 2200 km, the deepest band gives about 2 s less than depth 0, from that
        // band's own slope and intercept.
        assertEquals(519.882f, EqwUtils.getTravelSeconds(40f, 2200f), 0.01f);
        // A negative distance gives 0 s rather than an extrapolated time.
        assertEquals(0f, EqwUtils.getTravelSeconds(10f, -1f), 0f);
    }

    @Test
    public void ntpPacketChecks() throws Exception {
        // Accepted: leap 0 or 2, mode 4 or 5, stratum 1 to 15 and a non-zero transmit time.
        EqwUtils.validateNtpPacket((byte) 0, (byte) 4, 1, 1L);
        EqwUtils.validateNtpPacket((byte) 2, (byte) 5, 15, 1L);
        // Each row breaks exactly one of those rules, in the order leap 3, mode 3, stratum 0,
        // stratum 16, transmit 0.
        byte[][] bad = {{3, 4, 1, 1}, {0, 3, 1, 1}, {0, 4, 0, 1}, {0, 4, 16, 1}, {0, 4, 1, 0}};
        for (byte[] b : bad) {
            try {
                EqwUtils.validateNtpPacket(b[0], b[1], b[2], b[3]);
                fail("accepted leap/mode/stratum/transmit " + java.util.Arrays.toString(b));
            } catch (NtpException expected) {
            }
        }
    }

    @Test
    public void ntpWithoutTargetPostsNoFallbackWhenNoServerAnswers() throws Exception {
        // Bound to loopback and never read, so every request to it goes unanswered until the
        // client gives up.
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty("eqw.ntp.host", "127.0.0.1");
            System.setProperty("eqw.ntp.port", String.valueOf(silent.getLocalPort()));
            // The task reads the eqw.ntp.host and eqw.ntp.port properties set above, so the
            // properties must be set before run().
            new TimeSyncTask(null, 0).run();
            shadowOf(Looper.getMainLooper()).idle(); // a fallback task would run, and throw, here
        } finally {
            System.clearProperty("eqw.ntp.host");
            System.clearProperty("eqw.ntp.port");
        }
    }

    @Test
    public void ntpTimestampRoundTrip() {
        byte[] buf = new byte[48];
        // The write goes to offset 40, the transmit timestamp field of a 48-byte NTP packet.
        EqwUtils.writeNtpTimestamp(1704121200500L, buf);
        // seconds since 1900, big-endian, then the fraction: half a second
        assertEquals(0xE93D51F0L, EqwUtils.readUInt32(40, buf));
        assertEquals(0x80, buf[44] & 0xFF);
        // Half a second is 0x80000000 as a 32-bit fraction, so the 500 ms come back without loss.
        assertEquals(1704121200500L, EqwUtils.readNtpTimestamp(40, buf));
        // Epoch millisecond 0 must also round-trip, even though its seconds field is the non-zero
        // offset from 1900.
        EqwUtils.writeNtpTimestamp(0L, buf);
        assertEquals(0L, EqwUtils.readNtpTimestamp(40, buf));
    }
}
