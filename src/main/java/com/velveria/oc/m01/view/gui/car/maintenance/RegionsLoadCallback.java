/*
 * Handles the answer to a region request for SelectServiceLocationActivity through that class's
 * static accessors. On success it seeds the region city from the current city, installs the
 * regions and fills the popup only once, then refreshes the shown city name. On error or on empty
 * data it shows the loading view's error state. Both paths do nothing once the activity is
 * destroyed.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.zaaach.citypicker.model.City;

import java.util.List;

import subscriber.ApiSubscriber;

/**
 * Regions fetched after locating failed (requestRegions): they are cached and fill the city popup,
 * the default city becomes the popup's choice, and the city is named from them.
 */
class RegionsLoadCallback extends ApiSubscriber<List<SearchRegionsRes>> {
    final SelectServiceLocationActivity activity;

    RegionsLoadCallback(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RestApiBaseResponseV2<List<SearchRegionsRes>> response) {
        // The response can arrive after the screen is gone, and touching its views then would act
        // on a destroyed activity, so it returns first.
        if (activity.isDestroyed()) {
            return;
        }
        List<SearchRegionsRes> data = response.getData();
        // A null or empty list counts as a failure and shows the same error state, 2, that onError
        // shows.
        if (CollectionUtils.isListEmpty(data)) {
            activity.mLoadingView.showError(2);
            return;
        }
        City current = SelectServiceLocationActivity.getCurrentCity(activity);
        // Fills the region city only when none is set yet. It copies the current city's name and
        // code and leaves the two middle constructor fields empty.
        if (SelectServiceLocationActivity.getRegionCity(activity) == null && current != null) {
            SelectServiceLocationActivity.setRegionCity(activity, new City(current.getName(), "", "", current.getCode()));
        }
        // Regions already cached are kept, so a later response neither replaces them nor refills
        // the popup. The name refresh below still runs.
        if (CollectionUtils.isListEmpty(SelectServiceLocationActivity.getRegions(activity))) {
            SelectServiceLocationActivity.setRegions(activity, data);
            // The selection is set before showRegions, using the region city that may just have
            // been seeded above.
            SelectServiceLocationActivity.getCityPop(activity).setSelectedCity(SelectServiceLocationActivity.getRegionCity(activity));
            SelectServiceLocationActivity.getCityPop(activity).showRegions(data);
        }
        SelectServiceLocationActivity.callRefreshRegionName(activity);
    }

    @Override
    public void onError(RestApiBaseResponseV2<List<SearchRegionsRes>> response) {
        // Same guard as in onSuccess: nothing is shown on a destroyed activity.
        if (activity.isDestroyed()) {
            return;
        }
        activity.mLoadingView.showError(2);
    }
}
