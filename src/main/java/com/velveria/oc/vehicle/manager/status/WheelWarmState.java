/*
 * Tracks whether the steering-wheel warmer is on, with a timed lock that keeps vehicle reports
 * from overwriting a locally set value. refresh first unlocks when the report agrees with the
 * local value, then applies the report if unlocked, then expires a stale lock. Power mode "0"
 * always reads as off.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/** Entity: WheelWarmState (steering wheel warm, with timed lock). */
public class WheelWarmState {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean warmOn;
    private boolean warmLocked;
    private long warmLockTime;
    public void refresh(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013588,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.WheelWarmStatusBean bean = data.getWheelWarmStatus();
        if(bean==null) return;
        DynamicinfoRes.VehPowerMode pm=data.getVehPowerMode();
        boolean off = (pm!=null && "0".equals(pm.getPowerMode()));
        // For example, after setWarmOn(true) and setWarmLocked(true), a report of "0" keeps the
        // lock and warmOn stays true, while a report of "1" clears the lock.
        if(warmLocked && warmOn==computeWarmOn(bean, off)) warmLocked=false;
        if(!warmLocked) warmOn=computeWarmOn(bean, off);
        // Expiry comes after the apply step, so a timed-out lock yields to the report only on the
        // next refresh.
        expireWarmLock();
    }
    private boolean computeWarmOn(DynamicinfoRes.WheelWarmStatusBean b, boolean off){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b, new Byte(off ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5013589,
                new Class[]{DynamicinfoRes.WheelWarmStatusBean.class, boolean.class}, boolean.class);
        if(result.isSupported) return (Boolean) result.result;
        // Power mode "0" reads as off whatever the warmer reports.
        if(off) return false;
        // Only "1" and "2" count as on; any other value, including null, counts as off.
        return "1".equals(b.getWarmOnOff()) || "2".equals(b.getWarmOnOff());
    }
    private void expireWarmLock(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013590, new Class[0], void.class).isSupported) return;
        if(warmLocked && VehicleHelper.isExpired(warmLockTime)) warmLocked=false;
    }
    public boolean isWarmOn(){return warmOn;}
    public boolean isWarmLocked(){return warmLocked;}
    public void setWarmOn(boolean v){warmOn=v;}
    /**
     * The timestamp is recorded only when locking; warmLocked itself is assigned on every call.
     */
    public void setWarmLocked(boolean l){
        if(PatchProxy.proxy(new Object[]{new Byte(l ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5013591,
                new Class[]{boolean.class}, void.class).isSupported) return;
        if(l) warmLockTime=System.currentTimeMillis(); warmLocked=l;
    }
    public interface WheelWarmValues { String WARM_ON="1"; String WARM_ON_ALT="2"; String WARM_OFF="0"; }
}
