package com.velveria.oc.m01.vehicle.widget;

/**
 * The hour and minute chosen in a TimeSelectDialog. Returning true closes the dialog at once; false leaves
 * it open for the caller to dismiss.
 */
public interface TimeSelectListener {
    boolean onTimeSelected(String hourTimes, String minTimes);
}
