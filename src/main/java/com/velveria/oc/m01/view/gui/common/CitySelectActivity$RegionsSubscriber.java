/*
 * Handles the reply to the activity's region search. On success it fills in the located city's
 * name from the returned regions, gives that name to the selected city, and passes the regions to
 * the activity for binding. A null response, a nonzero code or a failed request shows the error
 * view. Once the activity is destroyed it does nothing.
 */
package com.velveria.oc.m01.view.gui.common;

import android.text.TextUtils;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import subscriber.ApiSubscriber;

public class CitySelectActivity$RegionsSubscriber extends ApiSubscriber<List<SearchRegionsRes>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CitySelectActivity mActivity;

    CitySelectActivity$RegionsSubscriber(final CitySelectActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onSuccess(RestApiBaseResponseV2<List<SearchRegionsRes>> response) {
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // the handling below runs.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 164011002, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        if(mActivity.isDestroyed()){
            return;
        }
        // A null response or any code other than 0 is treated like a failed request.
        if(response == null || response.getCode() != 0) {
            mActivity.mLoadingView.showError(0);
            return;
        }

        // Content is shown before the empty check, so an empty region list leaves the content view
        // with nothing bound.
        mActivity.mLoadingView.showContent();

        List<SearchRegionsRes> result = response.getData();
        if (CollectionUtils.isListEmpty(result)) {
            return;
        }

        // Runs only when the located city has a code but no name. Each id is turned into a string,
        // so located code "42" matches the region with id 42, and that region's name is copied
        // over before the loop stops.
        if (TextUtils.isEmpty(CitySelectActivity.getLocatedCity(mActivity).getCode()) == false
                && TextUtils.isEmpty(CitySelectActivity.getLocatedCity(mActivity).getName())) {
            for (int i = 0; i < result.size(); i++) {
                SearchRegionsRes searchRegionsRes = result.get(i);
                if (searchRegionsRes == null) {
                    continue;
                }
                String code = searchRegionsRes.getId() + "";
                String name = searchRegionsRes.getName();
                if (code.equals(CitySelectActivity.getLocatedCity(mActivity).getCode())) {
                    CitySelectActivity.getLocatedCity(mActivity).setName(name);
                    break;
                }
            }
        }

        // A selected city with no code, or with the located city's code, takes the located city's
        // name, which may have just been filled in above.
        if (TextUtils.isEmpty(CitySelectActivity.getSelectedCity(mActivity).getCode())
                || TextUtils.equals(CitySelectActivity.getSelectedCity(mActivity).getCode(), CitySelectActivity.getLocatedCity(mActivity).getCode())) {
            CitySelectActivity.getSelectedCity(mActivity).setName(CitySelectActivity.getLocatedCity(mActivity).getName());
        }
        CitySelectActivity.callSetDefaultCity(mActivity, CitySelectActivity.getSelectedCity(mActivity));
        // The raw regions go to bindCityList, which builds the sorted list shown by the adapter.
        CitySelectActivity.callBindCityList(mActivity, result);
    }

    @Override
    public void onError(RestApiBaseResponseV2<List<SearchRegionsRes>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 164011003, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        if(mActivity.isDestroyed()) {
            return;
        }
        mActivity.mLoadingView.showError(0);
    }
}
