/*
 * Routes activity results back to the JS callbacks that LXUtilRNModule stored before starting a
 * screen. onActivityResult compares the request code with fixed numbers equal to the module's
 * request-code constants and builds a payload from the returned intent. It then invokes the stored
 * callback and clears it to null through the module's static accessors. Only RESULT_OK is handled,
 * so a cancelled result or an unknown code leaves the stored callback in place for a later result.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.Intent;

import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.component.Const;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.WritableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class UtilActivityResultListener extends BaseActivityEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The module whose callback fields this listener reads and clears.
     */
    final LXUtilRNModule module;

    UtilActivityResultListener(final LXUtilRNModule module){
        super();
        this.module = module;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), intent}, this,
            changeQuickRedirect, false, 164007195,
            new Class[]{Activity.class , int.class, int.class, Intent.class},
            void.class).isSupported) {
            return;
        }
        super.onActivityResult(activity, requestCode, resultCode, intent);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Missing extras return early, and the city callback stays stored for a later result.
            if (intent.getExtras() == null) {
                return;
            }
            String name = intent.getExtras().getString("name");
            String code = intent.getExtras().getString("code");
            WritableMap map = Arguments.createMap();
            map.putString("name", name);
            map.putString("code", code);
            // The callback is invoked first and then cleared, so a second OK result with the same
            // code finds null and sends nothing.
            if (LXUtilRNModule.getCitySelectCallBack(module) != null) {
                LXUtilRNModule.getCitySelectCallBack(module).invoke("", map);
                LXUtilRNModule.setCitySelectCallBack(module, null);
            }
        } else if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            if (intent.getExtras() == null) {
                return;
            }
            // Province values come from the Const.BundleKey constants rather than the literal keys
            // the city branch uses, but JS still receives them as name and code.
            String name = intent.getExtras().getString(Const.BundleKey.PROVINCE_NAME);
            String code = intent.getExtras().getString(Const.BundleKey.PROVINCE_CODE);
            WritableMap map = Arguments.createMap();
            map.putString("name", name);
            map.putString("code", code);
            if (LXUtilRNModule.getProvinceSelectCallBack(module) != null) {
                LXUtilRNModule.getProvinceSelectCallBack(module).invoke("", map);
                LXUtilRNModule.setProvinceSelectCallBack(module, null);
            }
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            LocationInfo location = intent.getParcelableExtra("location");
            // The flag is set on any OK location result, even when no location came back;
            // goToLocation reads it on its next call.
            LXUtilRNModule.setHasLocationSelect(module, true);
            WritableMap writableNativeMap = Arguments.createMap();
            // With no location, only empty location and address are sent. Otherwise latitude and
            // longitude are added as strings, and only when getLxLatLng is present.
            if (location == null) {
                writableNativeMap.putString("location", "");
                writableNativeMap.putString("address", "");
            } else {
                writableNativeMap.putString("location", location.getName());
                if (location.getLxLatLng() != null) {
                    writableNativeMap.putString("latitude", location.getLxLatLng().latitude + "");
                    writableNativeMap.putString("longitude", location.getLxLatLng().longitude + "");
                }
                writableNativeMap.putString("address", location.getAddress());
                writableNativeMap.putString("poiId", location.getPoiId());
            }
            if (LXUtilRNModule.getCallback(module) != null) {
                LXUtilRNModule.getCallback(module).invoke("", writableNativeMap);
                LXUtilRNModule.setCallback(module, null);
            }
        } else if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            WritableMap writableNativeMap = Arguments.createMap();
            // A missing circleId arrives as 0, and a missing circleName as null.
            final int circleId = intent.getIntExtra("circleId", 0);
            final String circleName = intent.getStringExtra("circleName");
            writableNativeMap.putInt("circleId", circleId);
            writableNativeMap.putString("circleName", circleName);
            if (LXUtilRNModule.getCircleCallback(module) != null) {
                LXUtilRNModule.getCircleCallback(module).invoke("", writableNativeMap);
                LXUtilRNModule.setCircleCallback(module, null);
            }
        } else if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            String data = intent.getStringExtra("shipping_address");
            WritableMap map = Arguments.createMap();
            map.putString("data", data);
            if (LXUtilRNModule.getAddressCallBack(module) != null) {
                // The callback receives the raw shipping_address string as its payload.
                LXUtilRNModule.getAddressCallBack(module).invoke("", data);
                LXUtilRNModule.setAddressCallBack(module, null);
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (intent.getExtras() == null) {
                return;
            }
            // The extras cityId and cityName reach JS as cityId and name.
            String cityId = intent.getExtras().getString("cityId");
            String name = intent.getExtras().getString("cityName");
            WritableMap map = Arguments.createMap();
            map.putString("cityId", cityId);
            map.putString("name", name);
            if (LXUtilRNModule.getCitySelectWithLocationCallBack(module) != null) {
                LXUtilRNModule.getCitySelectWithLocationCallBack(module).invoke("", map);
                LXUtilRNModule.setCitySelectWithLocationCallBack(module, null);
            }
        }
    }
}
