/*
 * Turns the outcome of a location lookup into one React Native callback call for the owner that
 * created this listener. On success it sends a map whose "location" entry holds city, latitude and
 * longitude as strings, and it stores the coordinates in the ModelManager location cache. A
 * failure or a null result sends an empty map instead. The success path always stops location
 * updates through GaoDeLocationHelper, null included, while the failure path only logs.
 */
package com.velveria.oc.m01.rn.packages;

import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

public class GaoDeLocationListener implements GaoDeLocationHelper.LocationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the JS callback through its callback field, which is read when a result arrives, so
     * whatever is stored there at that moment is the one invoked.
     */
    final GetLocationCallback owner;

    GaoDeLocationListener(final GetLocationCallback owner){
        this.owner = owner;
    }

    @Override
    public void getLocationFail(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false,
            164007206, new Class[] {int.class},
            void.class).isSupported) {
            return;
        }
        // The failure path tolerates a missing callback and logs the error code either way.
        if (owner.callback != null) {
            WritableMap writableMap = Arguments.createMap();
            owner.callback.invoke("", writableMap);
        }
        Logger2.info("getLocationFail==" + errorCode);
    }

    @Override
    public void getLocationInfo(LocationInfo locationInfo) {
        if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false,
            164007205, new Class[] {LocationInfo.class},
            void.class).isSupported) {
            return;
        }
        if (locationInfo != null) {
            WritableMap writableMap = Arguments.createMap();
            WritableMap locationMap = Arguments.createMap();
            // Values are joined with "", so a null city becomes the text "null" and numeric
            // coordinates become their decimal strings.
            locationMap.putString("mCity", locationInfo.getCity() + "");
            locationMap.putString("mLatitude", locationInfo.getCurrentLat() + "");
            locationMap.putString("mLongitude", locationInfo.getCurrentLon() + "");
            writableMap.putMap("location", locationMap);
            owner.callback.invoke("", writableMap);
            // Coordinates are cached only after JS has been answered, as strings built with
            // String.valueOf.
            ModelManager.getInstance().getLocationCache().setLatitude(String.valueOf(locationInfo.getCurrentLat()));
            ModelManager.getInstance().getLocationCache().setLongitude(String.valueOf(locationInfo.getCurrentLon()));
        } else {
            WritableMap writableMap = Arguments.createMap();
            owner.callback.invoke("", writableMap);
        }
        // Runs for both the filled and the null result, so each lookup ends after a single
        // delivery.
        GaoDeLocationHelper.getInstance().stopLocation();
    }
}
