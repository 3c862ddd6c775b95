/*
 * Holds one snapshot of a vehicle's reported state as a tree of plain data objects: a top-level
 * holder with one reference per status section, and static nested classes for each section and its
 * sub-readings. Data enters only through setters or direct writes to public fields and leaves
 * through getters or direct field reads; no method computes, converts or checks anything. Some
 * sections keep private fields behind accessors, others expose public fields with no accessors at
 * all, so the way to read a value depends on the section. Every type implements Serializable, so
 * the whole tree can be written with Java serialization as long as each referenced object is
 * serializable too.
 */
package com.velveria.lib.vehicle.m.model.res;

import com.velveria.lib.vehicle.m.model.test.TestValueAnnotation;
import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; adding, removing or
 * retyping a member changes that value and makes older serialized snapshots unreadable. Every
 * section reference starts as null and every numeric field as 0 until something assigns it.
 */
public class DynamicInfoRes implements Serializable {
    /**
     * Static, so it is shared by all instances and skipped by Java serialization; nothing in this
     * class assigns or reads it, and each nested class that declares its own copy behaves the same
     * way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AirConditioningStatusBean airConditioningStatus;
    /**
     * One of three separate long time fields on this holder, the others being systemCurrentTime
     * and timestamp. Nothing here converts, compares or orders them, and each stays 0 until its
     * setter runs.
     */
    private long bleTimestamp;
    private CaseCoverStatus caseCoverStatus;
    private ChargeSettingRes chargeSetting;
    private DoorSwitchStatusBean doorSwitchStatus;
    private KeyInCarWarning keyInCarWarning;
    private LocationStatusBean locationStatus;
    /**
     * Public, unlike its neighbours, and it has a setter but no getter, so callers read it as a
     * field; an unset value reads as 0.
     */
    public int midiStatus;
    private MonthTravelDataBean monthTravelData;
    private OtaUpgradeInfo otaUpgradeInfo;
    private RearviewMirrorFoldStatusBean rearviewMirrorFoldStatus;
    private RemoteStartStatus remoteStartStatus;
    private RingLightStatus ringLightStatus;
    private SeatStatusBean seatStatus;
    private long systemCurrentTime;
    private TemperatureStatusBean temperatureStatus;
    private long timestamp;
    private TravelStatusBean travelStatus;
    private VehEnergyBean vehEnergy;
    private VehOnlineStatus vehOnlineStatus;
    private VehPowerMode vehPowerMode;
    private VehRealtimeAlarm vehRealtimeAlarm;
    private VehRealtimeMaintBean vehRealtimeMaint;
    private VersionSupport versionSupport;
    private WheelWarmStatusBean wheelWarmStatus;
    private WindowSwitchStatusBean windowSwitchStatus;

    /**
     * Each getter returns the stored reference itself, not a copy, so changes made through the
     * returned object show up in this snapshot; a section that was never set comes back as null
     * and callers must check for that.
     */
    public AirConditioningStatusBean getAirConditioningStatus() {
        return this.airConditioningStatus;
    }

    public long getBleTimestamp() {
        return this.bleTimestamp;
    }

    public CaseCoverStatus getCaseCoverStatus() {
        return this.caseCoverStatus;
    }

    public ChargeSettingRes getChargeSetting() {
        return this.chargeSetting;
    }

    public DoorSwitchStatusBean getDoorSwitchStatus() {
        return this.doorSwitchStatus;
    }

    public KeyInCarWarning getKeyInCarWarning() {
        return this.keyInCarWarning;
    }

    public LocationStatusBean getLocationStatus() {
        return this.locationStatus;
    }

    public MonthTravelDataBean getMonthTravelData() {
        return this.monthTravelData;
    }

    public OtaUpgradeInfo getOtaUpgradeInfo() {
        return this.otaUpgradeInfo;
    }

    public RearviewMirrorFoldStatusBean getRearviewMirrorFoldStatus() {
        return this.rearviewMirrorFoldStatus;
    }

    public RemoteStartStatus getRemoteStartStatus() {
        return this.remoteStartStatus;
    }

    public RingLightStatus getRingLightStatus() {
        return this.ringLightStatus;
    }

    public SeatStatusBean getSeatStatus() {
        return this.seatStatus;
    }

    public long getSystemCurrentTime() {
        return this.systemCurrentTime;
    }

    public TemperatureStatusBean getTemperatureStatus() {
        return this.temperatureStatus;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public TravelStatusBean getTravelStatus() {
        return this.travelStatus;
    }

    public VehEnergyBean getVehEnergy() {
        return this.vehEnergy;
    }

    public VehOnlineStatus getVehOnlineStatus() {
        return this.vehOnlineStatus;
    }

    public VehPowerMode getVehPowerMode() {
        return this.vehPowerMode;
    }

    public VehRealtimeAlarm getVehRealtimeAlarm() {
        return this.vehRealtimeAlarm;
    }

    public VehRealtimeMaintBean getVehRealtimeMaint() {
        return this.vehRealtimeMaint;
    }

    public VersionSupport getVersionSupport() {
        return this.versionSupport;
    }

    public WheelWarmStatusBean getWheelWarmStatus() {
        return this.wheelWarmStatus;
    }

    public WindowSwitchStatusBean getWindowSwitchStatus() {
        return this.windowSwitchStatus;
    }

    /**
     * Setters store the given reference as it is, with no copy and no null check; passing null
     * clears the section so its getter returns null again.
     */
    public void setAirConditioningStatus(AirConditioningStatusBean airConditioningStatusBean) {
        this.airConditioningStatus = airConditioningStatusBean;
    }

    public void setBleTimestamp(long bleTimestamp) {
        this.bleTimestamp = bleTimestamp;
    }

    public void setCaseCoverStatus(CaseCoverStatus caseCoverStatus) {
        this.caseCoverStatus = caseCoverStatus;
    }

    public void setChargeSetting(ChargeSettingRes res) {
        this.chargeSetting = res;
    }

    public void setDoorSwitchStatus(DoorSwitchStatusBean doorSwitchStatusBean) {
        this.doorSwitchStatus = doorSwitchStatusBean;
    }

    public void setKeyInCarWarning(KeyInCarWarning keyInCarWarning) {
        this.keyInCarWarning = keyInCarWarning;
    }

    public void setLocationStatus(LocationStatusBean locationStatusBean) {
        this.locationStatus = locationStatusBean;
    }

    /**
     * Writes the same public field that callers can also assign directly; both paths end in the
     * same state.
     */
    public void setMidiStatus(int midiStatus) {
        this.midiStatus = midiStatus;
    }

    public void setMonthTravelData(MonthTravelDataBean monthTravelDataBean) {
        this.monthTravelData = monthTravelDataBean;
    }

    public void setOtaUpgradeInfo(OtaUpgradeInfo otaUpgradeInfo) {
        this.otaUpgradeInfo = otaUpgradeInfo;
    }

    public void setRearviewMirrorFoldStatus(RearviewMirrorFoldStatusBean rearviewMirrorFoldStatusBean) {
        this.rearviewMirrorFoldStatus = rearviewMirrorFoldStatusBean;
    }

    public void setRemoteStartStatus(RemoteStartStatus remoteStartStatus) {
        this.remoteStartStatus = remoteStartStatus;
    }

    public void setRingLightStatus(RingLightStatus ringLightStatus) {
        this.ringLightStatus = ringLightStatus;
    }

    public void setSeatStatus(SeatStatusBean seatStatusBean) {
        this.seatStatus = seatStatusBean;
    }

    public void setSystemCurrentTime(long systemCurrentTime) {
        this.systemCurrentTime = systemCurrentTime;
    }

    public void setTemperatureStatus(TemperatureStatusBean temperatureStatusBean) {
        this.temperatureStatus = temperatureStatusBean;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTravelStatus(TravelStatusBean travelStatusBean) {
        this.travelStatus = travelStatusBean;
    }

    public void setVehEnergy(VehEnergyBean vehEnergyBean) {
        this.vehEnergy = vehEnergyBean;
    }

    public void setVehOnlineStatus(VehOnlineStatus vehOnlineStatus) {
        this.vehOnlineStatus = vehOnlineStatus;
    }

    public void setVehPowerMode(VehPowerMode vehPowerMode) {
        this.vehPowerMode = vehPowerMode;
    }

    public void setVehRealtimeAlarm(VehRealtimeAlarm vehRealtimeAlarm) {
        this.vehRealtimeAlarm = vehRealtimeAlarm;
    }

    public void setVehRealtimeMaint(VehRealtimeMaintBean vehRealtimeMaintBean) {
        this.vehRealtimeMaint = vehRealtimeMaintBean;
    }

    public void setVersionSupport(VersionSupport versionSupport) {
        this.versionSupport = versionSupport;
    }

    public void setWheelWarmStatus(WheelWarmStatusBean wheelWarmStatusBean) {
        this.wheelWarmStatus = wheelWarmStatusBean;
    }

    public void setWindowSwitchStatus(WindowSwitchStatusBean windowSwitchStatusBean) {
        this.windowSwitchStatus = windowSwitchStatusBean;
    }

    /**
     * Each air-conditioning reading is its own small object that pairs a value with its own
     * timestamp, so every reading can be aged on its own rather than sharing one section time. All
     * fields are public and there are no accessors, and a reading that is absent stays null.
     */
    public static class AirConditioningStatusBean implements Serializable {
        public AcStatusBean acAutoStatus;
        public AcCoolReq acCoolReq;
        public AcDefrostBean acDefrostModeSts;
        public AcFLTempStatus acFLTempStatus;
        public AcHeatReq acHeatReq;
        public AcMaxColdSts acMaxColdSts;
        public AcMaxHotSts acMaxHotSts;
        public AcOffStatus acOffStatus;
        public AcRearWindTempStatus acRearWindTempStatus;
        public AcWindSpeedBean acWindSpeed;
        /**
         * Declared with type AcFRTempStatus, so any change to that class's fields changes what
         * this field carries; its value is a String, unlike the float held by acFLTempStatus.
         */
        public AcFRTempStatus acWindTempStatus;

        public static class AcCoolReq implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcHeatReq implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcOffStatus implements Serializable {
            public long timestamp;
            public String value;
        }

        /**
         * The only air-conditioning reading whose value is numeric, a float, which reads as 0.0
         * when unset. It also carries an int type and a boolean isLoading, both of which stay 0
         * and false unless assigned.
         */
        public static class AcFLTempStatus implements Serializable {
            public boolean isLoading;
            public long timestamp;
            public int type;
            public float value;
        }

        public static class AcFRTempStatus implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcWindTempStatus implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcRearWindTempStatus implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcStatusBean implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcDefrostBean implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcWindSpeedBean implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcMaxColdSts implements Serializable {
            public long timestamp;
            public String value;
        }

        public static class AcMaxHotSts implements Serializable {
            public long timestamp;
            public String value;
        }
    }

    /**
     * Groups five door readings, each held in its own nested class. The classes have the same
     * field shape but are distinct types, so an object of one cannot be passed to another door's
     * setter without copying its fields across.
     */
    public static class DoorSwitchStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private BackLeftDoorBean backLeftDoor;
        private BackRightDoorBean backRightDoor;
        private CopilotDoorBean copilotDoor;
        private MainDoorBean mainDoor;
        private TrunkDoorBean trunkDoor;

        /**
         * Lock and open states are Strings, not booleans, so they must be compared by content with
         * equals and can be null. actionTime and lockTime are separate longs, and each stays 0
         * until its setter runs.
         */
        public static class BackRightDoorBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long actionTime;
            private String isLock;
            private String isOpen;
            private long lockTime;

            public long getActionTime() {
                return this.actionTime;
            }

            public String getIsLock() {
                return this.isLock;
            }

            public String getIsOpen() {
                return this.isOpen;
            }

            public long getLockTime() {
                return this.lockTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        public static class BackLeftDoorBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long actionTime;
            private String isLock;
            private String isOpen;
            private long lockTime;

            public long getActionTime() {
                return this.actionTime;
            }

            public String getIsLock() {
                return this.isLock;
            }

            public String getIsOpen() {
                return this.isOpen;
            }

            public long getLockTime() {
                return this.lockTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        public static class CopilotDoorBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long actionTime;
            private String isLock;
            private String isOpen;
            private long lockTime;

            public long getActionTime() {
                return this.actionTime;
            }

            public String getIsLock() {
                return this.isLock;
            }

            public String getIsOpen() {
                return this.isOpen;
            }

            public long getLockTime() {
                return this.lockTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        public static class MainDoorBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long actionTime;
            private String isLock;
            private String isOpen;
            private long lockTime;

            public long getActionTime() {
                return this.actionTime;
            }

            public String getIsLock() {
                return this.isLock;
            }

            public String getIsOpen() {
                return this.isOpen;
            }

            public long getLockTime() {
                return this.lockTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        /**
         * Same fields as the other door classes, but only isLock and isOpen have setters;
         * actionTime and lockTime have getters only, so they keep 0 unless something writes the
         * fields directly, such as Java deserialization.
         */
        public static class TrunkDoorBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long actionTime;
            private String isLock;
            private String isOpen;
            private long lockTime;

            public long getActionTime() {
                return this.actionTime;
            }

            public String getIsLock() {
                return this.isLock;
            }

            public String getIsOpen() {
                return this.isOpen;
            }

            public long getLockTime() {
                return this.lockTime;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }
        }

        /**
         * Any door getter can return null when that door was never set, so each call needs its own
         * null check before reading lock or open state.
         */
        public BackLeftDoorBean getBackLeftDoor() {
            return this.backLeftDoor;
        }

        public BackRightDoorBean getBackRightDoor() {
            return this.backRightDoor;
        }

        public CopilotDoorBean getCopilotDoor() {
            return this.copilotDoor;
        }

        public MainDoorBean getMainDoor() {
            return this.mainDoor;
        }

        public TrunkDoorBean getTrunkDoor() {
            return this.trunkDoor;
        }

        public void setBackLeftDoor(BackLeftDoorBean backLeftDoorBean) {
            this.backLeftDoor = backLeftDoorBean;
        }

        public void setBackRightDoor(BackRightDoorBean backRightDoorBean) {
            this.backRightDoor = backRightDoorBean;
        }

        public void setCopilotDoor(CopilotDoorBean copilotDoorBean) {
            this.copilotDoor = copilotDoorBean;
        }

        public void setMainDoor(MainDoorBean mainDoorBean) {
            this.mainDoor = mainDoorBean;
        }

        public void setTrunkDoor(TrunkDoorBean trunkDoorBean) {
            this.trunkDoor = trunkDoorBean;
        }
    }

    /**
     * Keeps four doubles and one float behind plain accessors; nothing here range-checks or
     * normalises them, so whatever is stored is returned unchanged, and each reads 0 when unset.
     */
    public static class LocationStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double alt;
        private double ct;
        private float dir;
        private double lat;
        private double lon;

        public double getAlt() {
            return this.alt;
        }

        public double getCt() {
            return this.ct;
        }

        public float getDir() {
            return this.dir;
        }

        public double getLat() {
            return this.lat;
        }

        public double getLon() {
            return this.lon;
        }

        public void setAlt(double alt) {
            this.alt = alt;
        }

        public void setCt(double ct) {
            this.ct = ct;
        }

        public void setDir(float dir) {
            this.dir = dir;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }

    /**
     * Four seat positions, each held in its own class with an int value and a timestamp. The ints
     * read as 0 when absent, so a zero cannot be told apart from a missing reading without
     * checking the timestamp or the object's presence.
     */
    public static class SeatStatusBean implements Serializable {
        public FlSeatHeatVentState flSeatHeatVentState;
        public FrSeatHeatVentState frSeatHeatVentState;
        public RlSeatHeatVentState rlSeatHeatVentState;
        public RrSeatHeatVentState rrSeatHeatVentState;

        public static class FlSeatHeatVentState implements Serializable {
            public long timestamp;
            public int value;
        }

        public static class FrSeatHeatVentState implements Serializable {
            public long timestamp;
            public int value;
        }

        public static class RlSeatHeatVentState implements Serializable {
            public long timestamp;
            public int value;
        }

        public static class RrSeatHeatVentState implements Serializable {
            public long timestamp;
            public int value;
        }
    }

    /**
     * Mixes types: indoorTemperature is a double, while outdoorTemperature is a String that can be
     * null or hold any text. Both come back exactly as stored.
     */
    public static class TemperatureStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Has a getter but no setter, so it keeps 0 unless something writes the field directly,
         * such as Java deserialization.
         */
        private int airPollutionIndex;
        private double indoorTemperature;
        private String outdoorTemperature;

        public int getAirPollutionIndex() {
            return this.airPollutionIndex;
        }

        public double getIndoorTemperature() {
            return this.indoorTemperature;
        }

        public String getOutdoorTemperature() {
            return this.outdoorTemperature;
        }

        public void setIndoorTemperature(double indoorTemperature) {
            this.indoorTemperature = indoorTemperature;
        }

        public void setOutdoorTemperature(String outdoorTemperature) {
            this.outdoorTemperature = outdoorTemperature;
        }
    }

    /**
     * Public String status and timestamp with no accessors; a caller that treats a null status as
     * folded or unfolded has to decide that on its own side.
     */
    public static class RearviewMirrorFoldStatusBean implements Serializable {
        public String status;
        public long timestamp;
    }

    /**
     * timestamp has a getter but no setter, so only a direct field write such as Java
     * deserialization changes it from 0. warmOnOff is a String that can be read and written
     * through its accessors.
     */
    public static class WheelWarmStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long timestamp;
        private String warmOnOff;

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getWarmOnOff() {
            return this.warmOnOff;
        }

        public void setWarmOnOff(String warmOnOff) {
            this.warmOnOff = warmOnOff;
        }
    }

    /**
     * Holds five window readings behind getters and setters. Each window class exposes public
     * actionTime and openStatus fields but offers a getter only for actionTime, so openStatus is
     * read as a field.
     */
    public static class WindowSwitchStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private BackLeftWindow backLeftWindow;
        private BackRightWindow backRightWindow;
        private CopilotWindow copilotWindow;
        private MainWindow mainWindow;
        private SkylightWindow skylightWindow;

        /**
         * Same shape as the other window classes but a distinct type, so a SkylightWindow cannot
         * be stored in another window's slot.
         */
        public static class SkylightWindow implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long actionTime;
            public String openStatus;

            public long getActionTime() {
                return this.actionTime;
            }
        }

        public static class MainWindow implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long actionTime;
            public String openStatus;

            public long getActionTime() {
                return this.actionTime;
            }
        }

        public static class CopilotWindow implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long actionTime;
            public String openStatus;

            public long getActionTime() {
                return this.actionTime;
            }
        }

        public static class BackRightWindow implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long actionTime;
            public String openStatus;

            public long getActionTime() {
                return this.actionTime;
            }
        }

        public static class BackLeftWindow implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long actionTime;
            public String openStatus;

            public long getActionTime() {
                return this.actionTime;
            }
        }

        public BackLeftWindow getBackLeftWindow() {
            return this.backLeftWindow;
        }

        public BackRightWindow getBackRightWindow() {
            return this.backRightWindow;
        }

        public CopilotWindow getCopilotWindow() {
            return this.copilotWindow;
        }

        public MainWindow getMainWindow() {
            return this.mainWindow;
        }

        public SkylightWindow getSkylightWindow() {
            return this.skylightWindow;
        }

        public void setBackLeftWindow(BackLeftWindow backLeftWindow) {
            this.backLeftWindow = backLeftWindow;
        }

        public void setBackRightWindow(BackRightWindow backRightWindow) {
            this.backRightWindow = backRightWindow;
        }

        public void setCopilotWindow(CopilotWindow copilotWindow) {
            this.copilotWindow = copilotWindow;
        }

        public void setMainWindow(MainWindow mainWindow) {
            this.mainWindow = mainWindow;
        }

        public void setSkylightWindow(SkylightWindow skylightWindow) {
            this.skylightWindow = skylightWindow;
        }
    }

    /**
     * Keeps the gear as a String with no validation, so any text, or null, passes through
     * unchanged.
     */
    public static class TravelStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String gear;

        public String getGear() {
            return this.gear;
        }

        public void setGear(String gear) {
            this.gear = gear;
        }
    }

    /**
     * Inside ChargeSettingRes the simple name EnduranceStatusBean refers to ChargeSettingRes's own
     * member class, not this one, because a member type shadows the enclosing scope. This version
     * keeps residueFuel as a String, while that one uses an int.
     */
    public static class EnduranceStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int batteryEndurance;
        private int fuelEndurance;
        private int residueBattery;
        private String residueFuel;

        public int getBatteryEndurance() {
            return this.batteryEndurance;
        }

        public int getFuelEndurance() {
            return this.fuelEndurance;
        }

        public int getResidueBattery() {
            return this.residueBattery;
        }

        public String getResidueFuel() {
            return this.residueFuel;
        }

        public void setBatteryEndurance(int batteryEndurance) {
            this.batteryEndurance = batteryEndurance;
        }

        public void setFuelEndurance(int fuelEndurance) {
            this.fuelEndurance = fuelEndurance;
        }

        public void setResidueBattery(int residueBattery) {
            this.residueBattery = residueBattery;
        }

        public void setResidueFuel(String residueFuel) {
            this.residueFuel = residueFuel;
        }
    }

    /**
     * Two Strings with accessors; either can be null, and nothing here constrains their content.
     */
    public static class VehOnlineStatus implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String deviceStatus;
        private String status;

        public String getDeviceStatus() {
            return this.deviceStatus;
        }

        public String getStatus() {
            return this.status;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Keeps powerMode and powerModeFlag as two independent Strings; setting one never touches the
     * other, so callers that need both must set both.
     */
    public static class VehPowerMode implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String powerMode;
        private String powerModeFlag;

        public String getPowerMode() {
            return this.powerMode;
        }

        public String getPowerModeFlag() {
            return this.powerModeFlag;
        }

        public void setPowerMode(String powerMode) {
            this.powerMode = powerMode;
        }

        public void setPowerModeFlag(String powerModeFlag) {
            this.powerModeFlag = powerModeFlag;
        }
    }

    /**
     * Inside ChargeSettingRes the simple name ChargeStatusBean refers to
     * ChargeSettingRes.ChargeStatusBean, not this class. This one stores current, power, voltage
     * and surplusTime as Strings, and chargeMode has a getter but no setter, so it keeps 0 unless
     * written directly.
     */
    public static class ChargeStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int chargeMode;
        private int chargeStatus;
        private String current;
        private String power;
        private String surplusTime;
        private String voltage;

        public int getChargeMode() {
            return this.chargeMode;
        }

        public int getChargeStatus() {
            return this.chargeStatus;
        }

        public String getCurrent() {
            return this.current;
        }

        public String getPower() {
            return this.power;
        }

        public String getSurplusTime() {
            return this.surplusTime;
        }

        public String getVoltage() {
            return this.voltage;
        }

        public void setChargeStatus(int chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }
    }

    /**
     * A lone public int that reads as 0 when unset; callers cannot tell zero alarms apart from a
     * missing value except by whether this object itself is null.
     */
    public static class VehRealtimeAlarm implements Serializable {
        public int alarmCount;
    }

    /**
     * Public fields only, with startStatus as a String and its own timestamp, so it can be dated
     * apart from the snapshot's top-level times.
     */
    public static class RemoteStartStatus implements Serializable {
        public long timestamp;
        public String startStatus;
    }

    /**
     * Same shape as RemoteStartStatus, a String status plus a long timestamp, both public, with no
     * accessors.
     */
    public static class RingLightStatus implements Serializable {
        public long timestamp;
        public String status;
    }

    /**
     * The warning is free text held in a public String; it can be null even when the object
     * exists.
     */
    public static class KeyInCarWarning implements Serializable {
        public long timestamp;
        public String warning;
    }

    /**
     * Wraps a single TodayEnergyBean, so reading today's figures takes two null checks: one for
     * this section and one for the result of getTodayEnergy.
     */
    public static class VehEnergyBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TodayEnergyBean todayEnergy;

        /**
         * Three doubles with full accessors. Nothing here derives one from another, so mileage,
         * elecEnergy and fuelConsumption stay consistent only if the caller sets them
         * consistently.
         */
        public static class TodayEnergyBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private double elecEnergy;
            private double fuelConsumption;
            private double mileage;

            public double getElecEnergy() {
                return this.elecEnergy;
            }

            public double getFuelConsumption() {
                return this.fuelConsumption;
            }

            public double getMileage() {
                return this.mileage;
            }

            public void setElecEnergy(double elecEnergy) {
                this.elecEnergy = elecEnergy;
            }

            public void setFuelConsumption(double fuelConsumption) {
                this.fuelConsumption = fuelConsumption;
            }

            public void setMileage(double mileage) {
                this.mileage = mileage;
            }
        }

        public TodayEnergyBean getTodayEnergy() {
            return this.todayEnergy;
        }

        public void setTodayEnergy(TodayEnergyBean todayEnergyBean) {
            this.todayEnergy = todayEnergyBean;
        }
    }

    /**
     * A public int count and a vin String; the count reads as 0 when unset.
     */
    public static class VehRealtimeMaintBean implements Serializable {
        public int expireItemCount;
        public String vin;
    }

    /**
     * Public fields only. baseVersion and targetVersion are Strings that are stored but never
     * compared here, and the three int codes read as 0 when unset.
     */
    public static class OtaUpgradeInfo implements Serializable {
        public String baseVersion;
        public int errorType;
        public String targetVersion;
        public long timestamp;
        public int upgradeEventTypeCode;
        public int upgradeTriggerType;
        public String vin;
    }

    /**
     * Eight doubles with full accessors. No average or total is computed from the others here, so
     * for example avgElecEnergy is not recalculated when totalElecEnergy or elecMileage changes.
     */
    public static class MonthTravelDataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double avgElecEnergy;
        private double avgFuelEnergy;
        private double elecMileage;
        private double fuelMileage;
        private double saveMoney;
        private double totalElecEnergy;
        private double totalFuelEnergy;
        private double totalMileage;

        public double getAvgElecEnergy() {
            return this.avgElecEnergy;
        }

        public double getAvgFuelEnergy() {
            return this.avgFuelEnergy;
        }

        public double getElecMileage() {
            return this.elecMileage;
        }

        public double getFuelMileage() {
            return this.fuelMileage;
        }

        public double getSaveMoney() {
            return this.saveMoney;
        }

        public double getTotalElecEnergy() {
            return this.totalElecEnergy;
        }

        public double getTotalFuelEnergy() {
            return this.totalFuelEnergy;
        }

        public double getTotalMileage() {
            return this.totalMileage;
        }

        public void setAvgElecEnergy(double avgElecEnergy) {
            this.avgElecEnergy = avgElecEnergy;
        }

        public void setAvgFuelEnergy(double avgFuelEnergy) {
            this.avgFuelEnergy = avgFuelEnergy;
        }

        public void setElecMileage(double elecMileage) {
            this.elecMileage = elecMileage;
        }

        public void setFuelMileage(double fuelMileage) {
            this.fuelMileage = fuelMileage;
        }

        public void setSaveMoney(double saveMoney) {
            this.saveMoney = saveMoney;
        }

        public void setTotalElecEnergy(double totalElecEnergy) {
            this.totalElecEnergy = totalElecEnergy;
        }

        public void setTotalFuelEnergy(double totalFuelEnergy) {
            this.totalFuelEnergy = totalFuelEnergy;
        }

        public void setTotalMileage(double totalMileage) {
            this.totalMileage = totalMileage;
        }
    }

    /**
     * Mixes private fields with accessors and public fields without them: batteryWarmSwitch and
     * chargingScheduleable are read and written directly, while the rest go through methods. Its
     * nested ChargeStatusBean and EnduranceStatusBean shadow the outer classes that have the same
     * names.
     */
    public static class ChargeSettingRes implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private AppointmentTimeBean appointmentTime;
        public BatteryWarmSwitch batteryWarmSwitch;
        /**
         * Resolves to ChargeSettingRes.ChargeStatusBean, with double current, power and voltage,
         * not to the outer class of the same name, whose fields are Strings.
         */
        private ChargeStatusBean chargeStatus;
        /**
         * Holds whatever List was set, possibly null. Java serialization of this object succeeds
         * only if that List implementation and each element are serializable, and
         * ChargingFaultsBean is.
         */
        private List<ChargingFaultsBean> chargingFaults;
        public int chargingScheduleable;
        private ChargingTargetBean chargingTarget;
        private EnduranceDisplayCondition enduranceDisplayCondition;
        /**
         * Resolves to ChargeSettingRes.EnduranceStatusBean, whose fields are all ints, including
         * vcuFenceSts.
         */
        private EnduranceStatusBean enduranceStatus;
        private int scheduledChgContinue;
        private WeChatSyncStatusBean weChatSyncStatus;

        /**
         * Start and end times are Strings with no parsing or ordering check, so an end time before
         * the start time is stored as given. chargeOnOff is an int, and version is a separate
         * String.
         */
        public static class AppointmentTimeBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int chargeOnOff;
            private String endTime;
            private boolean isContinue;
            private String startTime;
            private String version;

            public int getChargeOnOff() {
                return this.chargeOnOff;
            }

            public String getEndTime() {
                return this.endTime;
            }

            public String getStartTime() {
                return this.startTime;
            }

            public String getVersion() {
                return this.version;
            }

            /**
             * The boolean field isContinue is exposed as isContinue() and setContinue(), so
             * bean-style tools see a property named continue, while tools that map by field name
             * see isContinue.
             */
            public boolean isContinue() {
                return this.isContinue;
            }

            public void setChargeOnOff(int chargeOnOff) {
                this.chargeOnOff = chargeOnOff;
            }

            public void setContinue(boolean isContinue) {
                this.isContinue = isContinue;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Values are doubles apart from chargeMode, chargeStatus and surplusTime, which are ints.
         * chargeMode, chargePower and chargingTips have getters but no setters, so they keep 0,
         * 0.0 and null unless written directly, such as by Java deserialization.
         */
        public static class ChargeStatusBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int chargeMode;
            private double chargePower;
            private int chargeStatus;
            private List<ChargingTip> chargingTips;
            private double current;
            private double power;
            private int surplusTime;
            private double voltage;

            public int getChargeMode() {
                return this.chargeMode;
            }

            public double getChargePower() {
                return this.chargePower;
            }

            public int getChargeStatus() {
                return this.chargeStatus;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes tips changes this
             * object's state.
             */
            public List<ChargingTip> getChargingTips() {
                return this.chargingTips;
            }

            public double getCurrent() {
                return this.current;
            }

            public double getPower() {
                return this.power;
            }

            public int getSurplusTime() {
                return this.surplusTime;
            }

            public double getVoltage() {
                return this.voltage;
            }

            public void setChargeStatus(int chargeStatus) {
                this.chargeStatus = chargeStatus;
            }

            public void setCurrent(double current) {
                this.current = current;
            }

            public void setPower(double power) {
                this.power = power;
            }

            public void setSurplusTime(int surplusTime) {
                this.surplusTime = surplusTime;
            }

            public void setVoltage(double voltage) {
                this.voltage = voltage;
            }
        }

        /**
         * A fault code and its text as two independent Strings; nothing keeps them paired, so
         * setting one leaves the other as it was.
         */
        public static class ChargingFaultsBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String faultCode;
            private String faultTxt;

            public String getFaultCode() {
                return this.faultCode;
            }

            public String getFaultTxt() {
                return this.faultTxt;
            }

            public void setFaultCode(String faultCode) {
                this.faultCode = faultCode;
            }

            public void setFaultTxt(String faultTxt) {
                this.faultTxt = faultTxt;
            }
        }

        /**
         * An int status, 0 when unset, plus a String version, both held behind plain accessors.
         */
        public static class WeChatSyncStatusBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int status;
            private String version;

            public int getStatus() {
                return this.status;
            }

            public String getVersion() {
                return this.version;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * All five fields are ints that read as 0 when unset, so a real reading of zero looks the
         * same as an absent one.
         */
        public static class EnduranceStatusBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int batteryEndurance;
            private int fuelEndurance;
            private int residueBattery;
            private int residueFuel;
            private int vcuFenceSts;

            public int getBatteryEndurance() {
                return this.batteryEndurance;
            }

            public int getFuelEndurance() {
                return this.fuelEndurance;
            }

            public int getResidueBattery() {
                return this.residueBattery;
            }

            public int getResidueFuel() {
                return this.residueFuel;
            }

            public int getVcuFenceSts() {
                return this.vcuFenceSts;
            }

            public void setBatteryEndurance(int batteryEndurance) {
                this.batteryEndurance = batteryEndurance;
            }

            public void setFuelEndurance(int fuelEndurance) {
                this.fuelEndurance = fuelEndurance;
            }

            public void setResidueBattery(int residueBattery) {
                this.residueBattery = residueBattery;
            }

            public void setResidueFuel(int residueFuel) {
                this.residueFuel = residueFuel;
            }

            public void setVcuFenceSts(int vcuFenceSts) {
                this.vcuFenceSts = vcuFenceSts;
            }
        }

        /**
         * target and version are both ints with no range check; any int, including negatives, is
         * stored and returned as given.
         */
        public static class ChargingTargetBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int target;
            private int version;

            public int getTarget() {
                return this.target;
            }

            public int getVersion() {
                return this.version;
            }

            public void setTarget(int target) {
                this.target = target;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }

        /**
         * Getters only: tipCode and tipTxt stay null unless written directly, such as by Java
         * deserialization.
         */
        public static class ChargingTip implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String tipCode;
            private String tipTxt;

            public String getTipCode() {
                return this.tipCode;
            }

            public String getTipTxt() {
                return this.tipTxt;
            }
        }

        /**
         * A single public String with no accessors, so callers read and write condition directly.
         */
        public static class EnduranceDisplayCondition implements Serializable {
            public String condition;
        }

        /**
         * A single public int that reads as 0 when unset.
         */
        public static class BatteryWarmSwitch implements Serializable {
            public int switchState;
        }

        public AppointmentTimeBean getAppointmentTime() {
            return this.appointmentTime;
        }

        public ChargeStatusBean getChargeStatus() {
            return this.chargeStatus;
        }

        public List<ChargingFaultsBean> getChargingFaults() {
            return this.chargingFaults;
        }

        public ChargingTargetBean getChargingTarget() {
            return this.chargingTarget;
        }

        /**
         * There is no matching setter, so this returns null unless enduranceDisplayCondition is
         * written directly, such as by Java deserialization.
         */
        public EnduranceDisplayCondition getEnduranceDisplayCondition() {
            return this.enduranceDisplayCondition;
        }

        public EnduranceStatusBean getEnduranceStatus() {
            return this.enduranceStatus;
        }

        public int getScheduledChgContinue() {
            return this.scheduledChgContinue;
        }

        public WeChatSyncStatusBean getWeChatSyncStatus() {
            return this.weChatSyncStatus;
        }

        public void setAppointmentTime(AppointmentTimeBean appointmentTimeBean) {
            this.appointmentTime = appointmentTimeBean;
        }

        public void setChargeStatus(ChargeStatusBean chargeStatusBean) {
            this.chargeStatus = chargeStatusBean;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show up here.
         */
        public void setChargingFaults(List<ChargingFaultsBean> list) {
            this.chargingFaults = list;
        }

        public void setChargingTarget(ChargingTargetBean chargingTargetBean) {
            this.chargingTarget = chargingTargetBean;
        }

        public void setEnduranceStatus(EnduranceStatusBean enduranceStatusBean) {
            this.enduranceStatus = enduranceStatusBean;
        }

        public void setScheduledChgContinue(int scheduledChgContinue) {
            this.scheduledChgContinue = scheduledChgContinue;
        }

        public void setWeChatSyncStatus(WeChatSyncStatusBean weChatSyncStatusBean) {
            this.weChatSyncStatus = weChatSyncStatusBean;
        }
    }

    /**
     * A public String switchState and a long timestamp, with no accessors; a null switchState
     * means nothing was assigned.
     */
    public static class CaseCoverStatus implements Serializable {
        public String switchState;
        public long timestamp;
    }

    /**
     * Each entry is a public int that reads as 0 when unset; nothing here turns these ints into
     * booleans or checks their range.
     */
    public static class VersionSupport implements Serializable {
        public int acAppointment;
        public int autoParking;
        public int autoParkingM01A;
        public int autoTempCtrl;
        public int bluetoothCtrlTailGate;
        public int chargingRecord;
        public int energyCost;
        public int energyCostV2;
        public int familyKey;
        /**
         * Carries a TestValueAnnotation with two string values; the annotation does not change the
         * field, which still defaults to 0 and is assigned like its neighbours.
         */
        @TestValueAnnotation(values = {"45", "1"})
        public int independentTemperatureCtrl;
        public int rapidTemCtrl;
        public int taskMaster;
        public int wakeupHu;
    }
}
