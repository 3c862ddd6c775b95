package com.velveria.oc.m01.view.gui.car.maintenance;

import android.text.TextUtils;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.zaaach.citypicker.model.City;

import subscriber.ApiSubscriber;

/**
 * The city the located position lies in: it becomes the current city (and the popup's choice), to
 * be named from the regions. With no city found, the screen shows the failure state.
 */
class LocationAddressCallback extends ApiSubscriber<LocateCityBean> {
    final SelectServiceLocationActivity activity;

    LocationAddressCallback(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RestApiBaseResponseV2<LocateCityBean> response) {
        if (activity.isDestroyed()) {
            return;
        }
        LocateCityBean bean = response.getData();
        if (bean == null || TextUtils.isEmpty(bean.getCityId())) {
            activity.mLoadingView.showError(2);
            return;
        }
        SelectServiceLocationActivity.setCurrentCity(activity, new City("", "", "", bean.getCityId()));
        SelectServiceLocationActivity.setRegionCity(activity, new City("", "", "", bean.getCityId()));
        SelectServiceLocationActivity.getMyLocation(activity).setCityCode(bean.getCityId());
        SelectServiceLocationActivity.callRefreshRegionName(activity);
    }

    @Override
    public void onError(RestApiBaseResponseV2<LocateCityBean> response) {
        if (activity.isDestroyed()) {
            return;
        }
        activity.mLoadingView.showError(2);
    }
}
