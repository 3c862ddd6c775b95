/*
 * Runs the car-home tab and chooses which child view to show from the user's vehicle and order
 * list. The order page (CarFragment) is shown when the user is logged out or the list is empty.
 * Otherwise one item is selected, and applyOrderSelection shows a view for its kind:
 * LXVehicleHomeFragment for vehicles VehicleUtil.isLiVehicle accepts, FamilyVehicleFragment for
 * family vehicles, VehicleAuthorizationFragment with the embedded web page for other vehicles, and
 * LXMiniCarHomeReactFragment for non-vehicle items. Loading starts in loadOrderData, from
 * VehicleCache and CarOnePresenter.refreshVehicles; the server result comes back through
 * onOrderResponse, which goes through processOrderList and then applyOrderSelection. The order,
 * orderList, orderVin/orderType/orderStatus, vinPush and child-fragment fields are shared by all
 * these paths, and JsBridgeActionInject passes them to the web page.
 */
package com.velveria.oc.m01.view.gui.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.business.usercomponent.ui.login.SignOutHelper;
import com.velveria.lib.ble.model.BlePreferencesHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.business.home.ui.HomeTabCallback;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.business.vehicle.fragment.family.FamilyVehicleFragment;
import com.velveria.oc.m01.business.vehicle.fragment.l9.LXVehicleHomeFragment;
import com.velveria.oc.sharing.helper.JsBridgeActionInject;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.rn.view.rnex.RNCarHomeEx;
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.m01.vehicle.li.helper.LiSessionHelper;
import com.velveria.oc.m01.vehicle.li.helper.LiVehicleHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.vehicle.util.VehicleUtil;
import com.velveria.oc.m01.view.base.BaseFragment2;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.authorization.VehicleAuthorizationFragment;
import com.velveria.oc.m01.view.gui.car.one.CarOneContract;
import com.velveria.oc.m01.view.gui.car.one.CarOnePresenter;
import com.velveria.oc.m01.view.gui.car.order.OrderTopBar;
import com.velveria.oc.m01.view.gui.charger.car.ChargerCarHelper;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.view.LXMiniCarHomeReactFragment;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.ObservableScrollView;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.web.M01WebViewCallback;
import com.velveria.oc.m01.web.bean.WebOperationTypeBean;
import com.velveria.oc.m01.web.delegate.WebHandlerDelegate;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import annotation.NonNull2;
import annotations.NotNullable;

import home.VehicleSwitchHelper;

import tab.TabInfo;
import tab.TabListener;

import logging.Logger2;

import validation.ValueChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 爱车首页.
 */
@TrackerPageVariable(pageId = "p_service_c5j8T9D57L")
public class LoveCarFragment extends BaseFragment2 implements CarOneContract.CarOneView,
        ObservableScrollView.OnObservableScrollViewListener,
        WebHandlerDelegate.WebJsBridgeListener, TabListener, HomeTabCallback {

    /**
     * Passed to the PatchProxy.proxy call at the top of the methods that make one. When that call
     * reports isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mOrderTopBar)
    OrderTopBar mOrderTopBar;
    @BindView(R.id.mM01WebView1)
    M01WebView mM01WebView1;
    @BindView(R.id.fl_car)
    FrameLayout mFlCar;
    @BindView(R.id.li_fl_car)
    FrameLayout mLiFlCar;

    @BindView(R.id.fl_order)
    FrameLayout mFlOrder;
    @BindView(R.id.fl_top_order)
    FrameLayout mFlTopOrder;
    @BindView(R.id.fl_top_vehicle)
    FrameLayout mFlVehicle;


    /**
     * This row is bound by a raw numeric id. applyOrderSelection shows it for the authorization,
     * family and mini-car-home layouts and hides it for the Li vehicle layout.
     */
    @BindView(9080)
    LinearLayout mRlOrdr;



    @BindView(R.id.mLoadingView)
    LoadingView mLoadingView;


    /**
     * Child fragment hosted in fl_top_vehicle for vehicles that are neither Li nor family
     * vehicles. It is null whenever no such fragment is attached. When it is non-null and in the
     * foreground, it also controls the web offset sent in onScrollChanged and the reload in
     * loadOrderData.
     */
    private VehicleAuthorizationFragment authorizationFragment;


    /**
     * Starts true and becomes false after the first successful order response. After that,
     * onOrderResponse ignores failed responses, so a failed refresh leaves the current screen in
     * place instead of switching to the order or error view.
     */
    public boolean needsLoad = true;

    /**
     * Set only by the EVENT_VIDEO_QUIT_FULLSCREEN subscriber. The next online loadOrderData
     * reloads the web view while this is set and the mini car home or authorization fragment is
     * showing. hideLoading clears it about 600 ms after that reload.
     */
    public boolean needsRefresh = false;

    public FamilyVehicleFragment familyFragment;
    public LXVehicleHomeFragment vehicleHomeFragment;
    private LXMiniCarHomeReactFragment miniCarHomeFragment;
    /**
     * Created once by showOrderFragment into fl_order. Later calls refresh or reload this same
     * instance instead of adding a new one.
     */
    private CarFragment orderFragment;

    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    /**
     * Holds the VIN for vehicle items and the salesOrderId for other items. It is sent to the web
     * page, together with orderType, orderStatus and orderList, by notifyWebOrderUpdate.
     */
    private String orderVin;
    private String orderStatus;
    private String orderType;
    /**
     * Last list received, either from a successful onOrderResponse or from a non-empty
     * car_show_select event. updateItemOrder falls back to the VehicleCache list if this is still
     * null.
     */
    private List<VehiclesBaseBean> orderList;
    /**
     * Currently selected vehicle or order. Null means nothing is selected yet. In that case
     * loadOrderData selects from the cache or shows the order page, and processOrderList does not
     * try to keep a previous selection.
     */
    private VehiclesBaseBean order;
    private JsBridgeActionInject jsBridgeInject;
    private WebHandlerDelegate webDelegate;
    /**
     * Height in pixels received from the car_home_height event after DensityUtils2.convert.
     * onScrollChanged sends it as the content height while the mini car home is showing.
     */
    private int carHomeHeight;

    /**
     * VIN requested through setPendingVin; processOrderList picks it ahead of any previous
     * selection when it is non-empty and found in the list. It is reset to an empty string after a
     * server-backed selection and after a user pick in updateItemOrder, but a cache-only selection
     * keeps it.
     */
    private String vinPush;

    /**
     * True while the order page is shown. While it is true, onScrollChanged keeps the top bar
     * hidden whatever the scroll offset.
     */
    private boolean showOrder;

    /**
     * Becomes true on the first window-focus gain and is not reset anywhere in this class.
     * Together with isVisible, it lets loadOrderData run only when the tab is visible and the
     * window has had focus.
     */
    private boolean windowFocus = false;

    private boolean isVisible = false;

    private M01WebViewCallback webListener = new LoveCarWebListener(this);

    /**
     * 创建 presenter.
     *
     * @return presenter
     */
    public CarOnePresenter createCarOneFragment() {
        // Returns a new presenter on each call. getPresenter delegates to it.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008769, new Class[0], CarOnePresenter.class);
        if (localPatchProxyResult.isSupported) {
            return (CarOnePresenter) localPatchProxyResult.result;
        }
        return new CarOnePresenter();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, 164008800, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // The vehicle home fragment is told to refresh its delegate only while it is resumed, so a
        // detached or paused instance is left alone.
        if ((this.vehicleHomeFragment != null) && (this.vehicleHomeFragment.isResumed())) {
            this.vehicleHomeFragment.refreshDelegate();
        }
        if (this.mScrollView != null) {
            // Posted to the scroll view so that it runs on the UI thread after the current work.
            // Scrolling by one pixel gives the scroll listener a change, so the top bar and web
            // offset are worked out again.
            this.mScrollView.post(() -> nudgeScroll());
        }
    }

    @Override
    public void onFragmentVisibleChanged(boolean visible) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164008767, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        super.onFragmentVisibleChanged(visible);

        // The flag is stored whether the tab becomes visible or hidden, so onWindowFocusChanged
        // can check it later. Data loads only when the tab becomes visible after the window has
        // gained focus. Otherwise the first focus gain triggers the load.
        isVisible = visible;
        if (visible) {
            if (windowFocus) {
                Logger2.info("LoveCarFragment onFragmentVisibleChanged updateOrder");
                loadOrderData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_car;
    }

    @Override
    public void initViews() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008766, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Without an inflated root view there is nothing to set up, so the method stops before
        // touching any bound view.
        View view = this.rootView;
        if (view == null) {
            return;
        }
        this.mScrollView = ((ObservableScrollView) view.findViewById(R.id.mScrollView));
        this.mScrollView.setOnObservableScrollViewListener(this);
        // The loading view is shown in this mode until one of the loadOrderData or onOrderResponse
        // branches dismisses it or shows an error.
        this.mLoadingView.showLoading(2);
        this.mLoadingView.setOnRetryClickListener(v -> onRetryClick(v));
        this.mM01WebView1.initWebView();
        this.webDelegate = new WebHandlerDelegate();
        // The JS bridge is registered on the inner WebView and this fragment receives its
        // callbacks, such as updateWebViewSize. jsBridgeInject must already exist here;
        // onCreateView creates it.
        this.webDelegate.registerJsBridge(this.mM01WebView1.getWebview());
        this.webDelegate.setWebJsBridgeListener(this);
        this.jsBridgeInject.injectViewRouter(this.mM01WebView1);
        if ((this.mM01WebView1 != null) && (this.mM01WebView1.getWebview() != null)) {
            // The inner WebView lays content out in a single column and has no scrollbars of its
            // own. Its scroll position is passed to the page by updateWebOffset from the outer
            // ObservableScrollView instead.
            this.mM01WebView1.getWebview().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            this.mM01WebView1.getWebview().setVerticalScrollBarEnabled(false);
            this.mM01WebView1.getWebview().setVerticalScrollbarOverlay(false);
            this.mM01WebView1.getWebview().setHorizontalScrollBarEnabled(false);
            this.mM01WebView1.getWebview().setHorizontalScrollbarOverlay(false);
        }
    }

    /**
     * Shows the loading view, resumes the WebView and its timers, and reloads the page.
     * ThreadLifecycleUtil then calls hideLoading 600 ms later with this fragment. That call
     * dismisses the loading view and clears needsRefresh, so one reload uses up one refresh
     * request.
     */
    public void reloadWebView() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008791, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mLoadingView == null) {
            return;
        }
        this.mLoadingView.showLoading(2);
        if (this.mM01WebView1 != null) {
            WebView localWebView = this.mM01WebView1.getWebview();
            if (localWebView != null) {
                localWebView.onResume();
                localWebView.resumeTimers();
                localWebView.reload();
            }
        }
        ThreadLifecycleUtil.postDelayed(this, () -> hideLoading(), 600L);
    }

    /**
     * Stores a VIN for processOrderList to prefer on its next run. Passing an empty string removes
     * the preference.
     */
    public void setPendingVin(String vin) {
        this.vinPush = vin;
    }

    @Override
    public void onOrderResponse(RestApiBaseResponseV2<List<VehiclesBaseBean>> apiBaseResponseV2, boolean success) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{apiBaseResponseV2, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164008793, new Class[]{RestApiBaseResponseV2.class, Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // BLE keys are checked against the returned VINs before success is examined, so even a
        // failed or late response can stop the key.
        syncBleKeysWithVins(apiBaseResponseV2);
        // Once a first list has loaded, failures are dropped here and the current selection stays
        // on screen.
        if ((!this.needsLoad) && (!success)) {
            return;
        }
        // A success with a null response does not enter this branch and goes to the fallback
        // below. Example: success with an empty list leads to the order page; a non-empty list is
        // processed as server data, which also clears vinPush.
        if ((success) && (apiBaseResponseV2 != null)) {
            this.needsLoad = false;
            this.orderList = apiBaseResponseV2.getData();
            if (CollectionUtils.isListEmpty(this.orderList)) {
                showOrderFragment();
                if (this.mLoadingView != null) {
                    this.mLoadingView.dismiss();
                }
                return;
            }
            processOrderList(apiBaseResponseV2.getData(), false);
            if (this.mLoadingView != null) {
                this.mLoadingView.dismiss();
            }
            return;
        }

        // 请求失败且缓存中没有可用车辆时, 根据网络状态展示订单页或错误页
        if (!ValueChecker.hasValue(VehicleUtil.findVehicle(VehicleCache.getInstance().getVehicleList(), this.vinPush))) {
            if (NetworkUtils2.isConnected(getContext())) {
                showOrderFragment();
                this.mLoadingView.dismiss();
            } else {
                this.mLoadingView.showError(0);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return createCarOneFragment();
    }

    /**
     * Logged-in path: first shows something from cache, then optionally reloads the web page, then
     * asks the presenter to refresh vehicles when online. Offline, it shows an error only when the
     * cache has no match for vinPush. Logged-out path: error when offline, order page when online.
     */
    public void loadOrderData() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008771, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        Logger2.info("LoveCarFragment updateOrder");

        if (ModelManager.getInstance().getUserModel().isLoggedIn().booleanValue()) {

            Logger2.info("LoveCarFragment getLoginStatus true");
            List<VehiclesBaseBean> list = VehicleCache.getInstance().getVehicleList();

            // Whether VehicleUtil.findVehicle finds a value in the cached list for vinPush. This
            // decides between showing cached data and the order page, and whether the offline path
            // shows an error.
            boolean flag = ValueChecker.hasValue(VehicleUtil.findVehicle(list, this.vinPush));

            // Cache-based selection happens only when nothing is selected yet. processOrderList is
            // called with fromCachedData=true so that vinPush survives until the server list
            // arrives.
            if ((this.mLoadingView != null) && (this.order == null)) {
                Logger2.info("LoveCarFragment step 1");
                if (flag) {
                    processOrderList(list, true);
                    this.mLoadingView.dismiss();
                } else {
                    showOrderFragment();
                    this.mLoadingView.dismiss();
                }
            }
            if ((this.mLoadingView != null) && (this.order != null)) {
                this.mLoadingView.dismiss();
            }

            if (NetworkUtils.isConnected(getContext())) {
                // Reloading the web page also stops the BLE key. This happens only when
                // needsRefresh was set and the mini car home, or the authorization fragment
                // (checked next), is showing.
                if ((this.needsRefresh) && (isMiniCarHomeShown())) {
                    Logger2.info("LoveCarFragment step 2");

                    reloadWebView();

                    BleKeyControl.getSingleInstance(M01Application.getApp()).stopBleKey();
                } else {
                    Logger2.info("LoveCarFragment step 3");
                    if ((this.needsRefresh) && ((this.authorizationFragment != null) && (this.authorizationFragment.isInForeground()))) {
                        reloadWebView();
                        BleKeyControl.getSingleInstance(M01Application.getApp()).stopBleKey();
                    }
                }
                Logger2.info("LoveCarFragment step 4");
                // Runs on every online call, whatever happened in the refresh branch above, so
                // data is always requested while connected.
                if (this.presenter != null) {
                    ((CarOnePresenter) this.presenter).refreshVehicles();
                }
                return;
            }
            // Offline with an existing selection or a cache hit, the current screen stays; the
            // error view appears only when there is nothing to show.
            if (!flag) {
                if (this.mLoadingView != null) {
                    this.mLoadingView.showError(0);
                }
            }
        } else {
            if (this.mLoadingView != null) {
                Logger2.info("LoveCarFragment getLoginStatus false");
                if (!NetworkUtils.isConnected(getContext())) {
                    this.mLoadingView.showError(0);
                } else {
                    showOrderFragment();
                    this.mLoadingView.dismiss();
                }
            }
        }
    }

    /**
     * Picks the item to show from the list. A vinPush match comes first. Next comes the entry
     * matching the previous order, by VIN for vehicle types and by salesOrderId otherwise. Last
     * comes the findVehicle result, which may be null. The pick is then applied to the child views
     * and the top bar.
     */
    private void processOrderList(List<VehiclesBaseBean> list, boolean fromCachedData) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{list, new Byte(fromCachedData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164008782, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        showOrder = false;
        VehiclesBaseBean vehiclesBaseBean = VehicleUtil.findVehicle(list, this.vinPush);
        boolean flag = false;
        // A pending VIN wins only when it is non-empty and found in the list. An unmatched pending
        // VIN falls through to keeping the previous selection.
        if ((!TextUtils.isEmpty(this.vinPush)) && (vehiclesBaseBean != null)) {
            this.order = vehiclesBaseBean;
        } else if (this.order != null) {
            // The loop does not break, so the last matching entry is kept. Example: previous VIN
            // "A" and list [B, A] select the list's own A entry, with its fresh status. If A is
            // missing, flag stays false and the findVehicle result is used.
            Iterator localIterator = list.iterator();
            for (; ; ) {
                if (!localIterator.hasNext()) {
                    break;
                }
                VehiclesBaseBean localVehiclesBaseBean = (VehiclesBaseBean) localIterator.next();
                if (VehicleUtil.isVehicleType(this.order.getType())) {
                    if ((this.order.getVin() != null) && (this.order.getVin().equals(localVehiclesBaseBean.getVin()))) {
                        this.order = localVehiclesBaseBean;
                        flag = true;
                    }
                } else if ((this.order.getSalesOrderId() != null) && (this.order.getSalesOrderId().equals(localVehiclesBaseBean.getSalesOrderId()))) {
                    this.order = localVehiclesBaseBean;
                    flag = true;
                }
            }
            if (!flag) {
                this.order = vehiclesBaseBean;
            }
        } else {
            this.order = vehiclesBaseBean;
        }
        String vin = ModelManager.getInstance().getUserModel().getVin();
        // The user model's VIN and plate are filled only when they are still empty and the pick is
        // of type "VEHICLE". An existing VIN is not overwritten here.
        if ((this.order != null) && (TextUtils.isEmpty(vin)) && ("VEHICLE".equals(this.order.getType()))) {
            ModelManager.getInstance().getUserModel().setVin(this.order.getVin());
            ModelManager.getInstance().getUserModel().setPlateNo(this.order.getPlateNo());
        }

        applyOrderSelection(list, this.order);

        if (this.mOrderTopBar != null) {
            this.mOrderTopBar.setCount(list.size());
            this.mOrderTopBar.bindVehicle(this.order);
        }
        // Server-backed processing uses up the pending VIN. Cache-backed processing keeps it so
        // the next server list can still honour it.
        if (!fromCachedData) {
            setPendingVin("");
        }
    }

    /**
     * Swaps child fragments and container visibility for the selected item and keeps BLE state in
     * step with it. Null arguments do nothing. There are three branches: Li vehicle, other vehicle
     * (family or authorization), and non-vehicle item (mini car home).
     */
    private void applyOrderSelection(List<VehiclesBaseBean> orders, VehiclesBaseBean selectedOrder) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{orders, selectedOrder}, this, changeQuickRedirect, false, 164008783, new Class[]{List.class, VehiclesBaseBean.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if ((orders == null) || (selectedOrder == null)) {
            return;
        }
        this.showOrder = false;
        // LiVehicleHelper is told about the selection before the BLE VIN is read and the branches
        // run.
        LiVehicleHelper.select(selectedOrder);
        String mCurrentVin = BlePreferencesHelper.getInstance(M01Application.getApp()).getVin();

        // One transaction from the child fragment manager carries every child change in this call.
        FragmentTransaction ft = getChildFragmentManager().p();

        if ("VEHICLE".equals(selectedOrder.getType())) {
            // The running BLE key stops only when the selected vehicle has a VIN that differs from
            // the stored BLE VIN. The new VIN is stored either way.
            if ((!TextUtils.isEmpty(selectedOrder.getVin())) && (!selectedOrder.getVin().equals(mCurrentVin))) {
                BleKeyControl.getSingleInstance(M01Application.getApp()).stopBleKey();
            }
            BlePreferencesHelper.getInstance(M01Application.getApp()).setVin(selectedOrder.getVin());


            if (VehicleUtil.isLiVehicle(selectedOrder)) {
                // The Li branch records the current car VIN in the vehicle model. It hides every
                // other container and shows only li_fl_car.
                ModelManager.getInstance().getVehicleModel().setCurrentCarVin(selectedOrder.getVin());

                mFlVehicle.setVisibility(View.GONE);
                mFlOrder.setVisibility(View.GONE);
                mFlTopOrder.setVisibility(View.GONE);
                mRlOrdr.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // The selected vehicle and the list size travel in the bundle under car_home_vins
                // and car_home_number. They are read only when the fragment is first created.
                bundle.putSerializable("car_home_vins", selectedOrder);
                bundle.putInt("car_home_number",orders.size());
                // Authorization and family fragments are handed to the transaction and their
                // fields are nulled, so returning to those branches creates fresh instances.
                if(authorizationFragment!=null){
                    ft.x(authorizationFragment);
                    authorizationFragment = null;
                }
                if(familyFragment!=null){
                    ft.x(familyFragment);
                    familyFragment = null;
                }
                this.mFlCar.setVisibility(View.GONE);
                this.mLiFlCar.setVisibility(View.VISIBLE);

                if (this.vehicleHomeFragment == null) {
                    // On first creation, the selected vehicle is registered with VehicleManager
                    // and the docking delegate is started before the fragment is created. Later
                    // switches go through switchVehicle with the full list instead.
                    VehicleManager.getInstance().setVehicle(selectedOrder);
                    VehicleControlDockingDelegate vehicleControlDockingDelegate = VehicleControlDockingDelegate.getInstance(BaseApplication.getContext());
                    vehicleControlDockingDelegate.start();
                    this.vehicleHomeFragment = createFragment(LXVehicleHomeFragment.class, bundle);
                    ft.y(R.id.li_fl_car, this.vehicleHomeFragment).n();
                } else {
                    this.vehicleHomeFragment.switchVehicle(selectedOrder, orders);
                    ft.P(this.vehicleHomeFragment).n();
                }
            } else {
                this.mFlCar.setVisibility(View.GONE);
                this.mLiFlCar.setVisibility(View.GONE);
                this.mFlOrder.setVisibility(View.GONE);
                this.mFlVehicle.setVisibility(View.VISIBLE);
                this.mFlTopOrder.setVisibility(View.GONE);
                this.mRlOrdr.setVisibility(View.VISIBLE);
                // For vehicles, orderVin carries the VIN that notifyWebOrderUpdate sends to the
                // page.
                this.orderVin = selectedOrder.getVin();

                this.orderType = selectedOrder.getType();
                this.orderStatus = selectedOrder.getStatus();
                if (this.vehicleHomeFragment != null) {
                    ft.u(this.vehicleHomeFragment);
                }

                // Family vehicles are shown in fl_car. An existing fragment gets the new vehicle
                // and list through setVehicle, not through a new bundle.
                if (VehicleUtil.isFamilyVehicle(selectedOrder)) {
                    if (this.vehicleHomeFragment != null) {
                        ft.u(this.vehicleHomeFragment);
                    }
                    this.mFlCar.setVisibility(View.VISIBLE);
                    this.mLiFlCar.setVisibility(View.GONE);

                    if (this.familyFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("car_home_vins", selectedOrder);
                        bundle.putInt("car_home_number", orders.size());
                        this.familyFragment = createFragment(FamilyVehicleFragment.class, bundle);
                        ft.y(R.id.fl_car, this.familyFragment).n();
                    } else {
                        ft.P(this.familyFragment);
                        this.familyFragment.setVehicle(selectedOrder, orders);
                        ft.n();
                    }
                } else {
                    if (this.familyFragment != null) {
                        ft.x(this.familyFragment);
                        this.familyFragment = null;
                    }
                    if (this.authorizationFragment == null) {
                        // The car-home URL loads only when the authorization fragment is first
                        // created. The second argument of newInstance is true when the list has at
                        // most one entry. Later selections update the existing fragment and push
                        // the order to the page through notifyWebOrderUpdate.
                        this.mM01WebView1.loadUrl(AppConfig.CAR_HOME_URL).setCallback(this.webListener);
                        this.authorizationFragment = VehicleAuthorizationFragment.newInstance(selectedOrder, orders.size() <= 1);
                        ft.y(R.id.fl_top_vehicle, this.authorizationFragment).n();
                    } else {
                        ft.P(this.authorizationFragment);
                        ft.n();
                        this.authorizationFragment.updateVehicle(selectedOrder, orders);
                        notifyWebOrderUpdate();
                    }
                }
            }
        } else {
            // Items that are not of type "VEHICLE" clear the stored BLE VIN and stop the key,
            // since they have no vehicle to unlock.
            BlePreferencesHelper.getInstance(M01Application.getApp()).setVin("");
            BleKeyControl.getSingleInstance(M01Application.getApp()).stopBleKey();
            this.mFlVehicle.setVisibility(View.GONE);
            this.mFlOrder.setVisibility(View.GONE);
            this.mFlTopOrder.setVisibility(View.VISIBLE);
            this.mFlCar.setVisibility(View.GONE);
            this.mLiFlCar.setVisibility(View.GONE);
            this.mRlOrdr.setVisibility(View.VISIBLE);

            // For non-vehicle items, orderVin holds the sales order id, which is what the page
            // receives.
            this.orderVin = selectedOrder.getSalesOrderId();
            this.orderType = selectedOrder.getType();
            this.orderStatus = selectedOrder.getStatus();
            if (this.vehicleHomeFragment != null) {
                ft.u(this.vehicleHomeFragment);
            }

            if (this.authorizationFragment != null) {
                ft.x(this.authorizationFragment);
                this.authorizationFragment = null;
            }
            if (this.familyFragment != null) {
                ft.x(this.familyFragment);
                this.familyFragment = null;
            }
            // The mini car home is configured once: app key, component name, bundle path and
            // extension class. It gets an intention id for type "INTENTION" and an order id for
            // any other type, and a page view is tracked for each case.
            if (this.miniCarHomeFragment == null) {
                this.mM01WebView1.loadUrl(AppConfig.CAR_HOME_URL).setCallback(this.webListener);
                this.miniCarHomeFragment = new LXMiniCarHomeReactFragment();
                this.miniCarHomeFragment.setAppKey("carsale");
                this.miniCarHomeFragment.setComponentName("CarHome");
                this.miniCarHomeFragment.setBundlePath("src/miniapp/index.carsale");

                if (selectedOrder.getType().equals("INTENTION")) {
                    this.miniCarHomeFragment.setIntentionId(selectedOrder.getSalesOrderId());
                    Tracker.getInstance().trackPage("p_default_9544f955v6", null, 3);
                } else {

                    this.miniCarHomeFragment.setOrderId(selectedOrder.getSalesOrderId());
                    Tracker.getInstance().trackPage("p_default_08W6wq811c", null, 3);
                }
                this.miniCarHomeFragment.setExtensionClassName(RNCarHomeEx.class.getName());


                ft.y(R.id.fl_top_order, this.miniCarHomeFragment).n();
            } else {
                // An existing mini car home gets the new selection through EventBus under the tag
                // "updata_car_home_order", spelled as here, and the web page is updated alongside
                // it.
                EventBus.getDefault().post(selectedOrder, "updata_car_home_order");

                notifyWebOrderUpdate();
            }
        }
        // Runs after every branch once an item is selected, so the host activity hears about the
        // switch.
        VehicleSwitchHelper.onSwitched(this.hostActivity);
    }


    /**
     * Called on login. It clears the selection and the authorization and family fields without
     * changing the fragment manager. The next loadOrderData therefore sees order == null and
     * selects from cache or shows the order page again.
     */
    private void resetOrderState() {

        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008772, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        this.order = null;
        this.authorizationFragment = null;
        this.familyFragment = null;
        if (this.mScrollView != null) {
            this.mScrollView.post(() -> resetScrollPositionLater());
        }
        ChargerCarHelper.getInstance().reset();
    }

    /**
     * Called on sign-out. The authorization, vehicle-home and family fragments go into one
     * transaction before their fields are cleared. vehicleHomeFragment stays referenced, so a
     * later Li selection reuses it through switchVehicle.
     */
    public void clearOrderViews() {

        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008773, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        this.order = null;
        FragmentTransaction ft = getChildFragmentManager().p();
        if (this.authorizationFragment != null) {
            ft.x(this.authorizationFragment);
        }
        if (this.vehicleHomeFragment != null) {
            ft.u(this.vehicleHomeFragment);
        }
        if (this.familyFragment != null) {
            ft.x(this.familyFragment);
        }
        ft.n();
        this.authorizationFragment = null;
        this.familyFragment = null;

        ChargerCarHelper.getInstance().reset();

        if (this.mOrderTopBar != null) {
            this.mOrderTopBar.setVisibility(View.GONE);
        }
        LiSessionHelper.clear();
    }

    /**
     * Sends the current orderVin, orderType, orderStatus and orderList to the page. It does
     * nothing until onCreateView has created jsBridgeInject.
     */
    public void notifyWebOrderUpdate() {

        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008770, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }

        if (this.jsBridgeInject != null) {
            this.jsBridgeInject.updateOrder(this.mM01WebView1.getWebview(), this.orderVin, this.orderType, this.orderStatus, this.orderList);
        }
    }

    /**
     * Reported to the tab bar through createTabInfo.
     */
    @Override
    public boolean isScrollEnabled() {
        return false;
    }

    /**
     * Posted from the router_car subscriber so that the jump to the top runs on the UI thread
     * after the current work.
     */
    private void scrollToTop() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008802, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mScrollView != null) {
            this.mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Posted from updateItemOrder so that a new selection starts at the top.
     */
    private void resetScrollPosition() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008804, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mScrollView != null) {
            this.mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Posted from resetOrderState after login.
     */
    private void resetScrollPositionLater() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008805, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mScrollView != null) {
            this.mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Scheduled by reloadWebView. Clearing needsRefresh here means a later loadOrderData does not
     * reload again unless a new fullscreen exit sets it.
     */
    private void hideLoading() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008803, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mLoadingView != null) {
            this.mLoadingView.dismiss();
        }
        this.needsRefresh = false;
    }

    private void nudgeScroll() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008801, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mScrollView != null) {
            // Adds one pixel to the current offset. Example: at scrollY 120 the view moves to 121.
            this.mScrollView.scrollTo(0, 1 + this.mScrollView.getScrollY());
        }
    }

    private void onRetryClick(View v) {
        // The click is recorded for tracking before the proxy check, so it is counted even when
        // the proxy handles the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164008806, new Class[]{View.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        this.mLoadingView.showLoading(2);
        loadOrderData();
    }

    @NotNullable
    @Override
    public TabInfo createTabInfo() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008799, new Class[0], TabInfo.class);
        if (localPatchProxyResult.isSupported) {
            return (TabInfo) localPatchProxyResult.result;
        }
        // The owner title needs both a logged-in user and the cached flag vehicle_li_select_v1,
        // which defaults to true. Example: logged in with the flag stored false gives the
        // non-owner title.
        Boolean isOwner = ModelManager.getInstance().getUserModel().isLoggedIn();
        Boolean isSelect = VehicleCache.getInstance().getBooleanWithDefault("vehicle_li_select_v1", true);
        String title = "";
        if (isOwner && isSelect) {
            title = M01Application.getApp().getResources().getString(R.string.tab_vehicle_owner);
        } else {
            title = M01Application.getApp().getResources().getString(R.string.tab_car_un_owner);
        }
        TabInfo tab = new TabInfo();
        tab.setTitle(title);
        tab.setIconRes(R.string.icon_28_gouche);
        tab.setSelectedIconRes(R.string.icon_28_gouche_choose);
        tab.setScrollEnabled(isScrollEnabled());
        return tab;
    }


    /**
     * Both this method and signOutHome subscribe to SIGN_OUT with a String parameter. This one
     * calls SignOutHelper only when the value is "success".
     */
    @Subscriber(tag = "SIGN_OUT")
    public void receiveSignOutEvent(String result) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 164008795, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if ("success".equals(result)) {
            SignOutHelper.handleSignOut();
        }
    }

    @Subscriber(tag = "SIGN_OUT")
    public void signOutHome(String schemeType) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{schemeType}, this, changeQuickRedirect, false, 164008798, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        Logger2.info("signOutHome schemeType:" + schemeType);

        // Clears the child views for any SIGN_OUT value, whatever its scheme type.
        clearOrderViews();
    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccessSub(String registerActionCode) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{registerActionCode}, this, changeQuickRedirect, false, 164008797, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        Logger2.info("loginSuccessSub registerActionCode:" + registerActionCode);

        // After login, only the selection state is reset. Loading happens on the next
        // loadOrderData call.
        resetOrderState();
    }

    @Subscriber(tag = "EVENT_VIDEO_QUIT_FULLSCREEN")
    public void onQuitFullscreen(String resId) {
        // Only marks that a refresh is due. The next online loadOrderData acts on it.
        needsRefresh = true;

    }

    @Override
    public void onDestroyView() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008796, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // The bridge is unregistered from the WebView before the delegate is released and before
        // the WebView is destroyed, because unregistering needs the WebView.
        super.onDestroyView();
        if (this.webDelegate != null) {
            if (this.mM01WebView1 != null) {
                this.webDelegate.unRegisterJsBridge(this.mM01WebView1.getWebview());
            }
            this.webDelegate.release();
        }
        if (this.mM01WebView1 != null) {
            this.mM01WebView1.destroy();
        }
    }

    /**
     * Both this method and onTopBarScrollView subscribe to car_home_refresh. This one takes a
     * String and asks the presenter for fresh vehicles.
     */
    @Subscriber(tag = "car_home_refresh")
    public void onRefreshOrder(String action) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 164008788, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.presenter != null) {
            ((CarOnePresenter) this.presenter).refreshVehicles();
        }
    }

    @Subscriber(tag = "car_home_refresh")
    public void onTopBarScrollView(int scrolly) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(scrolly)}, this, changeQuickRedirect, false, 164008789, new Class[]{Integer.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mOrderTopBar != null) {
            // Uses the same 40-pixel threshold as onScrollChanged. Example: 39 hides the top bar,
            // 40 shows it.
            this.mOrderTopBar.setVisibility(scrolly < 40 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    /**
     * 当前蓝牙钥匙对应的车辆都不在列表中时, 停止蓝牙钥匙.
     */
    private void syncBleKeysWithVins(RestApiBaseResponseV2<List<VehiclesBaseBean>> apiBaseResponseV2) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{apiBaseResponseV2}, this, changeQuickRedirect, false, 164008790, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (apiBaseResponseV2 != null) {
            ArrayList localArrayList = new ArrayList();
            List<VehiclesBaseBean> data = apiBaseResponseV2.getData();
            if (data != null) {
                for (VehiclesBaseBean localVehiclesBaseBean : data) {
                    localArrayList.add(localVehiclesBaseBean.getVin());
                }
            }
            String str1 = BleKeyControl.getSingleInstance(M01Application.getApp()).getLastVin();
            String str2 = BlePreferencesHelper.getInstance(M01Application.getApp()).getVin();
            // Only both VINs missing from the list counts as a mismatch; one match is enough to
            // keep the key.
            if ((!localArrayList.contains(str1)) && (!localArrayList.contains(str2))) {
                BleKeyControl.getSingleInstance(M01Application.getApp()).stopBleKey();
                BleKeyControl.getSingleInstance(BaseApplication.getContext()).setBleOpened(str2, false);
                BleKeyControl.getSingleInstance(BaseApplication.getContext()).setBleOpened(str1, false);
            }
        }
    }

    @Subscriber(tag = "car_show_select")
    public void updateOrder(RestApiBaseResponseV2<List<VehiclesBaseBean>> apiBaseResponseV2) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{apiBaseResponseV2}, this, changeQuickRedirect, false, 164008787, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Null, missing or empty lists are dropped, so a stale empty list never replaces one
        // already held.
        if ((apiBaseResponseV2 == null) || (apiBaseResponseV2.getData() == null) || (apiBaseResponseV2.getData().isEmpty())) {
            return;
        }
        this.orderList = apiBaseResponseV2.getData();
    }

    @Subscriber(tag = "car_select")
    public void updateItemOrder(VehiclesBaseBean vehiclesBean) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{vehiclesBean}, this, changeQuickRedirect, false, 164008786, new Class[]{VehiclesBaseBean.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // User pick of one item. Without jsBridgeInject (before onCreateView) the event is ignored
        // entirely, and the selection is not stored.
        if ((vehiclesBean == null) || (this.jsBridgeInject == null)) {
            return;
        }
        this.order = vehiclesBean;
        // As in processOrderList, vehicle types are identified by VIN and other items by
        // salesOrderId.
        if (VehicleUtil.isVehicleType(vehiclesBean.getType())) {
            this.orderVin = vehiclesBean.getVin();
        } else {
            this.orderVin = vehiclesBean.getSalesOrderId();
        }
        if (this.mScrollView != null) {
            this.mScrollView.post(() -> resetScrollPosition());
        }

        this.orderType = vehiclesBean.getType();
        this.orderStatus = vehiclesBean.getStatus();
        this.mOrderTopBar.bindVehicle(vehiclesBean);
        // If no server list has arrived yet, the cached vehicle list supplies the count and the
        // context for applyOrderSelection.
        if (this.orderList == null) {
            this.orderList = VehicleCache.getInstance().getVehicleList();
        }
        applyOrderSelection(this.orderList, vehiclesBean);
        if ((this.mOrderTopBar != null) && (this.orderList != null)) {
            this.mOrderTopBar.setCount(this.orderList.size());
            this.mOrderTopBar.bindVehicle(vehiclesBean);
        }
        // An explicit pick overrides any pending VIN, so it is cleared before the page is
        // notified.
        setPendingVin("");
        notifyWebOrderUpdate();
    }

    @Subscriber(tag = "car_home_height")
    public void setCarHomeHeight(int height) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 164008785, new Class[]{Integer.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // The raw height from the page is converted before it is stored.
        this.carHomeHeight = DensityUtils2.convert(height);
        Logger2.debug("setCarHomeHeight height=" + this.carHomeHeight);
    }

    /**
     * 支付成功刷新数据.
     *
     * @param payResult payResult.
     */
    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{payResult}, this, changeQuickRedirect, false, 164008775, new Class[]{PayResult.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // A payment can change order status, so the whole load path runs again.
        loadOrderData();
    }

    @Subscriber(tag = "optional_select_variantId")
    public void modifyResult(String code) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 164008774, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // A change of the selected variant also runs the whole load path again.
        loadOrderData();
    }


    @Subscriber(tag = "event_car_home_api_faile")
    public void carHomeFail(String code) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 164008779, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // When the car-home API fails, the order page is shown in place of the current child view.
        showOrderFragment();
    }

    @Subscriber(tag = "router_car")
    public void routerCar(String code) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 164008792, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mScrollView != null) {
            // Posted so that the jump to the top runs after pending work on the scroll view.
            this.mScrollView.post(() -> scrollToTop());
        }
    }

    @Subscriber(tag = "event_family_received_success")
    public void receivedCar(String code) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 164008777, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // The code from the family-received event goes to the presenter's receiveVehicle.
        if (this.presenter != null) {
            ((CarOnePresenter) this.presenter).receiveVehicle(code);
        }
    }

    @Subscriber(tag = "event_family_refresh_success")
    public void refreshCar(String code) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 164008778, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // After a family refresh, the vehicle list is requested again.
        if (this.presenter != null) {
            ((CarOnePresenter) this.presenter).refreshVehicles();
        }
    }

    @Subscriber(tag = "event_transfer_car_base")
    public void transferCar(String code) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 164008776, new Class[]{String.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // A vehicle transfer changes ownership, so the vehicle list is requested again.
        if (this.presenter != null) {
            ((CarOnePresenter) this.presenter).refreshVehicles();
        }
    }

    /**
     * Marks the order page as shown and keeps the top bar hidden. The CarFragment is created once
     * into fl_order. A later call refreshes it when it is initialized and in the foreground, and
     * reloads it otherwise.
     */
    public void showOrderFragment() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008780, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        this.showOrder = true;

        if (this.orderFragment == null) {

            this.orderFragment = CarFragment.newInstance(false, true, null);

            getChildFragmentManager().p().y(R.id.fl_order, this.orderFragment ).n();

        } else {
            Logger2.debug("changeFragment  2 "+orderFragment.initialized+" 前台 "+orderFragment.isInForeground());

            if(orderFragment.initialized && orderFragment.isInForeground()){
                orderFragment.refresh();
            }else{
                orderFragment.reload();
            }

        }

        // The order container is shown and the three vehicle hosts are hidden. The child fragments
        // in those hosts stay attached.
        this.mFlOrder.setVisibility(View.VISIBLE);
        this.mFlCar.setVisibility(View.GONE);
        this.mFlVehicle.setVisibility(View.GONE);
        this.mLiFlCar.setVisibility(View.GONE);

        this.mOrderTopBar.setVisibility(View.GONE);

    }

    /**
     * False when the mini car home was never created; otherwise the fragment's isShowing result.
     */
    private boolean isMiniCarHomeShown() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164008781, new Class[0], Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        }

        boolean flag = false;

        if (this.miniCarHomeFragment != null) {
            flag = this.miniCarHomeFragment.isShowing();
        }

        return flag;
    }

    /**
     * t is the new vertical offset. The top bar stays hidden while the order page is shown or when
     * t is below 40. The web page receives the offset, a content height and the scroll view
     * height, taken from the authorization fragment when it is in the foreground and from
     * carHomeHeight when the mini car home is showing.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {


        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 164008784, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (this.mOrderTopBar != null) {
            if (this.showOrder) {
                this.mOrderTopBar.setVisibility(View.GONE);
            } else {
                this.mOrderTopBar.setVisibility(t < 40 ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }
        if (this.jsBridgeInject != null) {
            if ((this.authorizationFragment != null) && (this.authorizationFragment.isInForeground())) {
                // The authorization fragment is checked first, so its content height is used even
                // if the mini car home is also showing.
                this.jsBridgeInject.updateWebOffset(this.mM01WebView1.getWebview(), t, this.authorizationFragment.getContentHeight(), this.mScrollView.getHeight());
            } else if ((this.miniCarHomeFragment != null) && (this.miniCarHomeFragment.isShowing())) {
                this.jsBridgeInject.updateWebOffset(this.mM01WebView1.getWebview(), t, this.carHomeHeight, this.mScrollView.getHeight());
            }
        }
    }

    @Override
    public void updateWebTitle(@NonNull2 String title) {
    }

    @Override
    public void updateWebViewSize(int size) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 164008794, new Class[]{Integer.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Sizes of zero or less are ignored. A positive size is in dp and is converted to pixels
        // for the height, with width matching the parent. Example: 300 becomes dpToPx(300) pixels.
        if ((this.mM01WebView1 != null) && (size > 0)) {
            this.mM01WebView1.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(M01Application.getApp(), size)));
        }
    }

    @Override
    public void shareActivityImage(@NonNull2 com.github.lzyzsd.jsbridge.CallBackFunction jsCallBack) {

    }

    @Override
    public void showWebViewFooter() {

    }

    @Override
    public void getTitleBarOperationType(@NonNull2 WebOperationTypeBean operationType, @NonNull2 WebHandlerDelegate.JsCallBackFunction jsCallBack) {

    }

    @NonNull2
    @Override
    public View onCreateView(LayoutInflater inflater, @NonNull2 ViewGroup container, @NonNull2 Bundle savedInstanceState) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 164008765, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (localPatchProxyResult.isSupported) {
            return (View) localPatchProxyResult.result;
        }
        // The bridge helper is created before the base class builds the view, so initViews and
        // notifyWebOrderUpdate can use it afterwards.
        this.jsBridgeInject = new JsBridgeActionInject();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164008768, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }

        // Only the first focus gain does anything: it sets windowFocus and loads data if the tab
        // is visible. Later focus gains and any focus loss leave state unchanged, because
        // windowFocus stays true.
        if (hasFocus) {
            if (!windowFocus) {
                windowFocus = true;
                if (isVisible) {
                    Logger2.info("LoveCarFragment onWindowFocusChanged updateOrder");
                    loadOrderData();
                }
                return;
            }
        }
    }
}
