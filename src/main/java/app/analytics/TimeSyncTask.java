/*
 * Runs one of two jobs on the given holder, chosen by mode. Mode 0 queries up to three NTP servers
 * in turn over UDP and stops at the first valid reply. It turns that reply into a corrected
 * current time and posts a RecordUpdateTask with that time and the target to the executor held by
 * TaskWrapper. If every server fails, it posts a mode 1 task instead. Any other mode treats the
 * target's value as an EQWService and calls processEarthquake on it.
 */
package app.analytics;

import android.os.SystemClock;

import app.common.ObjectHolder;
import app.eqw.task.RecordUpdateTask;

import com.samsung.android.earthquakewarning.service.EQWService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class TimeSyncTask implements Runnable {

    public final int mode;
    public final ObjectHolder target;

    public TimeSyncTask(ObjectHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
            ObjectHolder target = this.target;
            switch (this.mode) {

                case 0:
                    {

                EqwUtils.logDebug("SntpClient", "updateSystemTimeByNTP start");
                boolean isUpdateDate = false;
                for (int i = 0; i < 3 && !isUpdateDate; i++) {
                    // System properties eqw.ntp.host and eqw.ntp.port point the request elsewhere (tests).
                    String host = System.getProperty("eqw.ntp.host", EqwUtils.ntpServers[i]);
                    DatagramSocket socket = null;
                    long responseTime;
                    long responseTicks;
                    long offset;
                    try {
                        InetAddress address = InetAddress.getByName(host);
                        socket = new DatagramSocket();
                        // Waits at most one second for a reply; after that, receive throws and the
                        // next server is tried.
                        socket.setSoTimeout(1000);
                        byte[] buf = new byte[48];
                        DatagramPacket request = new DatagramPacket(buf, buf.length, address, Integer.getInteger("eqw.ntp.port", 123));
                        // NTP request header: version 3, client mode
                        buf[0] = 0x1B;
                        long requestTicks = System.currentTimeMillis();

                        long requestTime = SystemClock.elapsedRealtime();
                        EqwUtils.writeNtpTimestamp(requestTicks, buf);
                        socket.send(request);
                        DatagramPacket response = new DatagramPacket(buf, buf.length);
                        socket.receive(response);
                        responseTime = SystemClock.elapsedRealtime();
                        long elapsed = responseTime - requestTime;
                        // The local wall time at the response is the request wall time plus the
                        // measured elapsed time, not a second clock read.
                        responseTicks = requestTicks + elapsed;

                        byte leap = (byte) (3 & buf[0] >> 6);
                        byte mode = (byte) (buf[0] & 0x7);
                        int stratum = (int) (buf[1] & 0xff);
                        // In the NTP packet layout, offsets 24, 32 and 40 hold the originate,
                        // server receive and server transmit timestamps.
                        long originTicks = EqwUtils.readNtpTimestamp(24, buf);
                        long validateTicks = EqwUtils.readNtpTimestamp(32, buf);
                        long receiveTicks = EqwUtils.readNtpTimestamp(40, buf);
                        EqwUtils.validateNtpPacket(leap, mode, stratum, receiveTicks);

                        // Example: origin is 1000, server receive is 1060, server transmit is 1070
                        // and local response is 1100 ms. Then offset = ((1070 - 1100) + (1060 -
                        // 1000)) / 2 = 15 ms, and with elapsed at 100, roundTripTime = 100 - 10 =
                        // 90 ms.
                        long roundTripTime = elapsed - (receiveTicks - validateTicks);
                        offset = ((receiveTicks - responseTicks) + (validateTicks - originTicks)) / 2;
                        EqwUtils.logDebug("SntpClient", "Request time form ntp server success, " + address.toString() + " ,roundTripTime: " + roundTripTime);
                        EqwUtils.logDebug("SntpClient", "round trip: " + roundTripTime + "ms, " + "clock offset: " + offset + "ms");
                    } catch (Exception e) {
                        EqwUtils.logError("SntpClient", "Request time from ntp server failed ,msg: " + e.getMessage());
                        // The finally block still closes the socket before the next server is
                        // tried.
                        continue;
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                    }

                    // Adds the realtime elapsed since the response to the corrected response time.
                    // With responseTicks 1,000,000, offset 50, responseTime 5,000 and a current
                    // value of 5,200, the result is 1,000,250.
                    long finalNowTime = SystemClock.elapsedRealtime() + (responseTicks + offset) - responseTime;
                    if (target != null) { //用于date事件Task后，软件时间更新完成通知回调
                        //插入更新time task到task任务队列中
                        ((HandlerExecutor) TaskWrapper.getInstance().extra).execute(new RecordUpdateTask(finalNowTime, 1, target));
                        EqwUtils.logDebug("SntpClient", "setCurrentTimeMillis = " + finalNowTime);
                    }
                    // This is set even when target is null, so a null target ends the loop without
                    // posting anything.
                    isUpdateDate = true;
                }
                // Posts a mode 1 task with the same target only after all three servers have
                // failed, and only when there is a target for it to refresh.
                if (!isUpdateDate && target != null) {
                    ((HandlerExecutor) TaskWrapper.getInstance().extra).execute(new TimeSyncTask(target, 1));
                }
                EqwUtils.logDebug("SntpClient", "updateSystemTimeByNTP end ;isUpdateDate = " + isUpdateDate);

                        return;
                }

                default:
                      // Requires a non-null target whose value is an EQWService.
                      EQWService service = (EQWService) target.value;

                      service.processEarthquake(0L, false);
                      return;
            }
    }
}
