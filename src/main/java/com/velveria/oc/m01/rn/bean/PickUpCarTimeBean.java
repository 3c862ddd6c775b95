/*
 * Holds the choices for one pick-up day: a day string, a list of hour strings, and minuteList, a
 * String-keyed map of minute string lists. It is Serializable, and there is a no-argument
 * constructor for building an empty instance.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

/**
 * 取车时间选择bean
 */
public class PickUpCarTimeBean implements java.io.Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String dayStr;              // 日期
    private List<String> hourList;      // 小时集合
    private HashMap<String, List<String>> minuteList;   // 分钟集合

    public PickUpCarTimeBean() {

    }

    public String getDayStr() {
        return dayStr;
    }

    public List<String> getHourList() {
        return hourList;
    }

    public HashMap<String, List<String>> getMinuteList() {
        return minuteList;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setHourList(List<String> hourList) {
        this.hourList = hourList;
    }

    public void setMinuteList(HashMap<String, List<String>> minuteList) {
        this.minuteList = minuteList;
    }

    /**
     * Stores the given list and map themselves, not copies, so later changes by the caller show
     * through the getters.
     */
    public PickUpCarTimeBean(String dayStr, List<String> hourList, HashMap<String, List<String>> minuteList) {
        this.dayStr = dayStr;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }
}
