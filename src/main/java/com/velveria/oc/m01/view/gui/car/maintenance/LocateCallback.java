/*
 * Receives the result of the location request that SelectServiceLocationActivity.locate starts,
 * and writes it into the activity's own "my location" entry. On success it fills that entry's
 * name, POI id, address and coordinates. It then rebuilds the list so the updated entry is shown,
 * and asks for the city of the new coordinates. On failure it hands control to the activity's
 * reset path, which clears the entry and falls back to a default city. It holds only the activity
 * it was built for and reaches that activity's private state through its static helpers.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.text.TextUtils;

import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class LocateCallback implements GaoDeLocationHelper.LocationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectServiceLocationActivity activity;

    LocateCallback(final SelectServiceLocationActivity activity) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void getLocationInfo(LocationInfo locationInfo) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the PatchProxy dispatch reports the call as handled, the method returns and none of
        // the updates below happen.
        if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 164009362, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(SelectServiceLocationActivity.getTag(), "我的位置，lat:" + locationInfo.getCurrentLat() + ",lng:" + locationInfo.getCurrentLon());
        // A place name is preferred as the visible label. When it is empty the city name is shown
        // instead. The POI id is copied on both paths.
        if (!TextUtils.isEmpty(locationInfo.getName())) {
            SelectServiceLocationActivity.getMyLocation(activity).setName(locationInfo.getName());
            SelectServiceLocationActivity.getMyLocation(activity).setPoiId(locationInfo.getPoiId());
        } else {
            SelectServiceLocationActivity.getMyLocation(activity).setName(locationInfo.getCity());
            SelectServiceLocationActivity.getMyLocation(activity).setPoiId(locationInfo.getPoiId());
        }
        // Address and coordinates are written to the same shared object that refreshPoiList places
        // first in the adapter data.
        SelectServiceLocationActivity.getMyLocation(activity).setAddress(locationInfo.getAddress());
        SelectServiceLocationActivity.getMyLocation(activity).setLongitude(locationInfo.getCurrentLon());
        SelectServiceLocationActivity.getMyLocation(activity).setLatitude(locationInfo.getCurrentLat());

        // The list is rebuilt only after every field is set, so the row shows the complete new
        // position rather than a half-updated one.
        SelectServiceLocationActivity.callRefreshPoiList(activity);

        // Coordinates travel as strings made by concatenation, for example a latitude of 39.5
        // becomes "39.5".
        SelectServiceLocationActivity.callRequestAddress(activity, "" + locationInfo.getCurrentLat(), "" + locationInfo.getCurrentLon());
    }

    @Override
    public void getLocationFail(int errorCode) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 164009363, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.w(SelectServiceLocationActivity.getTag(), "定位失败");
        // Only a warning is logged and errorCode is not inspected. resetLocation then clears the
        // entry, sets a default city if none exists and requests regions.
        SelectServiceLocationActivity.callResetLocation(activity);
    }
}
