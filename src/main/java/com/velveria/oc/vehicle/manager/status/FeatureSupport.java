/*
 * Turns the version-support integers in DynamicinfoRes into boolean feature toggles and derives
 * engineRunning from the power mode. Only the exact value 1 enables a toggle. The three flag
 * fields are not touched by refresh and change only through their setters, so callers own them.
 */
package com.velveria.oc.vehicle.manager.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/** Entity: FeatureSupport (version feature toggles). */
public class FeatureSupport {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean flagOne, flagTwo, flagThree;
    private boolean engineRunning;
    /**
     * Starts true while every other toggle starts false, until the first VersionSupport arrives.
     */
    private boolean independentTemperatureCtrl = true;
    private boolean bluetoothCtrlTailGate, autoTempCtrl, wakeupHu, energyCostV2, rapidTemCtrl, acAppointment, autoParking, autoParkingM01A;
    public void refresh(DynamicinfoRes data){
        if(PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5013578,
                new Class[]{DynamicinfoRes.class}, void.class).isSupported) return;
        if(data==null) return;
        DynamicinfoRes.VehPowerMode pm=data.getVehPowerMode();
        boolean off = (pm!=null && "0".equals(pm.getPowerMode()));
        // A null power mode object gives false, and "0" gives false; any other value gives true,
        // including a null power mode string, since "0".equals(null) is false.
        engineRunning = pm!=null && !off;
        DynamicinfoRes.VersionSupport vs=data.getVersionSupport();
        // With no VersionSupport, the toggles keep their previous values.
        if(vs!=null){
            // Any value other than 1, such as 0 or 2, turns the toggle off, including the true
            // default.
            independentTemperatureCtrl= (vs.independentTemperatureCtrl==1);
            bluetoothCtrlTailGate= (vs.bluetoothCtrlTailGate==1);
            autoTempCtrl= (vs.autoTempCtrl==1);
            wakeupHu= (vs.wakeupHu==1);
            energyCostV2= (vs.energyCostV2==1);
            rapidTemCtrl= (vs.rapidTemCtrl==1);
            acAppointment= (vs.acAppointment==1);
            autoParking= (vs.autoParking==1);
            autoParkingM01A= (vs.autoParkingM01A==1);
        }
    }
    public boolean isIndependentTemperatureCtrl(){return independentTemperatureCtrl;}
    public boolean isBluetoothCtrlTailGate(){return bluetoothCtrlTailGate;}
    public boolean isAutoTempCtrl(){return autoTempCtrl;}
    public boolean isWakeupHu(){return wakeupHu;}
    public boolean isEnergyCostV2(){return energyCostV2;}
    public boolean isRapidTemCtrl(){return rapidTemCtrl;}
    public boolean isAcAppointment(){return acAppointment;} public void setAcAppointment(boolean v){acAppointment=v;}
    public boolean isAutoParking(){return autoParking;}
    public boolean isAutoParkingM01A(){return autoParkingM01A;}
    public boolean isFlagOne(){return flagOne;} public void setFlagOne(boolean v){flagOne=v;}
    /** flagTwo: a find-car command is being sent; flagThree: the car is searching (whistle and lights). */
    public boolean isSendingCarSearching(){return flagTwo;} public void setSendingCarSearching(boolean v){flagTwo=v;}
    public boolean isCarSearching(){return flagThree;} public void setCarSearching(boolean v){flagThree=v;}
    public boolean isEngineRunning(){return engineRunning;}
    public interface FeatureValues { String ENABLED="1"; }
}
