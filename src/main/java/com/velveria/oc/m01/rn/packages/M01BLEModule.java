/*
 * Bridges the app's BLE car key to React Native. JS calls drive the native side: opening or
 * closing the BLE switch, entering or leaving signal adjustment, sending raw bytes and uploading
 * signal data. Native events travel back through weak-reference listener wrappers into this
 * module. The module turns them into device events named BLEConnectStatusChanged, BLERSSIChanged,
 * BLEStandardResult and BLEStandardSettingChanged. A successful signal upload is stored under
 * "BleSignalData" plus the last VIN, marks the config as self-set, and is pushed to the key
 * through updateConnect. Listener registration depends on the mBleControlListener field, so
 * exitAdjustment only removes what an earlier enterAdjustment registered.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.velveria.car.utils.CarModelMatcher;
import com.velveria.lib.ble.model.BlePreferencesHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.entrance.IBleControlListener;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.rn.helper.BleRnModuleHelper;
import com.velveria.oc.m01.rn.helper.ReadableArrayConverter;
import com.velveria.oc.m01.vehicle.data.ble.BleDataManger;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.prilania.android.log.logcat.LogcatHelper;
import com.prilania.android.util.android.LXActivityStackManage;

import annotations.NotNullable;
import bytes.ByteHexUtils;
import logging.Logger2;
import network.NetworkUtils2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registered with React Native under the TAG string, so JS reaches it as the "M01BLEModule" native
 * module.
 */
public class M01BLEModule extends ReactContextBaseJavaModule {

    private static final String TAG = "M01BLEModule";

    /**
     * The listener this module registered with BleKeyControl. It is null until the first
     * enterAdjustment and is never set back to null here, so its key stays computable for
     * exitAdjustment.
     */
    IBleControlListener mBleControlListener;
    /**
     * Holds the most recent vehicle-online check, so the helper stays referenced while its check
     * runs; each openBleKeyWakeup replaces it.
     */
    OtaUpgradeHelper mVehicleOnlineCheckHelper;

    public M01BLEModule(@NotNullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NotNullable
    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void setBeaconCount(int num) {
        // Only logs the count; nothing stores it, and getBeaconCount does not reflect it.
        Logger2.debug(TAG, "setBeaconCount() num = " + num);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getBeaconCount() {
        Logger2.debug(TAG, "getBeaconCount()");
        // Always answers the fixed string "10", whatever setBeaconCount received.
        return "10";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String connected() {
        // Runs synchronously on the JS call and returns the state as the string "1" or "0" rather
        // than a boolean.
        String ans = BleKeyControl.getSingleInstance(BaseApplication.getContext()).isBleConnected() ? "1" : "0";
        Logger2.debug(TAG, "connected() ans = " + ans);
        return ans;
    }

    @ReactMethod
    public void openSwitch(String mCurrentCarId, String siri) {
        Logger2.debug(TAG, "openSwitch()");
        // Without network the flow stops at once, and JS is told the key is disconnected.
        if (!NetworkUtils2.isConnected(BaseApplication.getContext())) {
            sendConnectChanged(false);
            return;
        }
        if (BlePreferencesHelper.getInstance(M01Application.getInstance()).isBleOpen(mCurrentCarId)) {
            // The switch is already on for this car, so the only step is this call; its boolean
            // result is discarded.
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).isConnected();
        } else {
            BleDataManger mBleDataManger = BleDataManger.INSTANCE;
            // Protocols cannot be requested without loaded config params, so the current screen is
            // closed directly, without the adjust dialog.
            if (mBleDataManger.getConfigParams() == null) {
                finishActivity(false);
                return;
            }
            // The callback is registered before the request starts, so it is in place for whatever
            // the request reports. Its onBleOpened continues with openBleKeyWakeup, using siri as
            // the protocol.
            mBleDataManger.addListener(new SwitchOpenCallback(this, siri));
            mBleDataManger.requestProtocolsAndNotify(mCurrentCarId, siri, true);
        }
    }

    @ReactMethod
    public void closeSwitch(String mCurrentCarId) {
        // An empty or null car id is ignored. Otherwise the open flag is cleared before the key is
        // stopped.
        if (TextUtils.isEmpty(mCurrentCarId)) {
            return;
        }
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).setBleOpened(mCurrentCarId, false);
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).stopBleKey();
    }

    /**
     * Receives the result of the protocol request in openSwitch. It holds the module weakly, so a
     * pending request does not keep the module alive; once the module is gone, every callback
     * returns without effect. onSuccess does nothing.
     */
    private static final class SwitchOpenCallback implements BleDataManger.BleUploadConfigListener {

        private WeakReference<M01BLEModule> mModuleWr; // 有可能被回收
        private String mSiri;

        public SwitchOpenCallback(M01BLEModule module, String siri) {
            mModuleWr = new WeakReference<>(module);
            mSiri = siri;
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(String desc) {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.finishActivity(false);
        }

        @Override
        public void onBleOpened() {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.openBleKeyWakeup(mSiri);
        }
    }

    @ReactMethod
    public void enterAdjustment() {
        Logger2.info(TAG, "enterAdjustment");
        if (mBleControlListener != null) {
            // The old listener must be removed under its own key before the field is replaced. The
            // key embeds the listener's hashCode, so it could not be rebuilt afterwards, and the
            // old listener would stay registered.
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).removeListener(getBleListenerKey());
        }
        // Assigned before the key is built for addListener, so the new key contains the new
        // listener's hash.
        mBleControlListener = getBleControlListener();
        BlePreferencesHelper.getInstance(BaseApplication.getContext()).setBool("IS_IN_ADJUST_PAGE", true);
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).addListener(getBleListenerKey(), mBleControlListener);
    }

    @ReactMethod
    public void exitAdjustment() {
        Logger2.info(TAG, "exitAdjustment");
        BlePreferencesHelper.getInstance(BaseApplication.getContext()).setBool("IS_IN_ADJUST_PAGE", false);
        // Uses the key of the listener from the last enterAdjustment. If enterAdjustment never
        // ran, the key is the empty string.
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).removeListener(getBleListenerKey());
    }

    private String getBleListenerKey() {
        // Combines a fixed prefix, the module's identity hash and the listener's hash. For
        // example, a module hash of 123 and a listener hash of 456 give
        // "M01BLEModule.mBleControlListener123456". Without a listener the key is "".
        return mBleControlListener == null
                ? ""
                : "M01BLEModule.mBleControlListener" + super.hashCode() + mBleControlListener.hashCode();

    }

    @ReactMethod
    public void updateConnect(String resultContent, ReadableMap mapData) {
        // An empty result does nothing. mapData must then be non-null, and config params must
        // already be loaded for the call below.
        if (TextUtils.isEmpty(resultContent)) {
            return;
        }
        Iterator<Map.Entry<String, Object>> entries = mapData.getEntryIterator();
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry; entries.hasNext(); ) {
            entry = entries.next();
            // Every value is read with getString, so JS is expected to send only string values.
            map.put(entry.getKey(), mapData.getString(entry.getKey()));
        }

        // Marks the current config as not self-set and stores position config "1" for the last
        // VIN; applySignalUpdate stores "2" instead.
        BleDataManger.INSTANCE.getConfigParams().setCurrentConfigIsSelf(false);
        BlePreferencesHelper.getInstance(BaseApplication.getContext())
                .setBleConfigPositionConfig(BleKeyControl.getSingleInstance(M01Application.getInstance()).getLastVin(), "1");
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> item : map.entrySet()) {
            bundle.putString(item.getKey(), item.getValue());
        }
        // Written after the copied entries, so it replaces any JS entry with the same key.
        bundle.putString("reconnect_standard_data", resultContent);
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).updateConnect(bundle);
    }

    @ReactMethod
    public void addCustomDataObserver(String event, ReadableArray data) {
        BleRnModuleHelper.INSTANCE.addCustomDataObserver(event, data);
    }

    @ReactMethod
    public void removeCustomDataObserver(String event) {
        BleRnModuleHelper.INSTANCE.removeCustomDataObserver(event);
    }

    @ReactMethod
    public void sendBleData(ReadableArray data, String priority) {
        Logger2.info(TAG, "sendBleData() data = " + data + ",level = " + priority);
        // "high" in any letter case selects level 1. Any other value, including null, selects
        // level 0. The array is first converted to a hex string and then to bytes.
        if ("high".equalsIgnoreCase(priority)) {
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).sendBleData(ByteHexUtils.fromHex(ReadableArrayConverter.INSTANCE.convert(data)), 1);
        } else {
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).sendBleData(ByteHexUtils.fromHex(ReadableArrayConverter.INSTANCE.convert(data)), 0);
        }
    }

    @ReactMethod
    public void disk(String tag, String msg) {
        // Writes the JS-supplied tag and message to the default logcat helper's disk log.
        Logger2.disk(tag, msg, LogcatHelper.getDefault());
    }

    @ReactMethod
    public void startSignalAdjustment(int index) {
        Logger2.debug(TAG, "startSignalAdjustment()");
        // M01 models, and the case with no current vehicle (see isM01), always send instruct 0 and
        // ignore index. Other models pass index through.
        if (isM01()) {
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).sendStandardInstruct(0, -1);
        } else {
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).sendStandardInstruct(index, -1);
        }
    }

    @ReactMethod
    public void stopSignalAdjustment() {
        Logger2.debug(TAG, "stopSignalAdjustment()");
        // Only M01 models have a stop instruct (1); for other models the call does nothing.
        if (!isM01()) {
            return;
        }
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).sendStandardInstruct(1, -1);
    }

    @ReactMethod
    public void finishActivity(boolean isAdjust) {
        Activity currentActivity = getCurrentActivity();
        // getCurrentActivity can be null, so the top of the app's activity stack is used instead.
        // If both are null, nothing happens.
        Activity activity = (currentActivity == null       // 有可能取 null
                ? LXActivityStackManage.getInstance().getTopActivity()
                : currentActivity);
        if (activity == null) {
            return;
        }
        if (isAdjust) {
            // With isAdjust, a confirm dialog is shown. The first listener only dismisses it; the
            // second dismisses it and finishes the activity with the same transition as the direct
            // branch.
            DialogHelper.createDialog(activity,
                    M01Application.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.ble_adjust_dialog_title),
                    M01Application.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.ble_adjust_dialog_desc),
                    M01Application.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.ble_adjust_dialog_positive),
                    M01Application.getInstance().getResources().getString(com.velveria.oc.m01.vehicle.R.string.ble_adjust_dialog_negative),
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        activity.overridePendingTransition(R.anim.ble_manager_in, R.anim.ble_adjust_out);
                        activity.finish();
                    }).show();
        } else {
            activity.overridePendingTransition(R.anim.ble_manager_in, R.anim.ble_adjust_out);
            activity.finish();
        }
    }

    @ReactMethod
    public void updateSignal(String vin, String signal, Callback callback) {
        Logger2.debug(TAG, "updateSignal() newSignal = " + signal);
        // The upload result is passed on to applySignalUpdate, which also answers the JS callback.
        BleDataManger.INSTANCE.uploadSignal(vin, signal,
                (isSuccess, resultVin, version, reason, resultSignal) ->
                        applySignalUpdate(callback, isSuccess, resultVin, version, reason, resultSignal));
    }

    @ReactMethod
    public void nxpAdjustmentSuccess() {
        // Reads the signal stored by a successful upload for the last VIN. If nothing was stored,
        // the call has no effect.
        final String signal = BlePreferencesHelper.getInstance(M01Application.getInstance()).getString("BleSignalData" + BleKeyControl.getSingleInstance(M01Application.getInstance()).getLastVin());
        if (TextUtils.isEmpty(signal)) {
            return;
        }
        // The switch is marked open before reconnecting with the stored signal, and JS is then
        // told the config is self-set.
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).setBleOpened(BleKeyControl.getSingleInstance(M01Application.getInstance()).getLastVin(), true);
        Bundle bundle = new Bundle();
        bundle.putString("reconnect_standard_data", signal);
        BleKeyControl.getSingleInstance(BaseApplication.getContext()).updateConnect(bundle);
        sendStandardSettingChanged();
    }

    /**
     * Callback for updateSignal. On success it makes sure BLE is open for the returned vin, then
     * persists the signal. Note that the storage key uses getLastVin, while the position config
     * "2" uses the returned vin. It then marks the config as self-set, reconnects with the signal
     * and emits BLEStandardSettingChanged.
     */
    private void applySignalUpdate(Callback cb, boolean isSuccess, String vin, int version, String reason, String signal) {
        if (isSuccess) {
            Context context = BaseApplication.getContext();
            if (!BlePreferencesHelper.getInstance(context).isBleOpen(vin)) {
                BleKeyControl.getSingleInstance(context).setBleOpened(vin, true);
            }
            BlePreferencesHelper instance = BlePreferencesHelper.getInstance(M01Application.getInstance());
            instance.setString("BleSignalData" + BleKeyControl.getSingleInstance(M01Application.getInstance()).getLastVin(), signal);
            BleDataManger.INSTANCE.getConfigParams().setCurrentConfigIsSelf(true);
            instance.setBleConfigPositionConfig(vin, "2");
            Bundle bundle = new Bundle();
            bundle.putString("reconnect_standard_data", signal);
            BleKeyControl.getSingleInstance(BaseApplication.getContext()).updateConnect(bundle);
            sendStandardSettingChanged();
        }
        // JS is answered for both success and failure, as ("", {isSuccess}), unless no callback
        // was passed.
        if (cb != null) {
            WritableMap mapBack = Arguments.createMap();
            mapBack.putBoolean("isSuccess", isSuccess);
            cb.invoke("", mapBack);
        }
    }

    /**
     * Same success steps as applySignalUpdate, but for uploads started by onStandardResult. The
     * outcome reaches JS as a BLEStandardResult event instead of a callback.
     */
    private void applyStandardResult(boolean isSuccess, String vin, int version, String reason, String signal) {
        // Emitted first, so JS learns the outcome even when it is a failure and the rest is
        // skipped.
        sendBLEStandardResult(isSuccess);
        if (isSuccess) {
            Context context = BaseApplication.getContext();
            if (!BlePreferencesHelper.getInstance(context).isBleOpen(vin)) {
                BleKeyControl.getSingleInstance(context).setBleOpened(vin, true);
            }
            BlePreferencesHelper instance = BlePreferencesHelper.getInstance(M01Application.getInstance());
            instance.setString("BleSignalData" + BleKeyControl.getSingleInstance(M01Application.getInstance()).getLastVin(), signal);
            BleDataManger.INSTANCE.getConfigParams().setCurrentConfigIsSelf(true);
            instance.setBleConfigPositionConfig(vin, "2");
            Bundle bundle = new Bundle();
            bundle.putString("reconnect_standard_data", signal);
            BleKeyControl.getSingleInstance(context).updateConnect(bundle);
            sendStandardSettingChanged();
        }
    }

    private boolean isM01() {
        VehiclesBaseBean vehiclesBaseBean = VehicleManager.getInstance().getCurrentVehicle();
        if (vehiclesBaseBean == null) {
            // With no current vehicle the model is treated as M01, which selects the M01 branches
            // in the signal adjustment calls.
            return true;
        }
        return CarModelMatcher.isM01(vehiclesBaseBean.getModelId(), vehiclesBaseBean.getMaterialCode());
    }

    private IBleControlListener getBleControlListener() {
        return new BleControlListenerImpl(this);
    }

    /**
     * Forwards BleKeyControl events to the module while the adjustment page is active. Only
     * results, standard data, open, connect status and wakeup are passed on; the other callbacks
     * do nothing. A weak reference lets the module be collected, after which events are dropped.
     */
    private static final class BleControlListenerImpl implements IBleControlListener {

        private WeakReference<M01BLEModule> mModuleWr; // 有可能被回收

        public BleControlListenerImpl(M01BLEModule module) {
            mModuleWr = new WeakReference<>(module);
        }

        @Override
        public void onResultFail(Message msg) {
            // Success and failure both read the payload under the same Bundle key; only the
            // isUpload flag differs.
            byte[] resultData = msg.getData().getByteArray("key_standard_data_result_upload_data");
            dispatchBluetoothInstruct(resultData, false);
        }

        @Override
        public void onErrorMsgReceive(String event, Message msg) {

        }

        @Override
        public void onErrorMsgReceive(String s, String s1, boolean b) {

        }

        @Override
        public void onStandardDataReceive(byte[] data) {
            dispatchBluetoothData(data);
        }

        @Override
        public void onResultSuccess(Message msg) {
            byte[] resultData = msg.getData().getByteArray("key_standard_data_result_upload_data");
            dispatchBluetoothInstruct(resultData, true);
        }

        @Override
        public void onOpen() {
            // A successful open is reported to JS in the same way as status 13.
            dispatchConnectChanged(true);
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onBleConnectStatus(int status) {
            dispatchConnectStatus(status);
        }

        @Override
        public void onBleKeyLoseConnect() {
        }

        @Override
        public void onBleKeyWakeup(String protocol) {
            dispatchBleKeyWakeup(protocol);
        }

        @Override
        public void onBindCar(boolean authResult) {
        }

        @Override
        public void onBindCarTimeout() {
        }

        @Override
        public void onBleMessage(String msg) {
        }

        private void dispatchConnectStatus(int status) {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.onConnectStatus(status);
        }

        private void dispatchConnectChanged(boolean state) {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.sendConnectChanged(state);
        }

        private void dispatchBleKeyWakeup(String protocol) {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.openBleKeyWakeup(protocol);
        }

        private void dispatchBluetoothInstruct(byte[] result, boolean isUpload) {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.onStandardResult(result, isUpload);
        }

        private void dispatchBluetoothData(byte[] data) {
            M01BLEModule module = mModuleWr.get();
            if (module == null) {
                return;
            }
            module.onStandardData(data);
        }
    }

    /**
     * Status 13 emits isConnect true and status 17 emits isConnect false. Any other status, for
     * example 14, leaves needNotify false and sends nothing.
     */
    private void onConnectStatus(int status) {
        boolean state = false;
        boolean needNotify = false;
        // 只有 13 和 17 两种状态需要通知 js
        switch (status) {
            case 13:
                state = true;
                needNotify = true;
                break;
            case 17:
                state = false;
                needNotify = true;
                break;
        }
        if (needNotify) {
            sendConnectChanged(state);
        }
    }

    private void onStandardData(byte[] standardData) {
        if (standardData == null) {
            return;
        }
        // The bytes are hex-encoded and then split into two-character strings. For example, a hex
        // string "0105" becomes ["01","05"]. A trailing odd character would never be pushed.
        String hex = ByteHexUtils.toHex(standardData);
        WritableArray array = new WritableNativeArray();
        String item = null;
        // 每两个十六进制字符组成一项
        for (int i = 0; i < hex.length(); i++) {
            if (i % 2 == 0) {
                item = String.valueOf(hex.charAt(i));
            } else {
                item = item + String.valueOf(hex.charAt(i));
                array.pushString(item);
            }
        }
        // The array reaches JS as the "state" field of BLERSSIChanged.
        sendBleRssiChanged(array);
    }

    private void onStandardResult(byte[] standardResult, boolean isUpload) {
        // The result is logged twice, to logcat and to the disk log.
        Logger2.debug(TAG, "onStandardResult() standardResult = " + ByteHexUtils.toHex(standardResult));
        Logger2.disk(TAG, "onStandardResult() standardResult = " + ByteHexUtils.toHex(standardResult), LogcatHelper.getDefault());
        // A successful result is uploaded as "0x" plus its hex, under the last VIN, and the
        // server's answer goes to applyStandardResult. A failed result is reported to JS as false
        // immediately, without an upload.
        if (isUpload) {
            BleDataManger.INSTANCE.uploadSignal(BleKeyControl.getSingleInstance(M01Application.getInstance()).getLastVin(),
                    "0x" + ByteHexUtils.toHexString(standardResult, false),
                    (isSuccess, vin, version, reason, signal) -> applyStandardResult(isSuccess, vin, version, reason, signal));
        } else {
            sendBLEStandardResult(false);
        }
    }

    private void openBleKeyWakeup(String protocol) {
        // Needs a foreground activity for the online check. Without one, the wakeup is dropped
        // with no event to JS. Config params must already be loaded, because their VIN is read.
        Activity curActivity = LXActivityStackManage.getInstance().getTopActivity();
        if (curActivity == null) {
            return;
        }
        final BleDataManger data = BleDataManger.INSTANCE;
        mVehicleOnlineCheckHelper = new OtaUpgradeHelper(curActivity, data.getConfigParams().getVin(), new VehicleOnlineCallback(this, protocol));
        mVehicleOnlineCheckHelper.start();
    }

    /**
     * Handles the vehicle-online check started for a BLE key wakeup. Online requests protocols
     * again for the config VIN with notify false. Offline tells JS the key is disconnected.
     */
    private static final class VehicleOnlineCallback implements OtaUpgradeHelper.OnCheckResultListener {

        private WeakReference<M01BLEModule> mModuleWr; // 有可能被回收
        private String mProtocol;

        public VehicleOnlineCallback(M01BLEModule module, String protocol) {
            mModuleWr = new WeakReference<>(module);
            mProtocol = protocol;
        }

        @Override
        public void onResult(boolean isOnline) {
            M01BLEModule module = mModuleWr.get();
            // The online branch does not use the module, but it is still skipped once the module
            // has been collected.
            if (module == null) {
                return;
            }
            if (isOnline) {
                BleDataManger.INSTANCE.requestProtocolsAndNotify(BleDataManger.INSTANCE.getConfigParams().getVin(), mProtocol, false);
            } else {
                module.sendConnectChanged(false);
            }
        }
    }

    private void sendConnectChanged(boolean onOff) {
        WritableMap mapBack = Arguments.createMap();
        mapBack.putBoolean("isConnect", onOff);
        // JS receives {isConnect: boolean}; onConnectStatus, openSwitch, the open callback and the
        // offline check all report through this method.
        emitRnEvent("BLEConnectStatusChanged", mapBack);
    }

    private void sendBleRssiChanged(WritableArray result) {
        WritableMap mapBack = Arguments.createMap();
        mapBack.putArray("state", result);
        emitRnEvent("BLERSSIChanged", mapBack);
    }

    private void sendBLEStandardResult(boolean success) {
        WritableMap mapBack = Arguments.createMap();
        // JS receives {isSuccess: boolean}. It is emitted as false for failed instructs and failed
        // uploads, and as the upload outcome otherwise.
        mapBack.putBoolean("isSuccess", success);
        emitRnEvent("BLEStandardResult", mapBack);
    }

    private void sendStandardSettingChanged() {
        WritableMap mapBack = Arguments.createMap();
        // Always sends isSelfConfig true, because it is only called after a self-set signal has
        // been applied.
        mapBack.putBoolean("isSelfConfig", true);
        emitRnEvent("BLEStandardSettingChanged", mapBack);
    }

    private void emitRnEvent(String eventName, WritableMap mapBack) {
        ReactContext context = getReactApplicationContext();
        // Without a React context the event is logged as an error and dropped.
        if (context == null) {
            Logger2.error(TAG, "reactApplicationContext is null", LogcatHelper.getDefault());
            return;
        }
        try {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, mapBack);
        } catch (IllegalStateException e) {
            Logger2.error(TAG, "emitRnEvent e: " + e, LogcatHelper.getDefault());
        }
    }
}
