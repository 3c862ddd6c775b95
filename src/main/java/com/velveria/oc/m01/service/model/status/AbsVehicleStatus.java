/*
 * Base for per-vehicle status holders that turn incoming data into fields and report whether
 * anything changed. selectVehicle records the current vehicle; on a switch between two VINs it
 * resets defaults and arms a one-shot flag. parseVehicleStatus then checks that the data belongs
 * to that vehicle, routes it by platform and payload type to the abstract or overridable parse
 * methods, and returns whether modifyField counted a change. Subclasses must write each field
 * through modifyField for their changes to be reported.
 */
package com.velveria.oc.m01.service.model.status;

import android.text.TextUtils;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.car.entity.responsebody.VehicleAlarmRes;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.service.model.common.TerminalCapable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.HashMap;

@Deprecated
public abstract class AbsVehicleStatus implements IVehicleStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Change counter for the current parseVehicleStatus call; it is reset at the start of each
     * accepted call and incremented by modifyField.
     */
    public int modifyCount = 0;
    /**
     * Set by selectVehicle on the first selection or on a VIN switch, and cleared by the next
     * accepted parseVehicleStatus call.
     */
    private boolean mVehicleChanged = false;
    protected TerminalCapable mTerminalCapable;
    private VehiclesBaseBean mVehiclesBaseBean;

    public AbsVehicleStatus(VehiclesBaseBean vehiclesBaseBean) {
        this.mVehiclesBaseBean = vehiclesBaseBean;
    }

    @Override
    public boolean changedInstructExecutingStatus(String instruct, boolean executing) {
        return false;
    }

    /**
     * @param oldV 旧对象
     * @param newV 新对象
     * @param <T>  对象参数
     * @return 新对象为null或与旧对象相等时返回旧对象，否则返回新对象
     */
    public <T> T modifyField(T oldV, T newV) {
        // When the proxy result reports isSupported, that result replaces the whole body,
        // including the counting below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oldV, newV}, this, changeQuickRedirect, false, 5017590, new Class[]{Object.class, Object.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        } else if (newV == null) {
            return oldV;
        } else if (newV.equals(oldV)) {
            return oldV;
        } else {
            // Only real changes bump the counter. Equality uses the new value's equals, so a type
            // without its own equals counts every distinct instance as a change.
            modifyCount++;
            AppLogger.debug(AbsVehicleStatus.class.getSimpleName(), "modify field oldValue = " + oldV);
            AppLogger.debug(AbsVehicleStatus.class.getSimpleName(), "modify field newValue = " + newV);
            return newV;
        }
    }

    public void parseMAlarmStatus(VehicleAlarmRes vehicleAlarmRes, VehiclesBaseBean vehiclesBaseBean, byte source) {
    }

    public void parseMOtaStatus(OtaUpdateRes otaUpdateRes, VehiclesBaseBean vehiclesBaseBean, byte source) {
    }

    public abstract void parseMStatus(DynamicinfoRes resEntity, VehiclesBaseBean vehiclesBaseBean, byte source);

    @Override
    public synchronized boolean parseVehicleStatus(Object jsonData, VehiclesBaseBean vehiclesBaseBean, byte source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonData, vehiclesBaseBean, new Byte(source)}, this, changeQuickRedirect, false, 5017589, new Class[]{Object.class, VehiclesBaseBean.class, Byte.TYPE}, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (jsonData == null || vehiclesBaseBean == null) {
            return false;
        } else {
            // Drops data meant for another vehicle: when a non-empty VIN is stored, any incoming
            // bean whose VIN differs or is null returns false before the flag or the counter is
            // touched.
            if (this.mVehiclesBaseBean != null && !TextUtils.isEmpty(this.mVehiclesBaseBean.getVin()) && !this.mVehiclesBaseBean.getVin().equals(vehiclesBaseBean.getVin())) {
                AppLogger.debug(AbsVehicleStatus.class.getSimpleName(), "current vin " + this.mVehiclesBaseBean.getVin() + ", parseVehicleStatus() vin = " + vehiclesBaseBean.getVin());
                return false;
            }
            if (this.mVehicleChanged) {
                // 车辆刚切换时强制视为有变化
                this.mVehicleChanged = false;
                // Short.MAX_VALUE makes the final check true even if no field changes; for
                // example, the first status after switching cars returns true with zero field
                // updates.
                this.modifyCount = Short.MAX_VALUE;
            } else {
                this.modifyCount = 0;
            }
            AppLogger.debug(AbsVehicleStatus.class.getSimpleName(), "jsonData " + jsonData);
            // Platform two is tested first and accepts only HashMap payloads. Platform one accepts
            // three response types, and any other payload or platform leaves the counter as it was
            // set above.
            if (VehicleModelUtil.isPlatformTwoForSku(vehiclesBaseBean.getModelId(), vehiclesBaseBean.getMaterialCode())) {
                if (jsonData instanceof HashMap<?, ?>) {
                    parseXStatus((HashMap<String, Object>) jsonData, vehiclesBaseBean, source);
                }
            } else if (VehicleModelUtil.isPlatformOne(vehiclesBaseBean.getModelId())) {
                if (jsonData instanceof DynamicinfoRes) {
                    parseMStatus((DynamicinfoRes) jsonData, vehiclesBaseBean, source);
                } else if (jsonData instanceof VehicleAlarmRes) {
                    parseMAlarmStatus((VehicleAlarmRes) jsonData, vehiclesBaseBean, source);
                } else if (jsonData instanceof OtaUpdateRes) {
                    parseMOtaStatus((OtaUpdateRes) jsonData, vehiclesBaseBean, source);
                }
            }
            return this.modifyCount > 0;
        }
    }

    public abstract void parseXStatus(HashMap<String, Object> hashMap, VehiclesBaseBean vehiclesBaseBean, byte source);

    @Override
    public void selectVehicle(VehiclesBaseBean vehiclesBaseBean) {
        if (!PatchProxy.proxy(new Object[]{vehiclesBaseBean}, this, changeQuickRedirect, false, 5017588, new Class[]{VehiclesBaseBean.class}, Void.TYPE).isSupported) {
            if (this.mVehiclesBaseBean == null) {
                this.mVehicleChanged = true;
            }
            // TextUtils.equals treats two null VINs as equal. A null incoming bean skips the reset
            // but is still stored below, so the next selection counts as a change.
            if (!(this.mVehiclesBaseBean == null || vehiclesBaseBean == null || TextUtils.equals(this.mVehiclesBaseBean.getVin(), vehiclesBaseBean.getVin()))) {
                resetDefaultStatus();
                this.mVehicleChanged = true;
            }
            this.mVehiclesBaseBean = vehiclesBaseBean;
        }
    }

    @Override
    public void setTerminalCapable(TerminalCapable terminalCapable) {
        this.mTerminalCapable = terminalCapable;
    }
}
