/*
 * Handles the region list reply that refreshRegionName requests when the activity holds no regions
 * yet. It stores the list on the activity and shows it in the city popup. If the current city
 * still has no name, it looks up the city's code among the returned regions to name it. The
 * resulting name is copied to the region city and to the city label, and the loading view switches
 * to content. Empty data or an error reply shows the loading view's error state instead. Either
 * reply is ignored when the activity has already been destroyed.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.text.TextUtils;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

import subscriber.ApiSubscriber;

public class RegionsCallback extends ApiSubscriber<List<SearchRegionsRes>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectServiceLocationActivity activity;

    RegionsCallback(final SelectServiceLocationActivity activity) {
        super();
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onSuccess(RestApiBaseResponseV2<List<SearchRegionsRes>> response) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 164009350, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply can arrive after the screen is gone, and touching its views then would act on
        // a destroyed activity.
        if (activity.isDestroyed()) {
            return;
        }
        List<SearchRegionsRes> data = response.getData();
        // A null or empty list is treated like a failed request: the error state is shown and
        // nothing is stored.
        if (CollectionUtils.isListEmpty(data)) {
            activity.mLoadingView.showError(2);
            return;
        }
        // Regions are stored only when none are held. A later reply therefore never replaces the
        // list already shown in the popup.
        if (CollectionUtils.isListEmpty(SelectServiceLocationActivity.getRegions(activity))) {
            SelectServiceLocationActivity.setRegions(activity, data);
            SelectServiceLocationActivity.getCityPop(activity).showRegions(SelectServiceLocationActivity.getRegions(activity));
        }

        // When the current city already has a name, the method returns here. The label is not
        // rewritten and the loading view is left in its current state.
        if (!TextUtils.isEmpty(SelectServiceLocationActivity.getCurrentCity(activity).getName())) {
            return;
        }

        // Ids are compared as text. For example, a region id of 42 becomes "42" and is matched
        // against the city's code string. The first match wins; null entries are skipped.
        for (int i = 0; i < data.size(); i++) {
            SearchRegionsRes region = data.get(i);
            if (region == null) {
                continue;
            }
            String id = region.getId() + "";
            String name = region.getName();
            if (id.equals(SelectServiceLocationActivity.getCurrentCity(activity).getCode())) {
                SelectServiceLocationActivity.getCurrentCity(activity).setName(name);
                break;
            }
        }
        // This runs even when no region matched, in which case the region city and the label
        // receive the current city's unchanged, still empty name.
        SelectServiceLocationActivity.getRegionCity(activity).setName(SelectServiceLocationActivity.getCurrentCity(activity).getName());
        activity.mTVCity.setText(SelectServiceLocationActivity.getCurrentCity(activity).getName());
        // Content is shown only after the label holds the resolved name.
        activity.mLoadingView.showContent();

    }

    @Override
    public void onError(RestApiBaseResponseV2<List<SearchRegionsRes>> response) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 164009351, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        // Any error reply shows the same error state as an empty list.
        activity.mLoadingView.showError(2);
    }
}
