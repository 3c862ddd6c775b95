/*
 * Base activity for screens that show an AMap map: initEventAndData takes the MapView out of the
 * bound M01MapView, registers that view as a lifecycle observer, gets the AMap and turns off its
 * zoom buttons, and the other methods build on those fields. startLocating marks the map ready and
 * starts a request through the shared GaoDeLocationHelper, whose success callback stores the fix
 * in currentLocation via onLocationChanged. The marker, camera and route helpers draw onto aMap,
 * so initEventAndData must run first. A reusable loading dialog is shown and hidden on demand, and
 * onDestroy dismisses it, stops locating and destroys the map view.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.servicedetail.utils.MapDrawUtils;
import com.velveria.oc.m01.view.gui.map.M01MapView;
import com.jalsania.base.widget.LoadingDialog;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import logging.Logger;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F871e39ad;

public abstract class BaseAMapSimpleActivity extends SimpleActivity {
    /**
     * Passed to each PatchProxy.proxy call below; when that call reports isSupported, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until initEventAndData assigns it, and set back to null in onDestroy.
     */
    protected MapView mapView;

    /**
     * ButterKnife binds this to the my_map_view view; initEventAndData reads the MapView from it.
     */
    @BindView(R.id.my_map_view)
    M01MapView m01MapView;

    /**
     * Assigned once in initEventAndData; addMarker and drawRoute use it without a null check,
     * while moveCameraTo checks it.
     */
    protected AMap aMap;

    protected PermissionRequester permissionRequester;

    /**
     * Stays null until the first successful location callback; a failed request leaves the
     * previous value in place.
     */
    protected LocationInfo currentLocation;

    /**
     * Set to true only by markMapReady and never reset in this class.
     */
    protected boolean mapReady = false;

    private static final String logTag = "BaseAMapSimpleActivity";

    static {
        Exist.started();
    }

    public BaseAMapSimpleActivity() {
        super();
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 164009192, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mapView is assigned in initEventAndData, so the saved state reaches it here only if that
        // assignment has already happened.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void initEventAndData() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order matters: mapView has to come from the bound view before aMap can be read from it.
        mapView = m01MapView.getMapView();
        getLifecycle().addObserver(m01MapView);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        permissionRequester = new PermissionRequester(this);
    }

    public void startLocating() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mapReady becomes true here whether or not the following location request succeeds.
        markMapReady();
        //请求定位
        requestLocation();
    }

    public void requestLocation() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call starts locating on the shared helper singleton, and onDestroy stops it there;
        // the final true is passed through as it stands.
        GaoDeLocationHelper.getInstance().startLocation(this, new GaoDeLocationHelper.LocationCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            {
                if (this == null) {
                    F871e39ad.access$0();
                }
                Exist.started();
            }

            @Override
            public void getLocationInfo(LocationInfo info) {
                if (this == null) {
                    F871e39ad.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 164009190, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger.w(logTag, "定位成功");
                // onLocationChanged is public and non-final, so an override that does not call
                // super leaves currentLocation unset.
                onLocationChanged(info);
            }

            @Override
            public void getLocationFail(int errorCode) {
                if (this == null) {
                    F871e39ad.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 164009191, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure is only logged: nothing retries and currentLocation is not cleared.
                Logger.w(logTag, "定位失败" + errorCode);
            }
        }, true);
    }

    public void onLocationChanged(LocationInfo info) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 164009196, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // info must be non-null, since it is dereferenced for the log before being stored.
        Logger.d(logTag, "我的位置，lat:" + info.getCurrentLat() + ",lng:" + info.getCurrentLon());
        currentLocation = info;
    }

    public void markMapReady() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // This method has no PatchProxy check, so every call sets the flag.
        mapReady = true;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 164009197, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);

        // Requires mapView to be non-null, meaning initEventAndData has run and onDestroy has not.
        mapView.onSaveInstanceState(outState);
    }

    public void addDestinationMarker(LatLng desLatLng) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{desLatLng}, this, changeQuickRedirect, false, 164009198, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        //显示终点
        addMarker(desLatLng, R.drawable.icon_destination_chat);
    }

    public void addMarker(LatLng desLatLng, @DrawableRes int src) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{desLatLng, new Integer(src)}, this, changeQuickRedirect, false, 164009199, new Class[]{LatLng.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.position(desLatLng);
        options.draggable(false);
        // Decodes the drawable into a new Bitmap on every call; a flat marker lies on the map
        // plane and turns with the map instead of always facing the screen.
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), src)));
        options.setFlat(true);
        // Each call adds another marker and none are removed here, so repeated calls stack markers
        // at the same point.
        aMap.addMarker(options);
    }

    /** Centres the map on the position, keeping the zoom. */
    public void moveCameraTo(LatLng latLng) {
        // Does nothing when called before initEventAndData or with a null position.
        if (aMap == null || latLng == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void drawRoute(LatLng oLatLng, LatLng dLatLng) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{oLatLng, dLatLng}, this, changeQuickRedirect, false, 164009200, new Class[]{LatLng.class, LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        //绘制路径
        MapDrawUtils.drawRoute(aMap, oLatLng, dLatLng, true);
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed before super.onDestroy, so no dialog window stays attached to a
        // destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the shared helper singleton that requestLocation started.
        GaoDeLocationHelper.getInstance().stopLocation();
        if (mapView != null) {
            mapView.onDestroy();
            // After this the null check in onCreate skips the map view, but onSaveInstanceState
            // does not check for null.
            mapView = null;
        }
    }

    /**
     * Replaced on each showLoading call; hideLoading and onDestroy dismiss only this latest
     * instance.
     */
    public LoadingDialog loadingDialog;

    /**
     * Built on the first showLoading and reused afterwards; the user cannot cancel the dialog it
     * builds.
     */
    private LoadingDialog.Builder loadingDialogBuilder;

    public void showLoading() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.loading))
                    .setShowMessage(true)
                    .setCancelable(false);
        } else {
            // On reuse only the message is refreshed, so the show-message and not-cancelable
            // settings from the first build stay.
            loadingDialogBuilder.setMessage(getResources().getString(R.string.loading));
        }

        // Each call dismisses any dialog still showing, then creates a new one and replaces the
        // reference, so hideLoading only needs to dismiss the most recent one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = loadingDialogBuilder.create();
        // The new dialog is created and stored even while the activity is finishing, but it is
        // shown only when the activity is not finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While the activity is finishing the dialog is left alone here, and onDestroy dismisses
        // it later.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }
}
