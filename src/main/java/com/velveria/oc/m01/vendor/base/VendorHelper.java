package com.velveria.oc.m01.vendor.base;

import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;

/**
 * One helper combines operations, event callbacks and BLE availability, so a vendor implements all
 * three.
 */
public interface VendorHelper extends VendorEventListener, VendorOperations, VendorAvailability {

    /**
     * AbstractVendorHelper.createVehicleInfo writes this brand into every VehicleInfoBean.
     */
    String CAR_BRAND = "Demo";

    /**
     * 清理数据.
     */
    void clear();

    /**
     * 初始化成功后调用.
     */
    void init();

    /**
     * 销毁所有资源.
     */
    void reset();

    /**
     * 获取厂商类型
     *
     * @return 厂商类型
     */
    String getVendorType();

    /**
     * 是否存在蓝牙钥匙
     *
     * @return true - 存在
     */
    boolean hasBleKey();

    /**
     * 创建车辆Model
     *
     * @param vin         原始的VIN
     * @param plateNumber 车牌号
     * @param imageUrl    车辆图片
     * @return VehicleInfoBean
     */
    VehicleInfoBean createVehicleInfo(String vin, String plateNumber, String imageUrl);

    /**
     * 加密VIN.
     *
     * @param rawVin Raw Vin
     * @return String
     */
    String encodeVin(String rawVin);

    /**
     * 解密VIN.
     *
     * @param vin Raw VIN
     *
     * @return String
     */
    String decodeVin(String vin);

}
