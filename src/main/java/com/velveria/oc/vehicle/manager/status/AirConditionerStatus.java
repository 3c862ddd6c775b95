/*
 * Keeps air-conditioning flags, the front-left temperature and the fan speed up to date from each
 * DynamicinfoRes snapshot passed to update(), which ends by expiring stale pending and delayed
 * flags. Those flags are raised through setters that stamp the current time. They are cleared
 * either when a snapshot reports a change, or a matching temperature, or when
 * VehicleHelper.isExpired judges the stamp old. Changing the recirc delay also forwards the new
 * value to the car operation held by ServiceManager. While the power mode reads "0", reported off
 * and auto values are stored as false, and max cold and max hot are forced false.
 */
package com.velveria.oc.vehicle.manager.status;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class AirConditionerStatus implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean acAuto;
    private boolean maxCold;
    private boolean maxHot;
    private boolean acOn;
    private boolean acOff;
    private int windSpeed;
    private double frontLeftTemp;
    /**
     * While true, update() keeps frontLeftTemp rather than copying the reported value. It clears
     * when a reported value equals frontLeftTemp outside low power, or when tempTimestamp expires.
     */
    private boolean tempDelayed;
    private boolean frontLeftTempEmpty;
    /**
     * Set from wind-temp status "2", then overridden to true by max hot and to false by max cold.
     */
    private boolean frontRightTempSet;
    private long tempTimestamp;
    private boolean recircDelayed;
    private long recircTimestamp;
    private boolean acOffPending;
    private long acOffTimestamp;
    private boolean maxColdPending;
    private long maxColdTimestamp;
    private boolean maxHotPending;
    private long maxHotTimestamp;
    final double maxTemp;
    final double minTemp;

    public AirConditionerStatus() {
        maxTemp = 32.0;
        minTemp = 16.0;
    }

    /**
     * Clears each pending or delayed flag whose timestamp VehicleHelper reports as expired.
     * The recirc and temp flags go through their setters, so a recirc change is also forwarded to
     * the car operation.
     */
    private void checkPendingTimeouts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013562, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.acOffPending && VehicleHelper.isExpired(this.acOffTimestamp)) {
            this.acOffPending = false;
        }
        if (this.maxColdPending && VehicleHelper.isExpired(this.maxColdTimestamp)) {
            this.maxColdPending = false;
        }
        if (this.maxHotPending &&VehicleHelper.isExpired(this.maxHotTimestamp)) {
            this.maxHotPending = false;
        }
        if (this.recircDelayed && VehicleHelper.isExpired(this.recircTimestamp)) {
            setRecircDelayed(false);
        }

        if(this.tempDelayed && VehicleHelper.isExpired(this.tempTimestamp)) {
            setTempDelayed(false);
        }

    }

    public double getFrontLeftTemp() {
        return frontLeftTemp;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    /**
     * Shallow copy from Object.clone. Every instance field is a primitive, so the copy shares no
     * mutable state; the guard may instead return the proxy's result.
     */
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013568,
                new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.clone();
    }

    public void update(DynamicinfoRes dynamicInfo) {
        if (PatchProxy.proxy(new Object[]{dynamicInfo}, this, changeQuickRedirect, false, 5013561,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) {
            return;
        }
        if (dynamicInfo == null) {
            return;
        }
        // Power mode "0" counts as low power; a missing power mode counts as not low power.
        DynamicinfoRes.VehPowerMode powerMode = dynamicInfo.getVehPowerMode();
        boolean isLowPowerMode;
        if (powerMode != null) {
            isLowPowerMode = "0".equals(powerMode.getPowerMode());
        } else {
            isLowPowerMode = false;
        }
        DynamicinfoRes.AirConditioningStatusBean ac = dynamicInfo.getAirConditioningStatus();
        // Returning here also skips checkPendingTimeouts, so no flag expires on a snapshot without
        // an AC part.
        if (ac == null) {
            return;
        }
        if (ac.acOffStatus != null) {
            // The new value is compared before it is stored, so a flip in either direction clears
            // the recirc delay, and setRecircDelayed also pushes that false to the car operation.
            if (acOff != ("1".equals(ac.acOffStatus.value) && !isLowPowerMode)) {
                setRecircDelayed(false);
            }
            acOff = "1".equals(ac.acOffStatus.value) && !isLowPowerMode;
        }

        if (ac.acWindTempStatus != null) {
            frontRightTempSet = "2".equals(ac.acWindTempStatus.value);
        }

        if (ac.acFLTempStatus != null) {
            frontLeftTempEmpty = VehicleHelper.isEmptyNumber(ac.acFLTempStatus.value);
            if (!frontLeftTempEmpty) {
                // Exact double comparison. Example: frontLeftTemp is 24.0 and tempDelayed is set;
                // a report of 22.0 leaves both unchanged, while a later report of 24.0 clears the
                // delay and the copy below runs. In low power mode a match does not clear the
                // delay.
                if (ac.acFLTempStatus.value == frontLeftTemp &&!isLowPowerMode) {
                    setTempDelayed(false);
                }

                if (!tempDelayed) {
                    frontLeftTemp = ac.acFLTempStatus.value;
                }
            }
        }

        if (ac.acAutoStatus != null) {
            // Binds as (acAuto differs from the report) && !isLowPowerMode, so in low power mode a
            // change leaves acOffPending as it was.
            if (acAuto != "1".equals(ac.acAutoStatus.value) && !isLowPowerMode) {
                acOffPending = false;
            }
            acAuto = "1".equals(ac.acAutoStatus.value) && !isLowPowerMode;
        }

        // Max cold and max hot are read only outside low power and only while acOff, as just
        // updated, is true. Each pending flag clears when its reported value changes.
        if (!isLowPowerMode && acOff) {
            if (ac.acMaxColdSts != null) {
                if (maxCold != "1".equals(ac.acMaxColdSts.value)) {
                    maxColdPending = false;
                }
                maxCold = "1".equals(ac.acMaxColdSts.value);
            }

            if (ac.acMaxHotSts != null) {
                if (maxHot != "1".equals(ac.acMaxHotSts.value)) {
                    maxHotPending = false;
                }
                maxHot = "1".equals(ac.acMaxHotSts.value);
            }
        } else {
            if (maxCold) {
                maxColdPending = false;
            }
            if (maxHot) {
                maxHotPending = false;
            }
            maxCold = false;
            maxHot = false;
        }

        if (maxHot) {
            this.frontRightTempSet = true;
        }

        // Checked after max hot, so if both are true max cold wins and frontRightTempSet ends
        // false.
        if (maxCold) {
            this.frontRightTempSet = false;
        }

        // A value that is not all digits leaves the previous windSpeed in place.
        if (ac.acWindSpeed != null && StringUtils2.isDigitsOnly(ac.acWindSpeed.value)) {
            this.windSpeed = Integer.parseInt(ac.acWindSpeed.value);
        }

        // Runs last, after the snapshot has had its chance to clear flags by itself.
        checkPendingTimeouts();
    }

    public boolean isAcAuto() {
        return acAuto;
    }

    public boolean isMaxCold() {
        return maxCold;
    }

    public boolean isMaxHot() {
        return maxHot;
    }

    public boolean isAcOn() {
        return acOn;
    }

    public boolean isAcOff() {
        return acOff;
    }

    public boolean isAcOffPending() {
        return this.acOffPending;
    }

    public boolean isMaxColdPending() {
        return this.maxColdPending;
    }

    public boolean isMaxHotPending() {
        return this.maxHotPending;
    }

    public boolean isRecircDelayed() {
        return this.recircDelayed;
    }

    public boolean isTempDelayed() {
        return this.tempDelayed;
    }

    public boolean isFrontLeftTempEmpty() {
        return this.frontLeftTempEmpty;
    }

    public boolean isFrontRightTempSet() {
        return this.frontRightTempSet;
    }

    /**
     * Sets no delay. Unless tempDelayed is true, the next non-empty front-left report overwrites
     * this value.
     */
    public void setFrontLeftTemp(double frontLeftTemp) {
        this.frontLeftTemp = frontLeftTemp;
    }

    /**
     * Stamps the time only when raising the flag. Clearing keeps the old stamp, which
     * checkPendingTimeouts ignores because it tests the flag first; the max-cold and max-hot
     * setters follow the same rule.
     */
    public void setAcOffPending(boolean acOffPending) {
        if (PatchProxy.proxy(new Object[]{new Byte(acOffPending ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013565,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (acOffPending) {
            this.acOffTimestamp = System.currentTimeMillis();
        }

        this.acOffPending = acOffPending;
    }

    public void setMaxColdPending(boolean maxColdPending) {
        if (PatchProxy.proxy(new Object[]{new Byte(maxColdPending ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013566,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (maxColdPending) {
            this.maxColdTimestamp = System.currentTimeMillis();
        }

        this.maxColdPending = maxColdPending;
    }

    public void setMaxHotPending(boolean maxHotPending) {
        if (PatchProxy.proxy(new Object[]{new Byte(maxHotPending ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013567,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (maxHotPending) {
            this.maxHotTimestamp = System.currentTimeMillis();
        }

        this.maxHotPending = maxHotPending;
    }

    /**
     * Unlike the other setters, every call, raising or clearing, also passes the new value to
     * setRemoteAcCtrlPending on the car operation.
     */
    public void setRecircDelayed(boolean recircDelayed) {
        if (PatchProxy.proxy(new Object[]{new Byte(recircDelayed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013564,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (recircDelayed) {
            this.recircTimestamp = System.currentTimeMillis();
        }

        this.recircDelayed = recircDelayed;
        ServiceManager.getInstance().getCarOperation().setRemoteAcCtrlPending(this.recircDelayed);
    }

    public void setTempDelayed(boolean tempDelayed) {
        if (PatchProxy.proxy(new Object[]{new Byte(tempDelayed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013563,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (tempDelayed) {
            this.tempTimestamp = System.currentTimeMillis();
        }

        this.tempDelayed = tempDelayed;
    }
}
