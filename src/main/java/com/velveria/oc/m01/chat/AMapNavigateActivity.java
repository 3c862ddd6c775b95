/*
 * Shows a destination on an AMap map, marks the user's current position, and hands the destination
 * to MapNavigator2 for external navigation. onCreate reads the destination from the intent and
 * then asks for location permission. Only when permission is granted does setupMap obtain aMap and
 * set mapReady, followed by one location fix (startLocation) and the destination marker with a
 * camera move (initView). Both buttons route through onClick, which rechecks permission and runs
 * the same setup if the first request was denied. The map view's lifecycle calls are forwarded
 * from the activity's own callbacks, and location is stopped on destroy.
 */
package com.velveria.oc.m01.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.ChatSimpleActivity;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.MapNavigator2;
import com.hyphenate.helpdesk.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import logging3.AppLogger;

/**
 * 高德地图导航
 */
public class AMapNavigateActivity extends ChatSimpleActivity implements View.OnClickListener  {

    /**
     * Static hook handed to every PatchProxy.proxy call below; each method returns at once when
     * the proxy result reports isSupported, skipping the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "AMapNavigateActivity";

    /**
     * Created in onCreate before its first check; both button handlers reuse it, so clicks rely on
     * onCreate having run.
     */
    private M01PermissionHelper permissionHelper;

    /**
     * The view fields are assigned by findViewById in onCreate and are null before that.
     */
    TextView buildNameView;

    TextView addressView;

    ImageView navigateButton;

    com.prilania.android.view.AmToolBar toolBar;

    MapView mapView;

    ImageView myLocationButton;




    //高德地图相关属性
    private AMap aMap;
    /**
     * This stays null until the first location fix arrives. The my-location button passes it to
     * moveCamera once the map is ready and a fix has arrived.
     */
    private LatLng currentLocation;
    /**
     * Built in getIntentData from the lat and lng extras; a missing extra defaults to 0.0, so the
     * field is set, possibly at (0, 0), once onCreate has run.
     */
    private LatLng destinationLatLng;
    /**
     * Both markers are created on first use and afterwards only moved, so each exists at most once
     * on the map.
     */
    private Marker myLocationMarker;
    private Marker destinationMarker;
    /**
     * Raw address extra, shown in addressView and passed unchanged to the map chooser; stays null
     * when the extra is absent.
     */
    private String address;
    //地图加载完成的标识
    private boolean mapReady = false;


    @Override
    public int getLayout() {
        return R.layout.hd_activity_amap_navigate;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * 定位开始
     */
    private void startLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The style is applied to aMap before the one-shot request, so setupMap must already have
        // assigned aMap.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        // The callback stops the shared helper in both outcomes, so each call yields at most one
        // fix.
        GaoDeLocationHelper.getInstance().startOnceLocation(this, new GaoDeLocationHelper.LocationCallback()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getLocationFail(int errorCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5014435, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed fix leaves currentLocation and the marker as they were; if no fix has
                // arrived yet, the my-location button keeps doing nothing on a ready map.
                GaoDeLocationHelper.getInstance().stopLocation();
            }

            @Override
            public void getLocationInfo(LocationInfo locationInfo) {
                if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 5014434, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                GaoDeLocationHelper.getInstance().stopLocation();
                // A null result is ignored after stopping, leaving any earlier position in place.
                if (locationInfo != null) {
                    // 获取用户当前位置
                    currentLocation = new LatLng(locationInfo.getCurrentLat(), locationInfo.getCurrentLon());
                    // The first fix adds the user marker and later fixes move the existing one;
                    // setToTop on either path draws it above the destination marker unless that
                    // marker calls setToTop afterwards.
                    if (myLocationMarker == null) {
                        myLocationMarker = aMap.addMarker(new MarkerOptions().position(currentLocation)
                                .setFlat(true)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_chat)));
                        myLocationMarker.setToTop();
                    } else {
                        myLocationMarker.setPosition(currentLocation);
                        myLocationMarker.setToTop();
                    }
                }
            }
        }, true);
    }

    /**
     * 初始化地图
     */
    private void setupMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mapReady is raised as soon as aMap exists, and that flag is what stops the click
        // handlers from repeating this setup.
        aMap = mapView.getMap();
        mapReady = true;
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Touches on the map feed onMapTouched, which resets the my-location icon.
        aMap.addOnMapTouchListener(motionEvent -> {
            onMapTouched(motionEvent);
        });
    }

    private void onMapTouched(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 5014454, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the finger-up action counts; it swaps the button back to the plain icon, dropping
        // the main-colour tint applied when the camera was recentred on the user.
        if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            myLocationButton.setImageDrawable(IconFontUtils.getIconDrawable(AMapNavigateActivity.this, R.string.icon_28_guiwei));
        }
    }

    /**
     * 移动摄像头到定位或者目标地点
     */
    private void moveCamera(LatLng target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5014447, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every move uses the same fixed zoom of 17 and animates rather than jumping, whether the
        // target is the destination or the user.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 17));
    }

    private void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empty or missing buildName and address extras leave the views' layout text untouched.
        String buildName = getIntent().getStringExtra("buildName");
        if (!TextUtils.isEmpty(buildName)){
            buildNameView.setText(buildName);
        }
        address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(address)){
            addressView.setText(address);
        }
        // Absent coordinates fall back to 0.0, e.g. an intent with only lat=31.2 yields
        // LatLng(31.2, 0.0).
        double lat = getIntent().getDoubleExtra("lat", 0.0);
        double lng = getIntent().getDoubleExtra("lng", 0.0);
        destinationLatLng = new LatLng(lat, lng);
    }

    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //设置图标
        toolBar.setLeftImage(IconFontUtils.getIconDrawable(AMapNavigateActivity.this, R.string.icon_28_guanbi));
        toolBar.setTitle(getString(R.string.hd_location));
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs aMap from setupMap and destinationLatLng from getIntentData; each caller runs it
        // right after setupMap, and getIntentData has already run in onCreate.
        showDestinationMarker(destinationLatLng);
        moveCamera(destinationLatLng);
    }

    /**
     * 地图显示目的地的marker
     */
    private void showDestinationMarker(LatLng latLng) {
        if (PatchProxy.proxy(new Object[]{latLng}, this, changeQuickRedirect, false, 5014448, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reusing the marker keeps a second call from stacking a duplicate pin at the destination.
        if (destinationMarker == null) {
            destinationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .setFlat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.hd_destination_chat)));
            destinationMarker.setToTop();
        } else {
            destinationMarker.setPosition(latLng);
            destinationMarker.setToTop();
        }
    }

    @Override
    public void onClick(View view) {
        // Click tracking runs before the proxy check, so it is recorded even when the body is
        // skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014449, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        //获取定位当前定位权限
        int id = view.getId();
        // Each tap rechecks permission, so a user who denied it at start can grant it here and get
        // the full map setup.
        if (id == R.id.iv_my_location) {
            permissionHelper.checkCommonLocationEx(new M01PermissionHelper.PermissionCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014436, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Setup runs here only if the request in onCreate was denied. On a ready map
                    // with a known position the tap just recolours the button and recentres on the user.
                    if (!mapReady) {
                        setupMap();
                        startLocation();
                        initView();
                    } else if (currentLocation != null) {
                        // Reached only once a fix exists; while currentLocation is null, a tap on
                        // a ready map changes nothing.
                        myLocationButton.setImageDrawable(IconFontUtils.getIconDrawable(AMapNavigateActivity.this, R.string.icon_28_guiwei, 28, ContextCompat.getColor(AMapNavigateActivity.this, R.color.comm_main_color)));
                        moveCamera(currentLocation);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014437, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.infoFormat("申请位置权限失败");
                }
            });
        } else if (id == R.id.iv_navigate) {
            // The guard returns both when ClickUtils disallows the click and when no destination
            // is set, logging the same message in either case.
            if (!ClickUtils.isClickAllowed() || destinationLatLng == null) {
                AppLogger.errorFormat("目的地坐标为空，不能发起导航");
                return;
            }
            permissionHelper.checkCommonLocationEx(new M01PermissionHelper.PermissionCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014438, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // If the startup request was denied, granting here first builds the map and
                    // then still opens the chooser.
                    if (!mapReady) {
                        setupMap();
                        startLocation();
                        initView();
                    }
                    // The activity is passed through a WeakReference; the coordinates come from
                    // the intent, and address may be null.
                    MapNavigator2.showMapChooserByAddress(new WeakReference<>(AMapNavigateActivity.this), destinationLatLng.latitude, destinationLatLng.longitude, address);
                }

                @Override
                public void onPermissionDenied() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014439, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.infoFormat("申请位置权限失败");
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5014440, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        //获取控件
        mapView = findViewById(R.id.map_view);
        buildNameView = findViewById(R.id.tv_name);
        addressView = findViewById(R.id.tv_address);
        navigateButton = findViewById(R.id.iv_navigate);
        toolBar = findViewById(R.id.tb_locations);
        myLocationButton = findViewById(R.id.iv_my_location);
        //设置监听器
        myLocationButton.setOnClickListener(this);
        navigateButton.setOnClickListener(this);

        //创建地图
        mapView.onCreate(bundle);

        // Title and intent data are set before the permission check, so destinationLatLng and the
        // labels exist before setupMap and initView can run, and mapView.onCreate has already been
        // called before getMap is reached.
        initTitleBar();
        getIntentData();

        //初始化定位权限帮助类
        permissionHelper = new M01PermissionHelper(this);
        //初始化定位，定位并设置地图中心位置,自动定位回到中心点位置
        permissionHelper.checkCommonLocationEx(new M01PermissionHelper.PermissionCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionsGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014432, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // 配置地图属性
                setupMap();
                // 初始化定位
                startLocation();
                // 显示目的地Marker，相机居中
                initView();
            }

            @Override
            public void onPermissionDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014433, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.infoFormat("申请位置权限失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // stopLocation is also called here, covering a one-shot request whose callback has not yet
        // run.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // 关闭定位
        GaoDeLocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5014453, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(bundle);
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Transparent status bar with light-mode icons is applied after the base setup, so these
        // settings are the ones left in effect.
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }
}
