/*
 * Wraps the location permission, a single location fix and the service-store lookup for the
 * pickers of one activity. requestStore chains them: locate asks for the permission through
 * M01PermissionHelper and starts one fix. Whether the fix succeeds or fails, the private
 * requestStore then queries the supported service centers, and nearest picks one store from the
 * reply. Callbacks run on the main thread; a failed request or a reply without stores ends without
 * calling StoreCallback.
 */
package com.velveria.oc.m01.helper;

import android.app.Activity;
import android.location.Location;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.data.bean.LocationInfo;
import com.prilania.android.util.android.PermissionUtils;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.ServiceCenterRes;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.permissions.Permission;
import com.velveria.oc.m01.model.ModelManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Location for the city, store and service-location pickers: the location permission, one fix, and
 * the service store nearest to it.
 */
public class CitySelectHelper {

    /** Error code of a fix that could not start because location is not allowed. */
    public static final int LOCATION_NOT_ALLOWED = -1;

    /**
     * The activity whose permissions are checked and which hosts the fix; requestPermission uses
     * its own argument instead.
     */
    private final Activity activity;

    public CitySelectHelper(Activity activity) {
        this.activity = activity;
    }

    /** Asks for location when isNeedShowPrivacy (a screen's first load); otherwise only reports whether it is held. */
    public void checkLocationPermission(M01PermissionHelper.PermissionCallbacks callback, boolean isNeedShowPrivacy) {
        // If the permission is already held, the callback is granted at once with no prompt.
        // Without isNeedShowPrivacy, a missing permission is reported as denied and nothing is
        // asked.
        if (PermissionUtils.hasPermissions(activity, Permission.PermissionGroups.LOCATION)) {
            callback.onPermissionsGranted();
        } else if (isNeedShowPrivacy) {
            new M01PermissionHelper(activity).checkLocation(callback, false);
        } else {
            callback.onPermissionDenied();
        }
    }

    /** Photos, for the album picker of the given screen. */
    public void requestPermission(M01PermissionHelper.PermissionCallbacks callback, Activity activity) {
        // Goes through the given activity, not the one this helper was built with.
        new M01PermissionHelper(activity).checkPhoto(callback);
    }

    /**
     * Asks the user whenever the permission is missing, with no quiet-time check.
     */
    public void locate(GaoDeLocationHelper.LocationCallback callback) {
        locateWithCompliance(callback, false);
    }

    /**
     * One fix. With isCompliance the user is not asked again within the quiet time after a refusal:
     * the fix fails at once.
     */
    public void locateWithCompliance(GaoDeLocationHelper.LocationCallback callback, boolean isCompliance) {
        boolean held = PermissionUtils.hasPermissions(activity, Permission.PermissionGroups.LOCATION);
        // Example: a refusal 10 seconds ago with a longer reminder interval fails at once with
        // LOCATION_NOT_ALLOWED. Once the interval has passed, or if the permission is held, the
        // permission check and the fix go ahead.
        long sinceRefusal = System.currentTimeMillis() - M01PermissionHelper.Companion.getCancelTime();
        if (!held && isCompliance && sinceRefusal < M01PermissionHelper.Companion.getReminderIntervalMillis()) {
            callback.getLocationFail(LOCATION_NOT_ALLOWED);
            return;
        }
        new M01PermissionHelper(activity).checkLocation(new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                // The fix starts only after the permission is granted, and its result goes
                // straight to the caller's callback.
                GaoDeLocationHelper.getInstance().startOnceLocation(activity, callback, true);
            }

            @Override
            public void onPermissionDenied() {
                callback.getLocationFail(LOCATION_NOT_ALLOWED);
            }
        }, false);
    }

    /** The supported service store nearest to the user (any supported one when there is no fix). */
    public void requestStore(StoreCallback callback) {
        locate(new GaoDeLocationHelper.LocationCallback() {
            @Override
            public void getLocationInfo(LocationInfo info) {
                requestStore(info, callback);
            }

            @Override
            public void getLocationFail(int errCode) {
                // A failed fix still looks up a store, just without coordinates.
                requestStore(null, callback);
            }
        });
    }

    private void requestStore(LocationInfo info, StoreCallback callback) {
        Map<String, String> query = new HashMap<>();
        // Without a fix the query is empty. cityCode is sent only when known, while lat and lng
        // are sent for every fix.
        if (info != null) {
            if (info.getCityCode() != null) {
                query.put("cityCode", info.getCityCode());
            }
            query.put("lat", String.valueOf(info.getCurrentLat()));
            query.put("lng", String.valueOf(info.getCurrentLon()));
        }
        // The request runs on the io scheduler and onNext on the main thread, so StoreCallback
        // runs on the main thread.
        ModelManager.getInstance().api().listServiceCenterSupported(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RestApiBaseResponseV2<List<ServiceCenterRes>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped, and the caller gets no callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RestApiBaseResponseV2<List<ServiceCenterRes>> response) {
                        MemberInfoRes.ServiceCenterVoBean nearest = nearest(response.getData(), info);
                        // A reply with no city holding centers gives null, and then no callback.
                        if (nearest != null) {
                            AddressBean store = new AddressBean();
                            store.setStoreId(nearest.getShopId());
                            store.setStoreName(nearest.getShopName());
                            store.setAddress(nearest.getAddress());
                            callback.onStore(store);
                        }
                    }
                });
    }

    /**
     * Scans every store of every city in turn. Only a strictly smaller distance replaces the best,
     * so ties keep the earlier store.
     */
    private static MemberInfoRes.ServiceCenterVoBean nearest(List<ServiceCenterRes> cities, LocationInfo info) {
        MemberInfoRes.ServiceCenterVoBean best = null;
        float bestDistance = Float.MAX_VALUE;
        if (cities == null) {
            return null;
        }
        for (ServiceCenterRes city : cities) {
            if (city.getCenters() == null) {
                continue;
            }
            for (MemberInfoRes.ServiceCenterVoBean store : city.getCenters()) {
                // Without a fix every store counts as 0 m, so the first one wins. With a fix, a
                // store lacking coordinates counts as Float.MAX_VALUE and is kept only when it
                // comes first and no later store is measured. Example: stores at 1200 m and then
                // 800 m pick the second.
                float distance = info == null ? 0 : Float.MAX_VALUE;
                if (info != null && store.getLat() != null && store.getLng() != null) {
                    float[] result = new float[1];
                    // distanceBetween writes the distance in metres into result[0].
                    Location.distanceBetween(info.getCurrentLat(), info.getCurrentLon(), store.getLat(), store.getLng(), result);
                    distance = result[0];
                }
                if (best == null || distance < bestDistance) {
                    best = store;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    /**
     * Receives only the store id, name and address copied from the chosen service center.
     */
    public interface StoreCallback {
        void onStore(AddressBean store);
    }
}
