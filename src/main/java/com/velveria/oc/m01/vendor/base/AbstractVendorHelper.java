/*
 * Supplies shared defaults for vendor helpers, so a subclass implements only its vendor-specific
 * calls. It keeps the constructor's Context, plus the status listener and scan callback passed in
 * through the setters; both of those stay null until their setter runs. createVehicleInfo builds a
 * VehicleInfoBean from a VIN, plate and image, and encodeVin and decodeVin map VINs through
 * MaskUtil. Unless overridden, BLE is reported as unsupported and every VIN as supported.
 */
package com.velveria.oc.m01.vendor.base;

import android.content.Context;

import app.util2.MaskUtil;

import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import vendor2.ScanCallback2;
import vendor2.VendorApi;

public abstract class AbstractVendorHelper implements VendorHelper {

    /**
     * Key name given to every bean that createVehicleInfo builds, whatever the VIN.
     */
    public static final String DEFAULT_BLE_KEY_NAME = "示例品牌钥匙";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected and null until setCallback or setStatusListener is called; subclasses read these
     * fields directly.
     */
    protected ScanCallback2 vendorCallback;
    protected VendorApi statusListener;
    private final Context context;

    public AbstractVendorHelper(Context context) {
        this.context = context;
    }

    @Override
    public void setStatusListener(VendorApi manager) {
        this.statusListener = manager;
    }

    @Override
    public void setCallback(ScanCallback2 listener) {
        this.vendorCallback = listener;
    }

    @Override
    public VehicleInfoBean createVehicleInfo(String vin, String plateNumber, String carImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin, plateNumber, carImg}, this, changeQuickRedirect, false, 5017377, new Class[]{String.class, String.class, String.class}, VehicleInfoBean.class);
        if (result.isSupported) {
            return (VehicleInfoBean) result.result;
        } else {
            // The bean keeps the raw VIN, while the BLE key UUID is derived from it through
            // MaskUtil.toHexSerial. The plate is stored only in the form returned by
            // MaskUtil.maskEnds, and the brand comes from the CAR_BRAND constant in VendorHelper.
            VehicleInfoBean model = new VehicleInfoBean();
            model.setVin(vin);
            String bleKeyUuid = MaskUtil.toHexSerial(vin);
            model.setBleKeyUuid(bleKeyUuid);
            model.setBleKeyName(DEFAULT_BLE_KEY_NAME);
            model.setPlatNumber(MaskUtil.maskEnds(plateNumber));
            model.setBleKeyCarImg(carImg);
            model.setCarBrand(CAR_BRAND);
            return model;
        }
    }

    /**
     * encodeVin.
     */
    @Override
    public String encodeVin(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false,
                5017379, new Class[]{String.class}, String.class);
        // encodeVin uses MaskUtil.trimLeadingPair and decodeVin uses MaskUtil.prefixLi. A
        // subclass changing one should check the other still matches it.
        return result.isSupported ? (String) result.result : MaskUtil.trimLeadingPair(vin);
    }

    @Override
    public String decodeVin(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false,
                5017378, new Class[]{String.class}, String.class);
        return result.isSupported ? (String) result.result : MaskUtil.prefixLi(vin);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 默认不支持Ble功能
     */
    @Override
    public boolean isBleSupported() {
        return false;
    }

    /**
     * Vin is supported for current brand supported or not
     *
     * @param vin VIN
     * @return True if supports, or return false
     */
    @Override
    public boolean isVinSupported(String vin) {
        // Returns true for any argument, null included, so unless overridden a helper accepts
        // every VIN.
        return true;
    }

}
