/*
 * Holds one shared VehicleManager that keeps the latest DynamicinfoRes snapshot and a set of
 * status objects, each refreshed from that snapshot. update() hands the snapshot to every status
 * object, then derives flags that span several of them, and only then stores the snapshot. That
 * order lets the derivation compare the new timestamp with the previous one. Getters return the
 * live objects, and reset() replaces most of them.
 */
package com.velveria.oc.vehicle.manager;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.vehicle.manager.status.AirConditionerStatus;
import com.velveria.oc.vehicle.manager.status.CardQueue;
import com.velveria.oc.vehicle.manager.status.DoorStatus;
import com.velveria.oc.vehicle.manager.status.FeatureSupport;
import com.velveria.oc.vehicle.manager.status.GearState;
import com.velveria.oc.vehicle.manager.status.OnlineStatus;
import com.velveria.oc.vehicle.manager.status.OnlineStatus2;
import com.velveria.oc.vehicle.manager.status.PowerModeState;
import com.velveria.oc.vehicle.manager.status.RemoteStartState;
import com.velveria.oc.vehicle.manager.status.SeatHeatVentState;
import com.velveria.oc.vehicle.manager.status.WheelWarmState;
import com.velveria.oc.m01.vehicle.manager.status.AutoFocusHandler;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VehicleManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first non-null update(); reset() leaves it in place.
     */
    private DynamicinfoRes dynamicInfo;

    /**
     * Created eagerly so no getter returns null; reset() replaces each field from here down to
     * lightStatus.
     */
    private DoorStatus doorStatus= new DoorStatus();
    private AutoFocusHandler batteryStatus = new AutoFocusHandler();
    private PowerModeState tirePressureStatus = new PowerModeState();
    private GearState energyStatus= new GearState();
    private AirConditionerStatus airConditionerStatus = new AirConditionerStatus();//空调状态
    private SeatHeatVentState seatStatus  = new SeatHeatVentState();
    private WheelWarmState chargingStatus = new WheelWarmState();
    private FeatureSupport steeringWheelStatus = new FeatureSupport();
    private OnlineStatus2 windowStatus = new OnlineStatus2();
    private OnlineStatus onlineStatus = new OnlineStatus();//在线状态
    private RemoteStartState lightStatus = new RemoteStartState();

    /**
     * reset() does not replace this one.
     */
    private CardQueue drivingStatus = new CardQueue();


    /**
     * Holder.instance is built when Holder is first initialised, which the JVM does once and
     * thread-safely, so every call returns the same object.
     */
    public static VehicleManager getInstance() {
        return VehicleManager.Holder.get();
    }

    private VehicleManager() {
    }

    public static class Holder {
        private static VehicleManager instance = new VehicleManager();

        private Holder() {
        }

        static VehicleManager get() {
            return VehicleManager.Holder.instance;
        }
    }

    /**
     * Called from update() after the status objects it reads have taken the new snapshot, and
     * before this.dynamicInfo is overwritten, so that field still holds the previous snapshot
     * here.
     */
    private void updateDerivedStatus(DynamicinfoRes dynamicInfo){
        // When PatchProxy.proxy reports the call as supported, the method returns without running
        // its body; the other guarded methods work the same way.
        if (PatchProxy.proxy(new Object[]{dynamicInfo}, this, changeQuickRedirect, false, 5013559,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) {
            return;
        }
        if(dynamicInfo==null)
            return;
        // 0 when there is no previous snapshot. Example: a previous timestamp of 100000 and a new
        // one of 125000 give 25000, which is above the 20*1000 = 20000 threshold below.
        long lastDataTimestamp = this.dynamicInfo==null?0L:dynamicInfo.getTimestamp()-this.dynamicInfo.getTimestamp();
        if(windowStatus.isWakingUp())
            windowStatus.setFlag(true);
        // Checked after the set above, so if windowStatus is both waking up and online its flag
        // ends false. The gap only counts when not waking up, and a first snapshot's gap of 0
        // never clears the flag by itself.
        boolean shouldClearWakingFlag = windowStatus.isOnline()||windowStatus.isWakeUpFailed()||(!windowStatus.isWakingUp()&& lastDataTimestamp>20*1000);
        if(shouldClearWakingFlag)
            windowStatus.setFlag(false);
        // True only when every listed lock, delay and pending flag is false; any one still set
        // leaves the setFlagOne value untouched.
        boolean shouldClearRetryFlag =!chargingStatus.isWarmLocked() && !airConditionerStatus.isRecircDelayed()
                && !airConditionerStatus.isTempDelayed() && !airConditionerStatus.isAcOffPending() && !airConditionerStatus.isMaxColdPending()
                && !airConditionerStatus.isMaxHotPending() && !seatStatus.isFlLocked() && !seatStatus.isFrLocked()
                && !seatStatus.isRlLocked() && !seatStatus.isRrLocked();
        if(shouldClearRetryFlag)
            steeringWheelStatus.setFlagOne(false);
    }

    /**
     * Replaces eleven status objects. dynamicInfo and drivingStatus are kept, so the next update()
     * still measures its gap from the last stored snapshot.
     */
    public void reset(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013560, new Class[0], void.class).isSupported) {
            return;
        }
        batteryStatus  = new AutoFocusHandler();
        doorStatus  = new DoorStatus();
        tirePressureStatus = new PowerModeState();
        energyStatus  = new GearState();
        airConditionerStatus = new AirConditionerStatus();
        seatStatus = new SeatHeatVentState();
        chargingStatus = new WheelWarmState();
        steeringWheelStatus  = new FeatureSupport();
        windowStatus = new OnlineStatus2();
        onlineStatus = new OnlineStatus();
        lightStatus = new RemoteStartState();
    }

    /**
     * Returns the live object. A reference fetched before reset() keeps the discarded instance,
     * which no longer receives updates.
     */
    public AirConditionerStatus getAirConditionerStatus() {
        return this.airConditionerStatus;
    }

    public OnlineStatus getOnlineStatus() {
        return this.onlineStatus;
    }

    public DoorStatus getDoorStatus() {
        return this.doorStatus;
    }

    public OnlineStatus2 getWindowStatus() {
        return this.windowStatus;
    }

    public FeatureSupport getSteeringWheelStatus() {
        return this.steeringWheelStatus;
    }

    public PowerModeState getTirePressureStatus(){
        return this.tirePressureStatus;
    }

    public RemoteStartState getLightStatus(){
        return this.lightStatus;
    }

    public SeatHeatVentState getSeatStatus(){
        return this.seatStatus;
    }

    public DynamicinfoRes getDynamicInfo(){
        return this.dynamicInfo;
    }

    public WheelWarmState getChargingStatus(){
        return this.chargingStatus;
    }

    public GearState getEnergyStatus(){
        return this.energyStatus;
    }

    public CardQueue getDrivingStatus(){
        return this.drivingStatus;
    }

    public AutoFocusHandler getBatteryStatus(){
        return this.batteryStatus;
    }

    public void update(DynamicinfoRes dynamicInfo){
        if (PatchProxy.proxy(new Object[]{dynamicInfo}, this, changeQuickRedirect, false, 5013558,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) {
            return;
        }
        if(dynamicInfo==null)
            return;

        // updateDerivedStatus reads windowStatus, chargingStatus, airConditionerStatus and
        // seatStatus, so it must follow these refreshes to see this snapshot's values.
        this.doorStatus .update(dynamicInfo);
        this.batteryStatus.updateWindowSwitchStatus(dynamicInfo);
        this.tirePressureStatus.refresh(dynamicInfo);
        this.energyStatus.refresh(dynamicInfo);
        this.airConditionerStatus.update(dynamicInfo);
        this.seatStatus.refresh(dynamicInfo);
        this.chargingStatus.refresh(dynamicInfo);
        this.steeringWheelStatus.refresh(dynamicInfo);
        this.windowStatus.update(dynamicInfo);
        this.onlineStatus.update(dynamicInfo);
        this.lightStatus.refresh(dynamicInfo);
        this.drivingStatus.refresh(dynamicInfo);
        updateDerivedStatus(dynamicInfo);
        // Stored last; storing it before updateDerivedStatus would make the gap always 0.
        this.dynamicInfo =  dynamicInfo;
    }
}
