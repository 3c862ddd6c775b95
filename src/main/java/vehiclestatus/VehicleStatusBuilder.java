/*
 * Maps the four window positions of one heartbeat to string flags in a single build() pass.
 * Callers set vehicleStatus through the public field, call build(), then read the getters. Before
 * build(), or while vehicleStatus is null, the window getters return null, and build() itself
 * never reads lastVehicleStatus.
 */
package vehiclestatus;

import com.velveria.lib.ble.tools.verify.model.VehicleStatus;

/**
 * Turns a BLE heartbeat VehicleStatus into the window open states of the remote dynamic info:
 * "0" closed, "1" open (any opening above 0 per cent). lastVehicleStatus is the heartbeat before it.
 */
public class VehicleStatusBuilder {
    public VehicleStatus vehicleStatus;
    public VehicleStatus lastVehicleStatus;
    private String mainWindowStatus;
    private String copilotWindowStatus;
    private String backLeftWindowStatus;
    private String backRightWindowStatus;

    /**
     * Returns this so the getters can be chained; a null vehicleStatus leaves any earlier flags
     * untouched.
     */
    public VehicleStatusBuilder build() {
        if (vehicleStatus != null) {
            mainWindowStatus = openStatus(vehicleStatus.getBCM_FLPWEWdwPosition());
            copilotWindowStatus = openStatus(vehicleStatus.getBCM_FRPWEWdwPosition());
            backLeftWindowStatus = openStatus(vehicleStatus.getBCM_RLPWEWdwPosition());
            backRightWindowStatus = openStatus(vehicleStatus.getBCM_RRPWEWdwPosition());
        }
        return this;
    }

    /**
     * Only a position of exactly 0 counts as closed; any other value, e.g. 5, gives "1".
     */
    private static String openStatus(int position) {
        return position == 0 ? "0" : "1";
    }

    public VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public String getMainWindowStatus() {
        return mainWindowStatus;
    }

    public String getCopilotWindowStatus() {
        return copilotWindowStatus;
    }

    public String getBackLeftWindowStatus() {
        return backLeftWindowStatus;
    }

    public String getBackRightWindowStatus() {
        return backRightWindowStatus;
    }
}
