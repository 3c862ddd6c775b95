/*
 * Holds the Bluetooth key settings for one vehicle, identified by its VIN. Four capability flags
 * (safe mode, config change, current-config-is-self and ICCE) are loaded from per-VIN preference
 * entries when the object is built, and their setters write them back, so they outlast the
 * instance. The other fields live only in memory. The module code comes from the cached basic BLE
 * data first and falls back to a stored preference. Methods that call PatchProxy let a registered
 * patch supply the result instead of running their own body.
 */
package com.velveria.oc.m01.ble.model;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.ble.lib.model.BleBasicData;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper;
import com.prilania.android.callalia.bean.DkProtocolsListRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PileStateGuard;

public class BleConfigParams {
    /**
     * Passed to PatchProxy.proxy in the methods below. When the returned result is marked
     * supported, that result is used and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private DkProtocolsListRes.Authorization authorization;

    private String jwe;
    private String protocolCid;
    private List<DkProtocolsListRes.UserAgreements> userAgreements;
    /**
     * Set once in the constructor and put in front of every preference key this class reads or
     * writes, so each vehicle gets its own entries. For example, vin "V1" gives the key
     * "V1ble_support_safe_mode".
     */
    private final String vin;
    /**
     * hasKey and isXVehicle are kept in memory only. Their setters don't persist them, so every
     * new instance starts with both false.
     */
    private boolean hasKey;
    private boolean isXVehicle;

    /**
     * Mirrors the preference entry under vin + "ble_support_safe_mode" and is read with a default
     * of true.
     */
    private boolean isSupportSafeMode;

    /**
     * Mirrors the preference entry under vin + "ble_is_support_change_config".
     */
    private boolean isSupportChangeConfig;

    /**
     * Mirrors the preference entry under vin + "ble_current_config_is_self".
     */
    private boolean currentConfigIsSelf;


    /**
     * Mirrors the preference entry under vin + "support_icce". Note that this key lacks the "ble_"
     * prefix the other three use.
     */
    private boolean isSupportICCE;

    /**
     * 初始化
     *
     * @param vin 车辆vin码
     */
    public BleConfigParams(String vin) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.vin = vin;
        // Each flag is read only once, here. A later write by another instance for the same VIN is
        // not seen until a new object is created. Only safe mode passes an explicit default
        // (true); the other three call getBool without one.
        isSupportSafeMode = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool(vin + "ble_support_safe_mode", true);
        isSupportChangeConfig = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool(vin + "ble_is_support_change_config");
        currentConfigIsSelf = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool(vin + "ble_current_config_is_self");
        isSupportICCE = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool(vin + "support_icce");
    }

    public DkProtocolsListRes.Authorization getAuthorization() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return authorization;
    }

    /**
     * Like the setters for jwe, protocolCid, userAgreements, hasKey and XVehicle, this only
     * updates the field and persists nothing.
     */
    public void setAuthorization(DkProtocolsListRes.Authorization authorization) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.authorization = authorization;
    }

    /**
     * Prefers the module code from the cached BleBasicData entry whose VIN equals this one, found
     * through vinMatches. When no entry matches, or its code is null or empty, returns the string
     * stored under vin + "ble_car_module_code" instead.
     */
    public String getBleModuleCode() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024922,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BleBasicData bleBasicData = BleBasicDataCacheHelper.getBleBasicData(BaseApplication.getInstance(), this::vinMatches);
        if (bleBasicData == null || TextUtils.isEmpty(bleBasicData.getBleModuleCode())) {
            return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(vin + "ble_car_module_code");
        }
        return bleBasicData.getBleModuleCode();
    }

    /**
     * Returns the stored jwe appended to a fixed wallet save-link prefix, not the raw value. If
     * jwe was never set, the text "null" is appended.
     */
    public String getJwe() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024926,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "wallet://com.huawei.wallet/walletkit/consumer/pass/save?content=" + jwe;
    }

    /**
     * Stores the raw value and adds no prefix, so a value read back through getJwe differs from
     * the one passed in here.
     */
    public void setJwe(String jwe) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.jwe = jwe;
    }

    public String getProtocolCid() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return protocolCid;
    }

    public void setProtocolCid(String protocolCid) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.protocolCid = protocolCid;
    }

    public List<DkProtocolsListRes.UserAgreements> getUserAgreements() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return userAgreements;
    }

    public void setUserAgreements(List<DkProtocolsListRes.UserAgreements> userAgreements) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.userAgreements = userAgreements;
    }

    public String getVin() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return vin;
    }

    public boolean isHasKey() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return hasKey;
    }

    public void setHasKey(boolean hasKey) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.hasKey = hasKey;
    }

    public boolean isXVehicle() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isXVehicle;
    }

    public void setXVehicle(boolean XVehicle) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        isXVehicle = XVehicle;
    }

    public boolean isSupportSafeMode() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isSupportSafeMode;
    }

    /**
     * Each of the four flag setters updates the field and then persists it under the same key the
     * constructor reads, keeping memory and storage in step. A supported patch result skips both
     * steps.
     */
    public void setSupportSafeMode(boolean supportSafeMode) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The boolean is passed to the proxy as a Byte of 1 or 0 inside the argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(supportSafeMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 164024921, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.isSupportSafeMode = supportSafeMode;
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool(vin + "ble_support_safe_mode", supportSafeMode);
    }

    public boolean isSupportChangeConfig() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isSupportChangeConfig;
    }

    /**
     * Same update-then-persist pattern, under the key vin + "ble_is_support_change_config".
     */
    public void setSupportChangeConfig(boolean supportChangeConfig) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Byte(supportChangeConfig ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 164024923, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.isSupportChangeConfig = supportChangeConfig;
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool(vin + "ble_is_support_change_config", supportChangeConfig);
    }


    public boolean isCurrentConfigIsSelf() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return currentConfigIsSelf;
    }

    /**
     * Same update-then-persist pattern, under the key vin + "ble_current_config_is_self".
     */
    public void setCurrentConfigIsSelf(boolean currentConfigIsSelf) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Byte(currentConfigIsSelf ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 164024924, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.currentConfigIsSelf = currentConfigIsSelf;
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool(vin + "ble_current_config_is_self", currentConfigIsSelf);
    }

    public boolean isSupportICCE() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isSupportICCE;
    }

    /**
     * Same update-then-persist pattern, under the key vin + "support_icce".
     */
    public void setSupportICCE(boolean supportICCE) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{new Byte(supportICCE ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 164024925, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        isSupportICCE = supportICCE;
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool(vin + "support_icce", supportICCE);
    }

    /**
     * Predicate handed to BleBasicDataCacheHelper.getBleBasicData. An entry matches only when its
     * VIN equals this object's VIN exactly, using case-sensitive String.equals.
     */
    private Boolean vinMatches(BleBasicData scanResult) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scanResult}, this, changeQuickRedirect, false, 164024927,
                new Class[]{BleBasicData.class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return vin.equals(scanResult.getVin());
    }
}
