/*
 * Lets the user pick a location for a post: a nearby POI from a paged list, the current city, or
 * no location at all, and returns the choice as the "location" extra of a RESULT_OK Intent before
 * finishing. onCreate builds a header holding the "no location" and city rows and then asks for
 * location permission. If permission is granted, one location fix fills city, poiId and the search
 * center. searchPois then asks AMap for POIs within 5000 metres of that center, or of fixed
 * default coordinates. onPoiSearched appends each page to the adapter and advances pageNum, so
 * every load-more requests the next page. The city and no-location rows also post the choice on
 * EventBus under "location_info".
 */
package com.velveria.oc.m01.view.gui.send;

import android.os.Parcelable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.FooterBean;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.LocationPopup;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.LXActivityStackManage;
import com.velveria.oc.video.businessutils.CoordinateTransform;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * @describe 发动态页地址Activity
 */
@Route(path = "/send/locationActivity")
public class GaoDeLocationListActivity extends SimpleActivity implements View.OnClickListener, GaoDeLocationAdapter.LocationItemSelectListener, LocationPopup.LocationSelectedCallback, PoiSearch.OnPoiSearchListener {
    /**
     * Every method below first passes its arguments to PatchProxy.proxy with this field; when the
     * proxy reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tb_locations)
    AmToolBar mTbLocations;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R.id.fl_location)
    RelativeLayout mFlLocation;
    @BindView(R.id.rv_location)
    XRecyclerView mRvLocation;
    @BindView(R.id.v_backgrond)
    View mBackGroundView;
    private View cityRowView;         //选择城市列表头部布局
    private TextView cityTextView;    //选择城市列表头部的城市名字控件
    private ImageView citySelectIcon; //选择城市列表头部当前城市是否选中状态图标

    private PoiSearch.Query poiQuery; //POI查询条件
    private PoiSearch poiSearch;
    private GaoDeLocationAdapter adapter;
    private M01PermissionHelper permissionHelper;
    private LocationInfo selectedLocation;
    /**
     * Null until the first location fix or the first searchPois call. Because needLocate is
     * cleared on the first fix, the center is set at most once from a fix.
     */
    private LatLonPoint searchCenter; //搜索中心点坐标，默认北京坐标
    /**
     * Both are filled only from a location fix, with poiId built as "XZ-" plus the fix's city
     * code. When city is still empty at click time, the click handlers replace it with the default
     * city name.
     */
    private String city, poiId;       //城市名字和城市code
    /**
     * Cleared on the first successful fix, so later fixes still update city and poiId but neither
     * move the center nor start another search.
     */
    private boolean needLocate = true;//是否需要定位，默认需要
    private FooterBean footerBean;    //加载更多布局
    /**
     * 0 until startLocating sets it to 1, then incremented after each successful POI result, so it
     * always names the next page to request.
     */
    private int pageNum;


    private static final String DEFAULT_CITY = "北京";
    //搜索中心点坐标，默认北京
    private static final double DEFAULT_LATITUDE = 39.99229431152344;
    private static final double DEFAULT_LONGITUDE = 116.48406982421875;
    /**
     * Passed as the POI type argument of the query; the pipe separates the categories.
     */
    private static final String POI_TYPES = "商务住宅|风景名胜|住宿服务|生活服务";

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009939, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Gives a transparent status bar in light mode on top of the base class setup.
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_locationlist;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009940, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        permissionHelper = new M01PermissionHelper(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009941, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent; only the value 1 hides the "no location" row and
        // its divider.
        int jumpType = getIntent().getIntExtra("JUMPTYPE", 0);
        // May be null. Its name is handed to the adapter, and its type decides whether the city
        // row shows a check icon.
        selectedLocation = getIntent().getParcelableExtra("location_select");

        mTbLocations.setTitle(getString(R.string.add_location));
        mTbLocations.setLeftImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_guanbi));

        View headView = LayoutInflater.from(this).inflate(R.layout.view_location_head, null);

        View noLocationRow = headView.findViewById(R.id.rl_no_location);
        View locationLineView = headView.findViewById(R.id.v_location_line);
        if (jumpType == 1) {//jumpType为1时隐藏不显示位置选项
            noLocationRow.setVisibility(View.GONE);
            locationLineView.setVisibility(View.GONE);
        }
        cityRowView = headView.findViewById(R.id.rl_location_city);
        cityTextView = headView.findViewById(R.id.tv_location_city);
        citySelectIcon = headView.findViewById(R.id.iv_city_select);
        // The footer stays in its initial state unless permission is granted, which makes it
        // visible, or denied, which hides it.
        footerBean = FooterHelper.createFooter(mRvLocation);

        // The loading state stays up until a POI result arrives, or until hideLoadingAndFooter
        // runs after a permission denial.
        mLoadingView.showLoading();


        // The city check icon is visible only when the previous selection had type 101, the type
        // the city row produces, and a non-empty city. With no previous selection the icon keeps
        // its layout default.
        if (selectedLocation != null) {
            if (selectedLocation.getType() == 101){
                if (TextUtils.isEmpty(selectedLocation.getCity())){
                    citySelectIcon.setVisibility(View.INVISIBLE);
                }else {
                    citySelectIcon.setVisibility(View.VISIBLE);
                }
            }else {
                citySelectIcon.setVisibility(View.INVISIBLE);
            }
        }

        //点击重试
        mLoadingView.setOnRetryClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009953, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            searchPois();
        });

        noLocationRow.setOnClickListener(this);
        cityRowView.setOnClickListener(this);


        // The adapter gets the previous selection's name, or null when there is none.
        adapter = new GaoDeLocationAdapter(selectedLocation != null ? selectedLocation.getName() : null, false);
        adapter.setListener(this);

        // Granting permission starts one location fix and shows the footer. Denying it hides the
        // city row, the footer and the loading view, and no POI search is started.
        permissionHelper.checkLocation(new M01PermissionHelper.PermissionCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionsGranted() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009934, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                startLocating();
                if (footerBean != null && footerBean.getFooterView() != null) {
                    footerBean.getFooterView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPermissionDenied() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009935, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                hideLoadingAndFooter();
            }
        });

        mRvLocation.setLayoutManager(new LinearLayoutManager(this));
        // Only load-more is enabled. Each load-more calls searchPois, which requests the page held
        // in pageNum.
        mRvLocation.setPullRefreshEnabled(false);
        mRvLocation.setLoadingMoreEnabled(true);
        mRvLocation.setLoadingListener(new XRecyclerView.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009936, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                searchPois();
            }
        });

        mRvLocation.setAdapter(adapter);
        // The header is added after the adapter has been set, so the "no location" and city rows
        // sit above the POI items.
        mRvLocation.addHeaderView(headView);

    }

    /**
     * 开始定位
     */
    private void startLocating() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009942, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Resets paging so the first query after a fix asks for page 1.
        pageNum = 1;
        // The helper is given the activity on top of the stack manager rather than this activity.
        Activity activity = LXActivityStackManage.getInstance().getTopActivity();
        GaoDeLocationHelper.getInstance().startOnceLocation(activity, new GaoDeLocationHelper.LocationCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getLocationInfo(LocationInfo locationInfo) {
                if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 5009937, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null fix is ignored, so no search starts and the loading view stays up.
                if (locationInfo != null) {
                    city = locationInfo.getCity();
                    poiId = "XZ-" + locationInfo.getCityCode();

                    // Only the first fix sets the center, stores it in preferences, shows the city
                    // name and starts the search.
                    if (needLocate) {
                        needLocate = false;
                        searchCenter = new LatLonPoint(locationInfo.getCurrentLat(), locationInfo.getCurrentLon());
                        //保存当前经纬度字符串
                        UserManager.getInstance().getAppPreferences().setLatitude("" + locationInfo.getCurrentLat());
                        UserManager.getInstance().getAppPreferences().setLongitude("" + locationInfo.getCurrentLon());

                        cityTextView.setText(city);
                        searchPois();
                    }
                }
            }

            @Override
            public void getLocationFail(int errorCode) {
                if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 5009938, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the default city name is shown, but the city field stays null.
                // searchPois then falls back to the default coordinates if no center was set, and
                // a later city-row click also falls back to the default name.
                cityTextView.setText(DEFAULT_CITY);
                searchPois();
            }
        }, true);
    }

    /**
     * 发起POI查询
     */
    private void searchPois() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009943, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // For example, after a failed fix the center becomes (39.99229431152344,
        // 116.48406982421875).
        if (searchCenter == null) {//默认北京坐标
            searchCenter = new LatLonPoint(DEFAULT_LATITUDE, DEFAULT_LONGITUDE);
        }
        // The query has no keyword and no area, so results are limited only by POI_TYPES and the
        // circular bound set below.
        poiQuery = new PoiSearch.Query("", POI_TYPES, "");
        // 第一个参数表示查询关键字，第二个参数表示POI搜索类型，
        // 第三个参数表示POI搜索区域。
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(pageNum);

        try {
            // If the search cannot be built, the failure goes through onPoiSearched with a null
            // result. That shows the error state and turns off load-more.
            poiSearch = new PoiSearch(this, poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
            onPoiSearched(null, e.getErrorCode());
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        // The bound is a 5000-metre circle around searchCenter, and the true flag asks AMap to
        // sort results by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, 5000, true));
        poiSearch.searchPOIAsyn();
    }

    //POI 搜索接口回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (PatchProxy.proxy(new Object[]{poiResult, rCode}, this, changeQuickRedirect, false, 5009948, new Class[]{PoiResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A page counts as successful only with a non-null result and rCode 1000. pageNum advances
        // only on this path, even when the page is empty.
        if (poiResult != null && rCode == 1000) {
            pageNum++;
            if (mRvLocation != null) {
                // Ends the load-more indicator before any items are added, so the next scroll to
                // the bottom can trigger another load.
                mRvLocation.loadMoreComplete();
                ArrayList<PoiItem> poiList = poiResult.getPois();
                // A successful but empty page ends load-more, and shows the empty state when the
                // list has no items.
                if (!CollectionUtils.isListEmpty(poiList)) {
                    adapter.addPoiItems(poiList);
                    if (mLoadingView != null) {
                        mLoadingView.hideLoading();
                    }
                } else {
                    // An empty page turns off load-more. The empty state appears only when the
                    // adapter holds no items, so earlier pages stay visible after the last page.
                    mRvLocation.setNoMore(true);
                    if (mLoadingView != null && adapter.getItemCount() == 0) {
                        mLoadingView.showEmpty();
                    }
                }
            }
        } else {
            // Any other outcome, including a null result, ends load-more and shows error state 2
            // over the list.
            if (mRvLocation != null) {
                mRvLocation.loadMoreComplete();
                mRvLocation.setNoMore(true);
                if (mLoadingView != null) {
                    mLoadingView.showError(2);
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009945, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // Each handled row puts a LocationInfo into the Intent and posts it on EventBus under
        // "location_info". The activity then always finishes with RESULT_OK, even for an id that
        // matches neither row.
        switch (v.getId()) {
            case R.id.rl_location_city:
                // The city row returns type 101, uses the city as both city and name, adds poiId,
                // and takes coordinates from searchCenter or, when that is null, from the
                // defaults.
                LocationInfo info = new LocationInfo();

                if (TextUtils.isEmpty(city)) {
                    city = "北京";
                }
                info.setCity(city);
                info.setName(city);
                LXLatLng lxLatLng = null;
                if (searchCenter == null) {//默认北京坐标
                    lxLatLng = new LXLatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE);
                } else {
                    lxLatLng = new LXLatLng(searchCenter.getLatitude(), searchCenter.getLongitude());
                }
                info.setPoiId(poiId);
                info.setLxLatLng(lxLatLng);
                info.setType(101);

                // The icon is shown only when the previous selection was also a city (type 101),
                // just before the screen finishes.
                if (selectedLocation != null) {
                    if (selectedLocation.getType() == 101){
                        citySelectIcon.setVisibility(View.VISIBLE);
                    }
                }
                EventBus.getDefault().post(info, "location_info");
                intent.putExtra("location", (Parcelable) info);
                break;
            case R.id.rl_no_location:
                // The no-location choice is type 102 and sets no other fields.
                info = new LocationInfo();
                info.setType(102);
                if (citySelectIcon.getVisibility() == View.VISIBLE) {
                    citySelectIcon.setVisibility(View.INVISIBLE);
                }
                TrackerManager.getInstance().trackEventKey("lxzz_40100011_Content_Click_displaylocation");
                EventBus.getDefault().post(info, "location_info");
                intent.putExtra("location", (Parcelable) info);
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the search popup for the current city, or the default city when none is known. A
     * choice made there comes back through onLocationSelected.
     */
    @OnClick(R.id.fl_location)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009944, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(city)) {
            city = "北京";
        }
        new LocationPopup(this, city, this).showPopup();
        TrackerManager.getInstance().trackEventKey("lxzz_40100011_Content_Click_searchbar");
    }

    /**
     * 隐藏背景
     */
    public void hideBackgroundView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009949, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Sets the background view to GONE; ViewUtils is given the view and the target visibility.
        ViewUtils.setViewVisibility(mBackGroundView, View.GONE);
    }

    @Override
    public void onLocationItemSelected(PoiItem poiInfo, LocationInfo locationInfo) {
        if (PatchProxy.proxy(new Object[]{poiInfo, locationInfo}, this, changeQuickRedirect, false, 5009950, new Class[]{PoiItem.class, LocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the city check icon, then converts the chosen item's coordinates with
        // CoordinateTransform.marsToWgs. The adapter's LocationInfo is changed in place, and it
        // keeps its original coordinates when the conversion returns null.
        if (citySelectIcon.getVisibility() == View.VISIBLE) {
            citySelectIcon.setVisibility(View.INVISIBLE);
        }
        if (locationInfo != null && locationInfo.getLxLatLng() != null) {
            com.amap.api.maps.model.LatLng lnglat = CoordinateTransform.marsToWgs(locationInfo.getLxLatLng().latitude, locationInfo.getLxLatLng().longitude);
            if (lnglat != null) {
                locationInfo.setLxLatLng(new LXLatLng(lnglat.latitude, lnglat.longitude));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("location", (Parcelable) locationInfo);
        setResult(RESULT_OK, intent);
        TrackerManager.getInstance().trackEventKey("lxzz_40100011_Content_Click_citylist");
        finish();
    }

    @Override
    public void onLocationSelected(PoiItem poiItem, LocationInfo locationInfo) {
        if (PatchProxy.proxy(new Object[]{poiItem, locationInfo}, this, changeQuickRedirect, false, 5009951, new Class[]{PoiItem.class, LocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The popup's selection is returned as given, without coordinate conversion or an EventBus
        // post.
        Intent intent = new Intent();
        intent.putExtra("location", (Parcelable) locationInfo);
        setResult(RESULT_OK, intent);
        TrackerManager.getInstance().trackEventKey("lxzz_40100011_Content_Click_Searchrecord");
        finish();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009947, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Every result path ends here, so each exit plays slide_out_right with no enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009946, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Stops the location request on the shared GaoDeLocationHelper singleton when the screen
        // is destroyed.
        GaoDeLocationHelper.getInstance().stopLocation();
        super.onDestroy();
    }

    /**
     * 隐藏加载动画和Footer
     */
    private void hideLoadingAndFooter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009952, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The city row is hidden because without permission there is no city to offer.
        if (cityRowView != null) {
            cityRowView.setVisibility(View.GONE);
        }
        if (footerBean != null && footerBean.getFooterView() != null) {
            footerBean.getFooterView().setVisibility(View.GONE);
        }

        if (mLoadingView != null) {
            mLoadingView.hideLoading();
        }
    }
}
