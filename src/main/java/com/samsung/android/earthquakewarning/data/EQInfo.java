/*
 * A mutable record of one earthquake event: its identity, update count, magnitude, epicenter,
 * coordinates, depth and times. It also holds values tied to a user: the user's coordinates, a
 * distance, an intensity and a countdown. The class computes none of these values, so callers
 * supply them through the constructor or the setters. Copies come from a shallow clone, and
 * toString renders the object as JSON through Gson.
 */
package com.samsung.android.earthquakewarning.data;

import com.google.gson.Gson;

import model.DataModel;

import java.util.List;

@DataModel
public class EQInfo implements Cloneable {
    private int type;
    private long eventId;
    private int update;
    private float magnitude;   // 규모
    private String epicenter;  // 진앙지 정보
    private float longitude;   // 경도
    private float latitude;    // 위도
    private int depth;         // 깊이
    private long startAt;
    private long updateAt;
    /**
     * The list is stored by reference, so the constructor, getter and setter all share the
     * caller's list object.
     */
    private List<String> signature;

    /**
     * The user coordinates sit beside the event coordinates, but no code here derives distance,
     * intensity or countdown from them, so those three fields keep whatever value was last set.
     */
    private float longitude_user;  // 사용자 경도
    private float latitude_user;   // 사용자 위도
    private float distance;
    private float intensity;
    private float countdown;

    /**
     * Arguments are assigned positionally with no checks. Longitude comes before latitude for both
     * the event and the user. Because most parameters are float, swapping two of them still
     * compiles.
     */
    public EQInfo(int type, long eventId, int update, float magnitude, String epicenter, float longitude, float latitude, int depth, long startAt, long updateAt, List<String> signature, float longitude_user, float latitude_user, float distance, float intensity, float countdown) {
        this.type = type;
        this.eventId = eventId;
        this.update = update;
        this.magnitude = magnitude;
        this.epicenter = epicenter;
        this.longitude = longitude;
        this.latitude = latitude;
        this.depth = depth;
        this.startAt = startAt;
        this.updateAt = updateAt;
        this.signature = signature;
        this.longitude_user = longitude_user;
        this.latitude_user = latitude_user;
        this.distance = distance;
        this.intensity = intensity;
        this.countdown = countdown;
    }

    @Override
    public EQInfo clone() throws CloneNotSupportedException {
        return (EQInfo) super.clone();
    }

    public float getCountdown() {
        return countdown;
    }

    public int getDepth() {
        return depth;
    }

    public float getDistance() {
        return distance;
    }

    public String getEpicenter() {
        return epicenter;
    }

    public long getEventId() {
        return eventId;
    }

    public float getIntensity() {
        return intensity;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLatitude_user() {
        return latitude_user;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getLongitude_user() {
        return longitude_user;
    }

    public float getMagnitude() {
        return magnitude;
    }

    /**
     * Returns the internal list itself, so a caller's changes to it are visible through this
     * object.
     */
    public List<String> getSignature() {
        return signature;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getType() {
        return type;
    }

    public int getUpdate() {
        return update;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setCountdown(float countdown) {
        this.countdown = countdown;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEpicenter(String epicenter) {
        this.epicenter = epicenter;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLatitude_user(float latitude_user) {
        this.latitude_user = latitude_user;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setLongitude_user(float longitude_user) {
        this.longitude_user = longitude_user;
    }

    public void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }

    public void setSignature(List<String> signature) {
        this.signature = signature;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public String toString() {
        // A new Gson is created on each call, and every field is emitted under its Java name, such
        // as longitude_user. With Gson's default settings, a null epicenter or signature is left
        // out of the output.
        return new Gson().toJson(this);
    }
}
