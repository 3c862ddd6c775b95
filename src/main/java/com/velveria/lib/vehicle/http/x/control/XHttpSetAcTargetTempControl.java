/*
 * Air-conditioning target-temperature control that supplies null request parameters and does not
 * wait for a path sync after the command.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;

import java.util.Map;

public class XHttpSetAcTargetTempControl extends XAbsHttpControl {
    public XHttpSetAcTargetTempControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }
}
