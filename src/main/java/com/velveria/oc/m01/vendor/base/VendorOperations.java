package com.velveria.oc.m01.vendor.base;

import android.content.Context;

import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.selvinor.ble.model.BleVendorTipsModel;

import vendor2.ScanCallback2;

import nullness.MaybeNull;

/**
 * These are vendor-side actions. DefaultVendorHelper implements them all as no-ops or fixed
 * results.
 */
public interface VendorOperations {

    /**
     * 执行控车指令（由各厂商实现）
     *
     * @param vin     VIN
     * @param command 命令码
     * @param extra   附加参数
     */
    void sendCommand(String vin, int command, int extra);

    /**
     * The callback is stored for scanning results. AbstractVendorHelper keeps it in
     * vendorCallback.
     */
    void setCallback(ScanCallback2 callback);

    /**
     * Returns whether registration took effect. The default helper always returns false.
     */
    boolean registerCarFoundOption(BleWalletCardInfo bleCardInfo);

    /**
     * getTipsModel.
     *
     * @return TipsModel 厂商自定义 TipsModel
     */
    @MaybeNull
    BleVendorTipsModel getTipsModel();

    /**
     * writeData
     *
     * @param vin       VIN
     * @param operation operation code
     * @param arg1      arg1
     */
    void writeData(String vin, int operation, int arg1);

    /**
     * startScan.
     *
     * @param ctx Context
     * @param arg Extra
     */
    void startScan(Context ctx, String arg);

    /**
     * 检查车辆是否被当前厂商品牌支持
     *
     * @param vin VIN
     * @return True if supports, or return false
     */
    boolean isVinSupported(String vin);

    /**
     * 是否支持Ble功能
     */
    boolean isBleSupported();
}
