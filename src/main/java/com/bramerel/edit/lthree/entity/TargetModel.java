package com.bramerel.edit.lthree.entity;

import org.litepal.crud.LitePalSupport;

/**
 * The home screen's target date, stored as text such as "2030年1月1日".
 */
public class TargetModel extends LitePalSupport {
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
