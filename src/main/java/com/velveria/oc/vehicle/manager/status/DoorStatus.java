/*
 * Turns the door part of each DynamicinfoRes snapshot into boolean flags for the main, copilot,
 * rear-left and rear-right doors and the trunk. update() takes the DoorSwitchStatusBean and hands
 * each door bean to its own method. Each method maps the open string to closed, open, state 2 or
 * state 3 flags, and, unless lockOverride is set, maps the lock string to a locked flag. After all
 * five run, allDoorsClosed is cleared if any of them is not closed; only setAllDoorsClosedFlag
 * sets it true. A missing bean leaves that door's flags as they were.
 */
package com.velveria.oc.vehicle.manager.status;

import android.text.TextUtils;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class DoorStatus implements Cloneable {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set and read only through its accessors; no method here derives it.
   */
  private boolean flagD;
  private boolean backLeftDoorClosed;
  private boolean backLeftDoorState2;
  private boolean backLeftDoorOpen;
  private boolean backLeftDoorLocked;
  private boolean backLeftDoorState3;
  private boolean backRightDoorClosed;
  private boolean backRightDoorState2;
  private boolean backRightDoorOpen;
  private boolean backRightDoorLocked;
  private boolean backRightDoorState3;
  private boolean mainDoorClosed;
  private boolean mainDoorState3;
  private boolean mainDoorState2;
  private boolean mainDoorOpen;
  private boolean mainDoorLocked;
  private boolean copilotDoorClosed;
  private boolean copilotDoorState2;
  private boolean copilotDoorOpen;
  private boolean copilotDoorLocked;
  private boolean copilotDoorState3;
  private boolean trunkDoorClosed;
  private boolean trunkDoorState3;
  private boolean trunkDoorState2;
  private boolean trunkDoorOpen;
  private boolean trunkDoorLocked;
  /**
   * While true, update() leaves every lock flag as it is, so values written by setAllDoorsLocked
   * are not replaced by reported ones.
   */
  private boolean lockOverride;
  /**
   * Only ever cleared by update(); it becomes true only through setAllDoorsClosedFlag.
   */
  private boolean allDoorsClosed;

  /**
   * @param backLeftDoor 左后门
   */
  private void updateBackLeftDoor(DynamicinfoRes.DoorSwitchStatusBean.BackLeftDoorBean backLeftDoor){
    // The guard skips the body when PatchProxy.proxy reports the call as supported; a null bean
    // then leaves this door's flags unchanged.
    if (PatchProxy.proxy(new Object[]{backLeftDoor}, this, changeQuickRedirect, false, 5013571,
            new Class[]{DynamicinfoRes.DoorSwitchStatusBean.BackLeftDoorBean.class}, void.class).isSupported) {
      return;
    }
    if(backLeftDoor == null){
      return;
    }
    // A lock value other than LOCKED, including null or empty, reads as unlocked.
    if(!lockOverride){
      backLeftDoorLocked = DoorStatus.Constants.LOCKED.equals(backLeftDoor.getIsLock());
    }

    String isOpen = backLeftDoor.getIsOpen();
    // An empty or NOT_AVAILABLE value counts as closed and clears the open and state flags.
    if(TextUtils.isEmpty(isOpen) || DoorStatus.Constants.NOT_AVAILABLE.equals(isOpen)){
      backLeftDoorClosed = true;
      backLeftDoorOpen = false;
      backLeftDoorState2 = false;
      backLeftDoorState3 = false;
    }else {
      // Values "0" to "3" set exactly one flag. Any other value leaves all four false, so the door
      // is neither closed nor open.
      backLeftDoorClosed = DoorStatus.Constants.CLOSED.equals(isOpen);
      backLeftDoorOpen = DoorStatus.Constants.OPEN.equals(isOpen);
      backLeftDoorState2 = DoorStatus.Constants.STATE_2.equals(isOpen);
      backLeftDoorState3 = DoorStatus.Constants.STATE_3.equals(isOpen);
    }
  }

  /**
   * @param backRightDoor 右后门
   */
  private void updateBackRightDoor(DynamicinfoRes.DoorSwitchStatusBean.BackRightDoorBean backRightDoor){
    // Same guard, lock handling and open-state mapping as the rear-left door.
    if (PatchProxy.proxy(new Object[]{backRightDoor}, this, changeQuickRedirect, false, 5013572,
            new Class[]{DynamicinfoRes.DoorSwitchStatusBean.BackRightDoorBean.class}, void.class).isSupported) {
      return;
    }
    if(backRightDoor == null){
      return;
    }
    if(!lockOverride){
      backRightDoorLocked = DoorStatus.Constants.LOCKED.equals(backRightDoor.getIsLock());
    }

    String isOpen = backRightDoor.getIsOpen();
    if(TextUtils.isEmpty(isOpen) || DoorStatus.Constants.NOT_AVAILABLE.equals(isOpen)){
      backRightDoorClosed = true;
      backRightDoorOpen = false;
      backRightDoorState2 = false;
      backRightDoorState3 = false;
    }else {
      backRightDoorClosed = DoorStatus.Constants.CLOSED.equals(isOpen);
      backRightDoorOpen = DoorStatus.Constants.OPEN.equals(isOpen);
      backRightDoorState2 = DoorStatus.Constants.STATE_2.equals(isOpen);
      backRightDoorState3 = DoorStatus.Constants.STATE_3.equals(isOpen);
    }

  }

  /**
   * @param mainDoor 主驾车门
   */
  private void updateMainDoor(DynamicinfoRes.DoorSwitchStatusBean.MainDoorBean mainDoor){
    // Same guard, lock handling and open-state mapping as the rear-left door.
    if (PatchProxy.proxy(new Object[]{mainDoor}, this, changeQuickRedirect, false, 5013573,
            new Class[]{DynamicinfoRes.DoorSwitchStatusBean.MainDoorBean.class}, void.class).isSupported) {
      return;
    }
    if(mainDoor == null){
      return;
    }
    if(!lockOverride){
      mainDoorLocked = DoorStatus.Constants.LOCKED.equals(mainDoor.getIsLock());
    }

    String isOpen = mainDoor.getIsOpen();
    if(TextUtils.isEmpty(isOpen) || DoorStatus.Constants.NOT_AVAILABLE.equals(isOpen)){
      mainDoorClosed = true;
      mainDoorOpen = false;
      mainDoorState2 = false;
      mainDoorState3 = false;
    }else {
      mainDoorClosed = DoorStatus.Constants.CLOSED.equals(isOpen);
      mainDoorOpen = DoorStatus.Constants.OPEN.equals(isOpen);
      mainDoorState2 = DoorStatus.Constants.STATE_2.equals(isOpen);
      mainDoorState3 = DoorStatus.Constants.STATE_3.equals(isOpen);
    }
  }

  /**
   * @param copilotDoor 副驾车门
   */
  private void updateCopilotDoor(DynamicinfoRes.DoorSwitchStatusBean.CopilotDoorBean copilotDoor){
    // Same guard, lock handling and open-state mapping as the rear-left door.
    if (PatchProxy.proxy(new Object[]{copilotDoor}, this, changeQuickRedirect, false, 5013574,
            new Class[]{DynamicinfoRes.DoorSwitchStatusBean.CopilotDoorBean.class}, void.class).isSupported) {
      return;
    }
    if(copilotDoor == null){
      return;
    }
    if(!lockOverride){
      copilotDoorLocked = DoorStatus.Constants.LOCKED.equals(copilotDoor.getIsLock());
    }

    String isOpen = copilotDoor.getIsOpen();
    if(TextUtils.isEmpty(isOpen) || DoorStatus.Constants.NOT_AVAILABLE.equals(isOpen)){
      copilotDoorClosed = true;
      copilotDoorOpen = false;
      copilotDoorState2 = false;
      copilotDoorState3 = false;
    }else {

      copilotDoorClosed = DoorStatus.Constants.CLOSED.equals(isOpen);
      copilotDoorOpen = DoorStatus.Constants.OPEN.equals(isOpen);
      copilotDoorState2 = DoorStatus.Constants.STATE_2.equals(isOpen);
      copilotDoorState3 = DoorStatus.Constants.STATE_3.equals(isOpen);
    }
  }

  /**
   * @param trunkDoor 后备箱车门
   */
  private void updateTrunkDoor(DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean trunkDoor){
    // Same guard and lock handling as the doors, but the fallback below differs.
    if (PatchProxy.proxy(new Object[]{trunkDoor}, this, changeQuickRedirect, false, 5013575,
            new Class[]{DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean.class}, void.class).isSupported) {
      return;
    }
    if(trunkDoor==null){
      return;
    }
    if(!lockOverride){
      trunkDoorLocked = DoorStatus.Constants.LOCKED.equals(trunkDoor.getIsLock());
    }
    String isOpen = trunkDoor.getIsOpen();
    // Unlike the four doors, an empty or NOT_AVAILABLE value marks the trunk open and not closed,
    // which also makes update() clear allDoorsClosed.
    if(TextUtils.isEmpty(isOpen) || DoorStatus.Constants.NOT_AVAILABLE.equals(isOpen)){
      trunkDoorOpen = true;
      trunkDoorClosed = false;
      trunkDoorState2 = false;
      trunkDoorState3 = false;
    }else {
      trunkDoorClosed = DoorStatus.Constants.CLOSED.equals(isOpen);
      trunkDoorOpen = DoorStatus.Constants.OPEN.equals(isOpen);
      trunkDoorState2 = DoorStatus.Constants.STATE_2.equals(isOpen);
      trunkDoorState3 = DoorStatus.Constants.STATE_3.equals(isOpen);
    }
  }
  public boolean isAllDoorsClosedFlag() {
    return this.allDoorsClosed;
  }

  public boolean isLockOverride() {
    return this.lockOverride;
  }

  public boolean isFlagD() {
    return this.flagD;
  }

  public boolean isTrunkDoorClosedFlag() {
    return this.trunkDoorClosed;
  }

  public boolean isTrunkDoorState2() {
    return this.trunkDoorState2;
  }

  public boolean isTrunkDoorOpen() {
    return this.trunkDoorOpen;
  }

  public boolean isTrunkDoorLocked() {
    return this.trunkDoorLocked;
  }

  public boolean isTrunkDoorState3() {
    return this.trunkDoorState3;
  }

  /**
   * Writes the four door lock flags but not trunkDoorLocked. Unless lockOverride is true, the next
   * update() replaces them with reported values.
   */
  public void setAllDoorsLocked(boolean allDoorsLocked) {
    this.mainDoorLocked = allDoorsLocked;
    this.copilotDoorLocked = allDoorsLocked;
    this.backLeftDoorLocked = allDoorsLocked;
    this.backRightDoorLocked = allDoorsLocked;
  }

  public void setAllDoorsClosedFlag(boolean allDoorsClosedFlag) {
    this.allDoorsClosed = allDoorsClosedFlag;
  }

  /**
   * Turning this off lets the next update() overwrite the lock flags from the snapshot again.
   */
  public void setLockOverride(boolean lockOverride) {
    this.lockOverride = lockOverride;
  }

  public void setFlagD(boolean flagD) {
    this.flagD = flagD;
  }

  /**
   * Shallow copy from Object.clone. All instance fields are booleans, so the copy shares no
   * mutable state.
   */
  @Override
  @NonNull
  public Object clone() throws CloneNotSupportedException {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013576,
            new Class[0], Object.class);
    if (result.isSupported) {
      return result.result;
    }
    return super.clone();
  }

  /**
   * Each per-door method writes only its own door's fields, so the order of the five calls does
   * not change the result. The allDoorsClosed check must come after all of them.
   */
  public void update(DynamicinfoRes dynamicInfo){
    if (PatchProxy.proxy(new Object[]{dynamicInfo}, this, changeQuickRedirect, false, 5013570,
            new Class[]{DynamicinfoRes.class}, void.class).isSupported) {
      return;
    }
    if(dynamicInfo == null){
      return;
    }

    // With no door part in the snapshot, neither the door flags nor allDoorsClosed change.
    DynamicinfoRes.DoorSwitchStatusBean doorSwitchStatus = dynamicInfo.getDoorSwitchStatus();
    if(doorSwitchStatus == null){
      return;
    }

    updateBackLeftDoor(doorSwitchStatus.getBackLeftDoor());
    updateBackRightDoor(doorSwitchStatus.getBackRightDoor());
    updateMainDoor(doorSwitchStatus.getMainDoor());
    updateCopilotDoor(doorSwitchStatus.getCopilotDoor());
    updateTrunkDoor(doorSwitchStatus.getTrunkDoor());

    // Example: the trunk reports "1" and the rest report "0"; trunkDoorClosed is false, so
    // allDoorsClosed becomes false. When all five read closed, the flag keeps whatever it held
    // before.
    if(!this.backLeftDoorClosed || !this.backRightDoorClosed || !this.mainDoorClosed || !this.copilotDoorClosed
            || !this.trunkDoorClosed){
      this.allDoorsClosed = false;
    }
  }


  public boolean isBackLeftDoorClosed() {
    return this.backLeftDoorClosed;
  }

  public boolean isBackLeftDoorState2() {
    return this.backLeftDoorState2;
  }

  public boolean isBackLeftDoorOpen() {
    return this.backLeftDoorOpen;
  }

  public boolean isBackLeftDoorLocked() {
    return this.backLeftDoorLocked;
  }

  public boolean isBackLeftDoorState3() {
    return this.backLeftDoorState3;
  }

  public boolean isBackRightDoorClosed() {
    return this.backRightDoorClosed;
  }

  public boolean isBackRightDoorState2() {
    return this.backRightDoorState2;
  }

  public boolean isBackRightDoorOpen() {
    return this.backRightDoorOpen;
  }

  public boolean isBackRightDoorLocked() {
    return this.backRightDoorLocked;
  }

  public boolean isBackRightDoorState3() {
    return this.backRightDoorState3;
  }

  public boolean isMainDoorClosed() {
    return this.mainDoorClosed;
  }

  public boolean isMainDoorState2() {
    return this.mainDoorState2;
  }

  public boolean isMainDoorOpen() {
    return this.mainDoorOpen;
  }

  public boolean isMainDoorLocked() {
    return this.mainDoorLocked;
  }

  public boolean isMainDoorState3() {
    return this.mainDoorState3;
  }

  public boolean isCopilotDoorClosed() {
    return this.copilotDoorClosed;
  }

  public boolean isCopilotDoorState2() {
    return this.copilotDoorState2;
  }

  public boolean isCopilotDoorOpen() {
    return this.copilotDoorOpen;
  }

  public boolean isCopilotDoorLocked() {
    return this.copilotDoorLocked;
  }

  public boolean isCopilotDoorState3() {
    return this.copilotDoorState3;
  }

  /**
   * Open-state and lock strings overlap ("0", "1") but are read from different getters of each
   * bean, so they never collide.
   */
  public interface Constants {
    String CLOSED = "0";
    String OPEN = "1";
    String STATE_2 = "2";
    String STATE_3 = "3";
    String UNLOCKED = "0";
    String LOCKED = "1";
    /**
     * Compared only against the open value. As a lock value it simply fails the LOCKED test and
     * reads as unlocked.
     */
    String NOT_AVAILABLE = "-2147483648";
  }
}
