// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served: told the chosen row of each column.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
