package com.velveria.oc.m01.view.gui.car.maintenance;

import android.text.TextUtils;

import com.velveria.oc.m01.view.gui.car.maintenance.adapter.CityListAdapter;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.SelectCityPop;
import com.zaaach.citypicker.model.City;

/**
 * A city picked in the popup becomes the current city: the label shows it, the popup closes, and a
 * keyword already typed is searched again in the new city from page 0.
 */
class CitySelectListener implements CityListAdapter.OnSelectCityListener {
    final SelectServiceLocationActivity activity;

    CitySelectListener(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectCity(City city) {
        City current = new City(city.getName(), city.getProvince(), city.getPinyin(), city.getCode());
        SelectServiceLocationActivity.setCurrentCity(activity, current);
        activity.mTVCity.setText(city.getName());
        SelectCityPop pop = SelectServiceLocationActivity.getCityPop(activity);
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        String keyword = activity.mETKeyword.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            SelectServiceLocationActivity.setPage(activity, 0);
            SelectServiceLocationActivity.getAdapter(activity).setData(new java.util.ArrayList<>());
            activity.mRVLocation.setLoadingMoreEnabled(true);
            SelectServiceLocationActivity.callSearchPoi(activity, keyword, current.getCode());
        }
    }
}
