/*
 * Reads the device-status string from a DynamicinfoRes snapshot and exposes it as eight boolean
 * flags, one per known status string. update() recomputes every flag from the same string, so at
 * most one is true, and an unknown or null string clears them all. When the snapshot or its
 * online-status part is missing, the previous flags are kept.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class OnlineStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isVehOnline;
    private boolean isHuOnline;
    private boolean isOffline;
    private boolean isWakingUp;
    private boolean isHuWakingUp;
    private boolean isSleeping;
    private boolean isWakeUpFailed;
    private boolean isHuWakeUpFailed;

    public OnlineStatus() {
    }

    public boolean isHuOnlineState() {
        return this.isHuOnline;
    }

    public boolean isHuWakeUpFailedState() {
        return this.isHuWakeUpFailed;
    }

    public boolean isHuWakingUpState() {
        return this.isHuWakingUp;
    }

    public boolean isOfflineState() {
        return this.isOffline;
    }

    public boolean isSleepingState() {
        return this.isSleeping;
    }

    public boolean isVehOnlineState() {
        return this.isVehOnline;
    }

    public boolean isWakeUpFailedState() {
        return this.isWakeUpFailed;
    }

    public boolean isWakingUpState() {
        return this.isWakingUp;
    }

    public void update(DynamicinfoRes dynamicInfo) {
        if (PatchProxy.proxy(new Object[]{dynamicInfo}, this, changeQuickRedirect, false, 5013569,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) {
            return;
        }
        if (dynamicInfo == null) {
            return;
        }

        DynamicinfoRes.VehOnlineStatus onlineStatus = dynamicInfo.getVehOnlineStatus();
        if (onlineStatus == null) {
            return;
        }

        // Each flag is an exact, case-sensitive match against the same string. For example,
        // "HuOnline" sets only isHuOnline, and "huonline" sets none.
        this.isVehOnline = "VehOnline".equals(onlineStatus.getDeviceStatus());
        this.isHuOnline = "HuOnline".equals(onlineStatus.getDeviceStatus());
        this.isOffline = "Offline".equals(onlineStatus.getDeviceStatus());
        this.isWakingUp = "WakingUp".equals(onlineStatus.getDeviceStatus());
        this.isSleeping = "Sleeping".equals(onlineStatus.getDeviceStatus());
        this.isWakeUpFailed = "WakeUpFailed".equals(onlineStatus.getDeviceStatus());
        this.isHuWakingUp = "HuWakingUp".equals(onlineStatus.getDeviceStatus());
        this.isHuWakeUpFailed = "HuWakeUpFailed".equals(onlineStatus.getDeviceStatus());
    }

    /**
     * Holds the same strings that update() compares as inline literals, so a change to one must be
     * made in the other too.
     */
    public interface Constants {
        String VEH_ONLINE = "VehOnline";
        String HU_ONLINE = "HuOnline";
        String OFFLINE = "Offline";
        String WAKING_UP = "WakingUp";
        String HU_WAKING_UP = "HuWakingUp";
        String WAKE_UP_FAILED = "WakeUpFailed";
        String HU_WAKE_UP_FAILED = "HuWakeUpFailed";
        String SLEEPING = "Sleeping";
    }
}
