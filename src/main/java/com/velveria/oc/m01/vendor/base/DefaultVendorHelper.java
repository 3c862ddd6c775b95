/*
 * Implements every vendor operation without doing any vendor work. The callback, command and
 * lifecycle methods have empty bodies, and the queries answer with false, 0 or null; getVendorType
 * reports "empty". registerCarFoundOption only logs. createVehicleInfo, the VIN encoding and the
 * BLE and VIN support checks come unchanged from AbstractVendorHelper.
 */
package com.velveria.oc.m01.vendor.base;

import android.content.Context;

import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean;
import com.selvinor.ble.model.BleVendorTipsModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import logging3.AppLogger;

/**
 * 默认空实现，什么都不做.
 *
 */
public class DefaultVendorHelper extends AbstractVendorHelper {

    private static final String TAG = "DefaultVendorHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultVendorHelper(Context context) {
        super(context);
    }

    @Override
    public String getVendorType() {
        // This fixed "empty" value is what sets this helper apart from other vendor types.
        return "empty";
    }

    @Override
    public boolean registerCarFoundOption(BleWalletCardInfo vendorInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vendorInfo}, this, changeQuickRedirect, false, 5017380, new Class[]{BleWalletCardInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Logs the call and returns false, so registration succeeds only if the proxy supplies
            // another result.
            AppLogger.info(TAG, "registerBleCarFoundOption()");
            return false;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    @Nullable
    public BleVendorTipsModel getTipsModel() {
        // getTipsModel is declared @MaybeNull in VendorOperations, so callers already have to
        // handle this null.
        return null;
    }

    @Override
    public boolean isBleReady() {
        return false;
    }

    @Override
    public void onDataReceived(int command, String key, String result, long time) {
    }

    @Override
    public int getBleState(int state) {
        // Returns 0 whatever state is passed in.
        return 0;
    }

    @Override
    public void onBleStateChanged(int bleOn) {
    }

    @Override
    public void onVehicleInfo(VehicleInfoBean vehicleInfo) {
    }

    @Override
    public void onCommandResult(String command, int status) {
    }

    @Override
    public void startScan(Context context, String mac) {
    }

    @Override
    public void sendCommand(String key, int status, int state) {
    }

    @Override
    public void onVehicleStatus(VehicleStatusBean status) {
    }

    @Override
    public void onBleConnectionChanged(boolean isOn, String deviceId, int connectDeviceNumber, String message) {
    }

    @Override
    public void init() {
    }

    @Override
    public boolean hasBleKey() {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public void writeData(String key, int status, int state) {
    }

}
