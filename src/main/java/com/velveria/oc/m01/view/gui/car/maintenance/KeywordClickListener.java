package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.View;

import com.velveria.oc.m01.view.gui.car.maintenance.widget.SelectCityPop;

/** A tap on the keyword field (already focused) closes the city popup too. */
class KeywordClickListener implements View.OnClickListener {
    final SelectServiceLocationActivity activity;

    KeywordClickListener(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectCityPop pop = SelectServiceLocationActivity.getCityPop(activity);
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
}
