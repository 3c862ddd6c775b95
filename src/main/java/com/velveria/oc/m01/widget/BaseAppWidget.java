/*
 * Drives a vehicle-control app widget. It turns broadcast intents carrying numeric action keys
 * into lock, window, air-conditioning and vehicle-search commands, gates each one on login,
 * vehicle role, network, permission list and optional MFA token, and sends it to the server or
 * over BLE. It then redraws the widget from cached or pushed dynamic vehicle info. Subclasses
 * supply the RemoteViewOptionContract in setupContext, which onReceive calls first, and onReceive
 * also registers the two listeners that bring status pushes and operation results back into the
 * same update methods. In-flight state lives in shared VehicleManager flags set by
 * markCommandSending and read by the update methods, while statusReporter mirrors each button and
 * views.updateWidget pushes both out.
 */
package com.velveria.oc.m01.widget;

import car.control.ControlButtonStatus;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.DialogHelper;
import com.jalsania.user.entity.responsebody.VehicleRes;
import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.model.ItemRecord;
import com.velveria.car.utils.CardPermissionUtil;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.vehicle.helper.OperateRequestBuilder;
import com.velveria.oc.vehicle.helper.RemoteCommandHelper;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.AirConditionerStatus;
import com.velveria.oc.vehicle.manager.status.CardQueue;
import com.velveria.oc.vehicle.manager.status.DoorStatus;
import com.velveria.oc.vehicle.manager.status.PowerModeState;
import com.velveria.oc.m01.vehicle.manager.status.AutoFocusHandler;
import com.velveria.oc.m01.vehicle.util.DateUtils3;
import com.velveria.oc.m01.vehicle.util.RemoteCommandUtils;
import com.velveria.oc.m01.widget.option.OptionEventRegistry;
import com.velveria.oc.m01.widget.option.RemoteViewOptionContract;
import com.hihonor.assistant.cardmgrsdk.model.DisplayResult;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import apierror.ApiErrorUtils;

import cache.CacheKeys;

import logging3.AppLogger;

import java.util.Optional;

import org.simple.eventbus.EventBus;

/**
 * Subclasses must implement setupContext and may override isConfirmRequired, isDataValid,
 * showErrorMessage and onRefresh, whose defaults here return false, return true, do nothing and do
 * nothing.
 */
public abstract class BaseAppWidget extends AppWidgetProvider {
    /**
     * Passed to every PatchProxy.proxy call in this class; when such a call reports isSupported, a
     * void method returns at once and a value-returning method returns the proxied result instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "BaseAppWidget";
    /**
     * Created with the provider instance and used for the delayed resets posted here: the 10000 ms
     * vehicle-search end in handleRemoteCommand and the 1000 ms whistle reset in
     * updateWidgetStatus.
     */
    private final Handler handler = new Handler();
    /**
     * onReceive dereferences this right after setupContext, so implementations must assign it
     * there; updateWidgetStatus, isVehicleReady, updateChargeStatus and the status handlers use it
     * without a null check.
     */
    protected RemoteViewOptionContract views;
    protected AppWidgetManager widgetManager;
    /**
     * Replaced in onReceive by views.getControlStatus() when that is non-null, so the object the
     * widget owns is the one mutated here. For door, window, whistle and temperature, 2 marks a
     * command in flight, 1 goes with the closed, locked or off drawable and 3 with the open,
     * unlocked or on drawable.
     */
    protected ControlButtonStatus statusReporter = new ControlButtonStatus();
    /**
     * Receives dynamic vehicle info and redraws the whole widget from it, then caches the data
     * under the current VIN so onSendOrderFail and handleRemoteIntent can redraw later without a
     * fetch.
     */
    protected final VehicleControlDockingDelegate2.DynamicInfoListener vehicleStatusListener = new VehicleControlDockingDelegate2.DynamicInfoListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDynamicInfoChanged(DynamicinfoRes dynamicinfoRes, boolean cached) {
            // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array, the same
            // encoding used by every other boolean parameter in this class.
            if (PatchProxy.proxy(new Object[]{dynamicinfoRes, Byte.valueOf(cached ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012273, new Class[]{DynamicinfoRes.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debug(BaseAppWidget.TAG, "dynamicinfoRes = " + dynamicinfoRes);
            // views stays null until onReceive has run on this instance, so a push that arrives
            // earlier is dropped rather than drawn.
            if (views == null || dynamicinfoRes == null) {
                return;
            }
            // isVehicleReady already wrote and pushed the not-logged-in or no-vehicle layout when
            // it returns false, so nothing further is drawn.
            if (!isVehicleReady()) {
                return;
            }
            // Modify time and warning, then the charge panel, then the four buttons are written
            // into views; none of this reaches the screen until updateWidget is called below.
            updateModifyTime(dynamicinfoRes);
            updateChargeStatus(dynamicinfoRes);
            updateStatus(dynamicinfoRes);
            // The default isDataValid accepts everything; a subclass returning false stops the
            // caching and the updateWidget push, even though the fields above were already written
            // into views.
            if (!isDataValid(dynamicinfoRes)) {
                return;
            }
            // Wrapped in BaseResponse because that is the type VehicleCache.getDynamicInfo hands
            // back when onSendOrderFail and handleRemoteIntent read the cache.
            BaseResponse<DynamicinfoRes> baseResponse = new BaseResponse<>();
            baseResponse.setData(dynamicinfoRes);
            // 写到cache里
            VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
            if (vehiclesBaseBean != null) {
                VehicleHelper.cacheDynamicInfo(baseResponse, vehiclesBaseBean.getVin());
            }
            views.updateWidget(widgetManager, statusReporter);
            String avatar = vehiclesBaseBean.getAvatar();
            AppLogger.debug(BaseAppWidget.TAG, "img url = " + avatar);
            // An empty avatar makes no setImageUrl2 call, so iv_car_img is left as it was.
            if (!TextUtils.isEmpty(avatar)) {
                views.setImageUrl2(R.id.iv_car_img, avatar);
            }
        }

        @Override
        public void onDynamicInfoError(int code, String msg) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, this, changeQuickRedirect, false, 5012274, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.debug(BaseAppWidget.TAG, "getVehicleStatusFail() code = " + code);
            AppLogger.debug(BaseAppWidget.TAG, "getVehicleStatusFail() message = " + msg);
            // Only token-expired codes change the widget, switching it to the not-logged-in
            // layout; every other error code is only logged.
            if (checkResultCode(BaseAppWidget.this, code)) {
                showNotLoggedIn();
            }
        }
    };
    /**
     * Set in onReceive and used for dialogs and string lookups; showOperateDialog returns early
     * while it is still null.
     */
    private Context context;
    /**
     * Receives the lifecycle of each remote operation sent through
     * VehicleControlDockingDelegate2.executeOperate in checkPermissionAndSend.
     */
    protected final VehicleControlDockingDelegate2.OperateListener sendOrderListener = new VehicleControlDockingDelegate2.OperateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onOperateStart(OperateReq operateReq) {
            if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5012277, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only the vehicle-search command acts on start. It refetches dynamic info when the
            // vehicle role is supported, and if markCommandSending had raised the sending flag, it
            // turns that into a timed search state.
            if ("remote_veh_search".equals(operateReq.getCommandKey())) {
                VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
                if (vehiclesBaseBean != null && CardPermissionUtil.Companion.isRoleSupportedForModel(vehiclesBaseBean.getModelId(), vehiclesBaseBean.getVehicleRoleId())) {
                    VehicleControlDockingDelegate2.getInstance().fetchDynamicInfo(vehiclesBaseBean.getVin());
                }
                // checkPermissionAndSend raises isSendingCarSearching before executeOperate, which
                // is why it can be seen here. Clearing it lets updateWhistleStatus stop showing
                // the spinner on the next redraw.
                if (VehicleManager.getInstance().getSteeringWheelStatus().isSendingCarSearching()) {
                    VehicleManager.getInstance().getSteeringWheelStatus().setSendingCarSearching(false);
                    // 10秒后结束寻车状态并刷新车辆状态
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012275, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            VehicleManager.getInstance().getSteeringWheelStatus().setCarSearching(false);
                            VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
                            if (vehiclesBaseBean != null && CardPermissionUtil.Companion.isRoleSupportedForModel(vehiclesBaseBean.getModelId(), vehiclesBaseBean.getVehicleRoleId())) {
                                VehicleControlDockingDelegate2.getInstance().fetchDynamicInfo(vehiclesBaseBean.getVin());
                            }
                        }
                    }, 10000L);
                }
            }
        }

        @Override
        public void onOperateFinish(OperateReq operateReq) {
            // nothing
        }

        // Error order: a token-expired code shows the not-logged-in layout and skips the button
        // reset. Any other code first resets the buttons through onSendOrderFail. SECURITY_TIME_NO
        // then clears the stored token, and any other code reaches showErrorMessage only when
        // showDialog is set and the activity stack is not finishing.
        @Override
        public void onOperateResult(int code, String msg, OperateReq operateReq, boolean showDialog) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg, operateReq, Byte.valueOf(showDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012276, new Class[]{Integer.TYPE, String.class, OperateReq.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.error(BaseAppWidget.TAG, "sendOrderFail code = " + code + " msg = " + msg);
            // Without the request there is no command key to reset, so only the log line is
            // written.
            if (operateReq == null) {
                return;
            }
            if (checkResultCode(BaseAppWidget.this, code)) {
                showNotLoggedIn();
                return;
            }
            onSendOrderFail(operateReq);
            // Clearing the stored token sends the next MFA-checked command down the empty-token
            // branch of checkPermissionAndSend, which opens the operate dialog.
            if (code == ApiGatewayHttpStatus.SECURITY_TIME_NO.value()) {
                AppContext.getInstance().getPreferenceStore().setSafeToken("");
                return;
            }
            if (showDialog && !LXActivityStackManage.getInstance().isFinishing()) {
                showErrorMessage(msg);
            }
        }

        // Same order as onOperateResult, but operateReq is not null-checked here because
        // onSendOrderFail handles null itself. Codes 48 and 62 skip showErrorMessage, and no
        // showDialog or activity-stack check is made.
        @Override
        public void onOperateError(int code, String message, OperateReq operateReq) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), message, operateReq}, this, changeQuickRedirect, false, 5012278, new Class[]{Integer.TYPE, String.class, OperateReq.class}, Void.TYPE).isSupported) {
                return;
            }
            if (checkResultCode(BaseAppWidget.this, code)) {
                showNotLoggedIn();
                return;
            }
            onSendOrderFail(operateReq);
            if (code == ApiGatewayHttpStatus.SECURITY_TIME_NO.value()) {
                AppContext.getInstance().getPreferenceStore().setSafeToken("");
            } else if (code != 48 && code != 62) {
                showErrorMessage(message);
            }
        }
    };

    /**
     * Static bridge that lets the anonymous listener classes reach the private isHandledErrorCode
     * of a given instance.
     */
    static boolean checkResultCode(BaseAppWidget baseAppWidget, int code) {
        return baseAppWidget.isHandledErrorCode(code);
    }

    /**
     * Confirm handler of the lock dialog: it records the click, shows the lock spinner and sends
     * the legacy command code over BLE. autoReset only acts for vehicle search in
     * updateWidgetStatus, so the lock spinner stays until a later status redraw.
     */
    private void onLockDialogConfirm(final String commandKey, final DialogInterface dialogInterface, final int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
        if (PatchProxy.proxy(new Object[]{commandKey, dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 5012314, new Class[]{String.class, DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateWidgetStatus(commandKey, true, true);
        BleKeyControl.getSingleInstance(BaseApplication.getInstance()).sendInstruct(RemoteCommandUtils.getLegacyCommandCode(commandKey));
    }

    /**
     * Confirmation path taken when isConfirmRequired returns true. Commands go out over
     * BleKeyControl using RemoteCommandUtils.getLegacyCommandCode, so the network, permission and
     * MFA checks of checkPermissionAndSend do not apply.
     */
    private void handleRemoteCommand(final String commandKey) {
        if (PatchProxy.proxy(new Object[]{commandKey}, this, changeQuickRedirect, false, 5012304, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(commandKey)) {
            return;
        }
        final PowerModeState powerModeState = VehicleManager.getInstance().getTirePressureStatus();
        // Unlike sendCommandByKey, which exempts lock and unlock, this guard blocks every command,
        // lock included, while the power mode reports isModeTwo.
        if (powerModeState.isModeTwo()) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_lock_no));
            return;
        }
        final DoorStatus doorStatusHolder = VehicleManager.getInstance().getDoorStatus();
        // Lock with isAllDoorsClosedFlag set asks for confirmation first. Lock with any door or
        // the trunk open only shows a toast and sends nothing. If isAllDoorsClosedFlag is false
        // but every door and the trunk read closed, neither lock branch matches and the command is
        // sent by the final else without a dialog.
        if ("remote_central_lock_lock".equals(commandKey) && doorStatusHolder.isAllDoorsClosedFlag()) {
            DialogHelper.createMessageConfirmDialog(context, BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_lock_title),
                BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.cancel),
                BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.confirm),
                (dialogInterface, which) -> onCancelLockDialog(dialogInterface, which), (dialogInterface, which) -> onLockDialogConfirm(commandKey, dialogInterface, which)).show();
        } else if ("remote_central_lock_lock".equals(commandKey) && (!doorStatusHolder.isMainDoorClosed() || !doorStatusHolder.isCopilotDoorClosed()
            || !doorStatusHolder.isBackLeftDoorClosed() || !doorStatusHolder.isBackRightDoorClosed()
            || !doorStatusHolder.isTrunkDoorClosedFlag())) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_lock_info));
        } else if ("remote_plg_open".equals(commandKey) || "remote_window_open".equals(commandKey) || "remote_plg_close".equals(commandKey) || "remote_window_close".equals(commandKey)) {
            // Window and tailgate open or close commands need a confirmation whose text and button
            // label showConfirmDialog picks from the command key.
            showConfirmDialog(context, commandKey, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5012280, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The BLE link is checked only when the user confirms, not when the dialog
                    // opens.
                    if (!VehicleHelper.isBleConnected2()) {
                        ToastUtils.showShort(BaseApplication.getInstance().getString(com.velveria.oc.m01.vehicle.R.string.btn_parking_ble_unconnect));
                        return;
                    }
                    updateWidgetStatus(commandKey, true, true);
                    BleKeyControl.getSingleInstance(BaseApplication.getInstance()).sendInstruct(RemoteCommandUtils.getLegacyCommandCode(commandKey));
                }
            });
        } else {
            // For vehicle search, the 10000 ms end is scheduled and isCarSearching is set before
            // sending. The runnable only edits views and the flag; nothing in it calls
            // updateWidget.
            if ("remote_veh_search".equals(commandKey)) {
                handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012281, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        updateCommandStatus("remote_veh_search", false);
                        VehicleManager.getInstance().getSteeringWheelStatus().setCarSearching(false);
                    }
                }, 10000L);
                VehicleManager.getInstance().getSteeringWheelStatus().setCarSearching(true);
            } else {
                // The spinner is shown with autoReset set, but updateWidgetStatus only honours
                // autoReset for vehicle search, so other spinners wait for a status redraw.
                updateWidgetStatus(commandKey, true, true);
            }
            // Reached for vehicle search and for every key not handled above, such as unlock and
            // the air-conditioning toggle.
            BleKeyControl.getSingleInstance(BaseApplication.getInstance()).sendInstruct(RemoteCommandUtils.getLegacyCommandCode(commandKey));
        }
    }

    /**
     * Target of action 11337988, which the error layouts bind to btn_background; it only logs.
     */
    private void onBackgroundClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "点击背景");
    }

    /**
     * Ignored while isLockOverride marks a lock command in flight. The key is unlock only when all
     * four side doors are locked, otherwise lock; the trunk is not considered. For example, three
     * locked doors and one unlocked door give remote_central_lock_lock.
     */
    private void onControlLockClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "点击车锁");
        DoorStatus doorStatusHolder = VehicleManager.getInstance().getDoorStatus();
        AppLogger.debug(TAG, "controlLockClick() doorStatusHolder.isSendingDoorLockOrder() = " + doorStatusHolder.isLockOverride());
        if (doorStatusHolder.isLockOverride()) {
            return;
        }
        String commandKey;
        if (doorStatusHolder.isMainDoorLocked() && doorStatusHolder.isCopilotDoorLocked() && doorStatusHolder.isBackLeftDoorLocked() && doorStatusHolder.isBackRightDoorLocked()) {
            commandKey = "remote_central_lock_unlock";
        } else {
            commandKey = "remote_central_lock_lock";
        }
        // With the default isConfirmRequired of false this goes to sendCommandByKey and the server
        // path; a subclass returning true routes it to the BLE confirmation path.
        sendCommand(commandKey, isConfirmRequired(commandKey));
    }

    private void onControlTemperatureClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "点击空调");
        AppLogger.debug(TAG, "controlTemperatureClick() VehicleStatusManager.getInstance().getVehicleACStatusHolder().isSendingAcSwitchOrder() = " + VehicleManager.getInstance().getAirConditionerStatus().isRecircDelayed());
        // isRecircDelayed is the in-flight flag that markCommandSending raises for
        // remote_ac_ctrl_new, so taps are dropped until it is cleared.
        if (VehicleManager.getInstance().getAirConditionerStatus().isRecircDelayed()) {
            return;
        }
        // Always the same toggle key; sendCommandByKey builds its request with
        // OperateRequestBuilder.buildAiTempRequest rather than a bare OperateReq.
        sendCommand("remote_ac_ctrl_new", isConfirmRequired("remote_ac_ctrl_new"));
    }

    private void onControlWhistleClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "点击寻车");
        boolean carSearching = VehicleManager.getInstance().getSteeringWheelStatus().isCarSearching();
        boolean sendingCarSearching = VehicleManager.getInstance().getSteeringWheelStatus().isSendingCarSearching();
        AppLogger.debug(TAG, "controlWhistleClick() carSearching = " + carSearching);
        AppLogger.debug(TAG, "controlWhistleClick() sendingCarSearching = " + sendingCarSearching);

        // A tap is dropped while a search is being sent or the 10000 ms search state is running.
        if (!carSearching && !sendingCarSearching) {
            sendCommand("remote_veh_search", isConfirmRequired("remote_veh_search"));
        }
    }

    private void onControlWindowClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(TAG, "点击车窗");
        // On this holder isWindowStatusValid acts as the window in-flight flag, because
        // markCommandSending raises it for both window keys.
        AutoFocusHandler windowStatusHolder = VehicleManager.getInstance().getBatteryStatus();
        AppLogger.debug(TAG, "controlWindowClick() windowStatusHolder.isSendingWindowOrder() = " + windowStatusHolder.isWindowStatusValid());
        if (windowStatusHolder.isWindowStatusValid()) {
            return;
        }
        String commandKey;
        // Opens only when all five windows, skylight included, read closed, and closes in every
        // other case.
        if (windowStatusHolder.isMainWindowClosed() && windowStatusHolder.isCopilotWindowClosed() && windowStatusHolder.isBackLeftClosed() && windowStatusHolder.isBackRightClosed() && windowStatusHolder.isSkylightWindowClosed()) {
            commandKey = "remote_window_open";
        } else {
            commandKey = "remote_window_close";
        }
        sendCommand(commandKey, isConfirmRequired(commandKey));
    }

    /**
     * Returns false when there is no vehicle, its VIN is empty or no model is cached for that VIN;
     * otherwise the answer comes from VehicleModelUtil.isRingFive on the model code.
     * updateChargeStatus uses it together with getVcuFenceSts() == 2.
     */
    private boolean isSpecialFenceModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012313, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
        if (vehiclesBaseBean == null || TextUtils.isEmpty(vehiclesBaseBean.getVin())) {
            return false;
        }
        VehicleRes vehicleModel = VehicleCache.getInstance().getVehicleModel(vehiclesBaseBean.getVin());
        if (vehicleModel == null) {
            return false;
        }
        return VehicleModelUtil.isRingFive(vehicleModel.modelCode);
    }

    /**
     * Callers treat a true result as an expired login and switch the widget to the not-logged-in
     * layout.
     */
    private boolean isHandledErrorCode(int code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, 5012311, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return ApiErrorUtils.isTokenExpiredCode(code);
    }

    /**
     * Callback of the asynchronous permission fetch started by checkPermissionAndSend. A grant
     * re-enters sendOrder, which repeats the network check and checkPermissionAndSend; a denial
     * posts a car_fail event and shows a toast.
     */
    private void onPermissionsResult(OperateReq operateReq, boolean granted, VehiclesPermissionsRes vehiclesPermissionsRes) {
        if (PatchProxy.proxy(new Object[]{operateReq, Byte.valueOf(granted ? (byte) 1 : (byte) 0), vehiclesPermissionsRes}, this, changeQuickRedirect, false, 5012315, new Class[]{OperateReq.class, Boolean.TYPE, VehiclesPermissionsRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (granted) {
            sendOrder(operateReq);
        } else {
            // The event payload here is the command key with the command type appended, while the
            // missing-command branch of checkPermissionAndSend posts the bare key.
            String appendCommandType = RemoteCommandUtils.appendCommandType(operateReq.getCommandKey(), operateReq);
            EventBus.getDefault().post(appendCommandType, "car_fail");
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_cantrol_error));
        }
    }

    private static void onCancelLockDialog(final DialogInterface dialogInterface, final int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, which);
    }

    /**
     * MFA branch of checkPermissionAndSend when no token is stored; the request is handed to
     * views.handleOperate, which needs a context, so nothing happens before onReceive sets one.
     */
    public void showOperateDialog(OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5012305, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        views.handleOperate(context, operateReq);
    }

    /**
     * Same layout as the not-logged-in branch of isVehicleReady, except that ll_endurance and
     * ll_charging keep their visibility. The background click action 11337988 leads to
     * onBackgroundClick.
     */
    public void showNotLoggedIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (views == null) {
            return;
        }
        views.setText(R.id.tv_error, context.getString(R.string.widget_un_login));
        views.setText(R.id.tv_modify_time, "");
        views.setViewVisibility(R.id.tv_top_line, View.GONE);
        views.setViewVisibility(R.id.tv_error, View.VISIBLE);
        views.setClickAction(R.id.btn_background, 11337988);
        views.setViewVisibility(R.id.ll_middle, View.GONE);
        views.setViewVisibility(R.id.ll_widget_control, View.GONE);
        views.setViewVisibility(R.id.ll_middle_right, View.GONE);
        // 刷新
        views.updateWidget(widgetManager, statusReporter);
    }

    public void printDisplayResult(final Optional<DisplayResult> optional) {
        if (PatchProxy.proxy(new Object[]{optional}, this, changeQuickRedirect, false, 5012310, new Class[]{Optional.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null Optional is ignored; otherwise only its toString form is logged.
        if (optional == null) {
            return;
        }
        AppLogger.debug(TAG, "printResult() = " + optional.toString());
    }

    /**
     * Reports the failed request through RemoteCommandHelper.dispatchOperateRequest first. Then,
     * if dynamic info is cached for the current VIN, it clears that command's spinner, redraws
     * every button from VehicleManager state and pushes the widget. Without cached data the
     * buttons are left unchanged.
     */
    public void onSendOrderFail(OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5012290, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
            return;
        }
        if (operateReq == null) {
            return;
        }
        RemoteCommandHelper.dispatchOperateRequest(operateReq);
        VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
        if (vehiclesBaseBean == null || TextUtils.isEmpty(vehiclesBaseBean.getVin())) {
            return;
        }
        // Same cache key as handleRemoteIntent: the VIN followed by CacheKeys.DYNAMIC_INFO_SUFFIX.
        BaseResponse<DynamicinfoRes> remoteInfo = VehicleCache.getInstance().getDynamicInfo(vehiclesBaseBean.getVin() + CacheKeys.DYNAMIC_INFO_SUFFIX);
        if (remoteInfo == null || remoteInfo.getData() == null) {
            return;
        }
        AppLogger.debug(TAG, "sendOrderFail() mDynamicinfoRes != null = " + (remoteInfo.getData() != null));
        updateCommandStatus(operateReq.getCommandKey(), false);
        updateStatus(remoteInfo.getData());
        if (views != null) {
            views.updateWidget(widgetManager, statusReporter);
        }
    }

    public void sendOrder(OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5012300, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a network only a toast is shown, and no spinner or in-flight flag has been set
        // yet.
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.net_error_tip));
            return;
        }
        VehicleManager.getInstance().getDoorStatus();
        final String commandKey = operateReq.getCommandKey();
        if ("remote_plg_open".equals(commandKey)
            || "remote_window_open".equals(commandKey)) {
        } else if ("remote_plg_close".equals(commandKey)
            || "remote_window_close".equals(commandKey)) {
        } else if ("remote_engine_start".equals(commandKey)) {
        } else {
        }
        // Every command key, whatever the branch above, reaches the permission and MFA checks.
        checkPermissionAndSend(operateReq);
    }

    /**
     * Server path for a tap. Power mode 2 blocks every key except lock and unlock. The
     * air-conditioning toggle uses a prebuilt request, and any other key gets a bare OperateReq
     * carrying only the key; the VIN is stamped later in checkPermissionAndSend.
     */
    public void sendCommandByKey(String commandKey) {
        if (PatchProxy.proxy(new Object[]{commandKey}, this, changeQuickRedirect, false, 5012299, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final PowerModeState powerModeState = VehicleManager.getInstance().getTirePressureStatus();
        OperateReq operateReq;
        if (!"remote_central_lock_lock".equals(commandKey) && !"remote_central_lock_unlock".equals(commandKey) && powerModeState.isModeTwo()) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_lock_no));
        } else if ("remote_ac_ctrl_new".equals(commandKey)) {
            operateReq = OperateRequestBuilder.buildAiTempRequest();
            sendOrder(operateReq);
        } else {
            operateReq = new OperateReq();
            operateReq.setCommandKey(commandKey);
            sendOrder(operateReq);
        }
    }

    /**
     * An empty key is ignored. needConfirm chooses between the BLE confirmation path and the
     * server path.
     */
    public void sendCommand(String commandKey, boolean needConfirm) {
        if (PatchProxy.proxy(new Object[]{commandKey, Byte.valueOf(needConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012298, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(commandKey)) {
            return;
        }
        if (needConfirm) {
            handleRemoteCommand(commandKey);
        } else {
            sendCommandByKey(commandKey);
        }
    }

    /**
     * Gate chain before sending: vehicle ready, non-empty VIN, cached permissions, an authorized
     * entry for the key, and then MFA. When permissions are not cached they are fetched and the
     * request is resumed in onPermissionsResult.
     */
    public void checkPermissionAndSend(final OperateReq operateReq) {
        if (PatchProxy.proxy(new Object[]{operateReq}, this, changeQuickRedirect, false, 5012303, new Class[]{OperateReq.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isVehicleReady()) {
            return;
        }
        // isVehicleReady returns true only for a non-null vehicle, so loadVehicle is dereferenced
        // here without a null check.
        if (TextUtils.isEmpty(VehicleBasicDataManager.getInstance().loadVehicle().getVin())) {
            return;
        }
        VehiclesPermissionsRes fetchPermissions = VehicleControlDockingDelegate2.getInstance().getPermissions();
        if (fetchPermissions == null) {
            VehicleControlDockingDelegate2.getInstance().fetchPermissions(VehicleBasicDataManager.getInstance().loadVehicle().getVin(), (granted, vehiclesPermissionsRes) -> onPermissionsResult(operateReq, granted, vehiclesPermissionsRes));
            return;
        }
        VehiclesPermissionsRes.CommandsBean findAuthorizedCommand = RemoteCommandUtils.findAuthorizedCommand(fetchPermissions.getCommands(), operateReq.getCommandKey());
        // A key absent from the permission list shows a toast and posts the bare command key as a
        // car_fail event.
        if (findAuthorizedCommand == null) {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_cantrol_error));
            EventBus.getDefault().post(operateReq.getCommandKey(), "car_fail");
            return;
        }
        operateReq.setVin(VehicleBasicDataManager.getInstance().loadVehicle().getVin());
        // Any mfaCheck value other than 1 sends at once. A value of 1 needs the stored token: when
        // it is empty the operate dialog is shown, otherwise the token is attached.
        if (findAuthorizedCommand.getMfaCheck() != 1) {
            updateCommandStatus(operateReq.getCommandKey(), true);
            // The in-flight flag is raised before executeOperate so that onOperateStart, and any
            // status redraw that follows, can see it; vehicle search relies on this to start its
            // 10000 ms state.
            markCommandSending(operateReq.getCommandKey());
            VehicleControlDockingDelegate2.getInstance().executeOperate(operateReq);
            if (views != null) {
                views.updateWidget(widgetManager, statusReporter);
            }
        } else {
            String safetyToken = AppContext.getInstance().getPreferenceStore().getSafeToken();
            if (TextUtils.isEmpty(safetyToken)) {
                showOperateDialog(operateReq);
            } else {
                operateReq.setSafetyToken(safetyToken);
                updateCommandStatus(operateReq.getCommandKey(), true);
                markCommandSending(operateReq.getCommandKey());
                VehicleControlDockingDelegate2.getInstance().executeOperate(operateReq);
                if (views != null) {
                    views.updateWidget(widgetManager, statusReporter);
                }
            }
        }
    }

    /**
     * Toggles a pair of backgrounds. open=true shows openBgId and hides bgId, and open=false does
     * the reverse, so exactly one of the two is visible.
     */
    public void setOpenBackground(int openBgId, int bgId, boolean open) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(openBgId), Integer.valueOf(bgId), Byte.valueOf(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012308, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (views == null) {
            return;
        }
        views.setViewVisibility(openBgId, open ? View.VISIBLE : View.GONE);
        views.setViewVisibility(bgId, open ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the VehicleManager flag that both blocks repeat taps and keeps the spinner during
     * redraws. Lock keys set lockOverride, window keys set windowStatusValid, the air-conditioning
     * toggle sets recircDelayed and vehicle search sets sendingCarSearching; any other key sets
     * nothing.
     */
    public void markCommandSending(String commandKey) {
        if (PatchProxy.proxy(new Object[]{commandKey}, this, changeQuickRedirect, false, 5012307, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(commandKey)) {
            return;
        }
        if ("remote_central_lock_lock".equals(commandKey) || "remote_central_lock_unlock".equals(commandKey)) {
            VehicleManager.getInstance().getDoorStatus().setLockOverride(true);
        }
        if ("remote_window_open".equals(commandKey) || "remote_window_close".equals(commandKey)) {
            VehicleManager.getInstance().getBatteryStatus().setWindowStatusValid(true);
        }
        if ("remote_ac_ctrl_new".equals(commandKey)) {
            VehicleManager.getInstance().getAirConditionerStatus().setRecircDelayed(true);
        }
        if ("remote_veh_search".equals(commandKey)) {
            VehicleManager.getInstance().getSteeringWheelStatus().setSendingCarSearching(true);
        }
    }

    /**
     * Default is a no-op, so operation errors only reach the user when a subclass overrides this.
     */
    public void showErrorMessage(String message) {
        // nothing
    }

    /**
     * Maps the key to a message and confirm label and shows the dialog through VehicleHelper. The
     * close commands swap the label from vehicle_open to close; for example remote_window_close
     * gives index 4, the close-window hint and the close label. An unknown key still opens a
     * dialog, with an empty message.
     */
    public void showConfirmDialog(Context context, String commandKey, View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{context, commandKey, onClickListener}, this, changeQuickRedirect, false, 5012306, new Class[]{Context.class, String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(commandKey)) {
            return;
        }
        String confirmStr = context.getString(com.velveria.oc.m01.vehicle.R.string.vehicle_open);
        int index;
        String message;
        switch (commandKey) {
            case "remote_engine_start":
                index = 0;
                break;
            case "remote_plg_close":
                index = 1;
                break;
            case "remote_window_open":
                index = 2;
                break;
            case "remote_plg_open":
                index = 3;
                break;
            case "remote_window_close":
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                message = context.getResources().getString(com.velveria.oc.m01.vehicle.R.string.car_title3);
                break;
            case 1:
                message = context.getString(com.velveria.oc.m01.vehicle.R.string.vehicle_control_close_tailgate_hint);
                confirmStr = context.getString(com.velveria.oc.m01.vehicle.R.string.close);
                break;
            case 2:
                message = context.getString(com.velveria.oc.m01.vehicle.R.string.car_title1);
                break;
            case 3:
                message = context.getString(com.velveria.oc.m01.vehicle.R.string.car_title2);
                break;
            case 4:
                message = context.getString(com.velveria.oc.m01.vehicle.R.string.vehicle_control_close_window_hint);
                confirmStr = context.getString(com.velveria.oc.m01.vehicle.R.string.close);
                break;
            default:
                message = "";
                break;
        }
        VehicleHelper.showConfirmDialog(context, message, confirmStr, context.getString(com.velveria.oc.m01.vehicle.R.string.cancel), onClickListener);
    }

    public void onRefresh() {
        // nothing
    }

    /**
     * With this default, every tap goes through sendCommandByKey rather than the BLE confirmation
     * path.
     */
    public boolean isConfirmRequired(String commandKey) {
        return false;
    }

    /**
     * Must assign views, because onReceive reads views.getControlStatus() immediately after
     * calling this.
     */
    public abstract void setupContext(Context context);

    /**
     * Changes the spinner only, never with an auto reset.
     */
    public void updateCommandStatus(String commandKey, boolean sending) {
        if (PatchProxy.proxy(new Object[]{commandKey, Byte.valueOf(sending ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012302, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateWidgetStatus(commandKey, sending, false);
    }

    /**
     * Maps the key to one of four view groups: lock and unlock share the lock views, window open
     * and close share the window views, plus air conditioning and search. Only sending=true writes
     * 2 to statusReporter; sending=false just restores icon visibility and leaves the value to the
     * status handlers. An unknown key does nothing, and a null key throws NullPointerException
     * from the String switch.
     */
    public void updateWidgetStatus(final String commandKey, final boolean sending, final boolean autoReset) {
        if (PatchProxy.proxy(new Object[]{commandKey, Byte.valueOf(sending ? (byte) 1 : (byte) 0), Byte.valueOf(autoReset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012301, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int index;
        switch (commandKey) {
            case "remote_central_lock_lock":
                index = 0;
                break;
            case "remote_window_open":
                index = 1;
                break;
            case "remote_veh_search":
                index = 2;
                break;
            case "remote_central_lock_unlock":
                index = 3;
                break;
            case "remote_window_close":
                index = 4;
                break;
            case "remote_ac_ctrl_new":
                index = 5;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 3:
                if (sending) {
                    views.setViewVisibility(R.id.iv_lock, View.GONE);
                    views.setViewVisibility(R.id.pb_lock_loading, View.VISIBLE);
                    statusReporter.setDoor(2);
                } else {
                    views.setViewVisibility(R.id.iv_lock, View.VISIBLE);
                    views.setViewVisibility(R.id.pb_lock_loading, View.GONE);
                }
                break;
            case 1:
            case 4:
                if (sending) {
                    views.setViewVisibility(R.id.iv_window, View.GONE);
                    views.setViewVisibility(R.id.pb_window_loading, View.VISIBLE);
                    statusReporter.setWindow(2);
                } else {
                    views.setViewVisibility(R.id.iv_window, View.VISIBLE);
                    views.setViewVisibility(R.id.pb_window_loading, View.GONE);
                }
                break;
            case 2:
                if (sending) {
                    views.setViewVisibility(R.id.iv_whistle, View.GONE);
                    views.setViewVisibility(R.id.pb_whistle_loading, View.VISIBLE);
                    statusReporter.setWhistle(2);
                } else {
                    views.setViewVisibility(R.id.iv_whistle, View.VISIBLE);
                    views.setViewVisibility(R.id.pb_whistle_loading, View.GONE);
                }
                // Only vehicle search resets itself. A search spinner shown at time t has its icon
                // restored in views at t+1000 ms, and the push happens on the next updateWidget.
                if (autoReset) {
                    // 1秒后恢复按钮状态
                    handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012279, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            updateWidgetStatus(commandKey, false, false);
                        }
                    }, 1000L);
                }
                break;
            case 5:
                if (sending) {
                    views.setViewVisibility(R.id.iv_temperature, View.GONE);
                    views.setViewVisibility(R.id.pb_temperature_loading, View.VISIBLE);
                    statusReporter.setTemperature(2);
                } else {
                    views.setViewVisibility(R.id.iv_temperature, View.VISIBLE);
                    views.setViewVisibility(R.id.pb_temperature_loading, View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decides and draws at once. A missing login, a missing vehicle or an unsupported vehicle role
     * each write an error layout, push the widget and return false. Success shows the normal
     * panels without pushing and leaves ll_endurance and ll_charging to updateChargeStatus. views
     * and context must already be set.
     */
    public boolean isVehicleReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012309, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean loginStatus = AppContext.getInstance().getPreferenceStore().isLogin();
        AppLogger.debug(TAG, "loginStatus = " + loginStatus);
        if (!loginStatus) {
            views.setText(R.id.tv_error, context.getString(R.string.widget_un_login));
            views.setText(R.id.tv_modify_time, "");
            views.setViewVisibility(R.id.tv_top_line, View.GONE);
            views.setViewVisibility(R.id.tv_error, View.VISIBLE);
            views.setClickAction(R.id.btn_background, 11337988);
            views.setViewVisibility(R.id.ll_middle, View.GONE);
            views.setViewVisibility(R.id.ll_widget_control, View.GONE);
            views.setViewVisibility(R.id.ll_middle_right, View.GONE);
            views.setViewVisibility(R.id.ll_endurance, View.GONE);
            views.setViewVisibility(R.id.ll_charging, View.GONE);
            // 刷新
            views.updateWidget(widgetManager, statusReporter);
            return false;
        }
        VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
        // The log line also counts an empty VIN as no vehicle, but the branch below checks only
        // for null and the role support.
        AppLogger.debug(TAG, "没车辆？ = " + (vehiclesBaseBean == null || TextUtils.isEmpty(vehiclesBaseBean.getVin())));
        if (vehiclesBaseBean == null || !CardPermissionUtil.Companion.isRoleSupportedForModel(vehiclesBaseBean.getModelId(), vehiclesBaseBean.getVehicleRoleId())) {
            views.setText(R.id.tv_error, context.getString(R.string.widget_un_car));
            views.setText(R.id.tv_modify_time, "");
            views.setViewVisibility(R.id.tv_top_line, View.GONE);
            views.setViewVisibility(R.id.tv_error, View.VISIBLE);
            views.setClickAction(R.id.btn_background, 11337988);
            views.setViewVisibility(R.id.ll_middle, View.GONE);
            views.setViewVisibility(R.id.ll_widget_control, View.GONE);
            views.setViewVisibility(R.id.ll_middle_right, View.GONE);
            views.setViewVisibility(R.id.ll_endurance, View.GONE);
            views.setViewVisibility(R.id.ll_charging, View.GONE);
            // 刷新
            views.updateWidget(widgetManager, statusReporter);
            return false;
        }
        views.setViewVisibility(R.id.tv_error, View.GONE);
        views.setViewVisibility(R.id.ll_middle, View.VISIBLE);
        views.setViewVisibility(R.id.tv_top_line, View.VISIBLE);
        views.setViewVisibility(R.id.ll_middle_right, View.VISIBLE);
        views.setViewVisibility(R.id.ll_widget_control, View.VISIBLE);
        return true;
    }

    /**
     * Redraws the four buttons in a fixed order (door, window, air conditioning, whistle), each
     * from VehicleManager state.
     */
    public void updateStatus(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 5012293, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        handleDoorStatus2();
        updateWindowStatus();
        updateAcStatus();
        updateWhistleStatus();
    }

    /**
     * A lock command in flight shows the spinner and 2. Otherwise the spinner is cleared, and all
     * four side doors locked give the locked drawable, the closed background and 1, while any
     * unlocked door gives the unlock drawable, the open background and 3. The lock key also covers
     * unlock because both share the lock views.
     */
    public void handleDoorStatus2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DoorStatus doorStatusHolder = VehicleManager.getInstance().getDoorStatus();
        AppLogger.debug(TAG, "handleDoorStatus() doorStatusHolder.isSendingDoorLockOrder() = " + doorStatusHolder.isLockOverride());
        if (doorStatusHolder.isLockOverride()) {
            updateCommandStatus("remote_central_lock_lock", true);
            statusReporter.setDoor(2);
            return;
        }
        updateCommandStatus("remote_central_lock_lock", false);
        if (doorStatusHolder.isMainDoorLocked() && doorStatusHolder.isCopilotDoorLocked() && doorStatusHolder.isBackLeftDoorLocked() && doorStatusHolder.isBackRightDoorLocked()) {
            setOpenBackground(R.id.iv_lock_open_bg, R.id.iv_lock_bg, false);
            views.setImageResource(R.id.iv_lock, R.drawable.widget_control_door_lock);
            statusReporter.setDoor(1);
        } else {
            setOpenBackground(R.id.iv_lock_open_bg, R.id.iv_lock_bg, true);
            views.setImageResource(R.id.iv_lock, R.drawable.widget_control_door_unlock);
            statusReporter.setDoor(3);
        }
    }

    /**
     * Accepts only the remote action carrying a digit-only action_key. Before acting on the tap,
     * it loads cached dynamic info into VehicleManager and redraws, so the tap handlers read
     * current door and window state. Returns true only for handled taps.
     */
    public boolean handleRemoteIntent(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5012284, new Class[]{Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        AppLogger.debugConfigured(TAG, "onReceive()", ErrorLogWriter.getInstance());
        if (intent == null) {
            return false;
        }
        AppLogger.debugConfigured(TAG, "onReceive() action = " + intent.getAction(), ErrorLogWriter.getInstance());
        if (!"com.velveria.oc.m01.remote.action".equals(intent.getAction())) {
            return false;
        }
        if (!intent.hasExtra("action_key")) {
            return false;
        }
        String stringExtra = intent.getStringExtra("action_key");
        AppLogger.debugConfigured(TAG, "key = " + stringExtra, ErrorLogWriter.getInstance());
        // A digit string outside int range, such as 9999999999, makes Integer.parseInt throw
        // NumberFormatException, which the catch in onReceive logs.
        if (!TextUtils.isEmpty(stringExtra) && StringUtils2.isDigitsOnly(stringExtra)) {
            VehiclesBaseBean vehiclesBaseBean = VehicleBasicDataManager.getInstance().loadVehicle();
            if (vehiclesBaseBean != null) {
                BaseResponse<DynamicinfoRes> remoteInfo = VehicleCache.getInstance().getDynamicInfo(vehiclesBaseBean.getVin() + CacheKeys.DYNAMIC_INFO_SUFFIX);
                if (remoteInfo != null && remoteInfo.getData() != null) {
                    VehicleManager.getInstance().update(remoteInfo.getData());
                    // A subclass rejecting the cached data stops the tap from being handled at
                    // all.
                    if (!isDataValid(remoteInfo.getData())) {
                        return false;
                    }
                    updateModifyTime(remoteInfo.getData());
                    updateChargeStatus(remoteInfo.getData());
                    updateStatus(remoteInfo.getData());
                }
            }
            // OptionEventRegistry.allowClick can veto any tap except 11337990, which always gets
            // through.
            if (!OptionEventRegistry.getInstance().allowClick(Integer.parseInt(stringExtra)) && 11337990 != Integer.parseInt(stringExtra)) {
                return false;
            }
            switch (Integer.parseInt(stringExtra)) {
                case 11337984:
                    onControlLockClick();
                    break;
                case 11337985:
                    onControlWindowClick();
                    break;
                case 11337986:
                    onControlTemperatureClick();
                    break;
                case 11337987:
                    onControlWhistleClick();
                    break;
                case 11337988:
                    onBackgroundClick();
                    break;
                case 11337989: {
                    // The full request travels in the fin_operatereq extra, so this case goes
                    // straight to sendOrder without choosing a command key.
                    OperateReq operateReq = (OperateReq) intent.getSerializableExtra("fin_operatereq");
                    sendOrder(operateReq);
                    break;
                }
                case 11337990:
                    // Runs the readiness check, which redraws the error or normal layout, then
                    // falls through to default and returns false.
                    isVehicleReady();
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns early with no charge setting or status. A charge status of 50 shows the charging
     * panel, and any other value shows the range panel. In the charging case, a null endurance
     * status returns before the battery and time text are written, so both keep their old values.
     */
    public void updateChargeStatus(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 5012292, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        ChargeSettingRes chargeSetting = dynamicinfoRes.getChargeSetting();
        if (chargeSetting == null || chargeSetting.getChargeStatus() == null) {
            return;
        }
        if (chargeSetting.getChargeStatus().getChargeStatus() == 50) {
            views.setViewVisibility(R.id.ll_endurance, View.GONE);
            views.setViewVisibility(R.id.ll_charging, View.VISIBLE);
            ChargeSettingRes.EnduranceStatusBean enduranceStatus = chargeSetting.getEnduranceStatus();
            if (enduranceStatus == null) {
                return;
            }
            int residueBattery = enduranceStatus.getResidueBattery();
            // An isEmptyNumber value shows "--" and hides the percent sign, and the progress bar
            // keeps its previous value.
            if (!VehicleHelper.isEmptyNumber(residueBattery)) {
                views.setText(R.id.tv_charging_value, String.valueOf(residueBattery));
                views.setViewVisibility(R.id.tv_charging_percent, View.VISIBLE);
                views.setProgressBar(R.id.pb_charging, 100, residueBattery);
            } else {
                views.setText(R.id.tv_charging_value, "--");
                views.setViewVisibility(R.id.tv_charging_percent, View.GONE);
            }
            int surplusTime = dynamicinfoRes.getChargeSetting().getChargeStatus().getSurplusTime();
            if (!VehicleHelper.isEmptyNumber(surplusTime)) {
                String string = BaseApplication.getInstance().getString(com.velveria.oc.m01.vehicle.R.string.car_home_charge_ing);
                // surplusTime is split by 60 into two parts. For example, 135 gives "2" for the
                // hours string and "15" for the minutes string, and both are appended to the
                // charging label.
                String waitHoursText = BaseApplication.getInstance().getString(com.velveria.oc.m01.vehicle.R.string.expected_waiting_time_home, "" + (surplusTime / 60));
                String waitMinutesText = BaseApplication.getInstance().getString(com.velveria.oc.m01.vehicle.R.string.expected_waiting_time_end_over, "" + (surplusTime % 60));
                views.setText(R.id.tv_charge_status, string + waitHoursText + waitMinutesText);
            } else {
                views.setText(R.id.tv_charge_status, BaseApplication.getInstance().getString(com.velveria.oc.m01.vehicle.R.string.chang_get_time));
            }
        } else {
            views.setViewVisibility(R.id.ll_endurance, View.VISIBLE);
            views.setViewVisibility(R.id.ll_charging, View.GONE);
            if (chargeSetting.getEnduranceStatus() != null) {
                ChargeSettingRes.EnduranceStatusBean enduranceStatus = chargeSetting.getEnduranceStatus();
                int batteryEndurance = enduranceStatus.getBatteryEndurance();
                int fuelEndurance = enduranceStatus.getFuelEndurance();
                // The total is written only when neither range is Integer.MIN_VALUE. Battery 120
                // and fuel 380 give "500", but in the special fence case with vcuFenceSts 2 only
                // "120" is shown.
                if (!(((long) batteryEndurance) == -2147483648L || ((long) fuelEndurance) == -2147483648L)) {
                    if (isSpecialFenceModel() && enduranceStatus.getVcuFenceSts() == 2) {
                        views.setText(R.id.tv_endurance, String.valueOf(batteryEndurance));
                    } else {
                        views.setText(R.id.tv_endurance, String.valueOf(batteryEndurance + fuelEndurance));
                    }
                }
                if (!VehicleHelper.isEmptyNumber(batteryEndurance)) {
                    views.setText(R.id.tv_electricity_value, batteryEndurance + "km");
                }
                if (!VehicleHelper.isEmptyNumber(fuelEndurance)) {
                    views.setText(R.id.tv_oil_value, fuelEndurance + "km");
                }
                // In the same fence case the fuel value and icon are dimmed to 0.3 alpha;
                // otherwise they are restored to 1.0 so an earlier dimming does not persist.
                if (isSpecialFenceModel() && enduranceStatus.getVcuFenceSts() == 2) {
                    views.setAlpha(R.id.tv_oil_value, 0.3f);
                    views.setAlpha(R.id.iv_oil_icon, 0.3f);
                } else {
                    views.setAlpha(R.id.tv_oil_value, 1.0f);
                    views.setAlpha(R.id.iv_oil_icon, 1.0f);
                }
            }
        }
    }

    /**
     * setupContext must run first because views is read right after it. Both listeners are
     * registered under the subclass's simple name on every broadcast. handleRemoteIntent runs
     * inside a try block so that a thrown exception, such as one from parseInt, still lets
     * super.onReceive dispatch the standard AppWidgetProvider callbacks like onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5012282, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        setupContext(context);
        if (views.getControlStatus() != null) {
            statusReporter = views.getControlStatus();
        }
        widgetManager = AppWidgetManager.getInstance(context);
        this.context = context;
        OptionEventRegistry.getInstance().putPageListener(getClass().getSimpleName(), vehicleStatusListener);
        OptionEventRegistry.getInstance().putCardListener(getClass().getSimpleName(), sendOrderListener);
        try {
            handleRemoteIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.errorFormat(e.getMessage(), e);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (PatchProxy.proxy(new Object[]{context, appWidgetManager, appWidgetIds}, this, changeQuickRedirect, false, 5012283, new Class[]{Context.class, AppWidgetManager.class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Only delegates, so the widget is drawn from the listeners and remote intents rather than
        // from the periodic update.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * An air-conditioning command in flight shows the spinner and 2. Otherwise power mode zero or
     * isAcOff returning false selects the close drawable and 1, and only the remaining case gets
     * the open drawable and 3.
     */
    public void updateAcStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final PowerModeState powerModeState = VehicleManager.getInstance().getTirePressureStatus();
        final AirConditionerStatus vehicleACStatusHolder = VehicleManager.getInstance().getAirConditionerStatus();

        if (VehicleManager.getInstance().getAirConditionerStatus().isRecircDelayed()) {
            updateCommandStatus("remote_ac_ctrl_new", true);
            statusReporter.setTemperature(2);
            return;
        }
        updateCommandStatus("remote_ac_ctrl_new", false);
        if (powerModeState.isModeZero() || !vehicleACStatusHolder.isAcOff()) {
            setOpenBackground(R.id.iv_temperature_open_bg, R.id.iv_temperature_bg, false);
            views.setImageResource(R.id.iv_temperature, R.drawable.widget_control_temperature_close);
            statusReporter.setTemperature(1);
            return;
        }
        setOpenBackground(R.id.iv_temperature_open_bg, R.id.iv_temperature_bg, true);
        views.setImageResource(R.id.iv_temperature, R.drawable.widget_control_temperature_open);
        statusReporter.setTemperature(3);
    }

    public void updateModifyTime(DynamicinfoRes dynamicinfoRes) {
        if (PatchProxy.proxy(new Object[]{dynamicinfoRes}, this, changeQuickRedirect, false, 5012291, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-positive timestamp hides the label and leaves statusReporter's modify time
        // unchanged.
        if (dynamicinfoRes.getTimestamp() > 0) {
            views.setViewVisibility(R.id.tv_modify_time, View.VISIBLE);
            views.setText(R.id.tv_modify_time, DateUtils3.formatChatTime(dynamicinfoRes.getTimestamp()) + BaseApplication.getInstance().getString(R.string.widget_modify));
            statusReporter.setModifyTime(dynamicinfoRes.getTimestamp());
        } else {
            views.setViewVisibility(R.id.tv_modify_time, View.GONE);
        }
        CardQueue drivingStatus = VehicleManager.getInstance().getDrivingStatus();
        if (drivingStatus != null) {
            ItemRecord latest = drivingStatus.getLatest();
            // A warning needs a non-empty queue and a latest entry with a label. It replaces the
            // car image, and its count becomes the warningId; every other case shows the image and
            // resets warningId to 0.
            if (drivingStatus.hasEntries() && latest != null && !TextUtils.isEmpty(latest.getLabel())) {
                views.setViewVisibility(R.id.iv_car_img, View.GONE);
                views.setViewVisibility(R.id.ll_warning, View.VISIBLE);
                views.setText(R.id.tv_warning, latest.getLabel());
                statusReporter.setWarningId(latest.getCount());
                return;
            }
            views.setViewVisibility(R.id.ll_warning, View.GONE);
            views.setViewVisibility(R.id.iv_car_img, View.VISIBLE);
            statusReporter.setWarningId(0);
            return;
        }
        views.setViewVisibility(R.id.ll_warning, View.GONE);
        views.setViewVisibility(R.id.iv_car_img, View.VISIBLE);
        statusReporter.setWarningId(0);
    }

    /**
     * Hook for subclasses; returning false stops caching and pushing in vehicleStatusListener and
     * stops tap handling in handleRemoteIntent.
     */
    public boolean isDataValid(DynamicinfoRes dynamicinfoRes) {
        return true;
    }

    public void updateWhistleStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Three states: a search being sent shows the spinner and 2, a running search shows the
        // open drawable and 3, and idle shows the close drawable and 1.
        if (VehicleManager.getInstance().getSteeringWheelStatus().isSendingCarSearching()) {
            updateCommandStatus("remote_veh_search", true);
            statusReporter.setWhistle(2);
            return;
        }
        updateCommandStatus("remote_veh_search", false);
        if (VehicleManager.getInstance().getSteeringWheelStatus().isCarSearching()) {
            setOpenBackground(R.id.iv_whistle_open_bg, R.id.iv_whistle_bg, true);
            views.setImageResource(R.id.iv_whistle, R.drawable.widget_control_whistle_open);
            statusReporter.setWhistle(3);
            return;
        }
        setOpenBackground(R.id.iv_whistle_open_bg, R.id.iv_whistle_bg, false);
        views.setImageResource(R.id.iv_whistle, R.drawable.widget_control_whistle_close);
        statusReporter.setWhistle(1);
    }

    public void updateWindowStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AutoFocusHandler windowStatusHolder = VehicleManager.getInstance().getBatteryStatus();
        // While a window command is in flight, the spinner is shown through the open key; the
        // close key shares the same views.
        if (windowStatusHolder.isWindowStatusValid()) {
            updateCommandStatus("remote_window_open", true);
            statusReporter.setWindow(2);
            return;
        }
        // All five windows closed, skylight included, give the close drawable and 1, and any open
        // window gives the open drawable and 3.
        if (windowStatusHolder.isMainWindowClosed() && windowStatusHolder.isCopilotWindowClosed() && windowStatusHolder.isBackLeftClosed() && windowStatusHolder.isBackRightClosed() && windowStatusHolder.isSkylightWindowClosed()) {
            setOpenBackground(R.id.iv_window_open_bg, R.id.iv_window_bg, false);
            views.setImageResource(R.id.iv_window, R.drawable.widget_control_window_close);
            statusReporter.setWindow(1);
        } else {
            setOpenBackground(R.id.iv_window_open_bg, R.id.iv_window_bg, true);
            views.setImageResource(R.id.iv_window, R.drawable.widget_control_window_open);
            statusReporter.setWindow(3);
        }
        if (windowStatusHolder.isMainWindowAjar() || windowStatusHolder.isCopilotWindowAjar() || windowStatusHolder.isBackLeftAjar() || windowStatusHolder.isBackRightAjar()
            || windowStatusHolder.isSkylightAjar() || windowStatusHolder.isMainWindowVented() || windowStatusHolder.isCopilotWindowVented()
            || windowStatusHolder.isBackRightVented() || windowStatusHolder.isBackLeftVented() || windowStatusHolder.isSkylightWindowVented() || windowStatusHolder.isWindowStatusValid()) {
            updateCommandStatus("remote_window_close", false);
            return;
        }
        updateCommandStatus("remote_window_close", false);
    }
}
