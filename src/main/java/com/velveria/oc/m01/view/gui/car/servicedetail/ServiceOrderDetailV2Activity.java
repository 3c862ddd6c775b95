/*
 * Shows one car pick-up or return service order on a map, with a bottom panel chosen by order
 * status, and keeps reloading the detail until the order reaches a finished status. initView reads
 * the order ids from the intent, sets up the map and panels, and asks the presenter for the
 * detail. The presenter answers through updateOrderDetail, showToast or showBottomMessage.
 * updateOrderDetail stores the response, redraws markers and the route, shows one of five bottom
 * views, and starts a timer tagged "time_tag14" whose tick reloads with isInterval true. Activity
 * callbacks forward lifecycle to the map view, and event-bus subscribers for payment, invoices and
 * the closed progress screen trigger reloads.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.business.usercomponent.util.ClipboardUtils;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.car.servicedetail.utils.DriveRouteUtils;
import com.velveria.oc.m01.view.gui.car.servicedetail.utils.MapDrawUtils;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomFive;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomFour;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomThree;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomView;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.google.gson.Gson;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger2;

import mapmarker.InfoWindowHolder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registered under a router path. A launch through it must carry the same extra keys that
 * startByOrderIds or startByTempOrderId put in, because initView reads only those keys.
 */
@Route(path = "/car/service_order_detail")
public class ServiceOrderDetailV2Activity extends BaseActivity implements ServiceOrderDetailContract.ServiceOrderDetailView, ServiceOrderDetailBottomView.OnTabClickListener {
    /**
     * Passed to the PatchProxy.proxy guard at the top of most methods. When that guard reports
     * isSupported, the method's own body is skipped, and for value-returning methods the proxy
     * result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.amToolBar)
    AmToolBar mAmToolBar;

    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.rl_verify_code)
    RelativeLayout mRlVerifyCode;
    /**
     * Panel for driver-bound states: status 5 with a driver number, and statuses 7, 8, 11, 12 and
     * 50. It also reports call, schedule and detail taps back to this activity.
     */
    @BindView(R.id.mBottomView)
    ServiceOrderDetailBottomView mBottomOne;
    /**
     * Plain text panel, made visible only by showBottomMessage.
     */
    @BindView(R.id.tv_bottom_two)
    TextView mBottomTwo;
    /**
     * Panel for status -1 (bound in mode 1) and for statuses 0, 1, 2, 4 and 6 (bound in mode 0).
     * It is released in onDestroy.
     */
    @BindView(R.id.mBottomView_third)
    ServiceOrderDetailBottomThree mBottomThree;
    /**
     * Panel for status 5 without a driver number and for every status the switch does not list.
     */
    @BindView(R.id.mBottomView_fourth)
    ServiceOrderDetailBottomFour mBottomFour;
    /**
     * Panel for status -2. Its inner countdown calls goToPay when it finishes.
     */
    @BindView(R.id.mBottomView_fifth)
    ServiceOrderDetailBottomFive mBottomFive;
    /**
     * Manual refresh button. It is shown when the first load is skipped for lack of network and at
     * status 12, and hidden at status 50; tapping it reloads through onClick.
     */
    @BindView(R.id.rl_map_flush)
    RelativeLayout mRlMapFlush;

    /**
     * Filled from the intent extras, then overwritten from every response, so later reloads,
     * cancel and navigation use the ids the server returned.
     */
    String orderId;
    String eOrderId;

    /**
     * Set only from the intent. It is passed unchanged to every load and to the payment launcher.
     */
    String tempOrderId;

    /**
     * Latest response. It stays null until the first non-null detail arrives, which goToPay checks
     * before paying.
     */
    ServerOrderDetailRes detailRes;

    /**
     * Rebuilt from the response only when the pick-up and return markers are redrawn.
     */
    private LatLng pickUpLatLng;
    private LatLng returnLatLng;

    /**
     * Cached after the first asynchronous icon load, so later status 11 updates create the car
     * marker directly.
     */
    private BitmapDescriptor carIcon;

    /**
     * Walker marker for statuses 7 and 8. The other branches that touch it remove it and set it to
     * null.
     */
    private Marker avatarMarker;

    /**
     * A single bubble view shared by every marker. Its title is set just before a marker's
     * showInfoWindow, so only one bubble carries meaningful text at a time.
     */
    View bubbleView;
    TextView bubbleTitleView;

    /**
     * Car marker for status 11. It is moved and rotated on later updates, and removed at statuses
     * 12 and 50.
     */
    private Marker carMarker;

    /**
     * Holders for the pick-up and return markers. Each redraw removes the old holder before adding
     * a new one, so markers are not stacked on the map.
     */
    private InfoWindowHolder pickUpInfoWindow;
    private InfoWindowHolder returnInfoWindow;

    /**
     * Route of the latest update. It is removed at the start of every update and redrawn only for
     * statuses 11, 12 and 50.
     */
    private Polyline routeLine;

    /**
     * Two corners that the camera zooms to. The end corner moves to the walker position at status
     * 7, so the view frames the pick-up point and the walker.
     */
    private LatLng lastStartPos;
    private LatLng lastEndPos;

    AMap aMap;
    private final boolean isAutoRefresh = true;

    private int serviceType;

    /**
     * Starts at Integer.MAX_VALUE so that isOrderFinished is false before the first detail is
     * shown. A back press at that point posts false.
     */
    int orderStatus = Integer.MAX_VALUE;

    /**
     * Compared with the response times on polled updates to decide whether the markers must be
     * redrawn.
     */
    String arriveTime = "";
    String finishTime = "";

    private String driverPhone;

    /**
     * Delay for the next reload: 60000 ms by default, reassigned on every update from the status
     * and the server's circle time.
     */
    private int refreshIntervalMs = 1000 * 60;

    // Every marker shows the shared bubble view as its info window.
    private AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return bubbleView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * Must use the same tag that updateOrderDetail starts the timer with, or the running poll
     * would not be cancelled.
     */
    private void stopRefreshTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TimerManager.getInstance().cancel("time_tag14");
    }

    /**
     * Steps run in a fixed order. The bubble view is inflated before the adapter is installed, and
     * the panels get their listeners before any data arrives. Only then is the first load
     * requested, with isInterval false, so markers are drawn and the camera zooms.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.orderId = getIntent().getStringExtra("parameter1");
        this.eOrderId = getIntent().getStringExtra("parameter2");
        this.tempOrderId = getIntent().getStringExtra("TEMP_ORDER_ID");
        mAmToolBar.setTitle(R.string.order_detail);
        mAmToolBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        // Posts the same back event as the hardware back key in onKeyDown, then closes the screen.
        this.mAmToolBar.setNavOnClickListener(view -> {
            postBackEvent();
            finish();
        });
        this.aMap = this.mMapView.getMap();
        this.aMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.getUiSettings().setRotateGesturesEnabled(false);
        this.aMap.getUiSettings().setTiltGesturesEnabled(false);
        this.mBottomOne.setOnTabClick(this);
        this.mBottomThree.setOnTabClick(this);
        this.mBottomFour.setOnTabClick(this);
        this.mBottomFive.setOnTabClick(this);
        // Inflated with no parent because the map shows it as an info window, not as part of this
        // layout.
        this.bubbleView = LayoutInflater.from(this.activity).inflate(R.layout.view_service_detail_bubble, null);
        this.bubbleTitleView = (TextView) this.bubbleView.findViewById(R.id.tv_bubble_title);
        // When the payment countdown in panel Five finishes, payment starts automatically.
        this.mBottomFive.mPucNeedPay.setPucCountFinishListener(this::goToPay);
        // Taps on any info window go to an empty handler, so they have no effect.
        this.aMap.setOnInfoWindowClickListener(ServiceOrderDetailV2Activity::onMarkerSelected);
        this.aMap.setInfoWindowAdapter(this.infoWindowAdapter);
        // With no network it returns before the first load and shows the map refresh button, so
        // the detail can be loaded from there.
        if (!NetworkUtils2.isNetworkConnected(M01Application.getInstance(), false)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
            this.mRlMapFlush.setVisibility(View.VISIBLE);
            return;
        }
        ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, false);
    }

    /**
     * Starts the screen with only the temporary id. orderId and eOrderId stay null until the first
     * response supplies them.
     */
    public static void startByTempOrderId(Activity activity, String tempOrderId) {
        if (PatchProxy.proxy(new Object[]{activity, tempOrderId}, null, changeQuickRedirect, true, 164010607, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, ServiceOrderDetailV2Activity.class);
        intent.putExtra("TEMP_ORDER_ID", tempOrderId);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with both server ids. tempOrderId is then null and is passed as null to
     * loads and payment.
     */
    public static void startByOrderIds(Activity activity, String orderId, String eOrderId) {
        if (PatchProxy.proxy(new Object[]{activity, orderId, eOrderId}, null, changeQuickRedirect, true, 164010606, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, ServiceOrderDetailV2Activity.class);
        intent.putExtra("parameter1", orderId);
        intent.putExtra("parameter2", eOrderId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_order_detail_v2;
    }

    /**
     * Transparent status bar with dark icons, so the map shows behind it.
     */
    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * Uses the proxy's presenter when the guard supports it, otherwise a new
     * ServiceOrderDetailPresenterImpl.
     */
    public ServiceOrderDetailContract.ServiceOrderDetailPresenter createPresenterImpl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010611, new Class[0], ServiceOrderDetailContract.ServiceOrderDetailPresenter.class);
        return proxy.isSupported ? (ServiceOrderDetailContract.ServiceOrderDetailPresenter) proxy.result : new ServiceOrderDetailPresenterImpl();
    }

    /**
     * The map view needs each lifecycle call forwarded, starting with onCreate and the saved
     * bundle. The null check skips this when the view was not bound during super.onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 164010603, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        MapView mapView = this.mMapView;
        if (mapView != null) {
            mapView.onCreate(bundle);
        }
    }

    /**
     * The persistable variant also saves the map state into the plain bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle, @NonNull PersistableBundle persistableBundle) {
        if (PatchProxy.proxy(new Object[]{bundle, persistableBundle}, this, changeQuickRedirect, false, 164010604, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle, persistableBundle);
        this.mMapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        MapView mapView = this.mMapView;
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    /**
     * The map is paused before the activity's own pause.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MapView mapView = this.mMapView;
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    /**
     * The map is resumed before the activity's own resume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MapView mapView = this.mMapView;
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    /**
     * Cancelling the timer here keeps a later tick from reloading into a destroyed screen.
     * mBottomThree is released before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MapView mapView = this.mMapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
        stopRefreshTimer();
        this.mBottomThree.release();
        super.onDestroy();
    }

    /**
     * Back closes the topmost open overlay first, checked in order: panel Four's dialog, panel
     * Three's dialog, panel One's price detail, then panel Five's price detail. Only when none is
     * open does the default back run. Any exception is printed and swallowed, so that back press
     * then does nothing.
     */
    @Override
    public void onBackPressedSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.mBottomFour.isDialogShowing()) {
                this.mBottomFour.hideDialog();
            } else if (this.mBottomThree.isDialogShowing()) {
                this.mBottomThree.hideDialog();
            } else if (this.mBottomOne.isPriceDetailShown()) {
                this.mBottomOne.closePriceDetail();
            } else if (this.mBottomFive.mPucNeedPay.mPriceDetail.isShowing()) {
                this.mBottomFive.mPucNeedPay.mPriceDetail.hide();
            } else {
                super.onBackPressedSupport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when a detail with order info has arrived. Otherwise the countdown finish is
     * ignored.
     */
    private void goToPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010609, new Class[0], Void.TYPE).isSupported || this.detailRes == null || this.detailRes.getOspOrderInfo() == null) {
            return;
        }
        PayLauncher.launch(this, this.detailRes.getOspOrderInfo().getSalesOrderId(), this.detailRes.getOspOrderId(), this.tempOrderId, this.eOrderId, true);
    }

    // Statuses after which the detail is no longer polled.
    private boolean isOrderFinished() {
        // Example: status 12 is not listed, so polling goes on, while status 50 stops it.
        return this.orderStatus == 50 || this.orderStatus == 5 || this.orderStatus == -2;
    }

    /**
     * The posted Boolean tells subscribers whether the order had already finished when the user
     * left.
     */
    private void postBackEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(Boolean.valueOf(isOrderFinished()), "DESTROY_RUNNING_ACTIVITY");
    }

    /**
     * Returns the proxy's result when the guard supports it; otherwise the default key handling
     * runs after the event is posted.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), keyEvent}, this, changeQuickRedirect, false, 164010617, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The event is posted on every back key press, including one
        // that only closes a dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postBackEvent();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Shows the presenter's message.
     */
    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 164010615, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showMessage(message);
    }

    /**
     * Needs carMarker to be set, so it is only called after status 11 has placed or moved the car
     * marker.
     */
    private void showBubble() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
        this.carMarker.showInfoWindow();
    }

    /**
     * Without network it shows the error toast and requests nothing. Otherwise it reloads with
     * isInterval true, so the camera is not moved.
     */
    private void onRefreshTick(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 164010630, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(M01Application.getInstance(), false)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
            return;
        }
        if (this.presenter != null) {
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, true);
        }
    }

    /**
     * Applies one detail response: it records ids and the poll interval, redraws markers when
     * needed, lays out the panel and map for the status, and restarts polling unless the order is
     * finished.
     */
    @Override
    public void updateOrderDetail(ServerOrderDetailRes serverOrderDetailRes, boolean isInterval) {
        if (PatchProxy.proxy(new Object[]{serverOrderDetailRes, new Byte(isInterval ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164010614, new Class[]{ServerOrderDetailRes.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null response shows a generic failure toast and returns before the timer start, so
        // this call schedules no further poll.
        if (serverOrderDetailRes == null) {
            showToast(getResources().getString(R.string.AG_SYSTEM_GENERAL_FAIL));
            return;
        }
        // Logs the whole response as JSON together with the polled flag.
        Gson gson = new Gson();
        Logger2.d(getClass().getSimpleName(), isInterval + "===" + gson.toJson(serverOrderDetailRes));
        this.detailRes = serverOrderDetailRes;
        this.orderId = this.detailRes.getOspOrderId();
        this.eOrderId = String.valueOf(this.detailRes.geteOrderId());
        this.serviceType = this.detailRes.getType();
        // Example: status -1 gives 5000 ms and any other status 60000 ms. A positive circle time
        // then overrides either value, so circleTime 10 gives 10000 ms.
        if (this.detailRes.getStatus() == -1) {
            this.refreshIntervalMs = 5000;
        } else {
            this.refreshIntervalMs = 1000 * 60;
        }
        // This forced status is set after the interval was chosen. For example, a server status 0
        // with an empty orderId keeps the 60000 ms interval but renders as status -1.
        if (TextUtils.isEmpty(this.orderId) || TextUtils.isEmpty(this.eOrderId)) {
            this.detailRes.setStatus(-1);
        }
        // The inequality only skips reassigning an equal value; any positive circle time wins.
        if (this.detailRes.getCircleTime() > 0 && this.detailRes.getCircleTime() * 1000 != this.refreshIntervalMs) {
            this.refreshIntervalMs = this.detailRes.getCircleTime() * 1000;
        }
        this.mBottomOne.setType(this.serviceType);
        this.mBottomOne.setImages(this.detailRes.getPicList());
        this.driverPhone = this.detailRes.getDriverPhone();
        // The verify-code strip is hidden whenever the response has no cue text.
        if (TextUtils.isEmpty(this.detailRes.getCueDescribe())) {
            this.mTvVerifyCode.setText("");
            this.mRlVerifyCode.setVisibility(View.GONE);
        } else {
            this.mTvVerifyCode.setText(this.detailRes.getCueDescribe());
            this.mRlVerifyCode.setVisibility(View.VISIBLE);
        }
        // Markers are redrawn on every non-polled load. On a polled load they are redrawn only
        // when the arrive or finish time differs from the stored field; otherwise the markers and
        // zoom corners stay as they are.
        if (!isInterval || !this.arriveTime.equals(this.detailRes.getArriveTime()) || !this.finishTime.equals(this.detailRes.getFinishTime())) {
            ServerOrderDetailRes.LocationBean pickUpLocation = this.detailRes.getPickUpLocation();
            ServerOrderDetailRes.LocationBean returnLocation = this.detailRes.getReturnLocation();
            this.pickUpLatLng = new LatLng(pickUpLocation.getLat(), pickUpLocation.getLng());
            this.returnLatLng = new LatLng(returnLocation.getLat(), returnLocation.getLng());
            if (this.pickUpInfoWindow != null) {
                this.pickUpInfoWindow.remove();
            }
            if (this.returnInfoWindow != null) {
                this.returnInfoWindow.remove();
            }
            this.pickUpInfoWindow = MapDrawUtils.addPickUpMarker(this.aMap, this.activity, this.pickUpLatLng, this.detailRes);
            this.returnInfoWindow = MapDrawUtils.addReturnMarker(this.aMap, this.activity, this.returnLatLng, this.detailRes);
            // Resets the zoom corners to the fresh pick-up and return points, which undoes the
            // walker end set by status 7.
            this.lastStartPos = this.pickUpLatLng;
            this.lastEndPos = this.returnLatLng;
        }
        // Removing the route on every update means only statuses 11, 12 and 50 show one.
        if (this.routeLine != null) {
            this.routeLine.remove();
        }
        // Each branch shows exactly one bottom panel, unless showBottomMessage replaces it later.
        switch (this.detailRes.getStatus()) {
            // The pick-up bubble is shown only when the response has bubble text.
            case -2:
                this.mBottomOne.setVisibility(View.GONE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.VISIBLE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setData(this.detailRes);
                if (!TextUtils.isEmpty(this.detailRes.getBubbleDescribe())) {
                    this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                    this.pickUpInfoWindow.getMarker().showInfoWindow();
                }
                break;
            // Panel Three is bound in mode 1; no bubble is shown for this status.
            case -1:
                this.mBottomOne.setVisibility(View.GONE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.VISIBLE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                this.mBottomThree.bindData(this.detailRes, 1, this.detailRes.isCancelButton());
                break;
            // Statuses 4 and 6 are shown like the waiting statuses 0 to 2.
            case 0:
            case 1:
            case 2:
            case 4:
            case 6:
                this.mBottomOne.setVisibility(View.GONE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.VISIBLE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                // The walker marker from statuses 7 and 8 is removed when the order goes back to a
                // waiting state.
                if (this.avatarMarker != null) {
                    this.avatarMarker.remove();
                    this.avatarMarker = null;
                }
                this.mBottomThree.bindData(this.detailRes, 0, this.detailRes.isCancelButton());
                this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                this.pickUpInfoWindow.getMarker().showInfoWindow();
                break;
            // The driver number decides the panel: with one, panel One shows the driver detail;
            // without one, panel Four is used.
            case 5:
                if (this.avatarMarker != null) {
                    this.avatarMarker.remove();
                    this.avatarMarker = null;
                }
                if (this.detailRes != null && !TextUtils.isEmpty(this.detailRes.getDriverNo())) {
                    this.mBottomOne.setVisibility(View.VISIBLE);
                    this.mBottomTwo.setVisibility(View.GONE);
                    this.mBottomThree.setVisibility(View.GONE);
                    this.mBottomFour.setVisibility(View.GONE);
                    this.mBottomFive.setVisibility(View.GONE);
                    this.mBottomOne.bindDetail(this.detailRes);
                } else {
                    this.mBottomOne.setVisibility(View.GONE);
                    this.mBottomTwo.setVisibility(View.GONE);
                    this.mBottomThree.setVisibility(View.GONE);
                    this.mBottomFive.setVisibility(View.GONE);
                    this.mBottomFour.setVisibility(View.VISIBLE);
                    this.mBottomFour.setData(this.detailRes);
                }
                this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                this.pickUpInfoWindow.getMarker().showInfoWindow();
                break;
            // The walker is drawn only for a non-null position with both coordinates non-zero. For
            // example, lat 0.0 with a non-zero lng falls through to the status 4 rendering.
            case 7:
                if (this.detailRes.getCurrentPos() != null && this.detailRes.getCurrentPos().getLat() != 0.0d && this.detailRes.getCurrentPos().getLng() != 0.0d) {
                    this.mBottomOne.setVisibility(View.VISIBLE);
                    this.mBottomTwo.setVisibility(View.GONE);
                    this.mBottomThree.setVisibility(View.GONE);
                    this.mBottomFour.setVisibility(View.GONE);
                    this.mBottomFive.setVisibility(View.GONE);
                    this.mBottomOne.bindDetail(this.detailRes);
                    LatLng latLng = new LatLng(this.detailRes.getCurrentPos().getLat(), this.detailRes.getCurrentPos().getLng());
                    if (this.avatarMarker != null) {
                        this.avatarMarker.setPosition(latLng);
                    } else {
                        // Created once with size 30 and then only moved on later updates.
                        this.avatarMarker = MapDrawUtils.addAvatarMarker(this.aMap, latLng, R.drawable.icon_map_avatar, 30, null);
                    }
                    this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                    this.avatarMarker.showInfoWindow();
                    this.lastEndPos = latLng;
                    break;
                }
                // Without a current position the order is shown as status 4.
                this.detailRes.setStatus(4);
                // The recursive call re-runs the whole update as status 4, including the timer
                // start. Returning here stops the outer call from starting the timer a second
                // time.
                updateOrderDetail(this.detailRes, isInterval);
                return;
            // The same walker marker as status 7, created here with size 18. Unlike status 7,
            // there is no zero-coordinate fallback.
            case 8:
                this.mBottomOne.setVisibility(View.VISIBLE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.GONE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                this.mBottomOne.bindDetail(this.detailRes);
                LatLng avatarPosition = new LatLng(this.detailRes.getCurrentPos().getLat(), this.detailRes.getCurrentPos().getLng());
                if (this.avatarMarker != null) {
                    this.avatarMarker.setPosition(avatarPosition);
                } else {
                    this.avatarMarker = MapDrawUtils.addAvatarMarker(this.aMap, avatarPosition, R.drawable.icon_map_avatar, 18, null);
                }
                this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                this.avatarMarker.showInfoWindow();
                break;
            // Draws the driven route and the car. An existing car marker is moved and rotated;
            // with a cached icon a new marker is created; otherwise the icon is loaded first.
            case 11:
                this.mBottomOne.setVisibility(View.VISIBLE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.GONE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                this.mBottomOne.bindDetail(this.detailRes);
                if (this.avatarMarker != null) {
                    this.avatarMarker.remove();
                    this.avatarMarker = null;
                }
                // The route is built from the response's drive data through DriveRouteUtils.
                this.routeLine = MapDrawUtils.drawRoute(this.aMap, DriveRouteUtils.toLatLngList(this.detailRes.getDrive()));
                LatLng carPosition = new LatLng(this.detailRes.getCurrentPos().getLat(), this.detailRes.getCurrentPos().getLng());
                if (this.carMarker != null) {
                    this.carMarker.setPosition(carPosition);
                    this.carMarker.setRotateAngle((float) this.detailRes.getAngle());
                    showBubble();
                } else if (this.carIcon != null) {
                    this.carMarker = MapDrawUtils.addCarMarker(this.aMap, carPosition, this.carIcon, (float) this.detailRes.getAngle(), null, 22);
                    showBubble();
                } else {
                    // The car icon is loaded once, then the car marker is placed with it.
                    MapDrawUtils.loadCarIcon(this.activity, this.detailRes.getVin(), descriptor -> {
                        this.carIcon = descriptor;
                        this.carMarker = MapDrawUtils.addCarMarker(this.aMap, carPosition, this.carIcon, (float) this.detailRes.getAngle(), null, 22);
                        showBubble();
                    });
                }
                break;
            // Removes the walker and car markers, shows the manual refresh button, and draws the
            // route with the bubble on the return marker.
            case 12:
                this.mBottomOne.setVisibility(View.VISIBLE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.GONE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                this.mBottomOne.bindDetail(this.detailRes);
                if (this.avatarMarker != null) {
                    this.avatarMarker.remove();
                    this.avatarMarker = null;
                }
                if (this.carMarker != null) {
                    this.carMarker.remove();
                    this.carMarker = null;
                }
                this.mRlMapFlush.setVisibility(View.VISIBLE);
                this.routeLine = MapDrawUtils.drawRoute(this.aMap, DriveRouteUtils.toLatLngList(this.detailRes.getDrive()));
                this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                this.returnInfoWindow.getMarker().showInfoWindow();
                break;
            // Same map result as status 12, but the refresh button is hidden. Status 50 is a
            // finished status, so no further poll is started.
            case 50:
                this.mBottomOne.setVisibility(View.VISIBLE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.GONE);
                this.mBottomFour.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                this.mBottomOne.bindDetail(this.detailRes);
                this.mRlMapFlush.setVisibility(View.GONE);
                if (this.avatarMarker != null) {
                    this.avatarMarker.remove();
                    this.avatarMarker = null;
                }
                this.routeLine = MapDrawUtils.drawRoute(this.aMap, DriveRouteUtils.toLatLngList(this.detailRes.getDrive()));
                if (this.carMarker != null) {
                    this.carMarker.remove();
                    this.carMarker = null;
                }
                this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                this.returnInfoWindow.getMarker().showInfoWindow();
                break;
            // Any unlisted status, such as 3 or 9, uses panel Four and shows the pick-up bubble
            // only when bubble text is present.
            default:
                this.mBottomOne.setVisibility(View.GONE);
                this.mBottomTwo.setVisibility(View.GONE);
                this.mBottomThree.setVisibility(View.GONE);
                this.mBottomFive.setVisibility(View.GONE);
                this.mBottomFour.setVisibility(View.VISIBLE);
                this.mBottomFour.setData(this.detailRes);
                if (!TextUtils.isEmpty(this.detailRes.getBubbleDescribe())) {
                    this.bubbleTitleView.setText(this.detailRes.getBubbleDescribe());
                    this.pickUpInfoWindow.getMarker().showInfoWindow();
                }
                break;
        }
        // Zooming only on non-polled loads keeps periodic refreshes from moving the camera the
        // user may have panned.
        if (!isInterval && this.lastStartPos != null && this.lastEndPos != null) {
            MapDrawUtils.zoomToBounds(this.aMap, this.lastStartPos, this.lastEndPos, true);
        }
        // Read after the switch, so a status 7 response without a position is recorded as 4.
        this.orderStatus = this.detailRes.getStatus();
        if (isOrderFinished()) {
            return;
        }
        // Schedules the next reload after refreshIntervalMs under the tag that stopRefreshTimer
        // cancels.
        TimerManager.getInstance().start(this.refreshIntervalMs, "time_tag14", this::onRefreshTick);
    }

    /**
     * The dialog shows the driver's phone number. The first button cancels and only tracks the
     * click; the second places the call.
     */
    @Override
    public void onCallClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogHelper.createDialog(this.activity, this.driverPhone, getString(R.string.cancel), getString(R.string.call), ServiceOrderDetailV2Activity::onCallDialogDismiss, this::onCallConfirm).show();
    }

    /**
     * serviceType 1 titles the progress screen as pick-up progress; any other type uses the
     * send-car title.
     */
    @Override
    public void onScheduleClick() {
        String string;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.serviceType == 1) {
            string = getString(R.string.pick_car_progress);
        } else {
            string = getString(R.string.send_car_progress);
        }
        // Passes the current server ids and the title as the extras parameter1, parameter2 and
        // parameter4.
        ARouter.getInstance().build("/servicedetail/pickCarShaftActivity").withString("parameter1", this.orderId).withString("parameter2", this.eOrderId).withString("parameter4", string).navigation();
    }

    /**
     * Asks to confirm cancelling the order. As in onCallClick, the first label pairs with the
     * first listener, so the determine-cancel button calls onCancelConfirm.
     */
    @Override
    public void onDetailClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogHelper.createDialog(this, getString(R.string.service_detail_sure_cancel), getString(R.string.service_detail_determine_cancel), getString(R.string.service_detail_temporarily_cancel), this::onCancelConfirm, ServiceOrderDetailV2Activity::onCancelDialogDismiss).show();
    }

    /**
     * Does nothing when the user is not logged in. The running poll is cancelled before a fresh
     * non-polled load, which zooms again and starts a new timer.
     */
    @OnClick({R.id.rl_map_flush})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164010612, new Class[]{View.class}, Void.TYPE).isSupported || !AccountUtils.isLogin()) {
            return;
        }
        if (view.getId() == R.id.rl_map_flush) {
            stopRefreshTimer();
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, false);
        }
    }

    /**
     * After an invoice is added, it reloads in polled mode, so the camera stays where it is.
     */
    @Subscriber(tag = "AFFIR_BUY_ADD_INVOCIE")
    public void addInvoiceBean(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164010620, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter != null) {
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, true);
        }
    }

    /**
     * The click is tracked before the guard, so tracking happens even when the body is skipped.
     */
    private void onCallConfirm(DialogInterface dialogInterface, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 164010629, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ClipboardUtils.callPhone(this.driverPhone);
    }

    /**
     * Cancels using only orderId; the result comes back through onOrderCancelled.
     */
    private void onCancelConfirm(DialogInterface dialogInterface, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 164010628, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).cancelOrder(this.orderId);
    }

    /**
     * Stops the poll, reloads as a fresh load to show the cancelled state, and posts the orderId
     * so other screens can react.
     */
    @Override
    public void onOrderCancelled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopRefreshTimer();
        ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, false);
        EventBus.getDefault().post(this.orderId, "maintenance_puc_order_cancel");
    }

    /**
     * Replaces every panel with the text panel when the message is non-empty. It then frames the
     * last corners and hides every marker bubble, so no stale status text stays on the map.
     */
    @Override
    public void showBottomMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 164010616, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(message) && this.mBottomOne != null && this.mBottomTwo != null && this.mBottomThree != null) {
            this.mBottomOne.setVisibility(View.GONE);
            this.mBottomTwo.setVisibility(View.VISIBLE);
            this.mBottomThree.setVisibility(View.GONE);
            this.mBottomFour.setVisibility(View.GONE);
            this.mBottomFive.setVisibility(View.GONE);
            this.mBottomTwo.setText(message);
        }
        if (this.lastStartPos != null && this.lastEndPos != null) {
            MapDrawUtils.zoomToBounds(this.aMap, this.lastStartPos, this.lastEndPos, true);
        }
        if (this.pickUpInfoWindow.getMarker() != null) {
            this.pickUpInfoWindow.getMarker().hideInfoWindow();
        }
        if (this.returnInfoWindow.getMarker() != null) {
            this.returnInfoWindow.getMarker().hideInfoWindow();
        }
        if (this.carMarker != null) {
            this.carMarker.hideInfoWindow();
        }
        if (this.avatarMarker != null) {
            this.avatarMarker.hideInfoWindow();
        }
    }

    /**
     * After a successful payment, it reloads in polled mode to show the new status.
     */
    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        if (PatchProxy.proxy(new Object[]{payResult}, this, changeQuickRedirect, false, 164010619, new Class[]{PayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter != null) {
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, true);
        }
    }

    /**
     * The event's string is not used. The poll is stopped before the reload, which starts it again
     * unless the order is finished.
     */
    @Subscriber(tag = "close_pick_car_shaft")
    public void closeTimeActivity(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 164010618, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        stopRefreshTimer();
        if (this.presenter != null) {
            ((ServiceOrderDetailContract.ServiceOrderDetailPresenter) this.presenter).loadOrderDetail(this.orderId, this.eOrderId, this.tempOrderId, true);
        }
    }

    /**
     * Left empty, so tapping an info window does nothing.
     */
    private static void onMarkerSelected(Marker marker) {
    }

    /**
     * Only tracks the click; the dialog's own handling closes it.
     */
    private static void onCallDialogDismiss(DialogInterface dialogInterface, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
    }

    /**
     * Only tracks the click, leaving the order unchanged.
     */
    private static void onCancelDialogDismiss(DialogInterface dialogInterface, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
    }
}
