package com.wj.mine;

import java.io.Serializable;

/**
 * One patrol. Sorted newest start first.
 */
public class KeepWitchBO implements Serializable, Comparable<KeepWitchBO> {
    //"yyyy-MM-dd HH:mm:ss.SSS"; endTime is null while the patrol runs
    public String startTime;
    public String endTime;
    private int personnelId;
    private String personnelName;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    /**
     * The start's date as "MM月dd日".
     */
    public String getStartTimeFormat() {
        return startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日";
    }

    @Override
    public int compareTo(KeepWitchBO another) {
        return another.startTime.compareTo(startTime);
    }
}
