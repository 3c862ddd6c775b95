/*
 * Decodes the travel-status gear letter into four booleans. At most one of them is true, and an
 * unknown or null gear clears all four. Missing data or a missing travel status leaves the
 * previous values in place.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/** Entity: GearState (gear P/N/D/R). */
public class GearState {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean gearReverse, gearNeutral, gearDrive, gearPark;
    public void refresh(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013592,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.TravelStatusBean t=data.getTravelStatus();
        if(t==null) return;
        // The match is exact and case-sensitive, so "r" sets none of the flags.
        gearReverse = "R".equals(t.getGear());
        gearNeutral = "N".equals(t.getGear());
        gearDrive = "D".equals(t.getGear());
        gearPark = "P".equals(t.getGear());
    }
    public boolean isGearReverse(){return gearReverse;}
    public boolean isGearNeutral(){return gearNeutral;}
    public boolean isGearDrive(){return gearDrive;}
    public boolean isGearPark(){return gearPark;}
    public interface GearValues { String GEAR_REVERSE="R"; String GEAR_NEUTRAL="N"; String GEAR_DRIVE="D"; String GEAR_PARK="P"; }
}
