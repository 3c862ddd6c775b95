/*
 * Decodes the power mode and power-mode flag strings into separate booleans on each refresh. Null
 * data or a null power mode keeps the previous values.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/** Entity: PowerModeState (power mode / flag). */
public class PowerModeState {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean modeZero, modeTwo, modeOne;
    private boolean flagZero, flagOne;
    public void refresh(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013579,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.VehPowerMode pm=data.getVehPowerMode();
        if(pm==null) return;
        // Mode and flag are decoded independently; mode "2" with flag "1" sets modeTwo and
        // flagOne, and any other mode clears all three mode booleans.
        modeZero = "0".equals(pm.getPowerMode());
        modeTwo = "2".equals(pm.getPowerMode());
        modeOne = "1".equals(pm.getPowerMode());
        flagZero = "0".equals(pm.getPowerModeFlag());
        flagOne = "1".equals(pm.getPowerModeFlag());
    }
    public boolean isModeZero(){return modeZero;}
    public boolean isModeTwo(){return modeTwo;}
    public boolean isModeOne(){return modeOne;}
    public boolean isFlagZero(){return flagZero;}
    public boolean isFlagOne(){return flagOne;}
    /**
     * Callers may overwrite the mode booleans until the next refresh; the flags have no setters.
     */
    public void setModeZero(boolean v){modeZero=v;}
    public void setModeTwo(boolean v){modeTwo=v;}
    public void setModeOne(boolean v){modeOne=v;}
    public interface PowerModeValues { String POWER_MODE_ZERO="0"; String POWER_MODE_ONE="1"; String POWER_MODE_TWO="2"; String FLAG_ZERO="0"; String FLAG_ONE="1"; }
}
