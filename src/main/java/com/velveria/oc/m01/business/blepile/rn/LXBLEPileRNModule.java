/*
 * Bridges a BLE charging pile session to React Native. It holds at most one PileDataManager and
 * pushes results to JavaScript as "BLEPileNotify" events whose "name" field tells the message
 * kind. startPile builds the connection and manager and sets a PileStartCallback that carries the
 * charge code. ChargeCodeCallback's success calls sendGetSystemInfo, which emits "infoUpdated" and
 * then starts the heartbeat. Failures along this chain call stopPile, which detaches the
 * listeners, releases the manager and clears it. Package-level static accessors let the separate
 * callback classes reach the private manager, the context and the event sending.
 */
package com.velveria.oc.m01.business.blepile.rn;

import com.velveria.oc.m01.business.blepile.bean.ChargeParam;
import com.velveria.oc.m01.business.blepile.bean.IPileSystemState;
import com.velveria.oc.m01.business.blepile.bean.LXBLEPileConfig;
import com.velveria.oc.m01.business.blepile.bean.PileCallback;
import com.velveria.oc.m01.business.blepile.bean.PileResponseBean;
import com.velveria.oc.m01.business.blepile.bean.SACPileSystemState;
import com.velveria.oc.m01.business.blepile.bean.SDCPileSystemState;
import com.velveria.oc.m01.business.blepile.service.PileConnection;
import com.velveria.oc.m01.business.blepile.service.PileConnectionFactory;
import com.velveria.oc.m01.business.blepile.service.PileDataManager;
import com.velveria.oc.m01.business.blepile.util.PileBroadcastHelper;
import com.velveria.oc.m01.business.blepile.util.PileDataManagerFactory;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.prilania.android.util.android.LogUtils;

import logging.Logger2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bleconfig.PileBleUuids;

public class LXBLEPileRNModule extends ReactContextBaseJavaModule {
    /**
     * The active session; null means no pile is running. Every pile method checks it first, and
     * the callbacks read it through getDataManager to detect that stopPile ran while they were
     * waiting.
     */
    private PileDataManager dataManager;
    private static final String EVENT_NOTIFY = "BLEPileNotify";
    private static final String NAME_CONNECT_STATE_CHANGED = "connectStateChanged";
    private static final String BLE_OPEN_CLOSE = "bleOpenClose";
    /**
     * These two keys are read in setPileSetting and match the key names used in SDC system info.
     */
    private static final String AUTHEN_MODE = "authenMode";
    private static final String SILENT_MODE = "silentMode";
    /**
     * Created lazily on first registration and kept for reuse by later register and unregister
     * calls.
     */
    private PileBroadcastHelper helper;

    public LXBLEPileRNModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @NonNull
    @Override
    public String getName() {
        // JavaScript looks the module up under this string, so it must match the name used on the
        // JavaScript side.
        return "LXBLEPileRNModule";
    }


    /**
     * @param param 包含 sn（充电桩编码）、pileType（充电桩类型 SAC or SDC）、ak（access key）、chargeCode（充电指令）
     */
    @ReactMethod
    public void startPile(ReadableMap param) {
        String pileType = param.getString("pileType");
        String sn = param.getString("sn");
        String ak = param.getString("ak");
        String chargeCode = param.getString("chargeCode");
        Logger2.info("startPile:%s,pileType:%s,chargeCode:%s", sn, pileType, chargeCode);
        // A bad call still runs stopPile, so it also ends any session that is already running.
        if (pileType == null || ak == null || sn == null || chargeCode == null) {
            Logger2.info("startPile param error");
            stopPile();
            return;
        }

        // The BLE device name is the serial number with an "LX" prefix; for example, sn "A01"
        // gives "LX A01" without the space, that is "LXA01".
        LXBLEPileConfig config = new LXBLEPileConfig("LX" + sn, PileBleUuids.getServiceUuid(), PileBleUuids.getWriteUuid(), PileBleUuids.getNotifyUuid());
        PileConnection pileConnection = PileConnectionFactory.getInstance(getReactApplicationContext().getApplicationContext())
            .createConnection(config);
        // Calling startPile again without stopPile first releases the old manager, so two managers
        // never share the field.
        if (dataManager != null) {
            Logger2.warn("startPile dataManager not null");
            stopPile();
        }
        // The factory picks the implementation from pileType. A null result leaves the field null,
        // so later calls act as if no session exists, and JavaScript gets no event.
        dataManager = PileDataManagerFactory.create(pileType, pileConnection, ak);
        if (dataManager == null) {
            Logger2.error("startPile dataManager is null");
            return;
        }
        // The listener is set before start so that the first connection state change has a
        // receiver.
        dataManager.setConnectStateListener(new PileStartCallback(this, chargeCode));
        dataManager.start();
    }

    @ReactMethod
    public void stopPile() {
        // With no session this only logs, so failure paths and JavaScript may call it repeatedly.
        if (dataManager == null) {
            Logger2.debug("stopPile dataManager is null");
            return;
        }
        Logger2.info("stopPile");
        // Listeners are cleared before release and the field is nulled last, so pending callbacks
        // find a null manager and stop instead of continuing the startup chain.
        dataManager.setConnectStateListener(null);
        dataManager.setHeartBeatListener(null);
        dataManager.release();
        dataManager = null;
    }

    @ReactMethod
    public void registerBlueListener() {
        if (helper == null) {
            helper = new PileBroadcastHelper(getReactApplicationContext().getApplicationContext());
        }
        // Each registration installs a fresh BlueListener before calling register.
        helper.setListener(new BlueListener(LXBLEPileRNModule.this));
        helper.register();
    }

    @ReactMethod
    public void unRegisterBlue() {
        // Does nothing if registerBlueListener was never called. The helper is kept so it can be
        // registered again.
        if (helper != null) {
            helper.unregister();
        }
    }

    @ReactMethod
    public void sendGetSystemInfo() {
        // Without a session this returns silently and JavaScript gets no event.
        if (dataManager == null) {
            return;
        }
        dataManager.requestSystemInfo(new PileCallback<IPileSystemState>() {
            @Override
            public void success(PileResponseBean<IPileSystemState> pileResponseBean) {
                Logger2.info("sendGetSystemInfo success:" + pileResponseBean);
                IPileSystemState state = pileResponseBean.data;
                if (state instanceof SACPileSystemState) {
                    SACPileSystemState sacState = (SACPileSystemState) state;
                    WritableMap data = Arguments.createMap();

                    // Software version and rated current are sent as their Java string forms,
                    // while charging mode stays an int.
                    data.putString("softwareVer",  sacState.getSoftwareVer() + "");
                    data.putInt("chargingMode", sacState.getChargingMode());
                    data.putString("ratedCurrent", sacState.getRatedCurrent() + "");

                    WritableMap params = Arguments.createMap();
                    params.putString("name", "infoUpdated");
                    params.putMap("data", data);
                    emitEvent(LXBLEPileRNModule.this, getReactApplicationContext(), LXBLEPileRNModule.EVENT_NOTIFY, params);

                } else if (state instanceof SDCPileSystemState) {
                    SDCPileSystemState sdcState = (SDCPileSystemState) state;
                    WritableMap data = Arguments.createMap();
                    // SDC fields are sent as strings via String.valueOf, unlike most SAC fields.
                    data.putString("provider", String.valueOf(sdcState.getProvider()));
                    data.putString("hardwareVer", String.valueOf(sdcState.getHardwareVer()));
                    data.putString("software_ver", String.valueOf(sdcState.getSoftwareVer()));
                    data.putString("maxOutputPower", String.valueOf(sdcState.getMaxOutputPower()));
                    data.putString("silentMode", String.valueOf(sdcState.getSilentMode()));
                    data.putString("vinLocalAuthenLen", String.valueOf(sdcState.getVinLocalAuthenLen()));
                    // For example, bytes {1, 2, 3} become "1,2,3".
                    data.putString("vinLocalAuthen", getByteCodeToString(sdcState.getVinLocalAuthen()));
                    data.putString("authenMode", String.valueOf(sdcState.getAuthenMode()));
                    // This replaces the string stored under "silentMode" above, so JavaScript
                    // receives the int.
                    data.putInt("silentMode", sdcState.getSilentMode());

                    WritableMap params = Arguments.createMap();
                    params.putString("name", "infoUpdated");
                    params.putMap("data", data);
                    emitEvent(LXBLEPileRNModule.this, getReactApplicationContext(), LXBLEPileRNModule.EVENT_NOTIFY, params);
                } else {
                    LogUtils.error("Not available yet");
                }
                // The session can be stopped while the request is pending. The heartbeat starts
                // after any successful reply, including one of an unrecognized type.
                if (dataManager == null) {
                    Logger2.warn("startHearBeat dataManager is null");
                    return;
                }
                dataManager.startHeartBeat();
            }

            @Override
            public void failed(PileResponseBean pileResponseBean) {
                Logger2.info("sendGetSystemInfo failed:" + pileResponseBean);
                // Failing to read system info ends the whole session.
                stopPile();
            }
        });
    }

    @ReactMethod
    public void startCharge(ReadableMap param) {
        Logger2.info("startCharge");
        if (dataManager == null) {
            Logger2.error("startCharge dataManager is null");
            return;
        }
        // Unlike startPile, the charge code is passed on without a null check.
        String chargeCode = param.getString("chargeCode");
        dataManager.startCharge(chargeCode, new StartChargeCallback(this));
    }

    @ReactMethod
    public void stopCharge() {
        Logger2.info("stopCharge");
        if (dataManager == null) {
            Logger2.error("stopCharge dataManager is null");
            return;
        }
        dataManager.stopCharge(new StopChargeCallback(this));
    }


    @ReactMethod
    public void setPileSetting(ReadableMap params) {
        Logger2.info(String.format("setPileSetting:%s", params));
        if (dataManager == null) {
            Logger2.error("setPileSetting dataManager is null");
            return;
        }
        // Only fields whose keys are present are set; the rest keep ChargeParam's own defaults.
        ChargeParam chargeParam = new ChargeParam();
        // "mode" and "authenMode" both set the authentication mode. If both are sent, authenMode
        // wins because it is applied second; for example, mode 1 with authenMode 2 gives 2.
        if (params.hasKey("mode")) {
            int mode = params.getInt("mode");
            chargeParam.setAuthenMode(mode);
        }
        if (params.hasKey(AUTHEN_MODE)) {
            int authenMode = params.getInt(AUTHEN_MODE);
            chargeParam.setAuthenMode(authenMode);
        }
        if (params.hasKey(SILENT_MODE)) {
            int silentMode = params.getInt(SILENT_MODE);
            chargeParam.setSilentMode(silentMode);
        }
        dataManager.setPileSetting(chargeParam, new SetPileSettingCallback(this));
    }

    /**
     * Logs the message's "name" field, or null when params is null, then emits the event through
     * RCTDeviceEventEmitter.
     */
    private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        Logger2.debug("sendEvent eventName:%s, name:%s", eventName, params != null ? params.getString("name") : null);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    // 供回调类访问模块内部成员
    static PileDataManager getDataManager(LXBLEPileRNModule module) {
        // Returns the live field, which is null once stopPile has run.
        return module.dataManager;
    }

    static ReactApplicationContext getReactContext(LXBLEPileRNModule module) {
        return module.getReactApplicationContext();
    }

    static String bytesToString(LXBLEPileRNModule module, byte[] bytes) {
        return module.getByteCodeToString(bytes);
    }

    static void emitEvent(LXBLEPileRNModule module, ReactContext context, String eventName, WritableMap params) {
        module.sendEvent(context, eventName, params);
    }

    // 将字节数组转为逗号分隔的字符串
    private String getByteCodeToString(byte[] bytes){
        // Null maps to an empty string, the same result as an empty array.
        if(bytes == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < bytes.length ; index++) {
            // A comma goes before every element except the first; for example, {5, -1, 0} gives
            // "5,-1,0".
            if (sb.length() == 0) {
                sb.append(bytes[index]);
            } else {
                sb.append(",");
                sb.append(bytes[index]);
            }
        }
        return sb.toString();
    }
}
