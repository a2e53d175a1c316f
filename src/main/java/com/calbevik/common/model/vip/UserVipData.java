/*
 * Holds the VIP end time as a raw string; nothing here parses it.
 */
package com.calbevik.common.model.vip;

public class UserVipData {
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
