/*
 * Adapts the shared vendor-helper interface to Honor devices along two routes. When the wallet
 * delegate reports BLE support, scanning, registration, commands, data writes, tips and VIN checks
 * go to HonorWalletDelegate. Otherwise, if a global Bluetooth setting is on, scanning and
 * registration are done by sending a broadcast to the system Bluetooth package. Card display goes
 * through HonorCardDisplayer, with image lists remembered per plate number and the latest one kept
 * for showCard. Each method that calls PatchProxy returns the proxy's result in place of its own
 * body when the proxy reports the call as supported.
 */
package com.velveria.oc.m01.vendor.honor;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.widget.RemoteViews;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.common.permissions.LocationPermissions;
import com.velveria.oc.m01.vendor.R;
import com.velveria.oc.m01.vendor.base.AbstractVendorHelper;
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean;
import com.selvinor.ble.model.BleVendorTipsModel;
import com.hihonor.assistant.cardmgrsdk.business.BizCardMgr;
import com.hihonor.assistant.cardmgrsdk.model.CardDispReqBuilder;
import com.hihonor.assistant.cardmgrsdk.model.CardDisplayRequestArg;
import com.hihonor.assistant.cardmgrsdk.model.ImageEntity;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;

import logging3.AppLogger;
import nullness.MaybeNull;
import app.util2.MaskUtil;

public class HonorCarHelper extends AbstractVendorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the Settings.Global integer that isBluetoothSettingEnabled reads; only the value 1
     * enables the broadcast route.
     */
    private static final String BLE_START_SETTING = "prop_support_ble_app_start_service";
    private static final String LOG_TAG = "HonorCarHelper";
    /**
     * Plate number to the last non-null image list given for it in updateCard; getImageEntities
     * reads it.
     */
    private final ArrayMap<String, ArrayList<ImageEntity>> imageEntityCache = new ArrayMap<>();
    private final HonorCardDisplayer cardDisplayer;
    private final HonorWalletDelegate walletDelegate;
    /**
     * Last non-null image list passed to updateCard for any plate; showCard reuses it.
     */
    private ArrayList<ImageEntity> imageEntities;

    public HonorCarHelper(Context context) {
        super(context);
        // Built after super(context) so that getContext() already returns the helper's context.
        cardDisplayer = new HonorCardDisplayer(getContext());
        walletDelegate = new HonorWalletDelegate();
    }

    public void showCard(RemoteViews views, String plateno, String mobilePhone,
                         SparseIntArray errorPriority, String scene, int errorCode) {
        if (PatchProxy.proxy(new Object[]{views, plateno, mobilePhone, errorPriority, scene, new Integer(errorCode)}, this, changeQuickRedirect, false, 5017434, new Class[]{RemoteViews.class, String.class, String.class, SparseIntArray.class, String.class, int.class}, Void.TYPE).isSupported) return;

        // Uses the most recent list whatever plate it came with. For example, updateCard for plate
        // A with list L, then showCard for plate B, displays B with L. Before any non-null list
        // arrives, this passes null.
        updateCard(views, plateno, mobilePhone, errorPriority, imageEntities, scene, errorCode);
    }

    public void updateCard(RemoteViews views, String plateno, String mobilePhone,
                           SparseIntArray errorPriority,
                           ArrayList<ImageEntity> imageEntities, String scene, int errorCode) {
        if (PatchProxy.proxy(new Object[]{views, plateno, mobilePhone, errorPriority, imageEntities, scene, new Integer(errorCode)}, this, changeQuickRedirect, false, 5017435, new Class[]{RemoteViews.class, String.class, String.class, SparseIntArray.class, ArrayList.class, String.class, int.class}, Void.TYPE).isSupported) return;

        // A null list leaves both the field and the cache unchanged, yet the null is still handed
        // to the displayer below.
        if (imageEntities != null) {
            this.imageEntities = imageEntities;
            // A second non-null list for the same plate replaces the earlier entry.
            this.imageEntityCache.put(plateno, imageEntities);
            AppLogger.debug(LOG_TAG, "imageEntities != null");
        }
        cardDisplayer.disPlayCard(views, plateno, mobilePhone,
                errorPriority, imageEntities, scene, errorCode);
    }

    public ArrayList<ImageEntity> getImageEntities(String plateno) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{plateno}, this, changeQuickRedirect, false, 5017437, new Class[]{String.class}, ArrayList.class);
        if (result.isSupported) return (ArrayList<ImageEntity>) result.result;

        // Gives null for a plate that never got a non-null list in updateCard.
        return this.imageEntityCache.get(plateno);
    }

    /**
     * 判断是否支持荣耀蓝牙设置
     */
    public boolean isBluetoothSettingEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017438, new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        try {
            // getInt without a default throws SettingNotFoundException when the setting is absent,
            // which lands in the catch and yields false.
            int supportSetting = Settings.Global.getInt(getContext().getContentResolver(), BLE_START_SETTING);
            AppLogger.debugConfigured(LOG_TAG, "isSupportBluetoothSetting() supportSetting = " + supportSetting, ErrorLogWriter.getInstance());
            // Only exactly 1 counts; 0, 2 or any other value returns false.
            if (supportSetting == 1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void refreshBleWallet() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017433, new Class[0], Void.TYPE).isSupported) return;
        // Without BLE support from the delegate, this does nothing.
        if (isBleSupported()) {
            walletDelegate.reloadCardCache();
        }
    }


    @Override
    public void reset() {

    }

    @Override
    public boolean isBleSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017432, new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;

        return walletDelegate.isBleSupported();
    }

    @Override
    public void startScan(Context context, String vin) {
        if (PatchProxy.proxy(new Object[]{context, vin}, this, changeQuickRedirect, false, 5017426, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) return;

        // Unlike registerCarFoundOption, this does not return after delegating, so with BLE
        // support and the setting enabled both the delegate scan and the broadcast below happen.
        if (isBleSupported()) {
            walletDelegate.startScan(context, vin);
        }
        if (!isBluetoothSettingEnabled()) {
            return;
        }
        // Explicit broadcast to the system Bluetooth package, naming this app and its
        // BleKeyService as the receiver of results.
        Intent intent = new Intent("com.hihonor.bluetooth.bleAgent");
        intent.setPackage("com.android.bluetooth");
        intent.putExtra("appName", getContext().getPackageName());
        intent.putExtra("ServiceName", "com.velveria.oc.m01.ble.BleKeyService");
        // The service UUID is derived from the VIN by MaskUtil.toHexSerial, the same way
        // registerCarFoundOption derives it.
        intent.putExtra("ServiceUUID", MaskUtil.toHexSerial(vin));
        // Passes ActionFlag as the string "false", where registerCarFoundOption passes "true"; the
        // rest of the intent is the same.
        intent.putExtra("ActionFlag", "false");
        getContext().sendBroadcast(intent);
        AppLogger.debugConfigured(LOG_TAG, "unRegisterBleCarFoundOption() sendBroadcast", ErrorLogWriter.getInstance());
    }

    @Override
    public boolean isBleReady() {
        return false;
    }

    @Override
    public boolean registerCarFoundOption(BleWalletCardInfo bleWalletCardInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bleWalletCardInfo}, this, changeQuickRedirect, false, 5017425, new Class[]{BleWalletCardInfo.class}, boolean.class);
        if (result.isSupported) return (Boolean) result.result;

        // The null check comes first because both routes below read the card info.
        if (bleWalletCardInfo == null) {
            AppLogger.errorConfigured(LOG_TAG, "register ble bleWalletCardInfo null return", ErrorLogWriter.getInstance());
            return false;
        }
        // With delegate support, the delegate's answer is returned and no broadcast is sent.
        if (isBleSupported()) {
            return walletDelegate.registerCarFoundOption(bleWalletCardInfo);
        }
        // Neither route is available, so registration reports failure.
        if (!isBluetoothSettingEnabled()) {
            return false;
        }
        Intent intent = new Intent("com.hihonor.bluetooth.bleAgent");
        intent.setPackage("com.android.bluetooth");
        intent.putExtra("appName", getContext().getPackageName());
        intent.putExtra("ServiceName", "com.velveria.oc.m01.ble.BleKeyService");
        intent.putExtra("ServiceUUID", MaskUtil.toHexSerial(bleWalletCardInfo.getVin()));
        intent.putExtra("ActionFlag", "true");
        getContext().sendBroadcast(intent);
        AppLogger.debugConfigured(LOG_TAG, "registerBleCarFoundOption() sendBroadcast uui = " + MaskUtil.toHexSerial(bleWalletCardInfo.getVin()),
                ErrorLogWriter.getInstance());
        // True only means the broadcast was sent; no reply is awaited.
        return true;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017430, new Class[0], Void.TYPE).isSupported) return;
        // Hands the context to the BizCardMgr singleton, which hasCommuteCard later queries.
        BizCardMgr.getInstance().init(getContext());
    }

    @Override
    public void onBleStateChanged(int state) {

    }

    @Override
    public void onBleConnectionChanged(boolean flag, String vin, int code, String extra) {

    }

    @Override
    public void onCommandResult(String vin, int cmd) {

    }

    @Override
    public void onDataReceived(int type, String vin, String data, long time) {

    }

    @Override
    public int getBleState(int state) {

        return 0;
    }

    @Override
    @MaybeNull
    public BleVendorTipsModel getTipsModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017429, new Class[0], BleVendorTipsModel.class);
        if (result.isSupported) return (BleVendorTipsModel) result.result;

        // The delegate's tips model is used when BLE is supported; otherwise a fixed model is
        // built from Honor string resources.
        if (isBleSupported()) {
            return walletDelegate.getTipsModel();
        }
        // Strings are read from the application instance, not the helper's context, each time this
        // is called.
        return new BleVendorTipsModel(BaseApplication.getInstance().getString(R.string.ble_vendor_honor_title),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_protocol_m),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_protocol_x),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_pos),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_nav),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_content_m),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_content_x),
                BaseApplication.getInstance().getString(R.string.ble_vendor_honor_btn));
    }

    @Override
    public void sendCommand(String vin, int cmd, int param) {
        if (PatchProxy.proxy(new Object[]{vin, new Integer(cmd), new Integer(param)}, this, changeQuickRedirect, false, 5017427, new Class[]{String.class, int.class, int.class}, void.class).isSupported) return;
        // Commands are dropped silently without delegate BLE support; there is no broadcast route
        // for them.
        if (isBleSupported()) {
            walletDelegate.sendCommand(vin, cmd, param);
        }
    }

    @Override
    public void writeData(String vin, int type, int len) {
        if (PatchProxy.proxy(new Object[]{vin, new Integer(type), new Integer(len)}, this, changeQuickRedirect, false, 5017428, new Class[]{String.class, int.class, int.class}, Void.TYPE).isSupported) return;
        // Same rule as sendCommand: without delegate BLE support, the write is silently skipped.
        if (isBleSupported()) {
            walletDelegate.writeData(vin, type, len);
        }
    }

    @Override
    public boolean hasBleKey() {

        return false;
    }

    @Override
    public boolean isVinSupported(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5017431, new Class[]{String.class}, boolean.class);
        if (result.isSupported) return (Boolean) result.result;

        // The order decides the result: delegate answer first, then true when the setting is off,
        // and only with the setting on does the location permission state matter.
        if (isBleSupported()) {
            return walletDelegate.isVinSupported(vin);
        }
        if (!isBluetoothSettingEnabled()) {
            return true;
        }
        // Supported only when LocationPermissions reports state 0 for the application; any other
        // state gives false.
        return LocationPermissions.getLocationState(BaseApplication.getInstance()) == 0;
    }

    @Override
    public String getVendorType() {
        return "honor";
    }

    @Override
    public void onVehicleInfo(VehicleInfoBean bean) {

    }

    @Override
    public void onVehicleStatus(VehicleStatusBean bean) {

    }

    @Override
    public void clear() {

    }

    public boolean hasCommuteCard() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017436, new Class[0], boolean.class);
        if (result.isSupported) return (Boolean) result.result;

        // Request for the CarCtrl business, keyed by the app package name with "Licommute"
        // appended.
        CardDisplayRequestArg requestArg = new CardDispReqBuilder("CarCtrl",
            getContext().getPackageName() + "Licommute").build();
        int status = BizCardMgr.getInstance().queryCardInfo(requestArg);
        return isCardStatusValid(status);
    }

    /**
     * Three status codes count as having the card: 1, 2 and 5. Every other value, 0 included,
     * gives false.
     */
    private boolean isCardStatusValid(int status) {
        return status == 1
            || status == 2
            || status == 5;
    }
}
