// Stand-in for react-native-date-picker (npm only, not served): the "RNDatePicker" component as the
// platform's DatePicker; the library's own wheel picker and its props need its native code.
package com.henninghall.date_picker;

import android.widget.DatePicker;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class DatePickerManager extends SimpleViewManager<DatePicker> {
    @Override
    public String getName() {
        return "RNDatePicker";
    }

    @Override
    protected DatePicker createViewInstance(ThemedReactContext context) {
        return new DatePicker(context);
    }
}
