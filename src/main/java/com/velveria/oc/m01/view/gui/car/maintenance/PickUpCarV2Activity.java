/*
 * Drives a map screen for booking a maintenance car pick-up. It reads the car's vin, plate number
 * and service order id from the launching intent, then fetches member info for that car. The reply
 * decides which confirm control to show and attaches the pick-up fragment. Public methods let
 * other code place car and destination markers, open the address bubble, set the reminder and
 * toggle the confirm button on the shared map. Member info is reloaded on resume, after a car or
 * plate change, and after onPause cancels a request. Price details are requested on an event and
 * handed to PriceDetailCallback, which fills the pay widget.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import app.booking.BookingUtils;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ColorUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LXPoiInfo;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.load.glide.GlideLoader;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.business.usercomponent.util.ClipboardUtils;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.mall.entity.requestbody.PucPriceDetailReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.BusinessUtils;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeBean;
import com.velveria.oc.m01.view.gui.car.servicedetail.utils.MapDrawUtils;
import com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget.PucPayWidget;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.Mongolian;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simple.eventbus.Subscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预约保养-预约取车
 */
@Route(path = "/car/pick_up_car_activity")
@TrackerPageVariable(pageId = "p_L5cB61UTRB")
public class PickUpCarV2Activity extends BaseAMapSimpleActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Collapsed height of the bottom sheet in dp; adjustLocationButtonMargin uses a 275dp margin,
     * 20dp more than this.
     */
    private static final int PEEK_HEIGHT_DP = 255;

    @BindView(R.id.fl_progress)
    LoadingView mLoadingView;
    @BindView(R.id.toolbar)
    AmToolBar mToolBar;

    @BindView(R.id.ll_behavior)
    LinearLayout mLLBehavior;
    @BindView(R.id.iv_select_car)
    ImageView ivSelectCar;
    @BindView(R.id.tv_vin)
    TextView mTVVin;
    @BindView(R.id.iv_my_location)
    ImageView mIvMyLocation;
    @BindView(R.id.mongolian)
    Mongolian mMongolian;

    @BindView(R.id.ll_remind)
    LinearLayout mLLRemind;
    @BindView(R.id.tv_remind)
    TextView mTVRemind;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Pay bar shown instead of the confirm button when the member is not VIP; PriceDetailCallback
     * writes price details into it directly, so the field is package-visible.
     */
    @BindView(R.id.puc_pay_widget)
    PucPayWidget mPucPayWidget;
    private Marker destinationMarker;
    /**
     * Position of the current car marker, kept so updateCarInfoWindow can reopen the bubble;
     * showCarMarker clears it on every call and sets it again only when it adds a marker.
     */
    private LatLng carLatLng;

    private String vin;
    private String carNo;
    private String serviceOrderId;
    private String phone;
    /**
     * One bubble view is reused by the map's info window adapter for every marker;
     * showCarInfoWindow writes the address into bubbleTitle before the window opens.
     */
    View bubbleView;
    TextView bubbleTitle;
    private GeocodeSearch geocodeSearch;
    /**
     * True until the first location fix, which is the only fix that moves the camera.
     */
    private boolean firstLocate = true;
    private Marker carMarker;


    /**
     * pickUpCarFragment holds the pick-up fragment once it is created or found by tag.
     * currentFragment is the fragment treated as active; refreshCarInfo resets it to null so the
     * next member-info reply links it again.
     */
    private PickUpCarFragment pickUpCarFragment;
    private Fragment currentFragment;
    private MemberInfoRes memberInfo;
    private Subscription memberInfoSubscription;
    /**
     * Set when onPause cancels an unfinished member-info request, so that onResume sends it again;
     * loadMemberInfo clears it.
     */
    private boolean memberInfoPending = false;
    /**
     * Taken from the member-info reply; refreshCarInfo resets it so a newly chosen car is not
     * treated as VIP before its own reply arrives.
     */
    private boolean isVip = false;
    /**
     * Tracks whether the pay widget's price detail is expanded.
     */
    boolean isDetailShown = false;

    @Override
    public int getLayout() {
        return R.layout.activity_maintenance_pick_car_v2;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // Extras parameter1 to parameter3 carry the vin, the plate number and the service order
        // id; an empty vin falls back to the signed-in user's vin.
        vin = getIntent().getStringExtra("parameter1");
        carNo = getIntent().getStringExtra("parameter2");
        serviceOrderId = getIntent().getStringExtra("parameter3");
        if (TextUtils.isEmpty(vin)) {
            vin = ModelManager.getInstance().getUserModel().getVin();
        }
        // Creating the geocoder can throw AMapException, in which case geocodeSearch stays null.
        try {
            geocodeSearch = new GeocodeSearch(activity);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // initView runs before initData so the toolbar, the bubble and all listeners are in place
        // before any request is sent.
        initView();
        initData();
        // Tapping retry in the error view runs initData again.
        mLoadingView.setOnRetryClickListener(this::onRefreshClick);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, null);
        StatusBarUtils.setLightMode(this);
    }

    private void initView() {
        mToolBar.setTitle(R.string.reservation_pick_car);
        mToolBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_shijian));
        mToolBar.setRightImage2(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        bubbleView = LayoutInflater.from(activity).inflate(R.layout.view_service_detail_bubble, null);
        bubbleTitle = (TextView) bubbleView.findViewById(R.id.tv_bubble_title);
        setListener();
    }

    private void initData() {
        // Without network the error view is shown and no request is sent; retry goes back through
        // onRefreshClick.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            mLoadingView.showError(0);
            return;
        }
        mLoadingView.showLoading();
        loadMemberInfo(vin, serviceOrderId);
    }

    private void setListener() {
        mToolBar.getRightImage2().setOnClickListener(v -> onServicePortalClick(v));
        mToolBar.getIvRight().setOnClickListener(v -> onMaintenanceRecordClick(v));

        // getInfoContents returns null and getInfoWindow supplies the whole window, the shared
        // bubbleView, for any marker.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Nullable
            @Override
            public View getInfoWindow(Marker marker) {
                // measure(0, 0) passes unspecified specs, so the title reports its natural height;
                // the window offset is then moved up by that height plus 7dp.
                bubbleTitle.measure(0, 0);
                marker.setMarkerOptions(marker.getOptions().setInfoWindowOffset(marker.getOptions().getInfoWindowOffsetX(), -bubbleTitle.getMeasuredHeight() - BusinessUtils.dp2px(7)));
                return bubbleView;
            }

            @Nullable
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // Both adjustments are posted so they run after layout, when the sheet and the button hold
        // their layout params.
        mLLBehavior.post(() -> adjustBottomSheet());
        mIvMyLocation.post(() -> adjustLocationButtonMargin());

        // Expanding the price detail shows mMongolian, and a tap on mMongolian collapses the
        // detail again through onPriceDetailClose.
        mPucPayWidget.setOnPriceExpandListener(new PucPayWidget.PriceExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpand) {
                isDetailShown = isExpand;
                ViewUtils.setViewVisibility(mMongolian, isExpand ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPayClick() {
                // Pay from the widget submits the order through the pick-up fragment, the same way
                // the confirm button does.
                if (currentFragment instanceof PickUpCarFragment) {
                    ((PickUpCarFragment) currentFragment).submitOrder(serviceOrderId);
                }
            }
        });

        mMongolian.setOnClickListener(v -> onPriceDetailClose(v));
    }

    /**
     * The sheet's height is the screen height minus the status bar minus 125dp. For example, a
     * 2340px screen with an 80px status bar at 3x density gives 2340 - 80 - 375 = 1885px. The
     * sheet cannot be hidden and starts collapsed at the peek height.
     */
    private void adjustBottomSheet() {
        ((CoordinatorLayout.LayoutParams) mLLBehavior.getLayoutParams()).height = BusinessUtils.getScreenHeight(this) - BusinessUtils.getStatusBarHeight(this) - BusinessUtils.dp2px(125);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(mLLBehavior);
        behavior.setHideable(false);
        behavior.setPeekHeight(BusinessUtils.dp2px(PEEK_HEIGHT_DP));
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void adjustLocationButtonMargin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvMyLocation.getLayoutParams();
        // A 275dp bottom margin is 20dp more than the sheet's 255dp peek height.
        layoutParams.bottomMargin = BusinessUtils.dp2px(275);
        layoutParams.leftMargin = BusinessUtils.dp2px(20);
    }

    /**
     * Both toolbar actions do nothing for a logged-out user; the record page receives the current
     * vin as parameter1.
     */
    private void onMaintenanceRecordClick(View view) {
        if (AccountUtils.isLogin()) {
            ARouter.getInstance()
                    .build("/mall/maintence_record")
                    .withString("parameter1", vin)
                    .navigation();
        }
    }

    private void onServicePortalClick(View view) {
        if (AccountUtils.isLogin()) {
            BookingUtils.openServicePortalFrom(
                    this,
                    new ServicePortalReq(
                            new ServicePortalReq.CrmServicePortalItem(
                                    "5", null, null)));
        }
    }

    /**
     * 加载失败后重试
     */
    private void onRefreshClick(View view) {
        initData();
    }


    @OnClick({R.id.iv_my_location, R.id.tv_confirm})
    public void onClick(View view) {
        // The location button asks the active fragment to showRoute, but only when that fragment
        // is a BaseMaintenanceFragment.
        int viewId = view.getId();
        if (viewId == R.id.iv_my_location) {
            if (currentFragment instanceof BaseMaintenanceFragment) {
                ((BaseMaintenanceFragment) currentFragment).showRoute();
            }
        } else if (viewId == R.id.tv_confirm) {
            // Confirm needs a login and network; without network a toast is shown and nothing is
            // submitted. Submission is left to the pick-up fragment, which receives this screen's
            // service order id.
            if (!AccountUtils.isLogin()) {
                return;
            }
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
                return;
            }
            if (currentFragment instanceof PickUpCarFragment) {
                ((PickUpCarFragment) currentFragment).submitOrder(serviceOrderId);
            }
        }
    }

    /**
     * Enables or disables the confirm button; the text colour is set to white either way, and the
     * pay widget's flag is cleared on every call.
     */
    public void setConfirmEnabled(boolean isEnable) {
        mTvConfirm.setEnabled(isEnable);
        mTvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
        mPucPayWidget.setFlag(false);
    }

    /**
     * The plate number is preferred for display; an empty plate shows the vin instead.
     */
    private void refreshVinText() {
        if (TextUtils.isEmpty(carNo)) {
            mTVVin.setText(vin);
        } else {
            mTVVin.setText(carNo);
        }
    }

    /**
     * Does nothing without a position or a car marker; the title is set before showInfoWindow
     * because the adapter returns the shared bubbleView.
     */
    public void showCarInfoWindow(LatLng latLng, String address) {
        if (null == latLng) {
            return;
        }
        if (carMarker != null) {
            bubbleTitle.setText(address);
            carMarker.showInfoWindow();
        }
    }

    /**
     * Acts only while the pick-up fragment is active, and reuses the position saved by
     * showCarMarker.
     */
    public void updateCarInfoWindow(String address) {
        if (currentFragment instanceof PickUpCarFragment) {
            showCarInfoWindow(carLatLng, address);
        }
    }

    /**
     * Replaces any existing car marker, so a null position just removes it and leaves carLatLng
     * null. With isShowCar the car layout is drawn as a flat icon rotated 315 degrees; otherwise a
     * start pin with the address text is anchored at its bottom centre, and a null address draws
     * an empty label.
     */
    public void showCarMarker(LatLng latLng, String address, boolean isShowCar) {
        if (carMarker != null) {
            carMarker.remove();
        }
        if (carLatLng != null) {
            carLatLng = null;
        }
        if (null == latLng) {
            return;
        }
        if (address == null) {
            address = "";
        }
        if (isShowCar) {
            View view = getLayoutInflater().inflate(R.layout.maintenance_car_marker_view, null);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);
            markerOptions.icon(bitmapDescriptor);
            markerOptions.rotateAngle(315f);
            markerOptions.setFlat(true);
            carMarker = aMap.addMarker(markerOptions);
        } else {
            BitmapDescriptor bitmapDescriptor = MapDrawUtils.createMarkerIcon(activity, R.drawable.icon_location_start, address);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false)
                    .position(latLng)
                    .anchor(0.5f, 1f)
                    .rotateAngle(0f)
                    .icon(bitmapDescriptor);
            carMarker = aMap.addMarker(markerOptions);
        }
        carLatLng = latLng;
    }

    /**
     * A member-info reply whose isServer() is true always hides the reminder. Otherwise only the
     * value 2 shows the reservation-full text with the contact phone; any other value hides it.
     */
    public void updateReminderVisibility(int isServerAvailable) {
        if (isDestroyed()) {
            return;
        }
        if (memberInfo != null && memberInfo.isServer()) {
            mLLRemind.setVisibility(View.GONE);
            return;
        }
        if (isServerAvailable == 2) {
            showReminder(getString(R.string.service_reservation_is_full), phone);
            mLLRemind.setVisibility(View.VISIBLE);
        } else {
            mLLRemind.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes if either the text or the phone is empty. Colour and click cover only the
     * phone's characters. For a 10-character text and an 11-digit phone the string is 22
     * characters long, both spans cover 10 to 21, and the trailing space stays plain.
     */
    private void showReminder(String reminderText, final String phone) {
        if (!TextUtils.isEmpty(reminderText) && !TextUtils.isEmpty(phone)) {
            mTVRemind.clearComposingText();
            StringBuilder builder = new StringBuilder();
            builder.append(reminderText).append(phone).append(" ");
            SpannableStringBuilder ssb = new SpannableStringBuilder(builder.toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(this, R.color.order_green));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showCallDialog(phone);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ColorUtils.getColor(PickUpCarV2Activity.this, R.color.order_green));
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickableSpan, reminderText.length(), reminderText.length() + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(colorSpan, reminderText.length(), reminderText.length() + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes taps to the ClickableSpan, and highlight colour 0
            // suppresses the tap highlight.
            mTVRemind.setHighlightColor(0);
            mTVRemind.setMovementMethod(LinkMovementMethod.getInstance());
            mTVRemind.setText(ssb);
        }
    }

    /**
     * Cancel does nothing; confirm hands the number to ClipboardUtils.callPhone.
     */
    public void showCallDialog(String phone) {
        DialogHelper.showConfirmDialog(this, phone,
                getString(R.string.cancel), getString(R.string.call),
                (dialog, which) -> {
                },
                (dialog, which) -> ClipboardUtils.callPhone(phone)
        ).show();
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open price-detail popup, and leaves the screen only when no popup
        // is showing.
        if (mPucPayWidget.mPriceDetail.isShowing()) {
            mPucPayWidget.mPriceDetail.dismiss();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onLocationChanged(LocationInfo locationInfo) {
        super.onLocationChanged(locationInfo);
        this.currentLocation = locationInfo;
        // Only the first fix moves the camera. It moves once to a point 5 below the current
        // latitude and longitude, and then to the fix's LXLatLng, which is the last target.
        if (firstLocate) {
            firstLocate = false;
            LXLatLng lxLatLng = locationInfo.getLxLatLng();
            LatLng endLatLng = new LatLng(lxLatLng.latitude, lxLatLng.longitude);
            LatLng latLng = new LatLng(locationInfo.getCurrentLat() - 5, locationInfo.getCurrentLon() - 5);
            moveCameraTo(latLng);
            moveCameraTo(endLatLng);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the geocoder reference; the listener registered on it is not removed here.
        if (null != geocodeSearch) {
            geocodeSearch = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a car that is not VIP and has an active fragment, member info is refreshed on every
        // resume. A request cancelled by onPause is sent again as well. If both apply,
        // loadMemberInfo cancels the earlier request, so only the later one is delivered.
        if (NetworkUtils2.isNetworkAvailable(this) && !isVip) {
            if (currentFragment != null) {
                loadMemberInfo(vin, serviceOrderId);
            }
        }
        if (memberInfoPending) {
            loadMemberInfo(vin, serviceOrderId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an unfinished request is cancelled and marked pending.
        if (memberInfoSubscription != null && !memberInfoSubscription.isUnsubscribed()) {
            memberInfoSubscription.unsubscribe();
            memberInfoPending = true;
        }
    }

    /**
     * Collapses the widget's price detail and hides mMongolian.
     */
    private void onPriceDetailClose(View view) {
        mPucPayWidget.collapseDetail();
        ViewUtils.setViewVisibility(mMongolian, View.GONE);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        Logger2.log("onGeocodeSearched");
    }

    public String getCarNo() {
        return carNo;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (isDestroyed()) {
            return;
        }
        // Only a non-null result with code 1000 is used; any other outcome shows a no-results
        // toast. The POI takes the building as its name, along with the formatted address and the
        // city. It gets the first nearby POI's id when one exists, and uses the queried point as
        // its location. It is then passed to the pick-up fragment if that fragment exists.
        if (regeocodeResult != null && i == 1000) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
            RegeocodeQuery query = regeocodeResult.getRegeocodeQuery();
            LXPoiInfo poiInfo = new LXPoiInfo();
            poiInfo.setName(address.getBuilding());
            poiInfo.setAddress(address.getFormatAddress());
            poiInfo.setCity(address.getCity());
            if (!CollectionUtils.isListEmpty(address.getPois())) {
                poiInfo.setUid(address.getPois().get(0).getPoiId());
            }
            LatLonPoint latLonPoint = query.getPoint();
            poiInfo.setLocation(new LXLatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            if (pickUpCarFragment != null) {
                pickUpCarFragment.onPoiSelected(poiInfo);
            }
        } else {
            ToastUtils.showToast(getString(R.string.no_search_results_found));
        }
    }

    /**
     * A car picked elsewhere is ignored when it is null or has the same vin; otherwise the vin and
     * plate change and member info is reloaded.
     */
    @Subscriber(tag = "SERVICE_ORDER_SELECT_CAR")
    public void onCarChanged(VehiclesRes.Data data) {
        if (isDestroyed()) {
            return;
        }
        if (data == null) {
            return;
        }
        if (vin != null && vin.equals(data.getVin())) {
            return;
        }
        vin = data.getVin();
        carNo = data.getPlateNumber();
        refreshCarInfo();
    }

    @Subscriber(tag = "event_set_car_no_success")
    public void setCarNoSuccess(String carNo) {
        if (isDestroyed()) {
            return;
        }
        // applyMemberInfo later overwrites carNo with the value from the member-info reply.
        this.carNo = carNo;
        refreshCarInfo();
    }

    @Subscriber(tag = "EVENT_PUC_GET_TIME")
    public void eventGetTime(PickerTimeBean pickerTimeBean) {
        // The pay button's drawable is switched on only for a bean with a non-empty date; a null
        // bean or an empty date switches it off.
        if (pickerTimeBean == null) {
            mPucPayWidget.setBtnDrawable(false);

        } else {
            Logger2.log("eventPriceDetail" + pickerTimeBean.getDate());
            if (StringUtils.isEmpty(pickerTimeBean.getDate())) {
                mPucPayWidget.setBtnDrawable(false);
            } else {
                mPucPayWidget.setBtnDrawable(true);
            }
        }
    }

    @Subscriber(tag = "event_puc_get_price")
    public void eventPriceDetail(PucPriceDetailReq pucPriceDetailReq) {
        // Null requests are dropped.
        if (pucPriceDetailReq == null) {
            return;
        }
        requestPriceDetail(pucPriceDetailReq);
    }

    private void requestPriceDetail(PucPriceDetailReq pucPriceDetailReq) {
        // Five fields are sent as strings, with orderType converted through String.valueOf; the
        // reply goes to PriceDetailCallback.
        Map<String, String> params = new HashMap<>(16);
        params.put("addressLat", pucPriceDetailReq.getAddressLat());
        params.put("addressLng", pucPriceDetailReq.getAddressLng());
        params.put("shopId", pucPriceDetailReq.getShopId());
        params.put("appointment", pucPriceDetailReq.getAppointment());
        params.put("orderType", String.valueOf(pucPriceDetailReq.getOrderType()));
        ModelManager.getInstance()
                .getMallModel()
                .getPucPriceDetail(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new PriceDetailCallback(this));
    }


    public String getVin() {
        return vin;
    }

    /**
     * VIP state and the active fragment are reset before the reload, so the reply sets the
     * controls again and links the fragment again. The fragment is told that data changed, and the
     * label shows the plate or, when it is empty, the vin.
     */
    private void refreshCarInfo() {
        isVip = false;
        currentFragment = null;
        loadMemberInfo(vin, serviceOrderId);
        if (pickUpCarFragment != null) {
            pickUpCarFragment.onDataLoaded();
        }
        mTVVin.setText(TextUtils.isEmpty(carNo) ? vin : carNo);
    }

    /**
     * Applied only for a reply with code 0. VIP members see the confirm button and no pay widget,
     * and everyone else sees the reverse. When no fragment is active, the pick-up fragment is
     * created if none exists yet. An existing one is linked again only if it is visible, so a
     * hidden one stays unlinked.
     */
    private void applyMemberInfo(MemberInfoRes memberInfo) {
        this.memberInfo = memberInfo;
        phone = memberInfo.getPhone();
        this.isVip = memberInfo.isVip();
        carNo = memberInfo.getCarNo();
        GlideLoader.getInstance().loadImage(M01Application.getAppContext(), memberInfo.getVehicleIcon(), ivSelectCar);
        refreshVinText();
        if (isVip) {
            ViewUtils.setViewVisibility(mTvConfirm, View.VISIBLE);
            ViewUtils.setViewVisibility(mPucPayWidget, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mTvConfirm, View.GONE);
            ViewUtils.setViewVisibility(mPucPayWidget, View.VISIBLE);
        }
        if (currentFragment == null) {
            if (pickUpCarFragment == null) {
                showPickUpFragment();
            } else if (pickUpCarFragment.isVisible()) {
                currentFragment = pickUpCarFragment;
            }
        }
    }

    /**
     * Any earlier request is cancelled first, so at most one is in flight. The request runs on the
     * io scheduler and reports on the main thread, and serialNo is sent alongside the constant 1.
     * A success with a code other than 0 only hides the loading view. A failure shows the server
     * message and the error view with retry.
     */
    public void loadMemberInfo(String vin, String serialNo) {
        memberInfoPending = false;
        if (memberInfoSubscription != null && !memberInfoSubscription.isUnsubscribed()) {
            memberInfoSubscription.unsubscribe();
        }
        memberInfoSubscription = ModelManager.getInstance()
                .api()
                .getMemberInfoV6(vin, 1, serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<MemberInfoRes>() {

                    @Override
                    public void onAmSucceed(BaseResponse<MemberInfoRes> baseResponse) {
                        mLoadingView.setVisibility(View.GONE);
                        if (baseResponse.getCode() == 0) {
                            applyMemberInfo(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<MemberInfoRes> baseResponse) {
                        ToastUtils.showErrorToast(baseResponse.getMsg());
                        mLoadingView.setVisibility(View.VISIBLE);
                        mLoadingView.showError(0);
                    }
                });
    }

    /**
     * Returns early when the pick-up fragment is already active. Clearing the map removes every
     * marker first. Looking the fragment up by its class-name tag reuses one the manager already
     * holds, instead of adding a second. A new fragment receives memberInfo under pick_up_car_info
     * only at creation, and add and show go through separate commits.
     */
    private void showPickUpFragment() {
        if (currentFragment instanceof PickUpCarFragment) {
            return;
        }
        aMap.clear();
        if (null != currentFragment && currentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        pickUpCarFragment = (PickUpCarFragment) getSupportFragmentManager().findFragmentByTag(PickUpCarFragment.class.getSimpleName());
        if (pickUpCarFragment == null) {
            pickUpCarFragment = PickUpCarFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("pick_up_car_info", memberInfo);
            pickUpCarFragment.setArguments(bundle);
        }
        currentFragment = pickUpCarFragment;
        if (!pickUpCarFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.fl_container, pickUpCarFragment, PickUpCarFragment.class.getSimpleName()).commit();
        }
        if (!pickUpCarFragment.isVisible()) {
            getSupportFragmentManager()
                    .beginTransaction().show(pickUpCarFragment).commit();
        }
    }

    public void hideCarInfoWindow() {
        if (aMap != null && carMarker != null) {
            carMarker.hideInfoWindow();
        }
    }

    /**
     * The previous destination marker is always removed, so a null position just clears it; a null
     * description draws an end pin with an empty label, anchored at its bottom centre.
     */
    public void addDestinationMarker(LatLng latLng, String description) {
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
        if (latLng == null) {
            return;
        }
        String title = description == null ? "" : description;
        BitmapDescriptor bitmapDescriptor = MapDrawUtils.createMarkerIcon(activity, R.drawable.icon_location_end, title);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false).position(latLng).anchor(0.5f, 1.0f).rotateAngle(0.0f).icon(bitmapDescriptor);
        destinationMarker = aMap.addMarker(markerOptions);
    }

    @Override
    public void onPointerCaptureChanged(final boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
