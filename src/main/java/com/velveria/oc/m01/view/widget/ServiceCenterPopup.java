/*
 * Shows a full-screen popup for picking a service center in a city, with a search box that filters
 * the loaded centers by shop name. The constructor inflates the layout, wires the listeners and
 * builds the window. It also starts loading at once, before the popup is shown. With no city id it
 * first asks for the location and then fetches stores; otherwise it fetches stores right away. The
 * fetched list is kept in serviceCenters, and the search handlers filter it locally without a new
 * request. Dismissing clears the search text and stops location updates.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.ServiceCenterRes;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.listener.ServiceCenterSelectListener;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.car.maintenance.MaintenanceHelper;
import com.velveria.oc.m01.view.gui.adapter.ServiceCenterAdapter;
import com.velveria.oc.m01.view.gui.send.SelectCityAdapter;
import com.velveria.oc.m01.view.gui.send.TopciAdapter;

import app.network3.BaseResponseSubscriber;
import app.user.location.DefaultLocationRequester;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务中心
 */
public class ServiceCenterPopup implements View .OnClickListener, SelectCityAdapter.LocationItemSelectListener, TopciAdapter.TopicSelectListener {
    private View contentView;
    private TextView cancelText;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private ImageView deleteIcon;
    private ServiceCenterAdapter adapter;
    private ServiceCenterSelectListener locationListener;
    private Context context;
    private PopupWindow popupWindow;
    /**
     * Translucent black used as the window background, so the screen behind shows through as a dim
     * mask.
     */
    private int maskColor = Color.parseColor("#B3000000");
    private int popStyle;

    private String cityName;
    private String cityId;
    private String searchName;
    /**
     * Full list from the last successful fetch. Both search paths filter it, and clearing the
     * search restores it. It stays null until a fetch with code 0 arrives.
     */
    private boolean searchPending;
    private AmToolBar toolBar;
    private boolean showToolBar = false;
    private View topView;
    private int orderType;
    private String lat, lng;
    private List<ServiceCenterRes> serviceCenters;
    private List<String> productIds;
    private LoadingView loadingView;

    /**
     * The views must be built before the window, because initPopupWindow wraps contentView.
     * Loading starts inside initViews, so results may arrive before showPopup is called.
     */
    public ServiceCenterPopup(Context context, List<String> productIds, int orderType, String cityId, String cityName, String lng, String lat, int popStyle,
                              boolean showToolBar, ServiceCenterSelectListener listener) {
        this.orderType = orderType;
        this.locationListener = listener;
        this.context = context;
        this.cityId = cityId;
        this.cityName = cityName;
        this.productIds = productIds;
        this.lng = lng;
        this.lat = lat;
        this.popStyle = popStyle;
        this.showToolBar = showToolBar;
        initViews();
        initPopupWindow();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_service_center, null);
        toolBar = contentView.findViewById(R.id.toolbar);
        topView = contentView.findViewById(R.id.view_service_top);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        deleteIcon = contentView.findViewById(R.id.iv_delete);
        searchEdit = contentView.findViewById(R.id.ed_service_center);
        loadingView=contentView.findViewById(R.id.loadingView);
        recyclerView = contentView.findViewById(R.id.rv_service_center);
        initToolBar();

        // The adapter reports whether it has rows. An empty result hides the list and shows the
        // empty state; otherwise the list is shown again.
        adapter = new ServiceCenterAdapter(context, locationListener,new ServiceCenterAdapter.DateCallback() {
            @Override
            public void onResult(boolean isHaveResult) {
                if(!isHaveResult){
                    recyclerView.setVisibility(View.GONE);
                    loadingView.showEmpty();
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    loadingView.showContent();
                }

            }
        });
        // Retry repeats the same choice as the first load. While cityId is still empty it locates
        // first, else it refetches for the known city.
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(cityId)) {
                    requestLocateCity();
                } else {
                    loadServiceCenters(cityName, cityId);
                }
            }
        });
        cancelText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);

        layoutManager.setItemPrefetchEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        searchEdit.addTextChangedListener(searchWatcher);
        // The emoji filter runs before the length filter. The emoji filter returns null for
        // accepted text, so it never shortens input itself; the 16-character cap comes from the
        // second filter.
        searchEdit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(16)});
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed; other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        adapter.updateData(serviceCenters);
                    } else {
                        String name = searchEdit.getText().toString().trim();
                        KeyboardUtils.hideKeyboardFromView(searchEdit);
                        if (adapter != null) {
                            List<ServiceCenterRes> serviceCenter= filterServiceCenters(name, serviceCenters);
                            // filterServiceCenters always returns exactly one group, so get(0) is
                            // safe here. The empty state depends on whether that group holds any
                            // centers.
                            if (!CollectionUtils.isListEmpty(serviceCenter)){
                                if(CollectionUtils.isListEmpty(serviceCenter.get(0).getCenters())){
                                    loadingView.showEmpty();
                                }else{
                                    loadingView.showContent();
                                }
                            }
                            adapter.setSearchData(serviceCenter, name);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The loading state is shown before the request starts; the callbacks later replace it
        // with content or status 2.
        loadingView.showLoading();
        if (TextUtils.isEmpty(cityId)) {
            requestLocateCity();
        } else {
            loadServiceCenters(cityName, cityId);
        }

    }

    /**
     * Gets the current city. The onError5 path reads the city id from the response, saves it to
     * the user preferences and then loads the stores, so cityId is set for later retries. A null
     * response or null data leaves the view in its loading state.
     */
    private void requestLocateCity() {
        DefaultLocationRequester requester = new DefaultLocationRequester();
        requester.requestLocation(new BaseResponseSubscriber<LocateCityBean>() {
            @Override
            public void onSuccess(RestApiBaseResponseV2<LocateCityBean> response) {
                loadingView.showStatus(2);
            }

            @Override
            public void onError5(RestApiBaseResponseV2<LocateCityBean> response) {
                if (response != null) {
                    LocateCityBean locateCityBean = response.getData();
                    if (locateCityBean != null) {
                        cityId = locateCityBean.getCityId();
                        UserManager.getInstance().getUserPreferences().setCityId(cityId);
                        loadServiceCenters(cityName, cityId);
                    }
                }
            }
        });
    }

    /**
     * Picks the request by whether product ids were given: with none, stores are fetched by order
     * type alone; otherwise they are fetched for those products. In both paths only code 0 stores
     * the data and shows content, and any other code leaves the current view state unchanged.
     */
    private void loadServiceCenters(String tempCityName, String tempCityId) {
        if (CollectionUtils.isListEmpty(productIds)) {
            MaintenanceHelper.fetchStoresByOrderType(orderType, lng, lat, tempCityId, tempCityName, new HttpResponseSubscriber<List<ServiceCenterRes>>() {
                @Override
                public void onAmFailed(BaseResponse<List<ServiceCenterRes>> response) {
                    loadingView.showStatus(2);
                }

                @Override
                public void onAmSucceed(BaseResponse<List<ServiceCenterRes>> response) {
                    if (response.getCode() == 0) {
                        serviceCenters = response.getData();
                        adapter.setData(serviceCenters);
                        loadingView.showContent();
                    }
                }
            });
        } else {
            MaintenanceHelper.fetchStoresByProducts(productIds, orderType, lng, lat, tempCityId, tempCityName, new BaseResponseSubscriber<List<ServiceCenterRes>>() {
                @Override
                public void onSuccess(RestApiBaseResponseV2<List<ServiceCenterRes>> response) {
                    loadingView.showStatus(2);
                }

                @Override
                public void onError5(RestApiBaseResponseV2<List<ServiceCenterRes>> response) {
                    if (response.getCode() == 0) {
                        serviceCenters = response.getData();
                        adapter.setData(serviceCenters);
                        loadingView.showContent();
                    }
                }
            });
        }
    }

    private void initPopupWindow() {
        // The window is focusable, which lets the search box receive keyboard input. It fills the
        // screen, so the mask background covers everything behind the panel.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(maskColor));
        popupWindow.setAnimationStyle(popStyle);
        popupWindow.setOutsideTouchable(false);
        // Pan mode shifts the window when the keyboard opens, rather than resizing the list.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);
    }

    /**
     * Exactly one header is visible: the toolbar, whose back icon dismisses the popup, or the
     * plain top view.
     */
    private void initToolBar() {
        if (showToolBar) {
            topView.setVisibility(View.GONE);
            toolBar.setVisibility(View.VISIBLE);
            toolBar.setTitle(context.getResources().getString(R.string.select_service_center));

            toolBar.getIvLeft().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });
        } else {
            toolBar.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Although declared as a LengthFilter, this overrides filter completely. Any inserted chunk
     * containing an emoji is replaced by "", which drops it, and a toast is shown; returning null
     * keeps the input unchanged.
     */
    private InputFilter.LengthFilter emojiFilter = new InputFilter.LengthFilter(16) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (StringUtils2.containsEmoji(source)) {
                ToastUtils.showShort(context.getString(R.string.not_emoji));
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * 输入框监听
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete icon is shown on every change. For an empty text, afterTextChanged, which
            // runs after this method, hides it again.
            deleteIcon.setVisibility(View.VISIBLE);
            // Blank or whitespace-only input counts as cleared: the full list and content state
            // come back. For example, typing "  " shows every center.
            if (TextUtils.isEmpty(s.toString().trim())) {
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.showContent();
                adapter.setSearchData(serviceCenters, "");
                adapter.notifyDataSetChanged();
            } else {
                String name = searchEdit.getText().toString().trim();
                if (adapter != null) {
                    List<ServiceCenterRes> serviceCenter= filterServiceCenters(name, serviceCenters);
                    if (!CollectionUtils.isListEmpty(serviceCenter)){
                        if(CollectionUtils.isListEmpty(serviceCenter.get(0).getCenters())){
                            loadingView.showEmpty();
                        }else{
                            loadingView.showContent();
                        }
                    }
                    adapter.setSearchData(serviceCenter, name);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged. On cleared input it hides the delete icon and resets the
            // adapter to the full list a second time, this time through setData.
            if (TextUtils.isEmpty(s.toString().trim())) {
                deleteIcon.setVisibility(View.GONE);
                adapter.setData(serviceCenters);
            }
        }
    };


    @Override
    public void onLocationSelected(SearchRegionsRes poiInfo) {
        dismissPopup();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissPopup();
        } else if (id == R.id.iv_delete) {
            // Clearing the text fires the search watcher, which restores the full list and hides
            // this icon.
            searchEdit.setText("");
        }
    }

    /**
     * Flattens every group into one synthetic ServiceCenterRes whose centers are the shops whose
     * name contains the query, matched case-sensitively. Centers with null or empty names are
     * skipped. Example: groups [["A1","B2"],["A3"]] with query "A" give one group holding
     * ["A1","A3"]. With serviceCenters null, or with no match, the result is still a single group
     * with no centers, never an empty list.
     */
    public List<ServiceCenterRes> filterServiceCenters(String query, List<ServiceCenterRes> serviceCenters) {
        List<ServiceCenterRes> filterServiceCenters = new ArrayList<>();
        ServiceCenterRes center=new ServiceCenterRes();
        List<MemberInfoRes.ServiceCenterVoBean> items = new ArrayList<>();
        // nothing loaded yet: search in an empty list
        if (serviceCenters != null) {
            for (ServiceCenterRes serviceCenter : serviceCenters) {
                for (MemberInfoRes.ServiceCenterVoBean serviceCenterVo : serviceCenter.getCenters()) {
                    if (!TextUtils.isEmpty(serviceCenterVo.getShopName())) {
                        if (serviceCenterVo.getShopName().contains(query)) {
                            items.add(serviceCenterVo);
                        }
                    }
                }
            }
        }
        AppLogger.debugFormat("搜索修改 size: "+items.size());
        center.setCenters(items);
        filterServiceCenters.add(center);
        return filterServiceCenters;
    }

    public void dismissPopup() {
        // Clearing the text first resets the adapter to the full list through the watcher, so the
        // next showPopup opens unfiltered. The location helper is stopped even when the window is
        // not showing.
        searchEdit.setText("");
        GaoDeLocationHelper.getInstance().stopLocation();
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void onTopicSelected(TopicRes dataBean) {
        dismissPopup();
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * Showing is skipped if the window is already open, so repeated calls are harmless. The delete
     * icon is hidden because dismissal left the search text empty.
     */
    public void showPopup() {
        if (!isPopupShowing()) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
        deleteIcon.setVisibility(View.GONE);
        cancelText.setVisibility(View.VISIBLE);
    }

}
