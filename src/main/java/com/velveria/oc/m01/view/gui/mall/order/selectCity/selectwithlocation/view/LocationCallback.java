/*
 * Receives the result of a location request for the city selection screen. On success it stores
 * the located city name in the activity. Only for the first successful fix, it also asks the
 * presenter for the city at those coordinates and passes a LocatedCity to the picker. On failure
 * it passes the picker a LocatedCity built from whatever mCityName already holds.
 */
package com.velveria.oc.m01.view.gui.mall.order.selectCity.selectwithlocation.view;

import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.LocatedCity;

import contract.SelectCityContract;

import logging.Logger2;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

/**
 * 定位的回调
 */
public class LocationCallback implements GaoDeLocationHelper.OnLocateListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectCityWithLocationActivity activity;

    LocationCallback(SelectCityWithLocationActivity activity) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onLocateSuccess(LocationInfo locationInfo) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{locationInfo},this, LocationCallback.changeQuickRedirect,false, 164014611, new Class[]{LocationInfo.class}, Void.TYPE).isSupported){
            return;
        }
        // mCityName is updated on every success, not only the first, so a later failure still
        // reports the last located city.
        activity.mCityName = locationInfo.getCity();
        Logger2.log("定位成功 ");

        // mIsFirstLocate is cleared before the lookup, so later successes repeat neither the
        // presenter call nor the picker update.
        if(activity.mIsFirstLocate){
            activity.mIsFirstLocate = false;
            Logger2.log("定位成功 " + activity.mCityName + " mLatLng.latitude " + locationInfo.getCurrentLat() + " mLatLng.longitude " + locationInfo.getCurrentLon());
            ((SelectCityContract.Presenter) activity.mPresenter).getCityByLocation(String.valueOf(locationInfo.getCurrentLat()), String.valueOf(locationInfo.getCurrentLon()));
            activity.mCityPicker.r5(new LocatedCity(activity.mCityName, activity.mCityName, "101280601"), 132);

        }
    }

    @Override
    public void onLocateFailed(int errorCode) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{new Integer(errorCode)},this, LocationCallback.changeQuickRedirect,false, 164014612, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }

        // Both paths build the LocatedCity the same way from mCityName; only the second argument
        // differs, 321 here and 132 on success. Before any success, mCityName still holds its
        // earlier value.
        activity.mCityPicker.r5(new LocatedCity(activity.mCityName, activity.mCityName, "101280601"), 321);
        Logger2.log("定位失败 " + errorCode);
    }
}
