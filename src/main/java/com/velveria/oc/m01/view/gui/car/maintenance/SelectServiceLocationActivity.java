/*
 * A screen for picking a service location. Its list begins with the device's own position,
 * followed by entries from LocationCache, and it also offers AMap keyword search and a city picker
 * popup. Setup builds the list and the popup and creates the "my location" entry. When the device
 * is online, setup then asks for location permission through CitySelectHelper. locate starts GaoDe
 * positioning with a LocateCallback, and refreshRegionName names the current city from the mall
 * region list. Search replies arrive in onPoiSearched, which appends each page and advances the
 * page field. Choosing an entry posts a LocationInfo on the EventBus, caches the pick and
 * finishes, which stops the location service. The helper classes reach private state through the
 * static accessors at the end.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.helper.CitySelectHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.maintenance.adapter.SelectServiceLocationAdapter;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.SelectCityPop;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screen is opened through the ARouter route declared here.
 */
@Route(path = "/car/service_location")
public class SelectServiceLocationActivity extends SimpleActivity
        implements SelectServiceLocationAdapter.OnLocationSelectListener, PoiSearch.OnPoiSearchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SelectServiceLocationActivity";

    @BindView(R.id.ll_root)
    LinearLayout mLLRoot;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.tb_service_location)
    AmToolBar mToolBar;

    @BindView(R.id.iv_arrow)
    ImageView mIVArrow;

    @BindView(R.id.tv_my_city)
    TextView mTVCity;

    @BindView(R.id.et_keyword)
    EditText mETKeyword;

    @BindView(R.id.rv_location)
    XRecyclerView mRVLocation;

    @BindView(R.id.ll_input)
    LinearLayout mLLInput;

    @BindView(R.id.tv_no_result)
    TextView mTVNoResult;

    /**
     * Replaced by a new instance, with this activity as its listener, on every searchPoi call.
     */
    private PoiSearch poiSearch = null;

    /**
     * Zero-based index of the next page to request. onPoiSearched raises it after each page that
     * is not the last, and setPage lets helpers change it.
     */
    private int page;

    // 选择城市弹窗
    private SelectCityPop cityPop;

    private CitySelectHelper permissionHelper;
    private SelectServiceLocationAdapter adapter;

    /**
     * City whose code drives the region name lookup and becomes the city code of selected entries
     * that did not come from search. It stays null until a helper sets it or initDefaultCity runs.
     */
    private City currentCity;
    /**
     * City shown as preselected when the popup opens. Its name is copied from currentCity after a
     * region lookup.
     */
    private City regionCity;

    /**
     * Region list from the mall API. Once it is non-empty, requestRegions sends nothing and
     * refreshRegionName resolves names without a request.
     */
    private List<SearchRegionsRes> regions;

    /**
     * Entry for the device's own position, put first in the list by refreshPoiList. Its latitude
     * is null until a fix fills it, and after resetLocation clears it, which makes the row
     * unselectable.
     */
    private ServiceLocationInfo myLocation;

    /**
     * A single Runnable instance created with the activity, so helpers can post and cancel that
     * same task through getShowCityPopTask.
     */
    private Runnable showCityPopTask = new ShowCityPopTask(this);

    public SelectServiceLocationActivity() {
        super();
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void showCityPop() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // As with each such check in this class, a PatchProxy result that reports isSupported ends
        // the method before its body runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the last known region city as selected when there is one, then anchors the popup
        // to the top of the root layout.
        if (regionCity != null) {
            cityPop.setSelectedCity(regionCity);
        }
        cityPop.showAtLocation(mLLRoot, Gravity.TOP, 0, 0);
    }

    @Override
    public int getLayout() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return R.layout.activity_select_service_location;
    }

    @Override
    public void initEventAndData() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        permissionHelper = new CitySelectHelper(this);
        // The AMap privacy flags are set before initData starts the permission and location flow.
        ServiceSettings.updatePrivacyShow(activity, true, true);
        ServiceSettings.updatePrivacyAgree(activity, true);

        mIVArrow.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_20_xiajiantou, 20));
        mToolBar.setTitle(R.string.select_address);

        // The list and popup must exist before initData runs, since refreshPoiList returns early
        // while the adapter is null and onClick depends on cityPop.
        initListView();
        initCityPop();

        // The entry is created before initData, so callbacks from the location flow always find a
        // non-null object to fill. Its source is LOCATION, unlike the SEARCH entries built in
        // onPoiSearched.
        myLocation = new ServiceLocationInfo();
        myLocation.setSource(ServiceLocationInfo.Source.LOCATION);

        initData();

        // 绑定点击事件
        mLoadingView.setOnRetryClickListener(new RetryClickListener(this));
        mETKeyword.addTextChangedListener(new KeywordTextWatcher(this));
        mETKeyword.setOnFocusChangeListener(new KeywordFocusListener(this));
        mETKeyword.setOnClickListener(new KeywordClickListener(this));
    }

    private void initData() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offline, the error state is shown instead of asking for permission. The retry listener
        // and callInitData let this run again later.
        if (NetworkUtils2.isConnected(this)) {
            mLoadingView.showLoading();
            // Passing true lets CitySelectHelper show its privacy prompt on this first request;
            // onResumeLocate passes false.
            requestLocationPermission(true);
        } else {
            mLoadingView.showError(0);
        }
    }

    private void initListView() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new SelectServiceLocationAdapter();
        adapter.setOnLocationSelectListener(this);
        LocationCache.initRecyclerView(mRVLocation);
        // Pull-to-refresh is off and load-more is on, and load-more events go to
        // LoadingMoreListener.
        mRVLocation.setPullRefreshEnabled(false);
        mRVLocation.setLoadingMoreEnabled(true);
        mRVLocation.setNoMore(false);
        mRVLocation.setLayoutManager(new LinearLayoutManager(this));
        mRVLocation.setAdapter(adapter);
        mRVLocation.setLoadingListener(new LoadingMoreListener(this));
    }

    private void searchPoi(String keyword, String city) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{keyword, city}, this, changeQuickRedirect, false, 164009372, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            /*
             * 关键字查询
             * query 希望的查询关键字
             * ctgr 希望查询的POI分类
             * city 希望查询的城市
             */
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
            // The page number comes from the page field, so a second call for the same keyword
            // after a reply asks for the following page.
            query.setPageNum(page);
            // The search is limited to the given city unless that argument equals the national
            // string resource. In that case the city limit is off.
            query.setCityLimit(!getString(R.string.national).equals(city));
            poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(this);
            // The search runs asynchronously, and the outcome is delivered to onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e1) {
            e1.printStackTrace();
        }
    }

    @OnClick(R.id.ll_my_city)
    public void onClick(View view) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164009373, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 关闭软件键盘
        if (view.getId() == R.id.ll_my_city) {
            // The keyboard is hidden first so it does not cover the popup.
            KeyboardUtils.hideKeyboardFromView(mETKeyword);
            // 选择城市
            if (cityPop == null) {
                mETKeyword.postDelayed(new DelayedCityPopTask(this), 300);
                return;
            }
            // A second tap while the popup shows closes it. Otherwise the arrow flips to the up
            // icon before the popup opens.
            if (cityPop.isShowing()) {
                cityPop.dismiss();
            } else {
                mIVArrow.setImageDrawable(IconFontUtils.getIconDrawable(activity, R.string.icon_20_shangjiantou, 20,
                        ContextCompat.getColor(activity, R.color.comm_icon_light_gray)));
                showCityPop();
            }
        }
    }

    @Override
    public void onLocationSelected(ServiceLocationInfo info) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 164009380, new Class[]{ServiceLocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null selection is ignored.
        if (info == null) {
            return;
        }
        // A null latitude marks the my-location row when it has no fix, because resetLocation
        // clears these coordinates.
        if (info.getLatitude() == null) {
            // 定位失败的元素，无法选择
            ToastUtils.show(getString(R.string.location_not_selectable));
            return;
        }
        // The selection is copied into a LocationInfo. The coordinates are stored both as an
        // LXLatLng and as separate latitude and longitude fields.
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setName(info.getName());
        locationInfo.setAddress(info.getAddress());
        locationInfo.setLxLatLng(new LXLatLng(info.getLatitude(), info.getLongitude()));
        locationInfo.setCurrentLat(info.getLatitude());
        locationInfo.setCurrentLon(info.getLongitude());
        locationInfo.setProvince(info.getProvince());

        // A city code is set only when currentCity exists. Search results keep their own code.
        // Other entries take currentCity's code, which is also written back to the entry before it
        // is cached.
        if (currentCity != null) {
            if (info.isFromSearch()) { // 如果是搜索得到的地址
                locationInfo.setCityCode(info.getCityCode());
            } else { // 如果是当前定位地址
                locationInfo.setCityCode(currentCity.getCode()); // 默认是当前城市cityCode
                info.setCityCode(currentCity.getCode());
            }
        }
        // The city name is set on every path, including when currentCity is null.
        locationInfo.setCity(info.getCityName());

        // The event is posted under a fixed tag, so only subscribers registered for that tag
        // receive it.
        EventBus.getDefault().post(locationInfo, "event_select_service_location");
        // The pick is cached before the screen closes, so refreshPoiList can offer it among the
        // cached entries later.
        LocationCache.cacheLocation(info);
        finish();
    }

    // 不再需要定位功能时，停止定位服务
    @Override
    public void finish() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping location here covers every exit that goes through finish, including a completed
        // selection.
        GaoDeLocationHelper.getInstance().stopLocation();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Location is stopped again after the default back handling has run.
        GaoDeLocationHelper.getInstance().stopLocation();
    }


    @Override
    public void onDestroy() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResumeLocate() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Permission is requested again without the privacy prompt, and only for a logged-in
        // account.
        if (AccountUtils.isLoggedIn()) {
            requestLocationPermission(false);
        }
    }

    /**
     * POI查询回调方法。
     *
     * <p>查询POI结果的回调函数。</p>
     *
     * <p>POI搜索完成后，返回{@link PoiResult}类型的搜索结果。</p>
     *
     * @param result 搜索出来的结果。
     * @param rCode  查询结果返回码。
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{result, new Integer(rCode)}, this, changeQuickRedirect, false, 164009385, new Class[]{PoiResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Search replies that arrive after the screen is destroyed are dropped.
        if (isDestroyed()) {
            return;
        }
        // Logs the POI list as JSON, or null when the result itself is null.
        Logger2.d("位置搜索", JSON.toJSONString(result == null ? null : result.getPois()));
        // Any code other than 1000 ends paging. The no-result label shows only if the first page
        // failed. For example, a failure on page 0 shows the label, while a failure on page 2
        // hides it and keeps earlier rows.
        if (rCode != 1000) {
            if (page == 0) {
                mTVNoResult.setVisibility(View.VISIBLE);
            } else {
                mTVNoResult.setVisibility(View.GONE);
            }
            mRVLocation.setNoMore(true);
            return;
        }
        // On success, the label shows only when the first page is empty or has no list. Later
        // empty pages keep the rows already loaded.
        if (page == 0 && (result.getPois() == null || result.getPois().isEmpty())) {
            mTVNoResult.setVisibility(View.VISIBLE);
        } else {
            mTVNoResult.setVisibility(View.GONE);
        }
        // Each POI becomes a SEARCH entry, and the batch is appended with addData, so pages
        // accumulate rather than replace one another.
        if (mRVLocation != null) {
            mRVLocation.loadMoreComplete();
            List<PoiItem> poiItems = result.getPois();
            if (poiItems != null) {
                List<ServiceLocationInfo> list = new ArrayList<>();
                for (PoiItem poi : poiItems) {
                    ServiceLocationInfo info = new ServiceLocationInfo();
                    info.setPoiId(poi.getPoiId());
                    info.setName(poi.getTitle());
                    info.setAddress(poi.getSnippet());
                    info.setLatitude(poi.getLatLonPoint().getLatitude());
                    info.setLongitude(poi.getLatLonPoint().getLongitude());
                    info.setCityName(poi.getCityName());
                    info.setSource(ServiceLocationInfo.Source.SEARCH);
                    info.setProvince(poi.getProvinceName());
                    list.add(info);
                }
                adapter.addData(list);
            }
        }
        // The page count is one-based while page is zero-based. With 3 pages, page 2 is the last
        // and sets no-more, while pages 0 and 1 raise page so the next load asks for the following
        // one.
        if (page == (result.getPageCount() - 1)) {
            mRVLocation.setNoMore(true);
        } else {
            mRVLocation.setNoMore(false);
            page++;
        }
    }

    /**
     * POI查询回调方法。
     *
     * <p>POI搜索完成后，返回{@link PoiItem}的搜索结果。</p>
     *
     * @param item POI搜素到的结果。
     * @param i    查询结果返回码。
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int i) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    @Override
    public void setStatusBar() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Transparent status bar with light-mode icons, to match the screen's own toolbar.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    private void requestRegions() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends nothing when regions are already held.
        if (!CollectionUtils.isListEmpty(regions)) {
            return;
        }
        // The call runs on the io scheduler and delivers its reply to RegionsLoadCallback on the
        // main thread.
        ModelManager.getInstance().getMallApi().searchRegions(2, "", "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegionsLoadCallback(this));
    }

    private void requestAddress(String lat, String lng) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{lat, lng}, this, changeQuickRedirect, false, 164009376, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Asks the location service for the city at these coordinates in the GCJ02 system. The
        // reply goes to LocationAddressCallback on the main thread.
        ModelManager.getInstance().getLocationService().locateCity(lat, lng, false, "GCJ02")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationAddressCallback(this));
    }

    private void refreshRegionName() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a current city there is no code to look up, so nothing happens.
        if (currentCity == null) {
            return;
        }
        // With regions held, the name is resolved locally, using the same first-match text
        // comparison as RegionsCallback, and no request is sent.
        if (!CollectionUtils.isListEmpty(regions)) {
            for (int i = 0; i < regions.size(); i++) {
                SearchRegionsRes region = regions.get(i);
                if (region == null) {
                    continue;
                }
                String id = region.getId() + "";
                String name = region.getName();
                if (id.equals(currentCity.getCode())) {
                    currentCity.setName(name);
                    break;
                }
            }
            // Copies the name even when no region matched, then shows the label and the content.
            regionCity.setName(currentCity.getName());
            mTVCity.setText(currentCity.getName());
            mLoadingView.showContent();
            return;
        }
        // Otherwise the regions are fetched, and RegionsCallback stores them and completes the
        // naming.
        ModelManager.getInstance().getMallApi().searchRegions(2, "", "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegionsCallback(this));
    }

    private void requestLocationPermission(boolean isNeedShowPrivacy) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Byte(isNeedShowPrivacy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164009368, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // PermissionCallback receives the outcome. This method does not start locating by itself.
        permissionHelper.checkLocationPermission(new PermissionCallback(this), isNeedShowPrivacy);
    }

    private void resetLocation() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the coordinates, latitude in particular, makes the row unselectable in
        // onLocationSelected.
        myLocation.setName(null);
        myLocation.setAddress(null);
        myLocation.setLatitude(null);
        myLocation.setLongitude(null);

        // The list is rebuilt so the cleared entry is shown. Then a default city is set if none
        // exists, and regions are requested.
        refreshPoiList();

        initDefaultCity();

        requestRegions();
    }

    private void locate() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every call starts GaoDe positioning with a fresh LocateCallback bound to this activity.
        GaoDeLocationHelper.getInstance().startLocation(this, new LocateCallback(this), true);
    }

    private void initCityPop() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cityPop = new SelectCityPop(this);
        // City selection and dismissal are handled by helper listeners, which reach this
        // activity's state through the static accessors.
        cityPop.setOnSelectCityListener(new CitySelectListener(this));
        cityPop.setOnDismissListener(new CityPopDismissListener(this));
    }

    private void initDefaultCity() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A city is filled in only when none is set, so a city set earlier survives a reset. The
        // default uses a fixed name and code and updates the label.
        if (currentCity == null) {
            currentCity = new City("", "", "", "");
            currentCity.setName("北京");
            currentCity.setCode("110100");
            mTVCity.setText(currentCity.getName());
        }
    }

    private void refreshPoiList() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns early until initListView has created the adapter.
        if (adapter == null) {
            return;
        }
        // Load-more is turned off and no-more is set, because these rows are local entries rather
        // than search pages.
        mRVLocation.setLoadingMoreEnabled(false);
        mTVNoResult.setVisibility(View.GONE);
        // A null cache becomes an empty list, so myLocation is always the first row, and may be
        // the only one. For example, two cached picks give three rows.
        List<ServiceLocationInfo> locationInfos = LocationCache.getCachedLocations();
        if (locationInfos == null) {
            locationInfos = new ArrayList<>();
        }
        locationInfos.add(0, myLocation);
        adapter.setData(locationInfos);
        mRVLocation.setNoMore(true);
    }

    /**
     * These static accessors let helper classes in this package read and change private fields and
     * call private methods. Each one acts on the activity passed in.
     */
    static Runnable getShowCityPopTask(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.showCityPopTask;
    }

    static List getRegions(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.regions;
    }

    static City getCurrentCity(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.currentCity;
    }

    static void callRefreshRegionName(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.refreshRegionName();
    }

    static void callRequestAddress(SelectServiceLocationActivity activity, String lat, String lng) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.requestAddress(lat, lng);
    }

    static void callInitData(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.initData();
    }

    static void callLocate(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.locate();
    }

    static void callSearchPoi(SelectServiceLocationActivity activity, String keyword, String code) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.searchPoi(keyword, code);
    }

    static void callRequestLocationPermission(SelectServiceLocationActivity activity, boolean isNeedShowPrivacy) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.requestLocationPermission(isNeedShowPrivacy);
    }

    static SelectCityPop getCityPop(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.cityPop;
    }

    static void callResetLocation(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.resetLocation();
    }

    static void callShowCityPop(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.showCityPop();
    }

    static void setRegionCity(SelectServiceLocationActivity activity, City city) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.regionCity = city;
    }

    static void setRegions(SelectServiceLocationActivity activity, List list) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.regions = list;
    }

    static ServiceLocationInfo getMyLocation(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.myLocation;
    }

    /**
     * Setting 0 makes onPoiSearched treat the next reply as a first page when deciding whether to
     * show the no-result label.
     */
    static void setPage(SelectServiceLocationActivity activity, int page) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.page = page;
    }

    static {
        Exist.started();
    }

    static void setCurrentCity(SelectServiceLocationActivity activity, City city) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.currentCity = city;
    }

    static SelectServiceLocationAdapter getAdapter(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.adapter;
    }

    static City getRegionCity(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        return activity.regionCity;
    }

    static void callRefreshPoiList(SelectServiceLocationActivity activity) {
        if (activity != activity) {
            AccessHelper.access$0();
        }
        Exist.started();
        activity.refreshPoiList();
    }

    /**
     * Log tag shared with the callback classes.
     */
    static String getTag() {
        if (0 != 0) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return TAG;
    }

}
