/*
 * Turns each heartbeat status from the pile into a "heartBeat" message sent to JavaScript on the
 * shared "BLEPileNotify" event. The payload fields depend on the runtime type of the status:
 * SACPileStatus and SDCPileStatus each have their own key set. Any other type, or null data, only
 * logs an error. The owner's module field supplies the React context, the byte formatting and the
 * event sending through the module's package-level static accessors.
 */
package com.velveria.oc.m01.business.blepile.rn;

import com.velveria.oc.m01.business.blepile.bean.IPileStatus;
import com.velveria.oc.m01.business.blepile.bean.PileCallback;
import com.velveria.oc.m01.business.blepile.bean.PileResponseBean;
import com.velveria.oc.m01.business.blepile.bean.SACPileStatus;
import com.velveria.oc.m01.business.blepile.bean.SDCPileStatus;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.util.android.LogUtils;

import logging.Logger2;

public class HeartBeatCallback implements PileCallback<IPileStatus> {
    final PileStartCallback owner;

    HeartBeatCallback(PileStartCallback owner) {
        this.owner = owner;
    }

    /**
     * Dispatch is by instanceof on the payload, so a null data field matches neither branch and
     * ends in the error log without emitting anything.
     */
    @Override
    public void success(PileResponseBean<IPileStatus> pileResponseBean) {
        Logger2.info("setHeartBeatListener success:" + pileResponseBean);
        IPileStatus state = pileResponseBean.data;
        if (state instanceof SACPileStatus) {
            SACPileStatus sacState = (SACPileStatus) state;
            WritableMap data = Arguments.createMap();
            // Current and voltage are concatenated with an empty string, so JavaScript gets the
            // Java string form of whatever the getters return, while every other SAC field is sent
            // as an int.
            data.putString("current", sacState.getCurrent() + "");
            data.putString("voltage", sacState.getVoltage() + "");
            data.putInt("chargeState", sacState.getChargeState());
            data.putInt("chargingMode", sacState.getChargingMode());
            data.putInt("cp_voltage", sacState.getCpVoltage());
            data.putInt("currentStatus", sacState.getCurrentStatus());
            data.putInt("voltageStatus", sacState.getVoltageStatus());
            data.putInt("tempStatus", sacState.getTempStatus());
            data.putInt("groundingStatus", sacState.getGroundingStatus());
            data.putInt("meterDataStatus", sacState.getMeterDataStatus());
            data.putInt("emergencyStopSwitchStatus", sacState.getEmergencyStopSwitchStatus());
            data.putInt("leakageStatus", sacState.getLeakageStatus());
            data.putInt("relayStatus", sacState.getRelayStatus());
            data.putInt("lLineRelayStatus", sacState.getlLineRelayStatus());
            data.putInt("nLineRelayStatus", sacState.getnLineRelayStatus());
            data.putInt("nozzleShortCircuitStatus", sacState.getNozzleShortCircuitStatus());
            data.putInt("cpFrequencyStatus", sacState.getCpFrequencyStatus());
            data.putInt("cpDutyCycleStatus", sacState.getCpDutyCycleStatus());
            data.putInt("cpVoltageState", sacState.getCpVoltageState());
            data.putInt("lnLineSequenceStatus", sacState.getLnLineSequenceStatus());

            // Every notification has this shape: "name" tells JavaScript which kind of message it
            // is, and "data" holds the fields. The module's "infoUpdated" messages use the same
            // shape.
            WritableMap params = Arguments.createMap();
            params.putString("name", "heartBeat");
            params.putMap("data", data);
            // The event name is a literal here because the module's EVENT_NOTIFY constant is
            // private; if only one of them changes, JavaScript listeners stop receiving
            // heartbeats.
            LXBLEPileRNModule.emitEvent(owner.module, LXBLEPileRNModule.getReactContext(owner.module), "BLEPileNotify", params);

        } else if (state instanceof SDCPileStatus) {
            SDCPileStatus sdcState = (SDCPileStatus) state;
            WritableMap data = Arguments.createMap();
            // SDC keys are named differently from SAC keys (charging_mode versus chargingMode, and
            // cc1_state), so JavaScript must read each pile type by its own key set. Renaming a
            // key breaks the consumer.
            data.putString("charging_mode", String.valueOf(sdcState.getChargingMode()));
            data.putString("workStt", String.valueOf(sdcState.getWorkStt()));
            data.putInt("outputVoltA", sdcState.getOutputVoltA());
            data.putInt("outputVoltB", sdcState.getOutputVoltB());
            data.putInt("outputCurr", sdcState.getOutputCurr());
            data.putInt("cc1_state", sdcState.getCc1State());
            data.putInt("cc1Volt", sdcState.getCc1Volt());
            data.putInt("pwrSupplyVolt", sdcState.getPwrSupplyVolt());
            data.putInt("gunResP", sdcState.getGunResP());
            data.putInt("gunResN", sdcState.getGunResN());
            data.putInt("chrgModOutVolt", sdcState.getChrgModOutVolt());
            data.putInt("chrgModInVoltA", sdcState.getChrgModInVoltA());
            data.putInt("chrgModInVoltB", sdcState.getChrgModInVoltB());
            data.putInt("chrgModInVoltC", sdcState.getChrgModInVoltC());
            data.putInt("bmsReqCurr", sdcState.getBmsReqCurr());
            data.putInt("bmsChargeVolt", sdcState.getBmsChargeVolt());
            data.putInt("isHasChargingLog", sdcState.getIsHasChargingLog());
            data.putInt("maxCellTemp", sdcState.getMaxCellTemp());
            data.putInt("bmsNowSoc", sdcState.getBmsNowSoc());
            data.putInt("maxCellVolt", sdcState.getMaxCellVolt());
            data.putInt("minCellTemp", sdcState.getMinCellTemp());
            data.putInt("gunD1Temp", sdcState.getGunD1Temp());
            data.putInt("gunD2Temp", sdcState.getGunD2Temp());
            data.putInt("pileTemp", sdcState.getPileTemp());
            data.putInt("chargeTime", sdcState.getChargeTime());
            data.putInt("errorCodeNumber", sdcState.getErrorCodeNumber());
            // The error code bytes become a comma-separated list of signed decimals; for example
            // {3, -128} gives "3,-128". A null array gives an empty string.
            data.putString("errorCode", LXBLEPileRNModule.bytesToString(owner.module, sdcState.getErrorCode()));

            WritableMap params = Arguments.createMap();
            params.putString("name", "heartBeat");
            params.putMap("data", data);
            LXBLEPileRNModule.emitEvent(owner.module, LXBLEPileRNModule.getReactContext(owner.module), "BLEPileNotify", params);
        } else {
            LogUtils.error("Not available yet");
        }

    }

    /**
     * A failed heartbeat only logs and leaves the session running, unlike charge code and system
     * info failures, which both stop the pile.
     */
    @Override
    public void failed(PileResponseBean pileResponseBean) {
        Logger2.info("setHeartBeatListener failed:" + pileResponseBean);
    }
}
