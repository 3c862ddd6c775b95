// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served: the time picker's submit callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
