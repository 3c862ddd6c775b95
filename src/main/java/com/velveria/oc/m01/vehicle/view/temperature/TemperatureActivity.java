/*
 * Runs the climate screen for the current vehicle. While started, it subscribes to AC, seat and
 * base vehicle state, redraws every control from LXVehicleHelper,
 * VehicleMTemperatureStateHelper.INSTANCE and the pending flags on DownloadClickListener.INSTANCE,
 * and sends control commands keyed by strings such as "21.0" through LXVehicleHelper. Separate
 * listener, callback and runnable classes each hold this activity and reach its private logic
 * through the static call... accessors. A typical action first sets its pending flag, updates the
 * touched button, recomputes which buttons are enabled, then sends a command or posts a Runnable
 * to the TaskScheduler. Most methods first call PatchProxy.proxy and return at once when its
 * result reports isSupported.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.mvp.Presenter;
import com.jalsania.base.mvp.LiBaseActivity;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.utils.CarModelMatcher;
import com.velveria.car.utils.VehicleRoleUtils;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.R2;
import com.velveria.oc.m01.share.utils.LoadingDialog;
import com.velveria.oc.m01.vehicle.helper.DownloadClickListener;
import com.velveria.oc.m01.vehicle.helper.PayView;
import com.velveria.oc.m01.vehicle.helper.TaskScheduler;
import com.velveria.oc.m01.vehicle.helper.TemperatureUtils;
import com.velveria.oc.m01.vehicle.helper.VehicleMTemperatureStateHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.RequiresApi;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import logging.Logger2;

public class TemperatureActivity extends LiBaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves as the log tag here and in SubscribeErrorCallback through getTag. It is also the key
     * under which StateChangeListener is added to and removed from DownloadClickListener.INSTANCE,
     * so both uses depend on this one value.
     */
    private static final String tag = "TemperatureActivity";
    /**
     * Inclusive bounds on the target temperature read from VehicleMTemperatureStateHelper; the
     * plus and minus buttons and the two step methods stop at them.
     */
    private static final double maxTemperature = 32.0;
    private static final double minTemperature = 16.0;
    /**
     * Receives the posted steering, seat and temperature runnables; onDestroy clears it before
     * super.onDestroy.
     */
    private final TaskScheduler handler = new TaskScheduler();
    /**
     * Holds the key returned by subscribeVehicleStateWithKey in onStart, which onStop hands back
     * to unSubscribeVehicleWithKeyId; it stays empty until the first subscribe.
     */
    private String subscriptionKey = "";
    /**
     * The callbacks and runnables are created once per activity and each keeps this activity.
     * Every subscribe reuses the same callback instances, and every post of a given task posts the
     * same Runnable object.
     */
    private final CallbackFunParams1<InvokeError> errorCallback = new SubscribeErrorCallback(this);
    private final CallbackFunParams1<List<String>> stateCallback = new VehicleStateCallback(this);
    private final Runnable steeringTask = new SteeringRunnable(this);
    private final Runnable leftTopTask = new LeftTopRunnable(this);
    private final Runnable rightTopTask = new RightTopRunnable(this);
    private final Runnable leftBottomTask = new LeftBottomRunnable(this);
    private final Runnable rightBottomTask = new RightBottomRunnable(this);
    private final Runnable temperatureTask = new TemperatureRunnable(this);
    @BindView(R2.id.vb_back)
    VehicleLoadingButton mVbBack;
    @BindView(R2.id.cl_bg)
    ConstraintLayout mClBg;
    @BindView(R2.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R2.id.tv_quality_value)
    TextView mTvQualityValue;
    @BindView(R2.id.tv_car_unit)
    TextView mTvCarUnit;
    @BindView(R2.id.tv_temperature_value)
    TextView mTvTemperatureValue;
    @BindView(R2.id.tv_temperature_unit)
    TextView mTvTemperatureUnit;
    @BindView(R2.id.cl_temperature_control)
    ConstraintLayout mClTemperatureControl;
    @BindView(R2.id.vl_temperature_control)
    VehicleLoadingButton mVlTemperatureControl;
    @BindView(R2.id.vb_reduce)
    VehicleLoadingButton mVbReduce;
    @BindView(R2.id.vb_plus)
    VehicleLoadingButton mVbPlus;
    @BindView(R2.id.cl_cooling_control)
    ConstraintLayout mClCoolingControl;
    @BindView(R2.id.vl_cooling_control)
    VehicleLoadingButton mVlCoolingControl;
    @BindView(R2.id.cl_hotting_control)
    ConstraintLayout mClHottingControl;
    @BindView(R2.id.vl_hotting_control)
    VehicleLoadingButton mVlHottingControl;
    @BindView(R2.id.cl_snow_and_ice_removal_control)
    ConstraintLayout mClSnowAndIceRemovalControl;
    @BindView(R2.id.vl_snow_and_ice_removal)
    VehicleLoadingButton mVlSnowAndIceRemovalControl;
    @BindView(R2.id.vb_clock)
    VehicleLoadingButton mVbClock;
    @BindView(R2.id.cl_control_list)
    ConstraintLayout mClControlList;
    @BindView(R2.id.vb_steering_hot)
    VehicleLoadingButton mVbSteeringHot;
    @BindView(R2.id.vb_left_top_hot)
    VehicleLoadingButton mVbLeftTopHot;
    @BindView(R2.id.vb_left_top_cold)
    VehicleLoadingButton mVbLeftTopCold;
    @BindView(R2.id.vb_right_top_hot)
    VehicleLoadingButton mVbRightTopHot;
    @BindView(R2.id.vb_right_top_cold)
    VehicleLoadingButton mVbRightTopCold;
    @BindView(R2.id.vb_left_bottom_hot)
    VehicleLoadingButton mVbLeftBottomHot;
    @BindView(R2.id.vb_right_bottom_hot)
    VehicleLoadingButton mVbRightBottomHot;
    @BindView(R2.id.vw_car_number)
    View mVwCarNumber;
    @BindView(R2.id.vw_quality_value)
    View mVwQualityValue;
    /**
     * Built in initEventAndData from PayView and started on the temperature control's inner view
     * while the AC switch reads 1.
     */
    Animation coolingAnimation;
    /**
     * Holds the last dialog built by showLoadingWithResId. The builder is kept so that later calls
     * only change its message.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog.Builder loadingDialogBuilder;

    /**
     * Makes the status bar translucent and then light; the annotation marks it as needing API
     * level 23 (M) or higher.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_temperature;
    }

    /**
     * Picks the interior background variant b when a current vehicle exists and its model id
     * matches CarModelMatcher, and variant a otherwise, including when there is no vehicle.
     * onAppointmentClicked uses the same test to choose its image name. The method then builds
     * coolingAnimation and wires all listeners.
     */
    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (VehicleManager.getInstance().getCurrentVehicle() != null && CarModelMatcher.matches(VehicleManager.getInstance().getCurrentVehicle().getModelId())) {
            this.mClBg.setBackgroundResource(R.drawable.vehicle_temperature_interior_b);
        } else {
            this.mClBg.setBackgroundResource(R.drawable.vehicle_temperature_interior_a);
        }
        this.coolingAnimation = PayView.getInstance().createAnimation();
        initListener();
    }

    /**
     * Returns null, so this screen runs with no presenter.
     */
    @Override
    public Presenter createPresenter() {
        return null;
    }

    /**
     * The builder is created once as non-cancelable, including by outside touch, and later calls
     * only replace its message. If a dialog is already showing, the method returns before building
     * another one. On that path the new message reaches only the next dialog, and isLoading is
     * left as it was. While the activity is finishing, a dialog is still created but not shown,
     * yet isLoading still becomes true.
     */
    @Override
    public void showLoadingWithResId(int msgId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(msgId)}, this, changeQuickRedirect, false, 164022275, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.loadingDialogBuilder == null) {
            this.loadingDialogBuilder = new LoadingDialog.Builder(this).setMessage(getResources().getString(msgId)).setCancelable(false).setCanceledOnTouchOutside(false);
        } else {
            this.loadingDialogBuilder.setMessage(getResources().getString(msgId));
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.loadingDialog = this.loadingDialogBuilder.create();
        if (!isFinishing()) {
            this.loadingDialog.show();
        }
        isLoading = true;
    }

    /**
     * Clears isLoading even when no dialog exists. Dismissal is skipped while finishing; onDestroy
     * dismisses any showing dialog without that check.
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isLoading = false;
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Drops the queued tasks, removes the StateChangeListener registered under tag and dismisses
     * the loading dialog, all before handing over to super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler.clear();
        DownloadClickListener.INSTANCE.removeListener(tag);
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Subscribes after super.onStart. Together with onStop this limits the subscription to the
     * started period, and each restart stores a fresh key.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        subscribeVehicleState();
    }

    /**
     * Unsubscribes after super.onStop, using the key saved by the matching onStart.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        unsubscribeVehicleState();
    }

    // Entry points for the listener, callback and runnable classes of this screen.
    public static void callSendLeftBottomGear(TemperatureActivity activity) {
        activity.sendLeftBottomGear();
    }

    public static void callOnAppointmentClicked(TemperatureActivity activity, View view) {
        activity.onAppointmentClicked(view);
    }

    public static void callSendRightBottomGear(TemperatureActivity activity) {
        activity.sendRightBottomGear();
    }

    public static void callSendDefrostCommand(TemperatureActivity activity) {
        activity.sendDefrostCommand();
    }

    public static void callSendLeftTopGear(TemperatureActivity activity) {
        activity.sendLeftTopGear();
    }

    public static void callOnBackClicked(TemperatureActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void callSendRightTopGear(TemperatureActivity activity) {
        activity.sendRightTopGear();
    }

    public static void callApplyAcTemperatureDefault(TemperatureActivity activity) {
        activity.applyAcTemperatureDefault();
    }

    /**
     * Returns whatever awaitVehicleField returns, which is null unless PatchProxy supplies a
     * result.
     */
    public static Unit callAwaitVehicleField(TemperatureActivity activity, String fieldName) {
        return activity.awaitVehicleField(fieldName);
    }

    static void callTurnOnAc(TemperatureActivity activity) {
        activity.turnOnAc();
    }

    static void callTurnOnRapidCool(TemperatureActivity activity) {
        activity.turnOnRapidCool();
    }

    static void callTurnOnDeicing(TemperatureActivity activity) {
        activity.turnOnDeicing();
    }

    static void callTurnOnRapidHeat(TemperatureActivity activity) {
        activity.turnOnRapidHeat();
    }

    static void callUpdateLeftBottomHot(TemperatureActivity activity) {
        activity.updateLeftBottomHot();
    }

    static void callUpdateLeftTopSeat(TemperatureActivity activity, boolean flag) {
        activity.updateLeftTopSeat(flag);
    }

    static void callIncreaseTemperature(TemperatureActivity activity) {
        activity.increaseTemperature();
    }

    static void callDecreaseTemperature(TemperatureActivity activity) {
        activity.decreaseTemperature();
    }

    static void callUpdateRightBottomSeat(TemperatureActivity activity) {
        activity.updateRightBottomSeat();
    }

    static void callUpdateRightTopSeat(TemperatureActivity activity, boolean flag) {
        activity.updateRightTopSeat(flag);
    }

    static void callToggleSteeringHeat(TemperatureActivity activity) {
        activity.toggleSteeringHeat();
    }

    static void callRefreshAllStates(TemperatureActivity activity) {
        activity.refreshAllStates();
    }

    /**
     * Lets SubscribeErrorCallback log under this screen's tag.
     */
    static String getTag() {
        return tag;
    }

    /**
     * Subscribes for the three info keys with an empty first argument and two empty maps, then
     * stores the returned key. refreshAllStates follows at once, so the screen is drawn from the
     * current values instead of waiting for the first state callback.
     */
    private void subscribeVehicleState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriptionKey = LXVehicleHelper.getInstance().subscribeVehicleStateWithKey("", new String[]{"LXVehicleInfoKeyAC", "LXVehicleInfoKeySeat", "LXVehicleInfoKeyBase"}, new LinkedHashMap<>(), new LinkedHashMap<>(), this.errorCallback, this.stateCallback);
        refreshAllStates();
    }

    /**
     * Passes the stored key without resetting it; the next onStart overwrites it.
     */
    private void unsubscribeVehicleState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LXVehicleHelper.getInstance().unSubscribeVehicleWithKeyId(this.subscriptionKey);
    }

    /**
     * Wires the back button, then registers a StateChangeListener on
     * DownloadClickListener.INSTANCE under tag (onDestroy removes it), then binds the seat and
     * steering, plus and minus, control panel and clock buttons.
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mVbBack.setOnClickListener(new BackClickListener(this));
        DownloadClickListener.INSTANCE.addListener(tag, new StateChangeListener(this));
        bindTemperatureDeviceClickListeners();
        bindPlusMinusClickListeners();
        bindControlClickListeners();
        bindClockClickListener();
    }

    /**
     * Each seat and steering button gets its own listener holding this activity and mContext. The
     * steering and hot-seat listeners take an extra true argument that the cold ones lack. The
     * bottom seats have hot buttons only.
     */
    private void bindTemperatureDeviceClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mVbSteeringHot.setOnClickListener(new SteeringClickListener(this, this.mContext, true));
        this.mVbLeftTopHot.setOnClickListener(new LeftTopHotClickListener(this, this.mContext, true));
        this.mVbLeftTopCold.setOnClickListener(new LeftTopColdClickListener(this, this.mContext));
        this.mVbRightTopHot.setOnClickListener(new RightTopHotClickListener(this, this.mContext, true));
        this.mVbRightTopCold.setOnClickListener(new RightTopColdClickListener(this, this.mContext));
        this.mVbLeftBottomHot.setOnClickListener(new LeftBottomHotClickListener(this, this.mContext, true));
        this.mVbRightBottomHot.setOnClickListener(new RightBottomHotClickListener(this, this.mContext, true));
    }

    private void bindPlusMinusClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mVbReduce.setOnClickListener(new ReduceClickListener(this, this.mContext, true));
        this.mVbPlus.setOnClickListener(new PlusClickListener(this, this.mContext, true));
    }

    /**
     * Each of the four control panels gets its own listener built from this activity and mContext.
     */
    private void bindControlClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mVlTemperatureControl.setOnClickListener(new TemperatureControlClickListener(this, this.mContext));
        this.mVlCoolingControl.setOnClickListener(new CoolingClickListener(this, this.mContext));
        this.mVlHottingControl.setOnClickListener(new HottingClickListener(this, this.mContext));
        this.mVlSnowAndIceRemovalControl.setOnClickListener(new SnowAndIceClickListener(this, this.mContext));
    }

    private void bindClockClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mVbClock.setOnClickListener(new ClockClickListener(this));
    }

    /**
     * The click is tracked before the PatchProxy check, so it is recorded even when the body is
     * skipped. finish then leads to the onStop unsubscribe and the onDestroy cleanup.
     */
    private void onBackClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164022320, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Logs a timeout warning that names the field, then redraws the whole screen from current
     * state. It returns null rather than a Unit value.
     */
    private Unit awaitVehicleField(String fieldName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fieldName}, this, changeQuickRedirect, false, 164022319, new Class[]{String.class}, Unit.class);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        Logger2.warn(tag, "timeout filedName = " + fieldName);
        refreshAllStates();
        return null;
    }

    /**
     * The click is tracked before the PatchProxy check. The method acts only for a logged-in user.
     * It passes the VIN and the same background image name chosen in initEventAndData. It
     * navigates through ARouter to the React route with toolbar and status bar set to "true",
     * component "AppointmentAC" and the localized appointment title.
     */
    private void onAppointmentClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164022318, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (AccountUtils.isLoggedIn()) {
            String imageName = CarModelMatcher.matches(VehicleManager.getInstance().getCurrentVehicle().getModelId()) ? "vehicle_temperature_interior_b" : "vehicle_temperature_interior_a";
            Bundle bundle = new Bundle();
            bundle.putString("vin", VehicleManager.getInstance().getCurrentVehicle().getVin());
            bundle.putString("image", imageName);
            ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_ToolBar_", Boolean.TRUE.toString()).withString("_React_StatusBar_", Boolean.TRUE.toString()).withString("_React_Component_", "AppointmentAC").withString("_React_Title_", getString(R.string.vehicle_temperature_appointment_title)).withBundle("_React_Param_", bundle).navigation();
        }
    }

    /**
     * Sends key "23.0" when the steering heat flag is on and "24.0" otherwise. It passes no extra
     * params, so the request carries only Temp.
     */
    private void applyAcTemperatureDefault() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendControl(VehicleMTemperatureStateHelper.INSTANCE.isSteeringHeatOn() ? "23.0" : "24.0", new AcTemperatureCallback(this));
    }

    /**
     * Sends the current left-top gear under "gear"; sendControlWithParams then adds Temp. For
     * example, gear 2 with target 24.5 gives the map {gear=2, Temp=24.5}, in that order because
     * LinkedHashMap keeps insertion order. The four gear senders differ only in getter, key
     * ("25.0" to "28.0") and callback.
     */
    private void sendLeftTopGear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("gear", VehicleMTemperatureStateHelper.INSTANCE.getLeftTopGear());
        sendControlWithParams("25.0", map, new LeftTopGearCallback(this));
    }

    private void sendRightTopGear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("gear", VehicleMTemperatureStateHelper.INSTANCE.getRightTopGear());
        sendControlWithParams("26.0", map, new RightTopGearCallback(this));
    }

    private void sendLeftBottomGear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("gear", VehicleMTemperatureStateHelper.INSTANCE.getLeftBottomGear());
        sendControlWithParams("27.0", map, new LeftBottomGearCallback(this));
    }

    private void sendRightBottomGear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("gear", VehicleMTemperatureStateHelper.INSTANCE.getRightBottomGear());
        sendControlWithParams("28.0", map, new RightBottomGearCallback(this));
    }

    /**
     * Sends key "22.0" with only the Temp parameter added by sendControlWithParams.
     */
    private void sendDefrostCommand() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sendControl("22.0", new DefrostCallback(this));
    }

    /**
     * Delegates with a new empty map, so the request body holds only Temp.
     */
    private void sendControl(String key, CallbackFunParams2<Boolean, InvokeError> control) {
        if (PatchProxy.proxy(new Object[]{key, control}, this, changeQuickRedirect, false, 164022310, new Class[]{String.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        sendControlWithParams(key, new LinkedHashMap<>(), control);
    }

    /**
     * When getVehPowerMode() returns 2, nothing is sent: the car_lock_no toast is shown and
     * control is never invoked. Otherwise a null map is replaced with a new one. Temp is then set
     * on every send from the current target temperature as a Float, which overwrites any Temp the
     * caller put and changes the caller's own map.
     */
    private void sendControlWithParams(String key, LinkedHashMap<String, Object> params, CallbackFunParams2<Boolean, InvokeError> control) {
        if (!PatchProxy.proxy(new Object[]{key, params, control}, this, changeQuickRedirect, false, 164022311, new Class[]{String.class, LinkedHashMap.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            if (LXVehicleHelper.getInstance().getVehPowerMode() == 2) {
                ToastUtils.show(getResources().getString(R.string.car_lock_no));
            } else {
                if (params == null) {
                    params = new LinkedHashMap<>();
                }
                params.put("Temp", Float.valueOf(VehicleMTemperatureStateHelper.INSTANCE.getTargetTemperature()));
                LXVehicleHelper.getInstance().sendControlWithKey(key, params, control);
            }
        }
    }

    private void refreshAllStates() {
        // Returns once the activity is destroyed, so a call after onDestroy touches no views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022293, new Class[0], Void.TYPE).isSupported || isDestroyed()) {
            return;
        }
        // The clock is visible only when NeedAppointmentAC reads 1 and the vehicle role is not
        // restricted. With no current vehicle, roleAllowed stays false and the clock is hidden.
        boolean needAppointmentAC = LXVehicleHelper.getInstance().getNeedAppointmentAC() == 1;
        boolean roleAllowed = false;
        if (VehicleManager.getInstance().getCurrentVehicle() != null) {
            roleAllowed = !VehicleRoleUtils.isRestricted(VehicleManager.getInstance().getCurrentVehicle().getVehicleRoleId(), VehicleManager.getInstance().getCurrentVehicle().getVehicleType());
        }
        this.mVbClock.setVisibility((!needAppointmentAC || !roleAllowed) ? View.GONE : View.VISIBLE);
        // Redraws in this order: seat icons, steering icon, panel layout (which itself runs
        // updateAllControlStates and refreshTemperatureText), indoor values, enable states once
        // more, and then the loading dialog. The dialog shows car_temp_staring while
        // DownloadClickListener reports isStarting and is hidden otherwise.
        updateSeatImages();
        updateSteeringImage();
        applyControlLayout();
        updateIndoorTemperatureAndQuality();
        updateAllControlStates();
        if (DownloadClickListener.INSTANCE.isStarting()) {
            showLoadingWithResId(R.string.car_temp_staring);
        } else {
            hideLoading();
        }
    }

    /**
     * Both icons of a top seat come from its single gear value, with true asking PayView for the
     * hot icon and false for the cold one. The bottom seats only have hot icons.
     */
    private void updateSeatImages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleMTemperatureStateHelper helper = VehicleMTemperatureStateHelper.INSTANCE;
        this.mVbLeftTopHot.setImageResource(PayView.getInstance().getSeatIcon(helper.getLeftTopGear(), true));
        this.mVbLeftTopCold.setImageResource(PayView.getInstance().getSeatIcon(helper.getLeftTopGear(), false));
        this.mVbRightTopHot.setImageResource(PayView.getInstance().getSeatIcon(helper.getRightTopGear(), true));
        this.mVbRightTopCold.setImageResource(PayView.getInstance().getSeatIcon(helper.getRightTopGear(), false));
        this.mVbLeftBottomHot.setImageResource(PayView.getInstance().getSeatIcon(helper.getLeftBottomGear(), true));
        this.mVbRightBottomHot.setImageResource(PayView.getInstance().getSeatIcon(helper.getRightBottomGear(), true));
    }

    /**
     * Does nothing while steering is pending, which keeps the icon toggleSteeringHeat drew.
     * Otherwise the selected state and the icon follow the helper's flag.
     */
    private void updateSteeringImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (DownloadClickListener.INSTANCE.isSteeringPending()) {
            return;
        }
        boolean steeringHeatOn = VehicleMTemperatureStateHelper.INSTANCE.isSteeringHeatOn();
        this.mVbSteeringHot.setSelected(steeringHeatOn);
        if (steeringHeatOn) {
            this.mVbSteeringHot.setImageResource(R.drawable.icon_steering_open);
        } else {
            this.mVbSteeringHot.setImageResource(R.drawable.icon_steering_off);
        }
    }

    /**
     * The layout depends on NeedACAUTO and NeedRapidCoolheat, each compared with 1. If neither is
     * set, the three extra panels are hidden and the temperature control is 275dp wide. If only
     * ACAUTO is set, deicing is shown, cooling and heating are hidden, the temperature control is
     * 70dp and the control list is 200dp. Whenever NeedRapidCoolheat is 1, visibility and widths
     * are left untouched here.
     */
    private void applyControlLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateAllControlStates();
        refreshTemperatureText();
        boolean needACAUTO = LXVehicleHelper.getInstance().getNeedACAUTO() == 1;
        boolean needRapidCoolheat = LXVehicleHelper.getInstance().getNeedRapidCoolheat() == 1;
        if (needACAUTO || needRapidCoolheat) {
            if (needACAUTO && !needRapidCoolheat) {
                this.mClSnowAndIceRemovalControl.setVisibility(View.VISIBLE);
                this.mClCoolingControl.setVisibility(View.GONE);
                this.mClHottingControl.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = this.mVlTemperatureControl.getLayoutParams();
                layoutParams.width = DensityUtils3.dp2px(70.0f);
                this.mVlTemperatureControl.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams controlListParams = this.mClControlList.getLayoutParams();
                controlListParams.width = DensityUtils3.dp2px(200.0f);
                this.mClControlList.setLayoutParams(controlListParams);
            }
        } else {
            this.mClSnowAndIceRemovalControl.setVisibility(View.GONE);
            this.mClCoolingControl.setVisibility(View.GONE);
            this.mClHottingControl.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = this.mVlTemperatureControl.getLayoutParams();
            layoutParams.width = DensityUtils3.dp2px(275.0f);
            this.mVlTemperatureControl.setLayoutParams(layoutParams);
        }
        // Background, image and loading resources come from PayView again on every call, so they
        // follow its current state.
        this.mVlTemperatureControl.setBackgroundResource(PayView.getInstance().getTemperatureControlBackground());
        this.mVlTemperatureControl.setImageResource(PayView.getInstance().getTemperatureControlImage());
        this.mVlTemperatureControl.setLoadingResource(PayView.getInstance().getTemperatureControlLoading());
        // If AC is pending, the animation stops and the loading state shows. Otherwise loading is
        // turned off, and the animation runs only while ACSwitch reads 1.
        if (DownloadClickListener.INSTANCE.isAcPending()) {
            applyTemperatureControlOn();
        } else {
            this.mVlTemperatureControl.setLoading(false);
            if (LXVehicleHelper.getInstance().getACSwitch() == 1) {
                startControlAnimation();
            } else {
                stopControlAnimation();
            }
        }
        // Each of the other three panels shows loading from its own pending flag.
        this.mVlSnowAndIceRemovalControl.setBackgroundResource(PayView.getInstance().getDeicingBackground());
        this.mVlSnowAndIceRemovalControl.setImageResource(PayView.getInstance().getDeicingImage());
        this.mVlSnowAndIceRemovalControl.setLoadingResource(PayView.getInstance().getDeicingLoading());
        this.mVlSnowAndIceRemovalControl.setLoading(DownloadClickListener.INSTANCE.isDeicingPending());
        this.mVlCoolingControl.setBackgroundResource(PayView.getInstance().getCoolingBackground());
        this.mVlCoolingControl.setImageResource(PayView.getInstance().getCoolingImage());
        this.mVlCoolingControl.setLoadingResource(PayView.getInstance().getCoolingLoading());
        this.mVlCoolingControl.setLoading(DownloadClickListener.INSTANCE.isRapidCoolPending());
        this.mVlHottingControl.setBackgroundResource(PayView.getInstance().getHeatingBackground());
        this.mVlHottingControl.setImageResource(PayView.getInstance().getHeatingImage());
        this.mVlHottingControl.setLoadingResource(PayView.getInstance().getHeatingLoading());
        this.mVlHottingControl.setLoading(DownloadClickListener.INSTANCE.isRapidHeatPending());
    }

    /**
     * Each step sets the enable state of one view only, after a null check on it, so the order of
     * the calls does not change the result.
     */
    private void updateAllControlStates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        updateTemperatureControlEnabled();
        updateReduceButtonEnabled();
        updatePlusButtonEnabled();
        updateSnowAndIceButtonEnabled();
        updateCoolingButtonEnabled();
        updateHottingButtonEnabled();
    }

    /**
     * Only isControlLocked disables the temperature control; the pending flags do not.
     */
    private void updateTemperatureControlEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleLoadingButton vehicleLoadingButton = this.mVlTemperatureControl;
        if (vehicleLoadingButton == null) {
            return;
        }
        vehicleLoadingButton.setEnable(!DownloadClickListener.INSTANCE.isControlLocked());
    }

    /**
     * The button is disabled while AC, rapid cool or rapid heat is pending, and otherwise enabled
     * only above the minimum. At 16.5 it is enabled; after one step to 16.0 it is disabled,
     * because 16.0 > 16.0 is false.
     */
    private void updateReduceButtonEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022301, new Class[0], Void.TYPE).isSupported || this.mVbReduce == null) {
            return;
        }
        if (!DownloadClickListener.INSTANCE.isAcPending() && !DownloadClickListener.INSTANCE.isRapidCoolPending() && !DownloadClickListener.INSTANCE.isRapidHeatPending()) {
            double temperature = VehicleMTemperatureStateHelper.INSTANCE.getTargetTemperature();
            this.mVbReduce.setEnable(temperature > minTemperature);
            return;
        }
        this.mVbReduce.setEnable(false);
    }

    /**
     * Mirrors the reduce button: at 31.5 it is enabled, and at 32.0 it is disabled because 32.0 <
     * 32.0 is false.
     */
    private void updatePlusButtonEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022302, new Class[0], Void.TYPE).isSupported || this.mVbPlus == null) {
            return;
        }
        if (!DownloadClickListener.INSTANCE.isAcPending() && !DownloadClickListener.INSTANCE.isRapidCoolPending() && !DownloadClickListener.INSTANCE.isRapidHeatPending()) {
            double temperature = VehicleMTemperatureStateHelper.INSTANCE.getTargetTemperature();
            this.mVbPlus.setEnable(temperature < maxTemperature);
            return;
        }
        this.mVbPlus.setEnable(false);
    }

    /**
     * Blocked by the same three flags as plus and minus. Neither its own deicing flag nor the
     * control lock is checked here.
     */
    private void updateSnowAndIceButtonEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleLoadingButton vehicleLoadingButton = this.mVlSnowAndIceRemovalControl;
        if (vehicleLoadingButton == null) {
            return;
        }
        vehicleLoadingButton.setEnable(!DownloadClickListener.INSTANCE.isAcPending() && !DownloadClickListener.INSTANCE.isRapidCoolPending() && !DownloadClickListener.INSTANCE.isRapidHeatPending());
    }

    /**
     * Blocked while AC, rapid heat or deicing is pending, or while controls are locked. Its own
     * rapid-cool flag is not checked; that flag shows on the panel as loading.
     */
    private void updateCoolingButtonEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleLoadingButton vehicleLoadingButton = this.mVlCoolingControl;
        if (vehicleLoadingButton == null) {
            return;
        }
        vehicleLoadingButton.setEnable(!DownloadClickListener.INSTANCE.isAcPending() && !DownloadClickListener.INSTANCE.isRapidHeatPending() && !DownloadClickListener.INSTANCE.isDeicingPending() && !DownloadClickListener.INSTANCE.isControlLocked());
    }

    /**
     * Mirror of the cooling rule, with rapid cool in place of rapid heat.
     */
    private void updateHottingButtonEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleLoadingButton vehicleLoadingButton = this.mVlHottingControl;
        if (vehicleLoadingButton == null) {
            return;
        }
        vehicleLoadingButton.setEnable(!DownloadClickListener.INSTANCE.isAcPending() && !DownloadClickListener.INSTANCE.isRapidCoolPending() && !DownloadClickListener.INSTANCE.isDeicingPending() && !DownloadClickListener.INSTANCE.isControlLocked());
    }

    /**
     * The temperature text and the unit's visibility both come from PayView.
     */
    private void refreshTemperatureText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mTvTemperatureValue.setText(PayView.getInstance().getTemperatureText());
        this.mTvTemperatureUnit.setVisibility(PayView.getInstance().getTemperatureUnitVisibility());
    }

    /**
     * Stopping first clears the animation and its view tag before the spinner shows, so a later
     * startControlAnimation can start again.
     */
    private void applyTemperatureControlOn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopControlAnimation();
        this.mVlTemperatureControl.setLoading(true);
    }

    /**
     * TemperatureUtils.isInvalid decides between the number and its placeholder view. For example,
     * a valid 22.5f is shown as "22.5" through String.valueOf. An air quality of -1 shows its
     * placeholder instead of the colored text.
     */
    private void updateIndoorTemperatureAndQuality() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        float indoorTemperature = LXVehicleHelper.getInstance().getIndoorTemperature();
        if (!TemperatureUtils.isInvalid(indoorTemperature)) {
            this.mTvCarNumber.setText(String.valueOf(indoorTemperature));
            this.mTvCarNumber.setVisibility(View.VISIBLE);
            this.mTvCarUnit.setVisibility(View.VISIBLE);
            this.mVwCarNumber.setVisibility(View.GONE);
        } else {
            this.mTvCarNumber.setVisibility(View.GONE);
            this.mTvCarUnit.setVisibility(View.GONE);
            this.mVwCarNumber.setVisibility(View.VISIBLE);
        }
        int airQuality = LXVehicleHelper.getInstance().getAirQuality();
        if (airQuality == -1) {
            this.mTvQualityValue.setVisibility(View.GONE);
            this.mVwQualityValue.setVisibility(View.VISIBLE);
            return;
        }
        this.mTvQualityValue.setVisibility(View.VISIBLE);
        this.mVwQualityValue.setVisibility(View.GONE);
        showAirQuality(airQuality);
    }

    private void showAirQuality(int value) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 164022298, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvQualityValue.setTextColor(PayView.getInstance().getAirQualityColor(value));
        this.mTvQualityValue.setText(PayView.getInstance().getAirQualityText(value));
    }

    /**
     * Turns loading off first, then returns if the inner view is null. A non-null view tag marks
     * an animation already running, so repeated refreshes while AC reads 1 do not restart it.
     * stopControlAnimation clears that mark.
     */
    private void startControlAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mVlTemperatureControl.setLoading(false);
        View view = this.mVlTemperatureControl.getView();
        if (view == null) {
            return;
        }
        if (view.getTag() != null) {
            return;
        }
        view.setTag(new Object());
        view.startAnimation(this.coolingAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the animation and the tag marker so the next start runs again. The visibility that
     * start set is not reverted.
     */
    private void stopControlAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = this.mVlTemperatureControl.getView();
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.setTag(null);
    }

    /**
     * Sets AC pending before the UI update, so updateAllControlStates disables minus, plus,
     * deicing, cooling and heating before anything is sent. The key is "21.0" when ACSwitch reads
     * 1 and "31.0" otherwise.
     */
    private void turnOnAc() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DownloadClickListener.INSTANCE.setAcPending(true);
        applyTemperatureControlOn();
        updateAllControlStates();
        sendControl(LXVehicleHelper.getInstance().getACSwitch() == 1 ? "21.0" : "31.0", new AcSwitchCallback(this));
    }

    /**
     * Rapid-cool pending then disables plus, minus, deicing and heating. PayView is reset and the
     * cooling panel shows loading. The key is "133.0" when RapidCoolHeatSwitch reads 1 and "132.0"
     * otherwise.
     */
    private void turnOnRapidCool() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DownloadClickListener.INSTANCE.setRapidCoolPending(true);
        PayView.getInstance().reset();
        this.mVlCoolingControl.setLoading(true);
        updateAllControlStates();
        sendControl(LXVehicleHelper.getInstance().getRapidCoolHeatSwitch() == 1 ? "133.0" : "132.0", new RapidCoolCallback(this));
    }

    /**
     * Deicing pending then disables cooling and heating. The key is "135.0" when ACDeicingSwitch
     * reads 1 and "134.0" otherwise.
     */
    private void turnOnDeicing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DownloadClickListener.INSTANCE.setDeicingPending(true);
        PayView.getInstance().reset();
        this.mVlSnowAndIceRemovalControl.setLoading(true);
        updateAllControlStates();
        sendControl(LXVehicleHelper.getInstance().getACDeicingSwitch() == 1 ? "135.0" : "134.0", new DeicingCallback(this));
    }

    /**
     * Reads the same switch as rapid cool, but tests it against 2: the key is "131.0" when it
     * reads 2 and "130.0" otherwise. Rapid-heat pending disables plus, minus, deicing and cooling.
     */
    private void turnOnRapidHeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DownloadClickListener.INSTANCE.setRapidHeatPending(true);
        PayView.getInstance().reset();
        this.mVlHottingControl.setLoading(true);
        updateAllControlStates();
        sendControl(LXVehicleHelper.getInstance().getRapidCoolHeatSwitch() == 2 ? "131.0" : "130.0", new RapidHeatCallback(this));
    }

    /**
     * Does nothing at or below the minimum; otherwise it stores the value 0.5 lower as a float,
     * which holds half steps exactly. For example, 24.0 becomes 23.5. It marks the temperature
     * pending, redraws, and posts the shared temperatureTask instead of sending a command itself.
     */
    private void decreaseTemperature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        double temperature = VehicleMTemperatureStateHelper.INSTANCE.getTargetTemperature();
        if (temperature <= minTemperature) {
            return;
        }
        VehicleMTemperatureStateHelper.INSTANCE.setTargetTemperature((float) (temperature - 0.5d));
        DownloadClickListener.INSTANCE.setTemperaturePending(true);
        updateAllControlStates();
        refreshTemperatureText();
        this.handler.post(this.temperatureTask);
    }

    /**
     * Sets pending before storing the value, the reverse of decreaseTemperature. Nothing runs
     * between the two calls, so the order has no effect here. For example, 31.5 becomes 32.0, and
     * the plus button is then disabled.
     */
    private void increaseTemperature() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        double temperature = VehicleMTemperatureStateHelper.INSTANCE.getTargetTemperature();
        if (temperature >= maxTemperature) {
            return;
        }
        DownloadClickListener.INSTANCE.setTemperaturePending(true);
        VehicleMTemperatureStateHelper.INSTANCE.setTargetTemperature((float) (temperature + 0.5d));
        updateAllControlStates();
        refreshTemperatureText();
        this.handler.post(this.temperatureTask);
    }

    /**
     * Flips the flag locally before any reply and marks steering pending, so updateSteeringImage
     * will not redraw over the new icon. It then sets the icon and posts steeringTask.
     */
    private void toggleSteeringHeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VehicleMTemperatureStateHelper.INSTANCE.setSteeringHeatOn(!VehicleMTemperatureStateHelper.INSTANCE.isSteeringHeatOn());
        DownloadClickListener.INSTANCE.setSteeringPending(true);
        if (VehicleMTemperatureStateHelper.INSTANCE.isSteeringHeatOn()) {
            this.mVbSteeringHot.setImageResource(R.drawable.icon_steering_open);
        } else {
            this.mVbSteeringHot.setImageResource(R.drawable.icon_steering_off);
        }
        this.handler.post(this.steeringTask);
    }

    /**
     * true selects hot and false selects cold, and PayView.nextGear derives the new gear from the
     * current one. Both icons of the seat come from that one gear, so the other side is reset to
     * its level-0 drawable. Posts leftTopTask.
     */
    private void updateLeftTopSeat(boolean flag) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164022283, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VehicleMTemperatureStateHelper helper = VehicleMTemperatureStateHelper.INSTANCE;
        int status = PayView.getInstance().nextGear(helper.getLeftTopGear(), flag);
        helper.setLeftTopGear(status);
        DownloadClickListener.INSTANCE.setLeftTopPending(true);
        int iconRes = PayView.getInstance().getSeatIcon(status, flag);
        if (flag) {
            this.mVbLeftTopHot.setImageResource(iconRes);
            this.mVbLeftTopCold.setImageResource(R.drawable.icon_cold_0);
        } else {
            this.mVbLeftTopCold.setImageResource(iconRes);
            this.mVbLeftTopHot.setImageResource(R.drawable.icon_heating_0);
        }
        this.handler.post(this.leftTopTask);
    }

    /**
     * Same steps as updateLeftTopSeat for the right-top seat, posting rightTopTask.
     */
    private void updateRightTopSeat(boolean flag) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164022284, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VehicleMTemperatureStateHelper helper = VehicleMTemperatureStateHelper.INSTANCE;
        int status = PayView.getInstance().nextGear(helper.getRightTopGear(), flag);
        helper.setRightTopGear(status);
        DownloadClickListener.INSTANCE.setRightTopPending(true);
        int iconRes = PayView.getInstance().getSeatIcon(status, flag);
        if (flag) {
            this.mVbRightTopHot.setImageResource(iconRes);
            this.mVbRightTopCold.setImageResource(R.drawable.icon_cold_0);
        } else {
            this.mVbRightTopCold.setImageResource(iconRes);
            this.mVbRightTopHot.setImageResource(R.drawable.icon_heating_0);
        }
        this.handler.post(this.rightTopTask);
    }

    /**
     * The bottom seat has a hot side only, so true is passed to both nextGear and getSeatIcon.
     * Posts leftBottomTask.
     */
    private void updateLeftBottomHot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayView resources = PayView.getInstance();
        VehicleMTemperatureStateHelper helper = VehicleMTemperatureStateHelper.INSTANCE;
        int status = resources.nextGear(helper.getLeftBottomGear(), true);
        helper.setLeftBottomGear(status);
        DownloadClickListener.INSTANCE.setLeftBottomPending(true);
        int iconRes = PayView.getInstance().getSeatIcon(status, true);
        this.mVbLeftBottomHot.setImageResource(iconRes);
        this.handler.post(this.leftBottomTask);
    }

    /**
     * Same steps as updateLeftBottomHot for the right-bottom seat, posting rightBottomTask.
     */
    private void updateRightBottomSeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayView resources = PayView.getInstance();
        VehicleMTemperatureStateHelper helper = VehicleMTemperatureStateHelper.INSTANCE;
        int status = resources.nextGear(helper.getRightBottomGear(), true);
        helper.setRightBottomGear(status);
        DownloadClickListener.INSTANCE.setRightBottomPending(true);
        int iconRes = PayView.getInstance().getSeatIcon(status, true);
        this.mVbRightBottomHot.setImageResource(iconRes);
        this.handler.post(this.rightBottomTask);
    }
}
