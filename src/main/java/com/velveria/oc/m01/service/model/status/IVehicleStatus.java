/*
 * Contract for vehicle status holders: parse incoming data, reset to defaults, follow the selected
 * vehicle, accept a terminal capability, and report changes in instruction execution.
 */
package com.velveria.oc.m01.service.model.status;

import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.service.model.common.TerminalCapable;

public interface IVehicleStatus {

    boolean changedInstructExecutingStatus(String instruct, boolean executing);

    boolean parseVehicleStatus(Object jsonData, VehiclesBaseBean vehiclesBaseBean, byte source);

    void resetDefaultStatus();

    void selectVehicle(VehiclesBaseBean vehiclesBaseBean);

    void setTerminalCapable(TerminalCapable terminalCapable);

    interface Instruct {
        String WAKEUP = "wakeup";
    }

    /**
     * Codes for the source argument passed through to the parse methods.
     */
    interface Source {

        byte BLE = 4;
        byte CACHE = 1;
        byte COMMAND = 3;
        byte NET = 2;

    }
}
