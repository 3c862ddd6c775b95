package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

/** Gets the time under the wheels each time one of them settles on another item. */
public interface TimeSelectListener {
    void onTimeSelect(String time);
}
