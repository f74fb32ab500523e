/*
 * A mutable holder for five configuration values: a timestamp, a force-update flag, a from/to pair
 * and an eos value, with a getter and setter for each and a readable toString.
 */
package com.samsung.android.earthquakewarning.data;

import model.DataModel;

@DataModel
public class ConfigInfo {

    private long timestamp;
    private boolean forceUpdate;
    private long from;
    private long to;
    private long eos;

    /**
     * Arguments are stored exactly as given, with no validation, so nothing requires from to be at
     * most to.
     */
    public ConfigInfo(long timestamp, boolean forceUpdate, long from, long to, long eos) {
        this.timestamp = timestamp;
        this.forceUpdate = forceUpdate;
        this.from = from;
        this.to = to;
        this.eos = eos;
    }

    public long getEos() {
        return eos;
    }

    public long getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTo() {
        return to;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setEos(long eos) {
        this.eos = eos;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTo(long to) {
        this.to = to;
    }

    @Override
    public String toString() {
        // With values 1, false, 2, 3, 4 this yields ConfigInfo{timestamp=1, forceUpdate=false,
        // from=2, to=3, eos=4}.
        return "ConfigInfo{" +
                "timestamp=" + timestamp +
                ", forceUpdate=" + forceUpdate +
                ", from=" + from +
                ", to=" + to +
                ", eos=" + eos +
                '}';
    }
}
