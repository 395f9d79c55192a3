/*
 * A sign record with position, kind and address. Ordering compares atTime strings, which matches
 * time order because the fixed-width format puts larger units first.
 */
package com.wj.record;

/**
 * A sign record: 1 签到, 2 签退, 3 巡更. Sorted oldest first.
 */
public class RecordBO implements Comparable<RecordBO> {
    //"yyyy-MM-dd HH:mm:ss.SSS"
    public String atTime;
    private double latitude;
    private double longitude;
    private int kind;
    private String address;

    public String getAtTime() {
        return atTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getKind() {
        return kind;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int compareTo(RecordBO another) {
        // A null atTime on either record throws NullPointerException.
        return atTime.compareTo(another.atTime);
    }
}
