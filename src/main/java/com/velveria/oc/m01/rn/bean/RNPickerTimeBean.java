/*
 * Has only getters, so the fields come from parsing and stay null for any key missing from the
 * input.
 */
package com.velveria.oc.m01.rn.bean;

/**
 * @describe RN普通时间选择器的参数：选中日期与可选时间段（JSON 原样字符串）
 */
public class RNPickerTimeBean {
    private String date;
    private String start;
    private String end;

    public String getDate() {
        return date;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
