/*
 * Closes the city popup as the keyword field gains focus; losing focus leaves the popup as it is.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.View;

import com.velveria.oc.m01.view.gui.car.maintenance.widget.SelectCityPop;

/** Focusing the keyword field closes the city popup. */
class KeywordFocusListener implements View.OnFocusChangeListener {
    final SelectServiceLocationActivity activity;

    KeywordFocusListener(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SelectCityPop pop = SelectServiceLocationActivity.getCityPop(activity);
        // A popup that is null (not built yet) or already hidden needs nothing.
        if (hasFocus && pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
}
