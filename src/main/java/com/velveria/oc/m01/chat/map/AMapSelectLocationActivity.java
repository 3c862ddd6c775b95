/*
 * Lets the user pick a location on an AMap map and returns it to the caller as result extras. Each
 * time the camera stops moving, the POI list is cleared and refilled by a paged nearby search
 * around the new center. Scrolling the list appends further pages. The first location fix, a
 * search result or a tapped list item moves the camera, and that move triggers the same search.
 * selectedPoi, centerLatLng and page are shared between the map, list, search and send handlers.
 * Scrolling the list slides the map, list and locate icon up or back down together.
 */
package com.velveria.oc.m01.chat.map;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.chat.adapter.PoiLocationAdapter;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.util.CoordinateUtil;
import com.velveria.oc.map.widget.LocationPopup;
import com.hyphenate.helpdesk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import logging3.AppLogger;
import qa.tracking.QaEventTracker;

import java.util.List;
import java.util.Map;

public class AMapSelectLocationActivity extends LiSimpleActivity {

    private AmToolBar toolBar;
    private ImageView locationIcon;
    private XRecyclerView listView;
    private ViewGroup searchContainer;
    private FrameLayout mapContainer;
    private MapView mapView;
    private AMap aMap;
    /**
     * Marker for the device's own fix; created on the first fix and moved on later fixes.
     */
    private Marker locationMarker;

    /**
     * Latest device fix; stays null until the location callback delivers one.
     */
    private LatLng currentLatLng;
    /**
     * Camera target from the last finished camera move. Search callbacks compare their own center
     * to this reference to tell whether they are stale.
     */
    private LatLng centerLatLng;
    /**
     * The POI that the send button returns. A map touch or the locate button sets it to null, and
     * the next first page of results then picks its first item.
     */
    private PoiItem selectedPoi;

    private PoiLocationAdapter poiAdapter;
    private LocationPopup searchPopup;
    /**
     * Only the first successful fix moves the camera; later fixes just reposition the marker.
     */
    private boolean firstLocation = true;
    /**
     * Empty until a fix supplies a city code; the search popup is built with whatever value it
     * holds at that moment.
     */
    private String cityCode = "";
    /**
     * Next result page to request; reset to 1 by clearPoiList and advanced after each
     * current-center search callback.
     */
    private int page = 1;

    private boolean panelHidden = false;
    /**
     * Used in pixels as a translationY offset: the map and icon move up by it, the list by twice
     * it.
     */
    private int panelOffset = 175;// 抽屉的高度
    private int animDuration = 100;
    /**
     * Guard so a scroll during a running show/hide animation does not start a second one.
     */
    private boolean animating;

    /**
     * Result extra keys. The plain lat/lng pair holds coordinates converted by
     * CoordinateUtil.gcj02ToBd09, while the AMap pair holds the POI's unconverted coordinates.
     */
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_BUILD_NAME = "buildName";
    public static final String EXTRA_IMAGE_URL = "imageUrl";
    public static final String EXTRA_IS_AMAP = "isAMap";
    public static final String EXTRA_AMAP_LAT = "AMapLat";
    public static final String EXTRA_AMAP_LNG = "AMapLng";
    public static final String EXTRA_AMAP_IMAGE_URL = "AMapImageUrl";


    @Override
    public int getLayout() {
        return R.layout.hd_activity_amap_select_location;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this, findViewById(R.id.toolbarView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolBar = findViewById(R.id.toolbarView);
        toolBar.getRightTitle().setText(R.string.hd_send);
        locationIcon = findViewById(R.id.iv_my_location);
        listView = findViewById(R.id.rv_location);
        searchContainer = findViewById(R.id.fl_search);
        mapContainer = findViewById(R.id.fl_map);
        mapView = findViewById(R.id.map_view);
        // The MapView must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);

        String chatAccountId = this.getIntent().getStringExtra("chat_account_id");
        String chatNickname = this.getIntent().getStringExtra("chat_nickname");
        String sessionId = this.getIntent().getStringExtra("session_id");


        // The adapter must exist before initMap, because a camera-finish event clears and fills
        // it. initMap must run before initLocation, which uses aMap.
        initListView();
        initMap();
        initLocation();
        initListener();

        Map<String, Object> pageParams = QaEventTracker.buildImUserParams(chatAccountId, chatNickname, sessionId);

        TrackerManager.getInstance().trackPage("show_Fq65o866b8", pageParams, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the shared location helper in case no fix or failure callback arrived before
        // the screen closed.
        mapView.onDestroy();

        GaoDeLocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Pull-to-refresh is off; only load-more is wired, and it fetches the next page around the
     * current center.
     */
    private void initListView() {
        poiAdapter = new PoiLocationAdapter();
        poiAdapter.setLocationSelectListener(this::onPoiSelected);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(true);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(poiAdapter);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                searchPoiAround(centerLatLng);
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down hides the panel. Scrolling up shows it again only when the first
                // visible position is 1. showPanel and hidePanel ignore calls made while animating
                // or already in the target state.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取可视的第一个view
                int topView = layoutManager.findFirstVisibleItemPosition();
                if(dy>0&&!panelHidden){
                    hidePanel();
                }
                if (dy < 0 && topView == 1) {
                    //向上滑
                    showPanel();
                }
            }
        });
    }

    private void initMap() {
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Only the finished event is handled, so a drag triggers one search when it stops rather
        // than one search per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                AppLogger.debugFormat("onCameraChangeFinish");
                // Storing the new target before searching makes every earlier in-flight search
                // fail its identity check and be discarded.
                centerLatLng = cameraPosition.target;
                clearPoiList();
                searchPoiAround(centerLatLng);
            }
        });
        // A finger lift on the map deselects the POI, so after a drag the nearest result becomes
        // the selection.
        aMap.addOnMapTouchListener(this::onMapTouch);
    }

    /**
     * Requests one fix through the shared helper. Both success and failure stop location right
     * away.
     */
    private void initLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);
        GaoDeLocationHelper.getInstance().startOnceLocation(this, new GaoDeLocationHelper.LocationCallback() {
            @Override
            public void getLocationInfo(LocationInfo info) {
                GaoDeLocationHelper.getInstance().stopLocation();
                if (info != null) {
                    cityCode = info.getCityCode();
                    if (searchPopup != null) {
                        searchPopup.setCity(cityCode);
                    }
                    currentLatLng = new LatLng(info.getCurrentLat(), info.getCurrentLon());
                    // Clearing selectedPoi here makes the search triggered by this camera move
                    // select its first result. The colored icon marks that the view is at the
                    // device's position.
                    if (firstLocation) {
                        firstLocation = false;
                        selectedPoi = null;
                        locationIcon.setImageDrawable(IconFontUtils.getIconDrawable(AMapSelectLocationActivity.this, R.string.icon_28_guiwei, 28, ContextCompat.getColor(AMapSelectLocationActivity.this, R.color.comm_main_color)));
                        moveCameraToLatLng(currentLatLng);
                    }
                    // The marker is brought to the top each time so it is drawn over other map
                    // overlays.
                    if (locationMarker == null) {
                        locationMarker = aMap.addMarker(new MarkerOptions().position(currentLatLng).setFlat(true)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_chat)));
                        locationMarker.setToTop();
                    } else {
                        locationMarker.setPosition(currentLatLng);
                        locationMarker.setToTop();
                    }
                }
            }

            @Override
            public void getLocationFail(int errorCode) {
                GaoDeLocationHelper.getInstance().stopLocation();
            }
        }, true);
    }

    private void initListener() {
        locationIcon.setOnClickListener(this::onLocateClick);
        searchContainer.setOnClickListener(this::onSearchClick);
        toolBar.getRightTitle().setOnClickListener(this::onSendClick);
    }

    /**
     * With no selection, only a toast is shown and the screen stays open.
     */
    private void onSendClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (selectedPoi != null) {
            // The launching intent is reused as the result, so any extras it carried return to the
            // caller as well.
            Intent intent = getIntent();
            // Element 0 goes into the lat extra and element 1 into the lng extra. The static map
            // URL below receives them in the reverse order, together with a 400 by 200 size.
            double[] lnglat = CoordinateUtil.gcj02ToBd09(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
            intent.putExtra(EXTRA_LAT, lnglat[0]);
            intent.putExtra(EXTRA_LNG, lnglat[1]);
            intent.putExtra(EXTRA_ADDRESS, selectedPoi.getSnippet());
            intent.putExtra(EXTRA_BUILD_NAME, selectedPoi.getTitle());
            intent.putExtra(EXTRA_IMAGE_URL, StaticMapUrls.buildBaiduStaticMapUrl(400, 200, lnglat[1], lnglat[0]));
            intent.putExtra(EXTRA_IS_AMAP, true);
            intent.putExtra(EXTRA_AMAP_LAT, selectedPoi.getLatLonPoint().getLatitude());
            intent.putExtra(EXTRA_AMAP_LNG, selectedPoi.getLatLonPoint().getLongitude());

            // This URL is built from the unconverted POI coordinates with 11 as the last argument.
            String amapImageUrl = StaticMapUrls.buildAmapStaticMapUrl(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude(), 11);
            AppLogger.debugFormat("amapImageUrl:" + amapImageUrl);
            intent.putExtra(EXTRA_AMAP_IMAGE_URL, amapImageUrl);

            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showShortCentered(getResources().getString(R.string.hd_select_location));
        }
    }

    /**
     * A new popup is built on each tap with the current city code. The reference is kept so a
     * later fix can update its city.
     */
    private void onSearchClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        searchPopup = new LocationPopup(this, cityCode, this::onSearchPoiSelected);
        searchPopup.show();
    }

    /**
     * Deselects and recenters on the last fix. The camera-finish handler then reloads the list and
     * selects its first item.
     */
    private void onLocateClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        selectedPoi = null;
        locationIcon.setImageDrawable(IconFontUtils.getIconDrawable(AMapSelectLocationActivity.this, R.string.icon_28_guiwei, 28, ContextCompat.getColor(AMapSelectLocationActivity.this, R.color.comm_main_color)));
        moveCameraToLatLng(currentLatLng);
    }

    /**
     * The POI is set before the camera moves, so the resulting first-page search keeps it selected
     * and puts it at the head of the list if it is absent there.
     */
    private void onSearchPoiSelected(PoiItem poi) {
        selectedPoi = poi;
        locationIcon.setImageDrawable(IconFontUtils.getIconDrawable(AMapSelectLocationActivity.this, R.string.icon_28_guiwei));
        // The plain icon shows that the view is no longer at the device's own position.
        moveCameraToLatLng(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
    }

    private void onMapTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedPoi = null;
            locationIcon.setImageDrawable(IconFontUtils.getIconDrawable(AMapSelectLocationActivity.this, R.string.icon_28_guiwei));
        }
    }

    /**
     * Same flow as a search pick, but the POI comes from tapping a list item.
     */
    private void onPoiSelected(PoiItem poi) {
        selectedPoi = poi;
        locationIcon.setImageDrawable(IconFontUtils.getIconDrawable(AMapSelectLocationActivity.this, R.string.icon_28_guiwei));
        moveCameraToLatLng(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
    }

    /**
     * Asynchronous nearby search, 10 items per page, within a 2000 m radius of the given point.
     * The request reads page when it is issued, so callers reset page first for a fresh list.
     */
    private void searchPoiAround(LatLng mCurLatLng) {
        LatLonPoint mPoint;
        mPoint = new LatLonPoint(mCurLatLng.latitude, mCurLatLng.longitude);
        PoiSearch.Query mQuery = new PoiSearch.Query("", "", "");// 第一个参数表示 查询关键字，第二个参数表示 查询分类，第三个参数表示 城市区号（传空字符串表示全国范围内搜索）
        mQuery.setPageSize(10);// 设置每页最多返回多少条
        mQuery.setPageNum(page);// 设置查询页码
        try {
            PoiSearch poiSearch = new PoiSearch(this, mQuery);
            poiSearch.setBound(new PoiSearch.SearchBound(mPoint, 2000, true));// 设置周边搜索的中心点以及半径
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Reference comparison: a callback started for an older center is dropped
                    // without touching the list or page.
                    if (mCurLatLng != centerLatLng) {
                        return;
                    }
                    if (listView != null) {
                        listView.loadMoreComplete();
                        if (result != null && !CollectionUtils.isListEmpty(result.getPois())) {
                            List<PoiItem> pois = result.getPois();
                            // On the first page the selection is resolved. Example: after picking
                            // search result X, results [A, B, …] become [X, A, B, …] with X
                            // marked. With no selection, A becomes selected.
                            if (page == 1) {
                                if (selectedPoi == null) {
                                    selectedPoi = pois.get(0);
                                } else {
                                    // This relies on PoiItem.equals; when it reports the selection
                                    // as equal to the first result, nothing is inserted.
                                    if (!selectedPoi.equals(pois.get(0))) {
                                        pois.add(0, selectedPoi);
                                    }
                                }
                                poiAdapter.setSelectedPoi(selectedPoi);
                            }
                            poiAdapter.addPoiItems(pois);
                        }
                    }
                    // Page advances after every callback for the current center, even when no POIs
                    // came back or the view is gone, so the next load-more asks for the following page regardless.
                    page = page + 1;
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed zoom 17; the animation's finish fires onCameraChangeFinish, which reloads the list.
     */
    private void moveCameraToLatLng(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    /**
     * The adapter's selection mark is cleared too, but selectedPoi is kept so the next first page
     * can re-insert it.
     */
    private void clearPoiList() {
        page = 1;
        if (poiAdapter != null) {
            poiAdapter.setSelectedPoi(null);
            poiAdapter.clearPoiItems();
        }
    }

    /**
     * Animates all three views back to translationY 0 from wherever they currently are, in
     * animDuration milliseconds.
     */
    private void showPanel() {
        if (animating) {
            return;
        }
        if (!panelHidden) {
            return;
        }
        animating = true;
        ObjectAnimator mapObjectAnimator = ObjectAnimator.ofFloat(mapContainer, "translationY", mapContainer.getTranslationY(), 0);
        ObjectAnimator listObjectAnimator = ObjectAnimator.ofFloat(listView, "translationY", listView.getTranslationY(), 0);
        ObjectAnimator iconObjectAnimator = ObjectAnimator.ofFloat(locationIcon, "translationY", locationIcon.getTranslationY(), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mapObjectAnimator, listObjectAnimator, iconObjectAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                panelHidden = false;
            }

            // On cancel only the guard is released; panelHidden keeps its old value, so the next
            // scroll may try again.
            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animatorSet.setDuration(animDuration).start();
    }

    /**
     * Example with panelOffset 175: the map and icon move to -175 px and the list to -350 px, so
     * the list covers the space the map gave up.
     */
    private void hidePanel() {
        if (animating) {
            return;
        }
        if (panelHidden) {
            return;
        }
        animating = true;
        ObjectAnimator mapObjectAnimator = ObjectAnimator.ofFloat(mapContainer, "translationY", mapContainer.getTranslationY(), -panelOffset);
        ObjectAnimator listObjectAnimator = ObjectAnimator.ofFloat(listView, "translationY", listView.getTranslationY(), -panelOffset * 2);
        ObjectAnimator iconObjectAnimator = ObjectAnimator.ofFloat(locationIcon, "translationY", locationIcon.getTranslationY(), -panelOffset);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mapObjectAnimator, listObjectAnimator, iconObjectAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                panelHidden = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animatorSet.setDuration(animDuration).start();
    }
}
