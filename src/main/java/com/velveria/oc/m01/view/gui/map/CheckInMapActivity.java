/*
 * Shows check-in points on a map at three levels of detail chosen by zoom. Each camera stop
 * recomputes a search radius from the screen size, then runs a wide search below zoom 7, a radius
 * search from 7 up to 10, and a visible-area search from 10 up. Three MapViewModel LiveData
 * observers turn the replies into markers and set isCityMode and isProvinceMode, which the
 * location callback and later searches read before acting. A location fix places the user's marker
 * and, until a visible-area search has run, flies the camera to zoom 17, which triggers that
 * search in turn.
 */
package com.velveria.oc.m01.view.gui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.user.entity.responsebody.MapNearByRes;
import com.jalsania.user.entity.responsebody.MapSearchRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.CoordinateTransform;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.util.CoordinateUtil;
import com.velveria.oc.m01.databinding.ActivityPunchInMapBinding;
import com.velveria.oc.sharing.helper.DialogHelper;
import com.velveria.oc.sharing.helper.MapNavigator2;
import com.velveria.oc.sharing.helper.AMapController;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.map.viewmodel.MapViewModel;
import logging3.AppLogger;

import java.lang.ref.WeakReference;
import java.util.List;

@Route(path = "/checkin/mapmode")
public class CheckInMapActivity extends BaseMapActivity {
    /**
     * Set only by the city-style result observer. It never holds true at the same time as
     * isProvinceMode, and both false means detail mode, where the user's marker and nearby points
     * are drawn.
     */
    private boolean isCityMode;
    private boolean isProvinceMode;
    /**
     * Zoom 10 or more counts as detail; this is compared with cameraPosition.zoom on each camera
     * stop.
     */
    public static float detailZoomThreshold = 10;
    /**
     * Both the lower edge of the radius-search band and the zoom used when a province marker is
     * tapped.
     */
    public static float provinceZoomThreshold = 7;
    /**
     * Target zoom when a city marker is tapped; 12 is past detailZoomThreshold, so the next camera
     * stop runs a visible-area search.
     */
    public static float cityZoomLevel = 12;
    /**
     * Cleared by the first centering fix and by any visible-area search, so once either has
     * happened a later fix no longer moves the camera until requestLocationAndCenter sets it
     * again.
     */
    private boolean shouldMoveToLocation = true;
    /**
     * Screen-centre-to-corner distance in pixels, worked out once in setupMap.
     */
    private double screenHalfDiagonal;
    /**
     * Stays 0 until the first camera stop, so a radius search issued before then sends "0".
     */
    private int searchRadius;
    /**
     * Null until the first successful fix; searchVisibleArea and requestLocationAndCenter branch
     * on it.
     */
    private LatLng myLocation;
    private MapNearByRes selectedPoi;
    /**
     * Reset to null each time the map is cleared, so the next fix draws a fresh marker.
     */
    private Marker locationMarker;
    private ActivityPunchInMapBinding binding;
    private M01MapView mapView2;
    private MapViewModel viewModel;
    private M01PermissionHelper permissionHelper;
    private final static String CITY_SNIPPET = "city";
    private final static String PROVINCE_SNIPPET = "province";


    @Override
    public int getLayout() {
        return R.layout.activity_punch_in_map;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // The binding has to exist before setupMap, which reads binding.mapView and
        // binding.ivBack, and the view model has to be in place before the observers are
        // registered there.
        binding = DataBindingUtil.setContentView(this, getLayout());
        binding.setLifecycleOwner(this);
        binding.setHandler(new MapActionBridge());
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        binding.setViewModel(viewModel);
        setupMap();
    }


    /**
     * 初始化地图
     */
    private void setupMap() {

        mapView2 = binding.mapView;
        bindMapView(mapView2);
        NetworkUtils2.isNetworkConnected(this, true);


        // Returning true marks the click as handled, which is why the info window is opened by
        // hand for titled markers.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!TextUtils.isEmpty(marker.getTitle())) {
                    marker.showInfoWindow();
                }
                if (!TextUtils.isEmpty(marker.getSnippet())) {
                    // Snippets tag the tier: a city marker zooms to 12 and so lands in detail
                    // mode, while a province marker zooms to 7 and so lands in the radius-search
                    // band.
                    if (marker.getSnippet().equals(CITY_SNIPPET)) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cityZoomLevel));
                    } else if (marker.getSnippet().equals(PROVINCE_SNIPPET)) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), provinceZoomThreshold));
                    }

                }

                Object object = marker.getObject();
                // Only detail markers carry a MapNearByRes; for those the bottom panel is shown
                // and the view model is told which point was picked.
                if (object instanceof MapNearByRes) {
                    selectedPoi = (MapNearByRes) object;
                    showBottomPanel();
                    viewModel.selectNearby(selectedPoi);
                }
                return true;
            }
        });

        aMap.setInfoWindowAdapter(infoWindowAdapter);


        // Example: 1080×1920 gives centre 540,960 and a half diagonal of √(291600+921600) ≈ 1101.5
        // pixels. Odd sizes are truncated by the integer halving.
        int screenWidth = DeviceUtils2.getScreenWidth(M01Application.getContext());
        int screenHeight = DeviceUtils2.getScreenHeight(M01Application.getContext());
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;
        // 计算屏幕中心到四个角的距离
        screenHalfDiagonal = Math.sqrt(Math.pow(centerX, 2) + Math.pow(centerY, 2));

        //地图状态监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            /**
             * 停止移动地图时回调
             */
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                AppLogger.debugFormat("地图级别:" + aMap.getCameraPosition().zoom);

                // The radius is refreshed before the search below is issued, so searchNearbyRadius
                // uses the value from this camera stop. searchVisibleArea works out its
                // own.
                float scalePerPixel = aMap.getScalePerPixel();
                // Pixels times ground distance per pixel gives roughly the distance from the
                // centre to a screen corner; at 2 per pixel, 1101.5 becomes 2203.
                searchRadius = (int) (screenHalfDiagonal * scalePerPixel);

                // Example: zoom 6.5 runs the wide search, 8 the radius search, and exactly 10
                // falls to the visible-area search because the checks are strictly less-than.
                if (cameraPosition.zoom < provinceZoomThreshold) {
                    searchWideArea(); // 省
                } else if (cameraPosition.zoom < detailZoomThreshold) {
                    hideBottomPanel();
                    searchNearbyRadius(); // 市附近
                } else {
                    searchVisibleArea();

                }

            }
        });


        viewModel.getSearchLive().observe(this, new Observer<List<MapSearchRes>>() {

            @Override
            public void onChanged(List<MapSearchRes> mapSearchRes) {
                // An empty or missing reply returns early and leaves the current markers as they
                // are.
                if (CollectionUtils.isListEmpty(mapSearchRes)) {
                    return;
                }
                // The map is wiped only when entering city mode; a second city reply in a row adds
                // its markers on top of the first.
                if (!isCityMode) {
                    aMap.clear();
                    locationMarker = null;
                    viewModel.clearAll();
                }
                isCityMode = true;
                isProvinceMode = false;

                for (MapSearchRes search : mapSearchRes) {
                    // Both coordinates are parsed before the count check, so a non-numeric
                    // latitude or longitude throws even for an entry that would be skipped.
                    LatLng searchLatLng = CoordinateTransform.gpsToAmap(Double.parseDouble(search.getLatitude()),
                            Double.parseDouble(search.getLongitude()));
                    if (search.getPoiInNum() != 0)
                        addCityMarker(searchLatLng, search, CITY_SNIPPET);
                }

                // This check runs once after all entries. If every entry has a zero count, no
                // marker is on screen and a radius search goes out.
                if (aMap.getMapScreenMarkers().size() == 0) {
                    searchNearbyRadius();
                }
            }
        });
        viewModel.getPunchSearchLive().observe(this, new Observer<List<MapSearchRes>>() {
            @Override
            public void onChanged(List<MapSearchRes> mapSearchRes) {
                // Unlike the city observer, this one has no empty check and always clears the map,
                // so an empty list leaves the map bare and a null list throws in the loop.
                isProvinceMode = true;
                isCityMode = false;


                aMap.clear();
                locationMarker = null;
                viewModel.clearAll();

                for (MapSearchRes search : mapSearchRes) {
                    if (search.getPoiInNum() != 0) {
                        LatLng searchLatLng = CoordinateTransform.gpsToAmap(Double.parseDouble(search.getLatitude()),
                                Double.parseDouble(search.getLongitude()));
                        addCityMarker(searchLatLng, search, PROVINCE_SNIPPET);
                    }
                }
            }
        });

        viewModel.getNearbyLive().observe(this, new Observer<List<MapNearByRes>>() {
            @Override
            public void onChanged(List<MapNearByRes> nearByRes) {
                isCityMode = false;
                isProvinceMode = false;

                // Markers are drawn before the view model's list is merged below;
                // updateDetailMarker tests that list to skip points already drawn, so merging
                // first would make it skip every point in the reply.
                for (MapNearByRes near : nearByRes) {
                    LatLng searchLatLng = CoordinateTransform.gpsToAmap(Double.parseDouble(near.getLatitude()),
                            Double.parseDouble(near.getLongitude()));
                    int mapPoiType = near.getUserPoiStatus();
                    updateDetailMarker(searchLatLng, mapPoiType, near);
                }
                List<MapNearByRes> list = viewModel.getNearbyList();
                if (CollectionUtils.isListEmpty(list)) {
                    list.addAll(nearByRes);
                } else {
                    // Removing and then adding lets equal entries from the new reply replace the
                    // old ones and keeps each point once, as far as MapNearByRes equality goes.
                    list.removeAll(nearByRes);
                    list.addAll(nearByRes);
                }
            }
        });
        // Without location services the settings dialog is shown and the visible-area search
        // starts at once around the current map centre.
        if (GaoDeLocationHelper.getInstance().isLocationEnabled(this)) {
            GaoDeLocationHelper.getInstance().startOnceLocation(this, locationListener, true);
        } else {
            //显示定位设置对话框
            showLocationSettingsDialog();
            searchVisibleArea();
            binding.ivBack.setVisibility(View.GONE);
        }


    }


    public GaoDeLocationHelper.LocationCallback locationListener = new GaoDeLocationHelper.LocationCallback() {
        @Override
        public void getLocationFail(int errorCode) {
            // A failed fix only triggers a search in detail mode; in city or province mode the
            // markers already on screen stay.
            if (!isCityMode && !isProvinceMode) {
                searchVisibleArea();
            }
        }

        @Override
        public void getLocationInfo(LocationInfo locationInfo) {
            myLocation = new LatLng(locationInfo.getCurrentLat(), locationInfo.getCurrentLon());
            // The fix is saved as strings in the app preferences on every callback, whatever mode
            // the map is in.
            UserManager.getInstance().getAppPreferences().setLatitude(String.valueOf(locationInfo.getCurrentLat()));
            UserManager.getInstance().getAppPreferences().setLongitude(String.valueOf(locationInfo.getCurrentLon()));
            AppLogger.debugFormat("获取定位 坐标" + myLocation.longitude + "," + myLocation.latitude + " isMoveToLocation="+shouldMoveToLocation);
            // The user's marker is drawn only in detail mode, so a fix that arrives while city or
            // province markers are shown is stored but not drawn.
            if (!isCityMode && !isProvinceMode) {
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions().position(myLocation).setFlat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.hd_location_chat)));
                    locationMarker.setToTop();
                } else {
                    locationMarker.setPosition(myLocation);
                    locationMarker.setToTop();
                }

                if (shouldMoveToLocation) {
                    // Zoom 17 is above the detail threshold, so the camera stop after this
                    // animation starts a visible-area search.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17));
                    shouldMoveToLocation = false;

                }
            }
        }
    };

    /**
     * 附近搜索
     */
    private void searchNearbyRadius() {
        LatLng center = AMapController.getInstance().getCenterLatLng();
        // Longitude comes before latitude in these string arguments, and the radius is the one
        // from the latest camera stop.
        viewModel.fetchPunchSearch(3, "" + center.longitude, "" + center.latitude, "" + searchRadius);
    }

    /**
     * 视野搜索
     */
    private void searchVisibleArea() {
        // Clearing the flag here keeps a later fix from pulling the camera away from an area the
        // user has already started browsing.
        shouldMoveToLocation = false;
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            // On-screen markers whose object is a MapSearchRes are dropped so detail markers
            // replace them.
            if (marker.getObject() instanceof MapSearchRes) {
                marker.remove();
            }
        }
        float scalePerPixel = aMap.getScalePerPixel();
        // The cast happens before doubling, so 2203.4 becomes 2203 and then 4406: twice the
        // radius-search value.
        searchRadius = (int) (screenHalfDiagonal * scalePerPixel) * 2;
        LatLng TIANANMEN = AMapController.getInstance().getCenterLatLng();
        // A centre with a zero coordinate is replaced by a fixed fallback point; LatLng takes
        // latitude first.
        if (TIANANMEN.longitude == 0 || TIANANMEN.latitude == 0) {
            TIANANMEN = new LatLng(39.909187, 116.397451);
        }
        // 这里可以根据searchRadius来获取附近的地点
        if (myLocation != null) {
            // The user's own position goes along as a second coordinate pair and is sent as empty
            // strings while no fix is known.
            viewModel.fetchNearby("" + TIANANMEN.longitude, "" + TIANANMEN.latitude, "" + myLocation.longitude, "" + myLocation.latitude, "" + searchRadius, false);
        } else {
            viewModel.fetchNearby("" + TIANANMEN.longitude, "" + TIANANMEN.latitude, "", "", "" + searchRadius, false);
        }
    }

    /**
     * 全国搜索
     */
    private void searchWideArea() {
        // While province markers are already shown, further camera stops below zoom 7 issue no new
        // wide search.
        if (!isProvinceMode) {
            LatLng center = AMapController.getInstance().getCenterLatLng();
            viewModel.fetchPunchSearch(2, "" + center.longitude, "" + center.latitude, "1000");
        }
    }

    private void hideBottomPanel() {
        binding.icRefresh.setVisibility(View.GONE);
    }

    private void showBottomPanel() {
        // Repeated taps on detail markers leave an already visible panel untouched.
        if (binding.icRefresh.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.icRefresh.setVisibility(View.VISIBLE);
    }


    /**
     * The caller passes getUserPoiStatus as mapPoiType, so the switch and the marker helper see
     * the same value.
     */
    public void updateDetailMarker(LatLng searchLatLng, int mapPoiType, MapNearByRes near) {
        List<MapNearByRes> list = viewModel.getNearbyList();
        boolean isContains = false;
        // Relies on MapNearByRes equality; points from the same reply are all drawn because the
        // list is only merged after the loop.
        if (list != null && list.contains(near)) {
            isContains = true;
        }
        AppLogger.debugFormat("setDetailMarker = " + isContains);
        if (!isContains) {
            AppLogger.debugFormat("setDetailMarker = " + "addmarker");
            switch (near.getUserPoiStatus()) {
                // Statuses 0 and 1 get the plain marker and any other value gets the head marker.
                case 0:
                case 1:
                    addPunchMarker(searchLatLng, mapPoiType, near);
                    break;
                default:
                    addPunchHeadMarker(searchLatLng, mapPoiType, near);
            }
        }
    }

    private void showLocationSettingsDialog() {
        CoordinateUtil.showGpsDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The positive button opens the system location settings screen and closes the
                // dialog.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0x377);
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates whenever the screen leaves the foreground.
        GaoDeLocationHelper.getInstance().stopLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AMapController.getInstance().detachMapView();
    }


    /**
     * Set as the binding's handler in initEventAndData, so these methods are called from the
     * layout.
     */
    public class MapActionBridge {

        public void closeActivity() {
            finish();
        }

        public void openMapAppNavigation(MapNearByRes res) {
            if (res != null) {

                // Coordinates are converted with wgs84ToGcj02 before going to the map-app chooser,
                // which gets a weak reference to this activity.
                double[] location = CoordinateUtil.wgs84ToGcj02(Double.parseDouble(res.getLatitude()),
                        Double.parseDouble(res.getLongitude()));
                MapNavigator2.showMapChooserByAddress(new WeakReference<>(CheckInMapActivity.this), location[0], location[1],
                        res.getAddress());

            }
        }


        public void openCommunityLocation(MapNearByRes res) {
            if (res != null) {

                // Hands the point's address, coordinates, name and code to the route as strings
                // under the parameter keys the target reads.
                ARouter.getInstance().build("/community/location")
                        .withString("parameter4", res.getAddress())
                        .withString("parameter1", res.getLatitude())
                        .withString("parameter2", res.getLongitude())
                        .withString("parameter3", res.getName())
                        .withString("parameter5", res.getMapPoiCode())
                        .navigation();
            }
        }

        public void requestLocationAndCenter() {
            // The permission helper is created on first use and reused on later taps.
            if (permissionHelper == null) {
                permissionHelper = new M01PermissionHelper(CheckInMapActivity.this);
            }
            permissionHelper.checkLocation(new M01PermissionHelper.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    // With a known fix, center on it and search right away. Otherwise a new
                    // request is started and its fix moves the camera.
                    if (myLocation != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17));
                        searchVisibleArea();
                    } else {
                        shouldMoveToLocation = true;
                        GaoDeLocationHelper.getInstance().startOnceLocation(CheckInMapActivity.this, locationListener, true);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    // The button listener does nothing further, so the user is only told that
                    // locating failed.
                    DialogHelper.createPositiveDialog(CheckInMapActivity.this, "定位失败,请检查定位权限是否开启", getString(R.string.iknow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            });

        }
    }
}
