/*
 * Tracks a heat/vent level for each of four seats, each with a timed lock. A local change sets the
 * level and the lock, and the lock keeps vehicle reports from overwriting that level. refresh
 * first clears locks whose level the vehicle now confirms, then applies the reported levels to
 * unlocked seats, then expires old locks. Power mode "0" forces reported levels to 0.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/** Entity: SeatHeatVentState (4 seats level, with timed lock). */
public class SeatHeatVentState {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int flSeatLevel, frSeatLevel, rlSeatLevel, rrSeatLevel;
    private boolean flLocked, frLocked, rlLocked, rrLocked;
    /**
     * Set to the current time only when the matching lock is turned on, and read only while that
     * lock is held.
     */
    private long flLockTime, frLockTime, rlLockTime, rrLockTime;
    public void refresh(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013582,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.SeatStatusBean bean = data.getSeatStatus();
        if(bean==null) return;
        DynamicinfoRes.VehPowerMode pm=data.getVehPowerMode();
        boolean off = (pm!=null && "0".equals(pm.getPowerMode()));
        // Clearing locks before applying lets a confirmed seat take the new report in the same
        // refresh.
        clearLocksOnMatch(bean, off);
        applyFlSeat(bean, off); applyFrSeat(bean, off);
        applyRlSeat(bean, off); applyRrSeat(bean, off);
        // Expiry runs after the apply step, so a lock that has just timed out lets the reported
        // level through only on the next refresh.
        expireLocks();
    }
    private void clearLocksOnMatch(DynamicinfoRes.SeatStatusBean b, boolean off){
        // The lock clears when the report equals the local level, unless that level is above zero
        // and power is "0". For example, level 2 reported as 2 with power on unlocks, 0 reported
        // as 0 unlocks in any power mode, and 2 reported as 2 with power "0" stays locked.
        if(b.flSeatHeatVentState!=null && flSeatLevel==b.flSeatHeatVentState.value && flLocked){
            if(flSeatLevel>0 && !off) flLocked=false; else if(flSeatLevel==0) flLocked=false;
        }
        if(b.frSeatHeatVentState!=null && frSeatLevel==b.frSeatHeatVentState.value && frLocked){
            if(frSeatLevel>0 && !off) frLocked=false; else if(frSeatLevel==0) frLocked=false;
        }
        if(b.rlSeatHeatVentState!=null && rlSeatLevel==b.rlSeatHeatVentState.value && rlLocked){
            if(rlSeatLevel>0 && !off) rlLocked=false; else if(rlSeatLevel==0) rlLocked=false;
        }
        if(b.rrSeatHeatVentState!=null && rrSeatLevel==b.rrSeatHeatVentState.value && rrLocked){
            if(rrSeatLevel>0 && !off) rrLocked=false; else if(rrSeatLevel==0) rrLocked=false;
        }
    }
    /**
     * While power is "0" the level becomes 0 whatever the vehicle reports; a null seat state
     * leaves the level unchanged.
     */
    private void applyFlSeat(DynamicinfoRes.SeatStatusBean b, boolean off){ if(!flLocked && b.flSeatHeatVentState!=null) flSeatLevel=off?0:b.flSeatHeatVentState.value; }
    private void applyFrSeat(DynamicinfoRes.SeatStatusBean b, boolean off){ if(!frLocked && b.frSeatHeatVentState!=null) frSeatLevel=off?0:b.frSeatHeatVentState.value; }
    private void applyRlSeat(DynamicinfoRes.SeatStatusBean b, boolean off){ if(!rlLocked && b.rlSeatHeatVentState!=null) rlSeatLevel=off?0:b.rlSeatHeatVentState.value; }
    private void applyRrSeat(DynamicinfoRes.SeatStatusBean b, boolean off){ if(!rrLocked && b.rrSeatHeatVentState!=null) rrSeatLevel=off?0:b.rrSeatHeatVentState.value; }
    private void expireLocks(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013583, new Class[0], void.class).isSupported) return;
        // Each lock is released once VehicleHelper.isExpired reports its stored lock time as
        // expired.
        if(rrLocked && VehicleHelper.isExpired(rrLockTime)) rrLocked=false;
        if(rlLocked && VehicleHelper.isExpired(rlLockTime)) rlLocked=false;
        if(frLocked && VehicleHelper.isExpired(frLockTime)) frLocked=false;
        if(flLocked && VehicleHelper.isExpired(flLockTime)) flLocked=false;
    }
    public int getFlSeatLevel(){return flSeatLevel;}
    public int getFrSeatLevel(){return frSeatLevel;}
    public int getRlSeatLevel(){return rlSeatLevel;}
    public int getRrSeatLevel(){return rrSeatLevel;}
    public boolean isRrLocked(){return rrLocked;}
    public boolean isRlLocked(){return rlLocked;}
    public boolean isFrLocked(){return frLocked;}
    public boolean isFlLocked(){return flLocked;}
    /**
     * The level setters do not lock; pair them with the matching setter for the lock, or the next
     * refresh overwrites the value.
     */
    public void setFlSeatLevel(int v){flSeatLevel=v;}
    public void setFrSeatLevel(int v){frSeatLevel=v;}
    public void setRlSeatLevel(int v){rlSeatLevel=v;}
    public void setRrSeatLevel(int v){rrSeatLevel=v;}
    public void setFlLocked(boolean l){
        if(PatchProxy.proxy(new Object[]{new Byte(l ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013584,
                new Class[]{boolean.class}, void.class).isSupported) return;
        // Only the timestamp is conditional; flLocked is assigned on every call, so passing false
        // unlocks at once.
        if(l) flLockTime=System.currentTimeMillis(); flLocked=l;
    }
    public void setFrLocked(boolean l){
        if(PatchProxy.proxy(new Object[]{new Byte(l ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013585,
                new Class[]{boolean.class}, void.class).isSupported) return;
        if(l) frLockTime=System.currentTimeMillis(); frLocked=l;
    }
    public void setRlLocked(boolean l){
        if(PatchProxy.proxy(new Object[]{new Byte(l ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013586,
                new Class[]{boolean.class}, void.class).isSupported) return;
        if(l) rlLockTime=System.currentTimeMillis(); rlLocked=l;
    }
    public void setRrLocked(boolean l){
        if(PatchProxy.proxy(new Object[]{new Byte(l ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013587,
                new Class[]{boolean.class}, void.class).isSupported) return;
        if(l) rrLockTime=System.currentTimeMillis(); rrLocked=l;
    }
}
