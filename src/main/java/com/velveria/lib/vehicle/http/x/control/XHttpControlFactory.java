/*
 * Maps a control type string to a new control object for the given terminal and vin. getControl
 * compares the string against a fixed set of type names with equals, so matching is exact and
 * case-sensitive. Every call builds a fresh instance, so no control object is shared between
 * calls. A type that StringUtils.isEmpty accepts, or a name outside the set, yields null, so
 * callers must check the result.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 根据控制类型创建对应的车控实现
 */
public class XHttpControlFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A private constructor leaves the static getControl as the only way to use the class.
     */
    private XHttpControlFactory() {
    }


    public static XAbsHttpControl getControl(String type, TerminalCapable terminalCapable, String vin) {
        // The static form passes null as the receiver and true as the static flag. A supported
        // result is returned as the control, and the lookup below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, terminalCapable, vin}, null, changeQuickRedirect, true, 5023026,
                new Class[]{String.class, TerminalCapable.class, String.class}, XAbsHttpControl.class);
        if (proxyResult.isSupported) {
            return (XAbsHttpControl) proxyResult.result;
        }
        XAbsHttpControl control = null;
        // Returns null early for a type that StringUtils.isEmpty accepts. The equals calls below
        // use the literal as receiver, so none of them throws on the type.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        // Only the first matching name builds a control, and each name maps to one class; for
        // example, "LXVehicleControlTypeCloseAC" yields a new XHttpCloseAcControl.
        if ("LXVehicleControlTypeDoorUnlock".equals(type)) {
            control = new XHttpUnLockControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeDoorlock".equals(type)) {
            control = new XHttpLockControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeOpenWindow".equals(type)) {
            control = new XHttpOpenWindowControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeCloseWindow".equals(type)) {
            control = new XHttpCloseWindowControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeOpenTrunk".equals(type)) {
            control = new XHttpOpenTrunkControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeCloseTrunk".equals(type)) {
            control = new XHttpCloseTrunkControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeLocation".equals(type)) {
            control = new XHttpTypeLocationControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeRemoteStart".equals(type)) {
            control = new XHttpRemoteStartControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeRemoteStop".equals(type)) {
            control = new XHttpRemoteStopControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeOpenAC".equals(type)) {
            control = new XHttpOpenAcControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeCloseAC".equals(type)) {
            control = new XHttpCloseAcControl(terminalCapable, vin);
        } else if ("LXVehicleControlTypeWakeUp".equals(type)) {
            control = new XHttpWakeupControl(terminalCapable, vin);
        }
        // Still null when no name matched; for example, "LXVehicleControlTypeCloseac" matches
        // nothing because the comparison is case-sensitive.
        return control;
    }
}
