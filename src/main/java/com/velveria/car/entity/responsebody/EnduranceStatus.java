/*
 * Holds a vehicle's range and remaining-energy figures for battery and fuel as plain text, set and
 * read through matching getters and setters with no parsing or checks.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class EnduranceStatus {
    /**
     * Static hook field shared by every instance; no method here reads it, and it stays null
     * unless some other code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All four values are kept as String, so units and number format are whatever was set, and an
     * unset value is null rather than 0.
     */
    private String batteryEndurance;
    private String fuelEndurance;
    private String residueBattery;
    private String residueFuel;

    public String getBatteryEndurance() {
        return batteryEndurance;
    }

    public String getFuelEndurance() {
        return fuelEndurance;
    }

    public String getResidueBattery() {
        return residueBattery;
    }

    public String getResidueFuel() {
        return residueFuel;
    }

    public void setBatteryEndurance(String batteryEndurance) {
        this.batteryEndurance = batteryEndurance;
    }

    public void setFuelEndurance(String fuelEndurance) {
        this.fuelEndurance = fuelEndurance;
    }

    public void setResidueBattery(String residueBattery) {
        this.residueBattery = residueBattery;
    }

    public void setResidueFuel(String residueFuel) {
        this.residueFuel = residueFuel;
    }
}
