package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import android.view.View;

/** Gets the picked time ("<day> <hour>:<minute>") when the picker's submit button is pressed. */
public interface SelectListener {
    void onSelect(String time, View v);
}
