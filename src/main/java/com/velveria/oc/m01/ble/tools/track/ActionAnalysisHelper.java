/*
 * Turns successive vehicle status snapshots and BLE connection events into log lines and tracking
 * reports through one shared instance. onVehicleStatusChanged compares each new snapshot with the
 * previous one in lastStatus and runs the unlock, outer-range, lock and engine-start checks in
 * that order. It then stores the new snapshot, so the first call only records a baseline. Unlock
 * reports and the scan and auth callbacks all use one TrackStatusModel, which getTrackStatus
 * exposes. How door-lock changes are read depends on the BLE version stored for the current VIN.
 */
package com.velveria.oc.m01.ble.tools.track;

import android.content.Context;

import com.jalsania.base.base.BaseApplication;
import com.velveria.lib.ble.tools.verify.model.VehicleStatus;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.model.TrackStatusModel;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils;
import com.velveria.oc.m01.ble.lib.utils.TrackUtils;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.blelog.BleLogger;
import logging3.AppLogger;

public class ActionAnalysisHelper {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String logTag = "ActionAnalysisHelper";

    /**
     * Created once with the instance and never replaced; unlock, auth, scan and connect-failure
     * events all use this same object.
     */
    private final TrackStatusModel trackStatus;
    /**
     * Previous snapshot. It is null until the first onVehicleStatusChanged call, so that call
     * skips every comparison.
     */
    private VehicleStatus lastStatus;

    private static int getBleVersion() {
        // A supported patch redirect supplies the version. Otherwise the version is read from
        // preferences for the VIN in BleBusinessData on every call, so a changed stored version
        // applies from the next status change.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016816, new Class[0], Integer.TYPE);
        if (!result.isSupported) {
            return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin());
        }
        return ((Integer) result.result).intValue();
    }

    private ActionAnalysisHelper() {
        trackStatus = new TrackStatusModel();
    }

    public static ActionAnalysisHelper getInstance() {
        // The holder class is initialised on first access, so the single instance is created on
        // the first getInstance call and never again.
        return SingletonHolder.instance;
    }

    /**
     * 检测外三米
     */
    private void checkOuterThreeMeter(VehicleStatus status) {
        if (!PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 5016820, new Class[]{VehicleStatus.class}, Void.TYPE).isSupported) {
            // Reads lastStatus without a null check, so it relies on onVehicleStatusChanged having
            // confirmed a previous snapshot; it logs when the key location goes from 6 to 0.
            if (lastStatus.getBLE_VkeyLocation() == 6 && status.getBLE_VkeyLocation() == 0) {
                AppLogger.infoConfigured(logTag, "outer 3 meter", Disk.getSingleton());
            }
        }
    }

    /**
     * 解锁
     */
    private void reportUnlock(Context context, VehicleStatus status, int processId) {
        if (!PatchProxy.proxy(new Object[]{context, status, new Integer(processId)}, this, changeQuickRedirect, false, 5016819, new Class[]{Context.class, VehicleStatus.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppLogger.infoConfigured(logTag, "unlock", Disk.getSingleton());
            // Counted as foreground when the current key location is 0 or 7, or when processId is
            // positive; for example, location 3 with processId 0 logs background. Either way the
            // unlock is sent with the shared track status.
            if (status.getBLE_VkeyLocation() == 0 || status.getBLE_VkeyLocation() == 7 || processId > 0) {
                AppLogger.infoConfigured(logTag, "app foreground unlock", Disk.getSingleton());
            } else {
                AppLogger.infoConfigured(logTag, "app background unlock", Disk.getSingleton());
            }
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendMainDoorUnLock(context, trackStatus));
        }
    }

    /**
     * 检测发动机启动
     */
    private void checkEngineStart(VehicleStatus status) {
        if (!PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 5016821, new Class[]{VehicleStatus.class}, Void.TYPE).isSupported) {
            // All three must hold: power mode goes from 1 in the previous snapshot to 2 now, and
            // the current key location is 5.
            if (lastStatus.getBCM_PowerMode() == 1 && status.getBCM_PowerMode() == 2 && status.getBLE_VkeyLocation() == 5) {
                AppLogger.infoConfigured(logTag, "app background start engine", Disk.getSingleton());
            }
        }
    }

    /**
     * 检测驾驶侧门上锁
     */
    private boolean isDriverDoorUnlocked(VehicleStatus currentStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentStatus}, this, changeQuickRedirect, false, 5016823, new Class[]{VehicleStatus.class}, Boolean.TYPE);
        if (!result.isSupported) {
            boolean z = false;
            // Without both a previous and a current snapshot there is no change to detect.
            if (lastStatus == null || currentStatus == null) {
                return false;
            }
            // Version 2 detects the lock status moving into 1 (for example 0 then 1); every other
            // version detects it moving out of 1 (1 then 0).
            if (getBleVersion() == 2) {
                if (lastStatus.getBCM_DriverDoorLockStatus() != 1 && currentStatus.getBCM_DriverDoorLockStatus() == 1) {
                    z = true;
                }
                return z;
            }
            if (lastStatus.getBCM_DriverDoorLockStatus() == 1 && currentStatus.getBCM_DriverDoorLockStatus() != 1) {
                z = true;
            }
            return z;
        }
        return ((Boolean) result.result).booleanValue();
    }

    /**
     * 检测驾驶侧门解锁
     */
    private boolean isDriverDoorUnlockedMode3(VehicleStatus currentStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentStatus}, this, changeQuickRedirect, false, 5016822, new Class[]{VehicleStatus.class}, Boolean.TYPE);
        if (!result.isSupported) {
            boolean z = false;
            if (lastStatus == null || currentStatus == null) {
                return false;
            }
            // Mirrors the check above but keys on version 3, where a move into 1 is detected. For
            // versions 2 and 3, the two methods fire on opposite directions; for any other
            // version, both fire on the same move out of 1.
            if (getBleVersion() == 3) {
                if (lastStatus.getBCM_DriverDoorLockStatus() != 1 && currentStatus.getBCM_DriverDoorLockStatus() == 1) {
                    z = true;
                }
                return z;
            }
            if (lastStatus.getBCM_DriverDoorLockStatus() == 1 && currentStatus.getBCM_DriverDoorLockStatus() != 1) {
                z = true;
            }
            return z;
        }
        return ((Boolean) result.result).booleanValue();
    }

    /**
     * 车辆状态变化
     */
    public void onVehicleStatusChanged(Context context, VehicleStatus status, int processId) {
        if (!PatchProxy.proxy(new Object[]{context, status, new Integer(processId)}, this, changeQuickRedirect, false, 5016818, new Class[]{Context.class, VehicleStatus.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (lastStatus != null) {
                // Entering range is logged when the key location goes from 0 to 6, the reverse of
                // the change checkOuterThreeMeter looks for.
                if (lastStatus.getBLE_VkeyLocation() == 0 && status.getBLE_VkeyLocation() == 6) {
                    AppLogger.infoConfigured(logTag, "enter 3 meter", Disk.getSingleton());
                }
                if (isDriverDoorUnlockedMode3(status)) {
                    BleLogger.logVehicleUnlock(BleBusinessData.getSingleton().getVin(), BleStatusData.getSingleton().getRssi(), processId > 0, Disk.getSingleton());
                    reportUnlock(context, status, processId);
                }
                // 检测外三米
                checkOuterThreeMeter(status);
                if (isDriverDoorUnlocked(status)) {
                    // 驾驶侧上锁
                    // 车辆锁车
                    BleLogger.logVehicleLock(BleBusinessData.getSingleton().getVin(), BleStatusData.getSingleton().getRssi(), processId > 0, Disk.getSingleton());
                    // Only key location 0 together with a non-positive processId is logged as
                    // background; any other case, such as location 7 with processId 0, is logged
                    // as foreground.
                    if (status.getBLE_VkeyLocation() == 0 && processId <= 0) {
                        AppLogger.infoConfigured(logTag, "app background lock", Disk.getSingleton());
                    } else {
                        AppLogger.infoConfigured(logTag, "app foreground lock", Disk.getSingleton());
                    }
                }
                checkEngineStart(status);
            }
            // Stored after all checks, including on the first call, so each later call compares
            // against the snapshot just before it.
            lastStatus = status;
        }
    }

    /**
     * 鉴权成功
     */
    public void onAuthSuccess(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5016825, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Records the current time together with the given int in the shared track status.
            this.trackStatus.setAuthSuccessTime(System.currentTimeMillis(), i);
        }
    }

    /**
     * 连接失败事件上报
     */
    public void onConnectFailure(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5016817, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendConnectFailure(type));
            // The failure is always sent. The background flag is set only when the application
            // status is below 1, and nothing here ever clears it.
            if (BleStatusData.getSingleton().getApplicationStatus() < 1) {
                this.trackStatus.setBackgroundConnectError(true);
            }
        }
    }

    public TrackStatusModel getTrackStatus() {
        // Returns the shared model itself, so callers and this helper see the same changes.
        return trackStatus;
    }

    /**
     * 扫描成功
     */
    public void onScanSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016824, new Class[0], Void.TYPE).isSupported) {
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanSuccess(BaseApplication.getInstance()));
            // The scan event is sent before its time is recorded in the shared model.
            trackStatus.setScanSuccessTime(System.currentTimeMillis());
        }
    }

    /**
     * 设置人群变量
     */
    public void trackPeopleVar(String key, String var) {
        if (!PatchProxy.proxy(new Object[]{key, var}, this, changeQuickRedirect, false, 5016826, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            TrackerManager.getInstance().setUserStringProperty(key, var);
        }
    }

    /**
     * SingletonInstance
     */
    public static class SingletonHolder {
        public static final ActionAnalysisHelper instance = new ActionAnalysisHelper();

        private SingletonHolder() {
        }
    }

    /**
     * 非交互状态下记录后台唤醒
     */
    public void recordBackgroundWakeup() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016827, new Class[0], Void.TYPE).isSupported) {
            // Records only when the device is not interactive. The string "1" is stored under the
            // VIN with the suffix appended directly, so each VIN gets its own flag.
            if (!AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance())) {
                BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "is_receive_wakeup_background", "1");
            }
        }
    }
}
