/*
 * Sends the remote command that switches off the front air conditioning for one vehicle and
 * records the result in per-vehicle state. getParams builds the request. controlVehicle drops the
 * request while the close-AC pair in the XHttpControlStatus that XHttpStateManager keeps for this
 * vin still counts as pending. controlSuccess first updates that status and the vehicle's state
 * model, then hands off to the base class. Unlike the trunk and window controls, it returns false
 * from isWaitSyncPath and adds no path wait after the reply.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.util.DateUtils;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 关闭空调
 */
public class XHttpCloseAcControl extends XAbsHttpControl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public XHttpCloseAcControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public Map<String, Object> getParams() {
        // When PatchProxy reports the call as supported, its result is returned instead of the map
        // built below; the same guard opens every method in this class that has one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023014, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("cmdKey", "remoteVehACSmartControl");
        JsonObject body = new JsonObject();
        body.add("acCtrlValue", new JsonPrimitive("OFF"));
        body.add("acCtrlType", new JsonPrimitive("frtACSw"));
        body.add("acCountdownTimer", new JsonPrimitive("15"));
        param.put("cmdData", body);
        param.put("domain", "xcu");
        param.put("jobExpire", 30);
        param.put("expire", 30);
        // expireAt is an absolute time 30000 ms after the moment getParams runs; for example, a
        // call at 1,000,000 ms gives 1,030,000.
        long expirationMills = System.currentTimeMillis() + (long) 30000;
        param.put("expireAt", expirationMills);
        return param;
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }


    @Override
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> params, String controlTime) {
        if (PatchProxy.proxy(new Object[]{params, controlTime}, this, changeQuickRedirect, false, 5023016, new Class[]{CallbackFunParams2.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // changeState runs before the base success handling, so the status and the model already
        // show the close when the base class continues.
        changeState(controlTime);
        super.controlSuccess(params, controlTime);
    }

    @Override
    public void controlVehicle(LinkedHashMap<String, Object> map, CallbackFunParams2<Boolean, InvokeError> params) {
        if (PatchProxy.proxy(new Object[]{map, params}, this, changeQuickRedirect, false, 5023015, new Class[]{LinkedHashMap.class, CallbackFunParams2.class}, Void.TYPE).isSupported) {
            return;
        }
        // isCloseAc is true only within 3000 ms of the start time that changeState stored on the
        // last success. During that window super is not called, so a second close sent 2 seconds
        // after a successful one goes no further. The query itself may reset an expired pair.
        if (!XHttpStateManager.getInstance().getControlStatus(vin).isCloseAc()) {
            super.controlVehicle(map, params);
        }
    }

    private void changeState(String controlTime){
        if (PatchProxy.proxy(new Object[]{controlTime}, this, changeQuickRedirect, false, 5023017, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Parsing comes first, so a controlTime that fails to parse throws before any field
            // changes. Status and model then stay as they were, and the exception is only logged.
            long controlTimeStamp = DateUtils.dateToStampTime(controlTime);
            XHttpControlStatus controlStatus = XHttpStateManager.getInstance().getControlStatus(vin);
            // Clears the pending mark on open-AC and marks close-AC as pending from
            // controlTimeStamp, the value isCloseAc later measures its 3000 ms against.
            controlStatus.setOpenAcControlStatus(1);
            controlStatus.setOpenAcControlStartTime(0);
            controlStatus.setCloseAcControlStatus(0);
            controlStatus.setCloseAcControlStartTime(controlTimeStamp);
            XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable,vin).setACSwitch(false);
        }catch (Exception e){
            mTerminalCapable.getLogCapable().d("XHttpCloseAcControl", "" + e, true);
        }
    }
}
