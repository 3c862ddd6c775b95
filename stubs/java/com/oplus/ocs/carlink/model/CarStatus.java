// Stand-in for the Oppo carlink SDK's car status shown on the card.
package com.oplus.ocs.carlink.model;

import java.util.List;

public class CarStatus {
    private final String carId;
    private boolean leftFrontDoor, rightFrontDoor, leftBehindDoor, rightBehindDoor, allDoor;
    private boolean leftFrontWindow, rightFrontWindow, leftBehindWindow, rightBehindWindow;
    private int airConditionerStatus;
    private String airTemperature;
    private float totalEnduranceMileage, batteryEnduranceMileage, oilEnduranceMileage, batteryLeftPercent, totalMileage;
    private boolean charging, active;
    private long timestamp;
    private List<ControlInstruction> availableControlInstructions;

    public CarStatus(String carId) { this.carId = carId; }

    public String getCarId() { return carId; }
    public void setLeftFrontDoorStatus(boolean v) { leftFrontDoor = v; }
    public void setRightFrontDoorStatus(boolean v) { rightFrontDoor = v; }
    public void setLeftBehindDoorStatus(boolean v) { leftBehindDoor = v; }
    public void setRightBehindDoorStatus(boolean v) { rightBehindDoor = v; }
    public void setAllDoorStatus(boolean v) { allDoor = v; }
    public void setLeftFrontWindowStatus(boolean v) { leftFrontWindow = v; }
    public void setRightFrontWindowStatus(boolean v) { rightFrontWindow = v; }
    public void setLeftBehindWindowStatus(boolean v) { leftBehindWindow = v; }
    public void setRightBehindWindowStatus(boolean v) { rightBehindWindow = v; }
    public void setAirConditionerStatus(int v) { airConditionerStatus = v; }
    public void setAirTemperature(String v) { airTemperature = v; }
    public void setTotalEnduranceMileage(float v) { totalEnduranceMileage = v; }
    public void setBatteryEnduranceMileage(float v) { batteryEnduranceMileage = v; }
    public void setOilEnduranceMileage(float v) { oilEnduranceMileage = v; }
    public void setBatteryLeftPercent(float v) { batteryLeftPercent = v; }
    public void setCharging(boolean v) { charging = v; }
    public void setTotalMileage(float v) { totalMileage = v; }
    public void setActive(boolean v) { active = v; }
    public void setTimestamp(long v) { timestamp = v; }
    public void setAvailableControlInstructions(List<ControlInstruction> v) { availableControlInstructions = v; }
}
