/*
 * Matches remote vehicle commands against shared state in VehicleManager and against status
 * reported in DynamicinfoRes. dispatchOperateRequest takes an OperateReq and clears the pending
 * and locked flags on VehicleManager's state objects that match its command key. The handle*Status
 * methods compare reported status with a command string. When the report matches and is not older
 * than the given timestamp, they cancel the ResourceCacheManager task stored under the given key.
 * The boolean queries read VehicleManager state only. Each method first calls PatchProxy, and when
 * that result is supported it returns the proxied result and skips the body.
 */
package com.velveria.oc.vehicle.helper;

import android.text.TextUtils;

import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.utils.ResourceCacheManager;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.AirConditionerStatus;
import com.velveria.oc.vehicle.manager.status.DoorStatus;
import com.velveria.oc.vehicle.manager.status.GearState;
import com.velveria.oc.vehicle.manager.status.PowerModeState;
import com.velveria.oc.vehicle.manager.status.RemoteStartState;
import com.velveria.oc.vehicle.manager.status.SeatHeatVentState;
import com.velveria.oc.vehicle.manager.status.WheelWarmState;
import com.velveria.oc.m01.vehicle.manager.status.AutoFocusHandler;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;

public class RemoteCommandHelper {
  /**
   * Passed to every PatchProxy.proxy call in this class. The isSupported flag of the returned
   * result decides whether a method body runs at all.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * True only when GearState reports park and PowerModeState does not report mode two. For
   * example, park with mode two set gives false, and any other gear gives false whatever the mode.
   */
  public static boolean isRemoteControlAllowed() {
    final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013480, new Class[]{}, boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    GearState status = VehicleManager.getInstance().getEnergyStatus();
    PowerModeState state = VehicleManager.getInstance().getTirePressureStatus();
    return status.isGearPark() && !state.isModeTwo();
  }

  /**
   * Returns without effect on a null status, an empty cmd or any missing door bean. The lock
   * commands need all four doors' lock times at or after timestamp. The trunk commands need that
   * same check and also the trunk's own action time.
   */
  public static void handleDoorSwitchStatus(DynamicinfoRes.DoorSwitchStatusBean status, String cmd, String mapKey, long timestamp) {
    if (PatchProxy.proxy(new Object[]{status, cmd, mapKey, Long.valueOf(timestamp)}, null, changeQuickRedirect, true, 5013481, new Class[]{DynamicinfoRes.DoorSwitchStatusBean.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported || status == null || TextUtils.isEmpty(cmd)) {
      return;
    }

    DynamicinfoRes.DoorSwitchStatusBean.CopilotDoorBean copilotDoor = status.getCopilotDoor();
    DynamicinfoRes.DoorSwitchStatusBean.BackLeftDoorBean backLeftDoor = status.getBackLeftDoor();
    DynamicinfoRes.DoorSwitchStatusBean.BackRightDoorBean backRightDoor = status.getBackRightDoor();
    DynamicinfoRes.DoorSwitchStatusBean.MainDoorBean mainDoor = status.getMainDoor();

    // A missing door bean also stops the trunk check further down, so trunk commands cannot
    // complete in that case.
    if (copilotDoor == null || backLeftDoor == null || backRightDoor == null || mainDoor == null) {
      return;
    }

    final DoorStatus state = VehicleManager.getInstance().getDoorStatus();
    // A report from before the command cannot end it. With timestamp 1000 and lock times 1000,
    // 1200, 1500 and 999, the last door fails, the method returns, and neither lock nor trunk
    // tasks are cancelled.
    boolean allDoorsValid = copilotDoor.getLockTime() >= timestamp
            && backLeftDoor.getLockTime() >= timestamp
            && backRightDoor.getLockTime() >= timestamp
            && mainDoor.getLockTime() >= timestamp;

    if (!allDoorsValid) {
      return;
    }

    // All four doors must read "1". Three locked doors and one "0" leave the lock override set and
    // the task running.
    if ("remote_central_lock_lock".equals(cmd) &&
            "1".equals(copilotDoor.getIsLock()) &&
            "1".equals(backLeftDoor.getIsLock()) &&
            "1".equals(backRightDoor.getIsLock()) &&
            "1".equals(mainDoor.getIsLock())) {
      state.setLockOverride(false);
      ResourceCacheManager.getInstance().cancelTask(mapKey);
    }

    // Unlock is the mirror case: every door must read "0". The two blocks cannot both fire,
    // because cmd matches at most one key.
    if ("remote_central_lock_unlock".equals(cmd) &&
            "0".equals(copilotDoor.getIsLock()) &&
            "0".equals(backLeftDoor.getIsLock()) &&
            "0".equals(backRightDoor.getIsLock()) &&
            "0".equals(mainDoor.getIsLock())) {
      state.setLockOverride(false);
      ResourceCacheManager.getInstance().cancelTask(mapKey);
    }

    // The trunk is judged by its action time, not a lock time, so a fresh door report with a stale
    // trunk time still returns here.
    DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean trunkDoor = status.getTrunkDoor();
    if (trunkDoor == null || trunkDoor.getActionTime() < timestamp) {
      return;
    }

    if ("remote_plg_open".equals(cmd) && "1".equals(trunkDoor.getIsOpen())) {
      ResourceCacheManager.getInstance().cancelTask(mapKey);
      state.setFlagD(false);
    }

    if ("remote_plg_close".equals(cmd) && "0".equals(trunkDoor.getIsOpen())) {
      ResourceCacheManager.getInstance().cancelTask(mapKey);
      state.setFlagD(false);
    }
  }

  /**
   * Cancels the task for remote_engine_start once the RemoteStartState from getLightStatus is no
   * longer armed. Any other non-empty cmd does nothing.
   */
  public static void handleRemoteStartStatus(DynamicinfoRes.RemoteStartStatus status, String cmd, String mapKey, long timestamp) {
    if (PatchProxy.proxy(new Object[]{status, cmd, mapKey, Long.valueOf(timestamp)}, null, changeQuickRedirect, true, 5013484, new Class[]{DynamicinfoRes.RemoteStartStatus.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    if (TextUtils.isEmpty(cmd)) {
      return;
    }

    final RemoteStartState state = VehicleManager.getInstance().getLightStatus();

    if ("remote_engine_start".equals(cmd) && !state.isRemoteStartArmed()) {
      ResourceCacheManager.getInstance().cancelTask(mapKey);
    }
  }

  /**
   * Cancels the task only when cmd is one of six climate keys and all ten flags read false. The
   * ten flags are warm lock, five air-conditioner pending or delay flags and four seat locks, and
   * dispatchOperateRequest clears these same flags.
   */
  public static void handleAcStatus(DynamicinfoRes status, String cmd, String mapKey, long timestamp) {
    if (PatchProxy.proxy(new Object[]{status, cmd, mapKey, Long.valueOf(timestamp)}, null, changeQuickRedirect, true, 5013483, new Class[]{DynamicinfoRes.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    if (TextUtils.isEmpty(cmd)) {
      return;
    }

    final AirConditionerStatus acState = VehicleManager.getInstance().getAirConditionerStatus();
    final SeatHeatVentState seatState = VehicleManager.getInstance().getSeatStatus();
    final WheelWarmState batteryState = VehicleManager.getInstance().getChargingStatus();

    // Example: cmd "remote_sw_heat_on" with every flag false except the rear-left seat lock gives
    // false, so the task stays until that lock is cleared.
    boolean shouldCancel = ("remote_ac_ctrl_new".equals(cmd) ||
            "remote_ai_temp_ctrl_ex_on".equals(cmd) ||
            "remote_ai_temp_ctrl_off".equals(cmd) ||
            "remote_sw_heat_on".equals(cmd) ||
            "remote_sw_heat_off".equals(cmd) ||
            "remote_ac_temp_adjust".equals(cmd)) &&
            !batteryState.isWarmLocked() &&
            !acState.isRecircDelayed() &&
            !acState.isTempDelayed() &&
            !acState.isAcOffPending() &&
            !acState.isMaxColdPending() &&
            !acState.isMaxHotPending() &&
            !seatState.isFlLocked() &&
            !seatState.isFrLocked() &&
            !seatState.isRlLocked() &&
            !seatState.isRrLocked();

    if (shouldCancel) {
      ResourceCacheManager.getInstance().cancelTask(mapKey);
    }
  }

  /**
   * Returns without effect on a null status, an empty command or any of the five window beans
   * missing, including the skylight. Only after that are timestamps and open states compared.
   */
  public static void handleWindowSwitchStatus(DynamicinfoRes.WindowSwitchStatusBean status, String command, String taskKey, long timestamp) {
    if (PatchProxy.proxy(new Object[]{status, command, taskKey, Long.valueOf(timestamp)}, null, changeQuickRedirect, true, 5013482, new Class[]{DynamicinfoRes.WindowSwitchStatusBean.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported || status == null || TextUtils.isEmpty(command)) {
      return;
    }

    DynamicinfoRes.WindowSwitchStatusBean.CopilotWindow copilotWindow = status.getCopilotWindow();
    DynamicinfoRes.WindowSwitchStatusBean.BackLeftWindow backLeftWindow = status.getBackLeftWindow();
    DynamicinfoRes.WindowSwitchStatusBean.BackRightWindow backRightWindow = status.getBackRightWindow();
    DynamicinfoRes.WindowSwitchStatusBean.MainWindow mainWindow = status.getMainWindow();
    DynamicinfoRes.WindowSwitchStatusBean.SkylightWindow skylightWindow = status.getSkylightWindow();

    if (copilotWindow == null || backLeftWindow == null || backRightWindow == null || mainWindow == null || skylightWindow == null) {
      return;
    }

    // The skylight is left out here; its action time is checked separately and only before the
    // close case.
    boolean allWindowsValid = copilotWindow.getActionTime() >= timestamp &&
            backLeftWindow.getActionTime() >= timestamp &&
            backRightWindow.getActionTime() >= timestamp &&
            mainWindow.getActionTime() >= timestamp;

    if (!allWindowsValid) {
      return;
    }

    final AutoFocusHandler state = VehicleManager.getInstance().getBatteryStatus();

    // Opening is judged on the four side windows only. It is evaluated before the skylight
    // timestamp check, so a stale skylight does not block it.
    if ("remote_window_open".equals(command) &&
            "1".equals(copilotWindow.openStatus) &&
            "1".equals(backLeftWindow.openStatus) &&
            "1".equals(backRightWindow.openStatus) &&
            "1".equals(mainWindow.openStatus)) {
      ResourceCacheManager.getInstance().cancelTask(taskKey);
      state.setWindowStatusValid(false);
    }

    // A skylight report older than timestamp returns here, so a close command cannot complete
    // until the skylight report is fresh.
    if (skylightWindow.getActionTime() < timestamp) {
      return;
    }

    // Closing needs all five windows, skylight included, to read "0".
    if ("remote_window_close".equals(command) &&
            "0".equals(copilotWindow.openStatus) &&
            "0".equals(backLeftWindow.openStatus) &&
            "0".equals(backRightWindow.openStatus) &&
            "0".equals(mainWindow.openStatus) &&
            "0".equals(skylightWindow.openStatus)) {
      ResourceCacheManager.getInstance().cancelTask(taskKey);
      state.setWindowStatusValid(false);
    }
  }

  /**
   * True only when PowerModeState reports mode one and its flag is zero.
   */
  public static boolean isVehicleSecured() {
    final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013476, new Class[]{}, boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    final PowerModeState val = VehicleManager.getInstance().getTirePressureStatus();
    return val.isModeOne() && val.isFlagZero();
  }

  /**
   * Same as isVehicleSecured but needs mode zero. Whenever this is true, isTrunkOpen is true too.
   */
  public static boolean isVehicleStateClear() {
    final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013475, new Class[]{}, boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    final PowerModeState val = VehicleManager.getInstance().getTirePressureStatus();
    return val.isModeZero() && val.isFlagZero();
  }

  /**
   * Reads only mode zero and ignores the flag that isVehicleStateClear also requires.
   */
  public static boolean isTrunkOpen() {
    final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013477, new Class[]{}, boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    final PowerModeState val = VehicleManager.getInstance().getTirePressureStatus();
    return val.isModeZero();
  }

  public static boolean isEngineRunning() {
    final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5013478, new Class[]{}, boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    return VehicleManager.getInstance().getSteeringWheelStatus().isEngineRunning();
  }

  /**
   * A null response throws NullPointerException. Missing version support, or an
   * independentTemperatureCtrl value other than 1 such as 0 or 2, gives false.
   */
  public static boolean supportsIndependentTemperature(DynamicinfoRes response) {
    final PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 5013474, new Class[]{DynamicinfoRes.class}, boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    return response.getVersionSupport() != null && response.getVersionSupport().independentTemperatureCtrl == 1;
  }

  /**
   * Each branch only sets flags to false, and the checks are independent ifs, not else-ifs, so one
   * key can clear several flags. A null req returns before any state is read.
   */
  public static void dispatchOperateRequest(OperateReq req) {
    if (PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 5013479, new Class[]{OperateReq.class}, Void.TYPE).isSupported || req == null) {
      return;
    }

    AirConditionerStatus acState = VehicleManager.getInstance().getAirConditionerStatus();
    SeatHeatVentState seatState = VehicleManager.getInstance().getSeatStatus();

    // For this key the "Type" entry in the command data picks the flags to clear. Type "24" clears
    // the front-left seat lock and Type "21" clears the temperature delay. An unknown Type clears
    // none of them. A null data map clears nothing, not even flag one.
    if ("remote_ac_ctrl_new".equals(req.getCommandKey())) {
      HashMap<String, String> data = req.getCommandData();
      if (data != null) {
        String type = data.get("Type");
        if ("1".equals(type) || "2".equals(type)) {
          VehicleManager.getInstance().getChargingStatus().setWarmLocked(false);
        }
        if ("3".equals(type) || "4".equals(type) || "5".equals(type) || "6".equals(type) || "24".equals(type) || "25".equals(type)) {
          seatState.setFlLocked(false);
        }
        if ("7".equals(type) || "8".equals(type) || "9".equals(type) || "10".equals(type) || "26".equals(type) || "27".equals(type)) {
          seatState.setFrLocked(false);
        }
        if ("11".equals(type) || "12".equals(type) || "13".equals(type) || "14".equals(type)) {
          seatState.setRlLocked(false);
        }
        if ("15".equals(type) || "16".equals(type) || "17".equals(type) || "18".equals(type)) {
          seatState.setRrLocked(false);
        }
        if ("19".equals(type) || "20".equals(type)) {
          VehicleManager.getInstance().getAirConditionerStatus().setRecircDelayed(false);
        }
        if ("21".equals(type)) {
          VehicleManager.getInstance().getAirConditionerStatus().setTempDelayed(false);
        }
        if ("22".equals(type) || "23".equals(type)) {
          VehicleManager.getInstance().getAirConditionerStatus().setAcOffPending(false);
        }
        if ("28".equals(type) || "29".equals(type)) {
          VehicleManager.getInstance().getAirConditionerStatus().setMaxColdPending(false);
        }
        if ("30".equals(type) || "31".equals(type)) {
          VehicleManager.getInstance().getAirConditionerStatus().setMaxHotPending(false);
        }
        // Runs for any non-null data, whatever its Type.
        VehicleManager.getInstance().getSteeringWheelStatus().setFlagOne(false);
      }
    }

    // Clears only the max cold and max hot flags, leaving the temperature delay set.
    if ("remote_ac_temp_speed_adjust".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getAirConditionerStatus().setMaxColdPending(false);
      VehicleManager.getInstance().getAirConditionerStatus().setMaxHotPending(false);
    }

    if ("remote_sw_heat_on".equals(req.getCommandKey()) || "remote_sw_heat_off".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getChargingStatus().setWarmLocked(false);
    }

    if ("remote_fl_seat_heat_adjust".equals(req.getCommandKey())) {
      seatState.setFlLocked(false);
    }
    if ("remote_fr_seat_heat_adjust".equals(req.getCommandKey())) {
      seatState.setFrLocked(false);
    }
    if ("remote_rl_seat_heat_adjust".equals(req.getCommandKey())) {
      seatState.setRlLocked(false);
    }
    if ("remote_rr_seat_heat_adjust".equals(req.getCommandKey())) {
      seatState.setRrLocked(false);
    }
    if ("remote_ac_temp_adjust".equals(req.getCommandKey())) {
      acState.setTempDelayed(false);
    }
    // Clears eight flags, but not AC-off, max cold or max hot, which handleAcStatus also requires
    // to be false.
    if ("remote_ai_temp_ctrl_ex_on".equals(req.getCommandKey()) || "remote_ai_temp_ctrl_off".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getChargingStatus().setWarmLocked(false);
      seatState.setFlLocked(false);
      seatState.setFrLocked(false);
      seatState.setRlLocked(false);
      seatState.setRrLocked(false);
      acState.setTempDelayed(false);
      acState.setRecircDelayed(false);
      VehicleManager.getInstance().getSteeringWheelStatus().setFlagOne(false);
    }
    if ("remote_engine_start".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getLightStatus().setRemoteStartArmed(false);
    }
    // remote_veh_search clears two flags in two separate blocks: setSendingCarSearching here,
    // setCarSearching at the end.
    if ("remote_veh_search".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getSteeringWheelStatus().setSendingCarSearching(false);
    }
    if ("remote_central_lock_lock".equals(req.getCommandKey()) || "remote_central_lock_unlock".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getDoorStatus().setLockOverride(false);
    }
    if ("remote_window_open".equals(req.getCommandKey()) || "remote_window_close".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getBatteryStatus().setWindowStatusValid(false);
    }
    if ("remote_plg_close".equals(req.getCommandKey()) || "remote_plg_open".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getDoorStatus().setFlagD(false);
    }
    if ("remote_veh_search".equals(req.getCommandKey())) {
      VehicleManager.getInstance().getSteeringWheelStatus().setCarSearching(false);
    }
  }
}
