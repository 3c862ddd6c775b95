/*
 * Process-wide store for the BLE layer's shared state: the data handler used for persistence, the
 * vehicle VIN and three feature flags. The holder class creates the single instance on the first
 * call to getSingleton. Setting the handler immediately migrates any master key stored under older
 * keys, and that migration builds its keys from the VIN. So setVin needs to run before
 * setBleDataHandler.
 */
package com.velveria.oc.m01.ble.lib.tools.business;

import android.text.TextUtils;

import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil;

public class BleBusinessData {
    private IBleDataHandler mBleDataHandler;
    private String mVin;

    private boolean isServiceScanAbleSupport;
    private boolean isBleAdjust = false;
    private boolean isVehicleIdleLogic = false;

    public static BleBusinessData getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    private BleBusinessData() {
    }

    public static class SingletonHolder {
        public static final BleBusinessData INSTANCE = new BleBusinessData();

        private SingletonHolder() {
        }
    }

    public void setBleDataHandler(IBleDataHandler bleDataHandler) {
        mBleDataHandler = bleDataHandler;
        versionCompat();
    }

    /**
     * Migrates a master key stored under older keys to the encrypted "master_key_encrypt" entry
     * and clears the old entries.
     */
    private void versionCompat() {
        // An existing encrypted entry for this VIN wins, and nothing is migrated. With no VIN set,
        // the key begins with "null" through string concatenation.
        String stringEncrypt = getSingleton().getBleDataHandler().getStringEncrypt(getSingleton().getVin() + "master_key_encrypt");
        if (!TextUtils.isEmpty(stringEncrypt)) {
            return;
        }
        if (TextUtils.isEmpty(stringEncrypt)) {
            // Fallback order is the VIN-scoped plain key first, then the global one.
            stringEncrypt = getSingleton().getBleDataHandler().getString(getSingleton().getVin() + "MASTERKEY");
        }
        if (TextUtils.isEmpty(stringEncrypt)) {
            stringEncrypt = getSingleton().getBleDataHandler().getString("MASTERKEY");
        }
        if (!TextUtils.isEmpty(stringEncrypt)) {
            getSingleton().getBleDataHandler().setStringEncrypt(getSingleton().getVin() + "master_key_encrypt", stringEncrypt);
            // Old entries are cleared by writing empty strings, which the checks above treat as
            // absent. A later call then finds the encrypted entry and returns early.
            getSingleton().getBleDataHandler().setString(getSingleton().getVin() + "MASTERKEY", "");
            getSingleton().getBleDataHandler().setString("MASTERKEY", "");
        }
    }

    public IBleDataHandler getBleDataHandler() {
        return mBleDataHandler;
    }

    public void setVin(String vin) {
        mVin = vin;
    }

    public String getVin() {
        return mVin;
    }

    /**
     * Name and UUID are both derived from the current VIN by UuidUtil, so they follow whatever
     * setVin last stored.
     */
    public String getBleName() {
        return UuidUtil.getBleName(getSingleton().getVin());
    }

    public String getBleUuid() {
        return UuidUtil.getUuidByVin(getSingleton().getVin());
    }

    public boolean isServiceScanAbleSupport() {
        return isServiceScanAbleSupport;
    }

    public void setServiceScanAbleSupport(boolean serviceScanAbleSupport) {
        isServiceScanAbleSupport = serviceScanAbleSupport;
    }

    public boolean isBleAdjust() {
        return isBleAdjust;
    }

    public void setBleAdjust(boolean bleAdjust) {
        isBleAdjust = bleAdjust;
    }

    public boolean isVehicleIdleLogic() {
        return isVehicleIdleLogic;
    }

    public void setVehicleIdleLogic(boolean vehicleIdleLogic) {
        isVehicleIdleLogic = vehicleIdleLogic;
    }
}
