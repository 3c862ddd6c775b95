/*
 * Screen for picking a city from a server-side region list, with the device's current location in
 * mind. Setup shows the loading view, builds the list with its side index bar and attaches
 * listeners. Each resume then starts location through the shared GaoDeLocationHelper. The reverse
 * geocode and region search both run on the io scheduler and deliver their results on the main
 * thread to the companion subscriber classes. The region reply reaches bindCityList, which puts a
 * sorted list in the adapter with a default entry first. The static accessor methods let those
 * companion listener and subscriber classes read and change this activity's private state and call
 * its private methods.
 */
package com.velveria.oc.m01.view.gui.common;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.helper.CitySelectHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.maintenance.adapter.CityListAdapter;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.CityItemDecoration;
import com.velveria.oc.m01.view.gui.mall.order.selectCity.allcity.AllCityComparators;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.view.SideIndexBar;

import screen.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The selected and located cities, the city list and the adapter are shared state between this
 * class and its companion listener and subscriber classes.
 */
public class CitySelectActivity extends SimpleActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.mAmToolBar)
    AmToolBar mAmToolBar;
    @BindView(R2.id.et_city)
    EditText mEtCity;
    @BindView(R2.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R2.id.rv_city)
    RecyclerView mRVCity;
    @BindView(R2.id.sideIndexBar)
    SideIndexBar mSideIndexBar;
    @BindView(R2.id.tv_overlay)
    TextView mTvOverlay;
    @BindView(R2.id.iv_clear)
    ImageView mIvClose;
    protected Context mContext;
    private CityListAdapter mAdapter;
    private City mSelectedCity;//选中的城市
    private City mLocatedCity;//定位城市
    private List<City> mCityList;
    private CitySelectHelper mHelper;
    private LocationManager mLocationManager;
    private int mRequestCode = 1000;
    private String mNameKey = "name";
    private String mCodeKey = "code";

    /**
     * Package-level static accessors. The companion classes use them because the fields and
     * methods they reach are private.
     */
    static String getCodeKey(CitySelectActivity activity) {
        return activity.mCodeKey;
    }

    static String getNameKey(CitySelectActivity activity) {
        return activity.mNameKey;
    }

    static CityListAdapter getAdapter(CitySelectActivity activity) {
        return activity.mAdapter;
    }

    /**
     * Returns the list last built by bindCityList, or null before the first successful bind.
     */
    static List getCityList(CitySelectActivity activity) {
        return activity.mCityList;
    }

    static City getSelectedCity(CitySelectActivity activity) {
        return activity.mSelectedCity;
    }

    static LocationManager getLocationManager(CitySelectActivity activity) {
        return activity.mLocationManager;
    }

    static CitySelectHelper getHelper(CitySelectActivity activity) {
        return activity.mHelper;
    }

    static City getLocatedCity(CitySelectActivity activity) {
        return activity.mLocatedCity;
    }

    static void setSelectedCity(CitySelectActivity activity, City city) {
        activity.mSelectedCity = city;
    }

    static void setLocationManager(CitySelectActivity activity, LocationManager locationManager) {
        activity.mLocationManager = locationManager;
    }

    static void setLocatedCity(CitySelectActivity activity, City city) {
        activity.mLocatedCity = city;
    }

    static void callReverseGeocode(CitySelectActivity activity, String lat, String lng) {
        activity.reverseGeocode(lat, lng);
    }

    static void callLoadRegions(CitySelectActivity activity) {
        activity.loadRegions();
    }

    static void callStartLocating(CitySelectActivity activity) {
        activity.startLocating();
    }

    static void callBindCityList(CitySelectActivity activity, List list) {
        activity.bindCityList(list);
    }

    static void callSetDefaultCity(CitySelectActivity activity, City city) {
        activity.setDefaultCity(city);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_compoent_city_select;
    }

    @Override
    public void initEventAndData() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // body; every method below begins the same way.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011007, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // mContext must be set before initView, which uses it for the navigation bar height and
        // the layout manager.
        mContext = this;
        mHelper = new CitySelectHelper(this);
        // initView must run before initListener, because bindAdapterListener returns early while
        // mAdapter is still null.
        initView();
        initListener();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011009, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The loading view stays up until the region subscriber shows content or an error, or
        // startLocating finds no network.
        mLoadingView.showLoading();
        mLoadingView.setOnRetryClickListener(new CitySelectActivity$RetryClickListener(this));
        mEtCity.addTextChangedListener(mTextWatcher);
        mIvClose.setOnClickListener(new CitySelectActivity$ClearClickListener(this));
        bindAdapterListener();
    }

    /**
     * 城市搜索输入监听
     */
    TextWatcher mTextWatcher = new CitySelectActivity$SearchTextWatcher(this);

    /**
     * 初始化 View
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011008, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mAmToolBar.setTitle(getResources().getString(R.string.city_select_title));
        // The index bar takes its labels from resources and writes the touched letter into
        // mTvOverlay.
        mSideIndexBar.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(mContext));
        mSideIndexBar.setOverlayTextView(mTvOverlay);

        String[] indexItemsOri = getResources().getStringArray(R.array.side_index_bar);
        mSideIndexBar.setIndexLabel(indexItemsOri);
        mSideIndexBar.setOnIndexChangedListener(new CitySelectActivity$IndexChangedListener(this));
        mAdapter = new CityListAdapter();
        mRVCity.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration is built from the adapter's data list as it is at this point.
        mRVCity.addItemDecoration(new CityItemDecoration(mContext, mAdapter.getData()));
        mAdapter.setLayoutManager(mRVCity.getLayoutManager());
        mRVCity.setAdapter(mAdapter);
    }

    private void reverseGeocode(String lat, String lng) {
        // Sends the coordinates as strings to the location service and delivers the answer on the
        // main thread to GeocodeSubscriber.
        if (PatchProxy.proxy(new Object[]{lat, lng}, this, changeQuickRedirect, false, 164011012, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        //高德经纬度坐标系
        ModelManager.getInstance().getLocationService().locateCity(lat, lng, false, "GCJ02")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySelectActivity$GeocodeSubscriber(this));
    }

    private void loadRegions() {
        // Requests the region list and delivers it on the main thread to RegionsSubscriber. That
        // subscriber updates the located and selected cities and then binds the list.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011013, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ModelManager.getInstance().getRegionService().searchRegions(2, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySelectActivity$RegionsSubscriber(this));
    }

    @Override
    public void onResume() {
        // Location is restarted on every resume, not just the first one, so returning to the
        // screen starts a new locating pass.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011005, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        startLocating();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011004, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the shared location helper after the activity is destroyed. Subscribers still
        // check isDestroyed, because replies can arrive after this point.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011006, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        GaoDeLocationHelper.getInstance().stopLocation();
    }

    private void startLocating() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011011, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // With no network the error view is shown, but locating is still started below.
        if(NetworkUtils.isConnected(mContext) == false){
            //无网络
            mLoadingView.showError(0);
        }

        GaoDeLocationHelper.getInstance().startLocation(this, new CitySelectActivity$LocationListener(this), true);
    }

    /**
     * 绑定城市列表数据
     */
    private void bindCityList(List<SearchRegionsRes> result) {
        // Turns the regions into City objects, sorts them and puts a default entry at index 0. A
        // null or empty input returns early and leaves the previous list in place.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 164011014, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CollectionUtils.isListEmpty(result)) {
            return;
        }

        List<City> tempList = new ArrayList<>();

        for (int i = 0; i < result.size(); i++) {
            SearchRegionsRes searchRegionsRes = result.get(i);
            if (searchRegionsRes == null) {
                continue;
            }
            String name = searchRegionsRes.getName();
            String pinyin = searchRegionsRes.getPinyin();
            // The numeric id is turned into a string code, the same form RegionsSubscriber uses to
            // match the located city.
            String code = searchRegionsRes.getId() + "";

            City temp = new City(name, "", pinyin, code);
            tempList.add(temp);
        }

        if (CollectionUtils.isListEmpty(tempList) == false) {
            // The regions are sorted first and the default entry is added afterwards, so it stays
            // first. For example, regions B and A become [default, A, B] when the comparator
            // orders by name.
            Collections.sort(tempList, new AllCityComparators.CityNameComparator());
            //增加默认地址
            City low = new City("", "", "", "");
            // The default entry copies the selected city's name and code. Without a selection it
            // keeps empty strings.
            if (mSelectedCity != null) {
                low.setName(mSelectedCity.getName());
                low.setCode(mSelectedCity.getCode());
            }
            tempList.add(0, low);
        }

        // If every region was null, tempList is empty and has no default entry, and the adapter
        // gets that empty list.
        mCityList = tempList;
        mAdapter.setData(tempList);
    }

    private void setDefaultCity(City temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 164011015, new Class[]{City.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default is adopted only while nothing is selected yet, so an existing selection is
        // never replaced here.
        if (temp != null && mSelectedCity == null) {
            mSelectedCity = temp;
            mAdapter.updateDefaultCity(temp);
        }
    }

    private void bindAdapterListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164011010, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is created in initView, so it is null only if this runs before initView.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setOnSelectCityListener(new CitySelectActivity$SelectCityListener(this));
    }
}
