/*
 * Runs a vehicle control command chosen by key, using the control that XHttpControlFactory returns
 * for that key, this vin and this terminal. Any key other than the wake-up key first sends a
 * wake-up control with the same params and no callback. The requested control then receives the
 * caller's callback.
 */
package com.velveria.lib.vehicle.http.x.manager;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.control.XAbsHttpControl;
import com.velveria.lib.vehicle.http.x.control.XHttpControlFactory;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.LinkedHashMap;

public class XHttpControlManager   {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 车辆唯一标识
     */
    private  String vin;

    /**
     * 能力 封装接口
     */

    private TerminalCapable mTerminalCapable;


    /**
     * Stores the vin and terminal that each factory lookup in controlVehicle uses.
     */
    public XHttpControlManager(String vin,TerminalCapable terminalCapable) {
        this.vin = vin;
        this.mTerminalCapable = terminalCapable;
    }

    public void controlVehicle(String controlKey,CallbackFunParams2<Boolean, InvokeError> callback,LinkedHashMap<String,Object> params){

        if (PatchProxy.proxy(new Object[]{controlKey, callback, params}, this, changeQuickRedirect, false, 5023106, new Class[]{String.class, CallbackFunParams2.class, LinkedHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no terminal, or no control for the key, the method returns without calling the
        // callback, so the caller never gets a result.
        if (mTerminalCapable == null){
            return;
        }

        mTerminalCapable.getLogCapable().d("X_HTTP_lib","XHttpControlManager   key: "+controlKey,true);
        XAbsHttpControl absHttpControl = XHttpControlFactory.getControl(controlKey, mTerminalCapable, vin);
        if (absHttpControl == null){
            return;
        }

        // Nothing reports the wake-up's outcome because its callback is null, and the requested
        // control is sent right after it.
        if (!"LXVehicleControlTypeWakeUp".equals(controlKey)) {
            XAbsHttpControl wakeUp = XHttpControlFactory.getControl("LXVehicleControlTypeWakeUp", mTerminalCapable, vin);
            wakeUp.controlVehicle(params, null);
        }

        absHttpControl.controlVehicle(params, callback);
    }
}
