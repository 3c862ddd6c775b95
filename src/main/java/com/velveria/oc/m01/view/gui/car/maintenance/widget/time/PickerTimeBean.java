/*
 * Holds one pick-up window as plain strings plus its list of wheel entries. Every field starts
 * null and is set only through the setters, with no parsing or checks.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean;

import java.util.List;

/**
 * A pick-up time window: the day, its start and end times, and the wheel data built from them
 * (PickerTimeUtils.buildPickerTimeBean).
 */
public class PickerTimeBean {
    private String date;
    private String start;
    private String end;
    /**
     * The getter returns this same list reference, so changes made through it show up in the bean.
     */
    private List<PickUpCarTimeBean> mTimeDataBean;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<PickUpCarTimeBean> getmTimeDataBean() {
        return mTimeDataBean;
    }

    public void setmTimeDataBean(List<PickUpCarTimeBean> mTimeDataBean) {
        this.mTimeDataBean = mTimeDataBean;
    }
}
