package com.velveria.oc.m01.vendor.base;

/**
 * 厂商可用性检测接口.
 */
public interface VendorAvailability {

    /**
     * 检测厂商BLE指令可用性: 是否初始化成功 (即当前BLE是否可用)
     *
     * @return true if BLE available
     */
    boolean isBleReady();

}
