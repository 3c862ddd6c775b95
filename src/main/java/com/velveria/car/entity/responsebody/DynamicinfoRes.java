/*
 * Carries one snapshot of a vehicle's dynamic state as a tree of plain Serializable beans. The
 * outer DynamicinfoRes holds one reference per status group, such as climate, location, doors,
 * windows, energy, seats, online state and upgrade info, along with three long timestamps. The
 * static nested classes describe the fields of each group. No method computes anything: each
 * accessor reads or writes exactly one field, so values go in through setters or direct writes to
 * public fields and come out through getters or the same fields. Reference fields stay null until
 * assigned, and primitives default to 0, 0.0 or false, so readers must null-check each group and
 * cannot tell an unset number from a real zero.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 车辆动态信息 相应实体
 */
public class DynamicinfoRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The climate group. Its own members are public fields with no accessors, so callers reach
     * items as getAirConditioningStatus().acAutoStatus and so on, and must null-check both levels.
     */
    private AirConditioningStatusBean airConditioningStatus;
    /**
     * The position group. Null until setLocationStatus runs. Once it exists, lat, lon and alt read
     * 0.0 until set, so a 0.0/0.0 pair cannot be told apart from a position that was never filled.
     */
    private LocationStatusBean locationStatus;
    private TemperatureStatusBean temperatureStatus;
    /**
     * Holds only the gear letter. It is kept as a String, so compare it with text such as "D"
     * rather than mapping it to an enum without a fallback.
     */
    private TravelStatusBean travelStatus;
    /**
     * Energy data sits two levels down, as getVehEnergy().getTodayEnergy(). Either level can be
     * null, so check both before reading elecEnergy, fuelConsumption or mileage.
     */
    private VehEnergyBean vehEnergy;
    private WheelWarmStatusBean wheelWarmStatus;
    /**
     * Monthly totals. Every number inside is a double that reads 0.0 when unset, so a missing
     * month and a month with no driving look the same once this object exists.
     */
    private MonthTravelDataBean monthTravelData;

    /**
     * RemoteStartStatus has no accessors of its own, so its timestamp and startStatus are read and
     * written as public fields on the returned object.
     */
    private RemoteStartStatus remoteStartStatus; // 远程启动状态
    private DoorSwitchStatusBean doorSwitchStatus; // 门窗状态
    private WindowSwitchStatusBean windowSwitchStatus;
    private VehPowerMode vehPowerMode;
    /**
     * Public, and written by setMidiStatus, but no getter exists, so readers use the field
     * directly. As an int it is 0 before any set call, and 0 is one of the two listed codes, so an
     * untouched object reports that code.
     */
    public int midiStatus; // 蓝牙连接状态：0：memeid:  1：手机id
    /**
     * Online state group. Its status and deviceStatus are Strings, so an int comparison such as ==
     * 0 will not compile against them, and a missing group returns null here.
     */
    private VehOnlineStatus vehOnlineStatus;
    private OtaUpgradeInfo otaUpgradeInfo;
    /**
     * Holds only an alarm count. A non-null object whose count was never written reads 0, the same
     * as a real report of no alarms.
     */
    private VehRealtimeAlarm vehRealtimeAlarm;
    private KeyInCarWarning keyInCarWarning;
    private CaseCoverStatus caseCoverStatus; // 充电口
    private RingLightStatus ringLightStatus; // 氛围灯开关状态
    /**
     * Four seat states, one per seat, each a public field on SeatStatusBean that may be null
     * independently of the others.
     */
    private SeatStatusBean seatStatus; // 座椅加热状态
    /**
     * Feature capability flags, all ints. See VersionSupport for why a flag must not be read as a
     * plain boolean.
     */
    private VersionSupport versionSupport;// cpu配置
    private RearviewMirrorFoldStatusBean rearviewMirrorFoldStatus; //后视镜收起
    /**
     * Maintenance reminder. The sign of expireItemCount decides the meaning, and 0 falls outside
     * both described cases.
     */
    private VehRealtimeMaintBean vehRealtimeMaint; // 车辆需保养提醒
    /**
     * Nothing here sets or reads this together with remoteStartStatus.timestamp, so keeping the
     * two consistent is up to whoever fills the object. It is 0 until setBleTimestamp runs.
     */
    private long bleTimestamp; // 蓝牙状态与远程启动状态更新时间
    /**
     * Stored separately from timestamp and bleTimestamp. No code here compares or derives one from
     * another, so any staleness check belongs to the caller, and all three must be in the same
     * unit for a subtraction to mean anything.
     */
    private long systemCurrentTime;
    /**
     * Response-level timestamp. It is 0 until setTimestamp runs, and it is independent of the
     * per-item timestamps inside the nested beans.
     */
    private long timestamp;

    /**
     * ChargeSettingRes is used without an import, so it resolves to a class in this same package.
     * It is not one of the nested types below.
     */
    private ChargeSettingRes chargeSetting;  //充电定时设置

    /**
     * Each getter returns the stored reference itself, not a copy, so a change made through the
     * returned bean changes this response for every other holder of it.
     */
    public VersionSupport getVersionSupport() {
        return versionSupport;
    }

    public VehRealtimeMaintBean getVehRealtimeMaint() {
        return vehRealtimeMaint;
    }

    public WindowSwitchStatusBean getWindowSwitchStatus() {
        return windowSwitchStatus;
    }

    public RearviewMirrorFoldStatusBean getRearviewMirrorFoldStatus() {
        return rearviewMirrorFoldStatus;
    }

    public VehPowerMode getVehPowerMode() {
        return vehPowerMode;
    }

    public OtaUpgradeInfo getOtaUpgradeInfo() {
        return otaUpgradeInfo;
    }

    public SeatStatusBean getSeatStatus() {
        return seatStatus;
    }

    public TemperatureStatusBean getTemperatureStatus() {
        return temperatureStatus;
    }

    public LocationStatusBean getLocationStatus() {
        return locationStatus;
    }

    public DoorSwitchStatusBean getDoorSwitchStatus() {
        return doorSwitchStatus;
    }

    public AirConditioningStatusBean getAirConditioningStatus() {
        return airConditioningStatus;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation. A later call
     * replaces the whole group rather than merging it with the old one.
     */
    public void setAirConditioningStatus(AirConditioningStatusBean airConditioningStatus) {
        this.airConditioningStatus = airConditioningStatus;
    }

    /**
     * Replaces the charge-port object wholesale. The older object's switchState and timestamp are
     * not carried over.
     */
    public void setCaseCoverStatus(CaseCoverStatus caseCoverStatus) {
        this.caseCoverStatus = caseCoverStatus;
    }

    public CaseCoverStatus getCaseCoverStatus() {
        return caseCoverStatus;
    }

    public RingLightStatus getRingLightStatus() {
        return ringLightStatus;
    }

    public void setRingLightStatus(RingLightStatus ringLightStatus) {
        this.ringLightStatus = ringLightStatus;
    }

    public VehOnlineStatus getVehOnlineStatus() {
        return vehOnlineStatus;
    }

    public void setVehOnlineStatus(VehOnlineStatus vehOnlineStatus) {
        this.vehOnlineStatus = vehOnlineStatus;
    }

    public MonthTravelDataBean getMonthTravelData() {
        return monthTravelData;
    }

    public void setMonthTravelData(MonthTravelDataBean monthTravelData) {
        this.monthTravelData = monthTravelData;
    }

    public VehRealtimeAlarm getVehRealtimeAlarm() {
        return vehRealtimeAlarm;
    }

    public void setVehRealtimeAlarm(VehRealtimeAlarm vehRealtimeAlarm) {
        this.vehRealtimeAlarm = vehRealtimeAlarm;
    }

    public KeyInCarWarning getKeyInCarWarning() {
        return keyInCarWarning;
    }

    public void setKeyInCarWarning(KeyInCarWarning keyInCarWarning) {
        this.keyInCarWarning = keyInCarWarning;
    }

    public TravelStatusBean getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(TravelStatusBean travelStatus) {
        this.travelStatus = travelStatus;
    }

    public VehEnergyBean getVehEnergy() {
        return vehEnergy;
    }

    public void setVehEnergy(VehEnergyBean vehEnergy) {
        this.vehEnergy = vehEnergy;
    }

    public WheelWarmStatusBean getWheelWarmStatus() {
        return wheelWarmStatus;
    }

    public void setWheelWarmStatus(WheelWarmStatusBean wheelWarmStatus) {
        this.wheelWarmStatus = wheelWarmStatus;
    }

    public RemoteStartStatus getRemoteStartStatus() {
        return remoteStartStatus;
    }

    public void setRemoteStartStatus(RemoteStartStatus remoteStartStatus) {
        this.remoteStartStatus = remoteStartStatus;
    }

    /**
     * Accepts any long, including 0 or a negative value. No check ties it to systemCurrentTime.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ChargeSettingRes getChargeSetting() {
        return chargeSetting;
    }

    public void setChargeSetting(ChargeSettingRes chargeSetting) {
        this.chargeSetting = chargeSetting;
    }

    public long getSystemCurrentTime() {
        return systemCurrentTime;
    }

    public void setSystemCurrentTime(long systemCurrentTime) {
        this.systemCurrentTime = systemCurrentTime;
    }

    public long getBleTimestamp() {
        return bleTimestamp;
    }

    public void setBleTimestamp(long bleTimestamp) {
        this.bleTimestamp = bleTimestamp;
    }

    public void setVersionSupport(VersionSupport versionSupport) {
        this.versionSupport = versionSupport;
    }

    /**
     * The only method that touches midiStatus. Any int is accepted, not just the two codes named
     * on the field.
     */
    public void setMidiStatus(int midiStatus) {
        this.midiStatus = midiStatus;
    }

    public void setDoorSwitchStatus(DoorSwitchStatusBean doorSwitchStatus) {
        this.doorSwitchStatus = doorSwitchStatus;
    }

    /**
     * The parameter is named locationStatusBean, but it writes the locationStatus field, which
     * getLocationStatus returns.
     */
    public void setLocationStatus(LocationStatusBean locationStatusBean) {
        this.locationStatus = locationStatusBean;
    }

    public void setTemperatureStatus(TemperatureStatusBean temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }

    public void setOtaUpgradeInfo(OtaUpgradeInfo otaUpgradeInfo) {
        this.otaUpgradeInfo = otaUpgradeInfo;
    }

    public void setRearviewMirrorFoldStatus(RearviewMirrorFoldStatusBean rearviewMirrorFoldStatus) {
        this.rearviewMirrorFoldStatus = rearviewMirrorFoldStatus;
    }

    public void setSeatStatus(SeatStatusBean seatStatus) {
        this.seatStatus = seatStatus;
    }

    public void setVehPowerMode(VehPowerMode vehPowerMode) {
        this.vehPowerMode = vehPowerMode;
    }

    public void setVehRealtimeMaint(VehRealtimeMaintBean vehRealtimeMaint) {
        this.vehRealtimeMaint = vehRealtimeMaint;
    }

    public void setWindowSwitchStatus(WindowSwitchStatusBean windowSwitchStatus) {
        this.windowSwitchStatus = windowSwitchStatus;
    }

    /**
     * indoorTemperature is a double, but outdoorTemperature and airPollutionIndex are Strings. The
     * outdoor value must be parsed, for example "-0.1" to -0.1, and parsing fails on an empty or
     * non-numeric string. The indoor value simply reads 0.0 when never set.
     */
    public static class TemperatureStatusBean implements Serializable {
        /**
         * indoorTemperature : -3.0
         * airPollutionIndex : -1.00
         * outdoorTemperature : -0.1
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private double indoorTemperature;
        /**
         * Kept as text with two decimals in the sample, "-1.00". A string comparison treats "-1"
         * and "-1.00" as different, so parse it before comparing numerically.
         */
        private String airPollutionIndex;
        private String outdoorTemperature;

        public double getIndoorTemperature() {
            return indoorTemperature;
        }

        public void setIndoorTemperature(double indoorTemperature) {
            this.indoorTemperature = indoorTemperature;
        }

        public String getAirPollutionIndex() {
            return airPollutionIndex;
        }

        public void setAirPollutionIndex(String airPollutionIndex) {
            this.airPollutionIndex = airPollutionIndex;
        }

        public String getOutdoorTemperature() {
            return outdoorTemperature;
        }

        public void setOutdoorTemperature(String outdoorTemperature) {
            this.outdoorTemperature = outdoorTemperature;
        }
    }

    /**
     * The comment names gcj02 and bd09 as coordinate systems, but ct is declared as a double. Any
     * mapping from the number held in ct to a system name must happen outside this class.
     */
    public static class LocationStatusBean implements Serializable {
        /**
         * gcj02 - 国测局         bd09 - 百度
         * ct = 坐标系
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Longitude, stored first but with no ordering meaning. Callers must pass lon and lat in
         * the order their map API expects, since swapping them still type-checks.
         */
        private double lon;
        private double lat;
        private double alt;
        private double ct;
        /**
         * The heading is a float while every other field here is a double, so mixing it into
         * double arithmetic widens it without loss, but assigning a double back requires a cast.
         */
        private float dir;

        public double getAlt() {
            return alt;
        }

        public double getCt() {
            return ct;
        }

        public float getDir() {
            return dir;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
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
     * The two range figures and the battery remainder are ints, so any fractional part is lost at
     * assignment. Remaining fuel is a String, sample "36.97", and must be parsed before any
     * arithmetic.
     */
    public static class EnduranceStatusBean implements Serializable {
        /**
         * batteryEndurance : 0 --电池续航里程
         * fuelEndurance : 625 ---燃油续航里程
         * residueBattery : 0 ----剩余电池"
         * residueFuel : 36.97 ---燃油剩余
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private int batteryEndurance;
        private int fuelEndurance;
        private int residueBattery;
        private String residueFuel;

        public int getBatteryEndurance() {
            return batteryEndurance;
        }

        public int getFuelEndurance() {
            return fuelEndurance;
        }

        public int getResidueBattery() {
            return residueBattery;
        }

        public String getResidueFuel() {
            return residueFuel;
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
     * The current, power, remaining-time and voltage readings are Strings. The two mode codes are
     * ints that read 0 when unset, and 0 is a listed code for both: not charging, and fast charge.
     * An untouched object therefore reads as not charging and fast charge.
     */
    public static class ChargeStatusBean implements Serializable {
        /**
         * current : 0 --电流
         * power : 0 ---功率
         * surplusTime : 0 --剩余时间(分钟)
         * voltage : 0 ----电压
         * chargeStatus : 0   ----充电状态:未充电(0)|充电(1)
         * chargeMode : 0---充电状态:快充(0)|慢充(1)
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String current;
        private String power;
        /**
         * Remaining time, in minutes per the comment above, is held as text. Convert it, for
         * example "90" to 90, before formatting it as hours and minutes.
         */
        private String surplusTime;
        private String voltage;
        private int chargeStatus;
        private int chargeMode;

        public String getCurrent() {
            return current;
        }

        public String getPower() {
            return power;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public String getVoltage() {
            return voltage;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public int getChargeMode() {
            return chargeMode;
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
     * Both values are Strings even though the sample shows digits such as 9, so compare against
     * "9" rather than the int 9.
     */
    public static class VehPowerMode implements Serializable {
        /**
         * powerMode : 9
         * powerModeFlag : 9
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String powerMode;
        private String powerModeFlag;

        public String getPowerMode() {
            return powerMode;
        }

        public void setPowerMode(String powerMode) {
            this.powerMode = powerMode;
        }

        public String getPowerModeFlag() {
            return powerModeFlag;
        }

        public void setPowerModeFlag(String powerModeFlag) {
            this.powerModeFlag = powerModeFlag;
        }
    }

    /**
     * Each of the five doors has its own class with the same isLock, isOpen, actionTime and
     * lockTime shape. They share no supertype, so handling every door means repeating the same
     * reads per class. The sample shows blank isLock and isOpen for doors without data, so check
     * for an empty string before comparing with "0" or "1".
     */
    public static class DoorSwitchStatusBean implements Serializable {
        /**
         * mainDoor {"isLock":"0","isOpen":"1","actionTime":"150448080","lockTime":"0"}
         * copilotDoor {"isLock":"","isOpen":"","actionTime":"0","lockTime":"0"}
         * backLeftDoor {"isLock":"","isOpen":"","actionTime":"0","lockTime":"0"}
         * backRightDoor {"isLock":"","isOpen":"","actionTime":"0","lockTime":"0"}
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private MainDoorBean mainDoor;
        private CopilotDoorBean copilotDoor;
        private BackLeftDoorBean backLeftDoor;
        private BackRightDoorBean backRightDoor;
        /**
         * The trunk is not in the sample list above. It is null until setTrunkDoor runs, so a null
         * check is needed before reading it, as with the other doors.
         */
        private TrunkDoorBean trunkDoor;

        public MainDoorBean getMainDoor() {
            return mainDoor;
        }

        public void setMainDoor(MainDoorBean mainDoor) {
            this.mainDoor = mainDoor;
        }

        public CopilotDoorBean getCopilotDoor() {
            return copilotDoor;
        }

        public void setCopilotDoor(CopilotDoorBean copilotDoor) {
            this.copilotDoor = copilotDoor;
        }

        public BackLeftDoorBean getBackLeftDoor() {
            return backLeftDoor;
        }

        public void setBackLeftDoor(BackLeftDoorBean backLeftDoor) {
            this.backLeftDoor = backLeftDoor;
        }

        public BackRightDoorBean getBackRightDoor() {
            return backRightDoor;
        }

        public void setBackRightDoor(BackRightDoorBean backRightDoor) {
            this.backRightDoor = backRightDoor;
        }

        public TrunkDoorBean getTrunkDoor() {
            return trunkDoor;
        }

        public void setTrunkDoor(TrunkDoorBean trunkDoor) {
            this.trunkDoor = trunkDoor;
        }

        /**
         * isLock and isOpen are text flags, not booleans, so compare them with equals. actionTime
         * and lockTime read 0 by default, which is also what the sample shows for doors with no
         * event.
         */
        public static class MainDoorBean implements Serializable {
            /**
             * isLock : 0
             * isOpen : 1
             * actionTime : 150448080
             * lockTime : 0
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private String isLock;
            private String isOpen;
            /**
             * The sample JSON quotes this value as text ("150448080"), but the field is a long.
             * Whatever fills it must yield a number that fits a long.
             */
            private long actionTime;
            private long lockTime;

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public long getActionTime() {
                return actionTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public long getLockTime() {
                return lockTime;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        /**
         * Same shape as MainDoorBean but a distinct type. A value of one cannot be assigned to the
         * other, so shared door logic needs per-class handling or a copy.
         */
        public static class CopilotDoorBean implements Serializable {
            /**
             * isLock :
             * isOpen :
             * actionTime : 0
             * lockTime : 0
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * The sample shows this as an empty string, so a blank value, and not only "0" or "1",
             * has to be expected.
             */
            private String isLock;
            private String isOpen;
            private long actionTime;
            private long lockTime;

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public long getActionTime() {
                return actionTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public long getLockTime() {
                return lockTime;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        /**
         * Rear-left door, with the same four fields and the same empty-string sample values as the
         * passenger door.
         */
        public static class BackLeftDoorBean implements Serializable {
            /**
             * isLock :
             * isOpen :
             * actionTime : 0
             * lockTime : 0
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private String isLock;
            private String isOpen;
            private long actionTime;
            private long lockTime;

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public long getActionTime() {
                return actionTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public long getLockTime() {
                return lockTime;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        /**
         * Rear-right door. It mirrors BackLeftDoorBean field for field, with no shared code
         * between them.
         */
        public static class BackRightDoorBean implements Serializable {
            /**
             * isLock :
             * isOpen :
             * actionTime : 0
             * lockTime : 0
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private String isLock;
            private String isOpen;
            private long actionTime;
            private long lockTime;

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public long getActionTime() {
                return actionTime;
            }

            public void setActionTime(long actionTime) {
                this.actionTime = actionTime;
            }

            public long getLockTime() {
                return lockTime;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }
        }

        /**
         * Only isLock and isOpen can be changed through methods here. actionTime and lockTime can
         * be read, and otherwise keep whatever value the object was given, 0 by default.
         */
        public static class TrunkDoorBean implements Serializable {

            /**
             * actionTime : 150448080
             * lockTime : 0
             * isLock : 0
             * isOpen : 1
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private long actionTime;
            private long lockTime;
            private String isLock;
            private String isOpen;

            public long getActionTime() {
                return actionTime;
            }

            public long getLockTime() {
                return lockTime;
            }

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }
        }
    }

    /**
     * Five openings, one of them the skylight. Each has its own class with a public openStatus
     * String and a public actionTime, and only actionTime also has a getter.
     */
    public static class WindowSwitchStatusBean implements Serializable {

        /**
         * mainWindow : {"openStatus":"1","actionTime":"151439400"}
         * copilotWindow : {"openStatus":"0","actionTime":"151401004"}
         * backLeftWindow : {"openStatus":"0","actionTime":"151356020"}
         * backRightWindow : {"openStatus":"0","actionTime":"151356084"}
         * skylightWindow : {"openStatus":"0","actionTime":"151416796"}
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Driver window. Null until setMainWindow runs, so getMainWindow().openStatus needs a null
         * check first.
         */
        private MainWindow mainWindow;
        private CopilotWindow copilotWindow;
        private BackLeftWindow backLeftWindow;
        private BackRightWindow backRightWindow;
        private SkylightWindow skylightWindow;

        public MainWindow getMainWindow() {
            return mainWindow;
        }

        public void setMainWindow(MainWindow mainWindow) {
            this.mainWindow = mainWindow;
        }

        public CopilotWindow getCopilotWindow() {
            return copilotWindow;
        }

        public void setCopilotWindow(CopilotWindow copilotWindow) {
            this.copilotWindow = copilotWindow;
        }

        public BackLeftWindow getBackLeftWindow() {
            return backLeftWindow;
        }

        public void setBackLeftWindow(BackLeftWindow backLeftWindow) {
            this.backLeftWindow = backLeftWindow;
        }

        public BackRightWindow getBackRightWindow() {
            return backRightWindow;
        }

        public void setBackRightWindow(BackRightWindow backRightWindow) {
            this.backRightWindow = backRightWindow;
        }

        public SkylightWindow getSkylightWindow() {
            return skylightWindow;
        }

        public void setSkylightWindow(SkylightWindow skylightWindow) {
            this.skylightWindow = skylightWindow;
        }

        /**
         * openStatus has no getter, so read it as mainWindow.openStatus. getActionTime returns the
         * same public actionTime field, so reading it either way gives the same value.
         */
        public static class MainWindow implements Serializable {

            /**
             * openStatus : 1
             * actionTime : 151439400
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Text flag, sample "1". Compare it with equals, since a newly created object holds
             * null here and calling a method on it would throw.
             */
            public String openStatus;
            public long actionTime;

            public long getActionTime() {
                return actionTime;
            }
        }

        /**
         * Passenger window, the same two fields as MainWindow in an unrelated class.
         */
        public static class CopilotWindow implements Serializable {

            /**
             * openStatus : 0
             * actionTime : 151401004
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            public String openStatus;
            public long actionTime;

            public long getActionTime() {
                return actionTime;
            }

        }

        /**
         * Rear-left window. The sample actionTime values differ per window, so each window carries
         * its own event time rather than a shared one.
         */
        public static class BackLeftWindow implements Serializable {

            /**
             * openStatus : 0
             * actionTime : 151356020
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            public String openStatus;
            public long actionTime;

            public long getActionTime() {
                return actionTime;
            }
        }

        /**
         * Rear-right window, with openStatus and actionTime exposed directly.
         */
        public static class BackRightWindow implements Serializable {

            /**
             * openStatus : 0
             * actionTime : 151356084
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            public String openStatus;
            public long actionTime;

            public long getActionTime() {
                return actionTime;
            }
        }

        /**
         * Skylight. It follows the same pattern as the side windows, so code that loops over
         * openings must include this fifth class separately.
         */
        public static class SkylightWindow implements Serializable {

            /**
             * openStatus : 0
             * actionTime : 151416796
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            public String openStatus;
            public long actionTime;

            public long getActionTime() {
                return actionTime;
            }
        }
    }

    /**
     * No accessors: timestamp and startStatus are read and written directly. startStatus is a
     * String, so compare it with "1", not the int 1. A new object holds null there, not the "0"
     * initial state.
     */
    public static class RemoteStartStatus implements Serializable {

        /**
         * timestamp : 1517386162854
         * startStatus : 0
         */
        public long timestamp;
        public String startStatus;// 1：远程启动状态  0：初始状态
    }

    /**
     * status uses "0" for online and "1" for offline, so treating the digit as true/false gives
     * the opposite of its meaning. deviceStatus adds a three-way detail, 0 to 2, as text.
     */
    public static class VehOnlineStatus implements Serializable {
        /**
         * 获取车辆在线状态
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private with no getter or setter, so nothing here exposes this timestamp outside the
         * class.
         */
        private long timestamp;
        private String status;//车辆是否在线,0：在线  1：离线
        private String deviceStatus;//在线详情：0:车辆在线，但未登录 1:车辆在线，已登录 2:车辆下线

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class OtaUpgradeInfo implements Serializable {

        /**
         * upgradeEventTypeCode : 10
         * upgradeTriggerType : 2
         * targetVersion : 20180212.1
         * errorType : -1
         * baseVersion : 0.0.0.1
         * timestamp : 1517410833127
         */

        public int upgradeEventTypeCode;
        public int upgradeTriggerType;
        /**
         * vin is not in the sample list. It is null until something writes it, independently of
         * the other fields.
         */
        public String vin;
        public String targetVersion;
        public int errorType;
        public String baseVersion;
        public long timestamp;

    }

    /**
     * The vehicle identifier and an item count, both public. Per the field comment, a count above
     * 0 means maintenance is due and a negative count means otherwise, while 0, the unset default,
     * is covered by neither case.
     */
    public static class VehRealtimeMaintBean implements Serializable {
        /**
         * 计划保养总开关
         */
        public String vin;
        public int expireItemCount; //大于0需要保养 小于0已到达避免
    }

    /**
     * Capability flags as public ints. The sample acAppointment is 2, so not every flag is limited
     * to 0 and 1; test for the exact value a feature needs rather than != 0. An unset object reads
     * 0 for every flag, which for familyKey means not supported.
     */
    public static class VersionSupport implements Serializable {

        /**
         * acAppointment : 2
         * autoParking : 1
         * chargingRecord : 1
         * rapidTemCtrl : 1
         * independentTemperatureCtrl : 1
         * bluetoothCtrlTailGate : 1
         * familyKey : 0
         * wakeupHu : 1
         * energyCost : 1
         * autoTempCtrl : 1
         * energyCostV2 : 0
         * autoParkingM01A : 0
         */

        public int acAppointment;
        public int autoParking;
        public int chargingRecord;
        public int rapidTemCtrl;
        public int independentTemperatureCtrl;
        public int bluetoothCtrlTailGate;
        public int familyKey; // 1:支持，  0：不支持
        public int wakeupHu;
        public int energyCost;
        public int autoTempCtrl;
        public int energyCostV2;
        public int autoParkingM01A;
    }

    /*
        VEH_RealtimeAlarm
     */
    public static class VehRealtimeAlarm implements Serializable {
        /**
         * 获取车辆实时告警数
         */
        public int alarmCount;
    }

    /**
     * 获取车辆月度总行程信息
     */
    public static class MonthTravelDataBean implements Serializable {
        /**
    * "avgElecEnergy": 112.87,
    * "avgFuelEnergy": 3.01,
    * "elecMileage": 1139,
    * "saveMoney": 523,
    * "totalElecEnergy": 49879,
    * "totalFuelEnergy": 341,
    * "totalMileage": 1344,
    */
        private double avgElecEnergy;
        private double avgFuelEnergy;
        /**
         * All monthly figures are doubles, though the sample shows whole numbers such as 1139.
         * Printing the raw double gives "1139.0", so format it before display.
         */
        private double elecMileage;
        /**
         * Not present in the sample list. It stays 0.0 unless setFuelMileage runs, so it cannot be
         * derived from the other fields here.
         */
        private double fuelMileage;
        /**
         * Stored as a double with no currency or rounding rule. The sample shows 523, and any
         * rounding for display is the caller's choice.
         */
        private double saveMoney;
        private double totalElecEnergy;
        private double totalFuelEnergy;
        private double totalMileage;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Like every accessor in this bean, this returns the stored double unchanged. No per-month
         * averaging is computed here; the average arrives already calculated.
         */
        public double getAvgElecEnergy() {
            return avgElecEnergy;
        }

        public void setAvgElecEnergy(double avgElecEnergy) {
            this.avgElecEnergy = avgElecEnergy;
        }

        public double getAvgFuelEnergy() {
            return avgFuelEnergy;
        }

        public void setAvgFuelEnergy(double avgFuelEnergy) {
            this.avgFuelEnergy = avgFuelEnergy;
        }

        public double getElecMileage() {
            return elecMileage;
        }

        public void setElecMileage(double elecMileage) {
            this.elecMileage = elecMileage;
        }

        public double getFuelMileage() {
            return fuelMileage;
        }

        public void setFuelMileage(double fuelMileage) {
            this.fuelMileage = fuelMileage;
        }

        public double getSaveMoney() {
            return saveMoney;
        }

        public void setSaveMoney(double saveMoney) {
            this.saveMoney = saveMoney;
        }

        public double getTotalElecEnergy() {
            return totalElecEnergy;
        }

        public void setTotalElecEnergy(double totalElecEnergy) {
            this.totalElecEnergy = totalElecEnergy;
        }

        public double getTotalFuelEnergy() {
            return totalFuelEnergy;
        }

        public void setTotalFuelEnergy(double totalFuelEnergy) {
            this.totalFuelEnergy = totalFuelEnergy;
        }

        public double getTotalMileage() {
            return totalMileage;
        }

        public void setTotalMileage(double totalMileage) {
            this.totalMileage = totalMileage;
        }
    }

    /*
        VEH_EnergyInfos
     */

    public static class VehEnergyBean implements Serializable {

        /**
         * The only field in VehEnergyBean. Null until setTodayEnergy runs, which is why
         * getVehEnergy().getTodayEnergy() needs two null checks.
         */
        private TodayEnergyBean todayEnergy;
        public static ChangeQuickRedirect changeQuickRedirect;

        public TodayEnergyBean getTodayEnergy() {
            return todayEnergy;
        }

        public void setTodayEnergy(TodayEnergyBean todayEnergy) {
            this.todayEnergy = todayEnergy;
        }

        /**
         * Today's electricity use, fuel use and distance, all doubles. The sample mileage 11.31
         * keeps its fraction, while an unset field reads 0.0.
         */
        public static class TodayEnergyBean implements Serializable {
            /**
             * elecEnergy : 35
             * fuelConsumption : 0
             * mileage : 11.31
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private double elecEnergy;
            private double fuelConsumption;
            private double mileage;

            public double getElecEnergy() {
                return elecEnergy;
            }

            public double getFuelConsumption() {
                return fuelConsumption;
            }

            public double getMileage() {
                return mileage;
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
    }

    /**
     * warning is a String, "0" or "1", and per the field comment a repeat prompt after "1" has no
     * effect. The sample timestamp has ten digits, while other beans show thirteen, so do not
     * assume one unit across beans.
     */
    public static class KeyInCarWarning implements Serializable {
        /**
         * timestamp : 1515640029
         * warning : 0
         */
        public String warning;   // 0:未提示,1:已提示（若前处已提示,再次提示无效 ）
        public long timestamp;
    }


    /**
     * One String field. The sample value "D" is a letter code, and null is returned until setGear
     * runs.
     */
    public static class TravelStatusBean implements Serializable {
        /**
         * gear : D
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String gear;

        public String getGear() {
            return gear;
        }

        public void setGear(String gear) {
            this.gear = gear;
        }
    }

    /**
     * warmOnOff can be set through a method, but timestamp is read-only here and keeps its default
     * 0 unless set some other way.
     */
    public static class WheelWarmStatusBean implements Serializable {
        /**
         * timestamp : 0
         * warmOnOff : 0
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private long timestamp;
        private String warmOnOff;

        public long getTimestamp() {
            return timestamp;
        }

        public String getWarmOnOff() {
            return warmOnOff;
        }

        public void setWarmOnOff(String warmOnOff) {
            this.warmOnOff = warmOnOff;
        }
    }

    /**
     * switchState is "0" for closed and "1" for open as text, and timestamp is a public long.
     * There are no accessors, and a new object holds null in switchState.
     */
    public static class CaseCoverStatus implements Serializable {

        /**
         * switchState : 0 -->0关闭 1打开
         * timestamp : 1520413032119
         */

        public String switchState;
        public long timestamp;
    }

    /**
     * Ambient light state as a String plus a timestamp, both public. The sample shows 0 for both,
     * which matches an object that was never filled.
     */
    public static class RingLightStatus implements Serializable {
        /**
         * status : 0
         * timestamp : 0
         */

        public String status;
        public long timestamp;
    }

    /**
     * Ten public climate items, each typed by a nested class holding a value and a timestamp, and
     * any of them may be null. acFLTempStatus is the only one whose value is a float; the rest
     * hold String values.
     */
    public static class AirConditioningStatusBean implements Serializable {
        public AcStatusBean acAutoStatus;
        public AcCoolReq acCoolReq;
        public AcHeatReq acHeatReq;
        public AcFLTempStatus acFLTempStatus;
        /**
         * Declared with type AcFRTempStatus, so it holds a String value and a timestamp. The
         * AcWindTempStatus class below has the same two fields, but it is a distinct type and
         * cannot be assigned to this field.
         */
        public AcFRTempStatus acWindTempStatus;
        public AcRearWindTempStatus acRearWindTempStatus;
        public AcWindSpeedBean acWindSpeed;
        public AcOffStatus acOffStatus;
        public AcMaxColdSts acMaxColdSts;
        public AcMaxHotSts acMaxHotSts;

        /**
         * Auto mode state. The sample value "0" is text, so compare it with equals after a null
         * check, since a new object holds null.
         */
        public static class AcStatusBean implements Serializable {
            /**
             * value : 0
             * timestamp : 1510748636008
             */

            public String value;
            public long timestamp;
        }

        public static class AcCoolReq implements Serializable {
            /**
             * value : 0
             * timestamp : 1510748636012
             */

            public String value;
            public long timestamp;
        }

        public static class AcHeatReq implements Serializable {
            /**
             * value : 0
             * timestamp : 1510748636015

             */

            public String value;
            public long timestamp;
        }

        /**
         * Adds a type field (1 on, 0 off, per the comment) and the isLoading flag to a float
         * value. A new object reads 0.0, 0 and false, so a 0.0 temperature cannot be told from one
         * that was never set.
         */
        public static class AcFLTempStatus implements Serializable {
            /**
             * value : 22.0
             * timestamp : 1510748636020
             * type : 1 ==1  开  0 关
             */

            public float value;
            public long timestamp;
            public int type;
            public boolean isLoading;// 是否占位请求
        }

        public static class AcFRTempStatus implements Serializable {
            /**
             * value : 25.0
             * timestamp : 1510748636019
             */

            public String value;
            public long timestamp;
        }

        /**
         * Same value and timestamp shape as AcFRTempStatus. No field in AirConditioningStatusBean
         * uses this type.
         */
        public static class AcWindTempStatus implements Serializable {
            public String value;
            public long timestamp;
        }

        public static class AcRearWindTempStatus implements Serializable {
            /**
             * value : 25.0
             * timestamp : 1510748636021
             */

            public String value;
            public long timestamp;
        }

        /**
         * Fan speed kept as text. Parse it before any arithmetic or range check, since the class
         * accepts any String.
         */
        public static class AcWindSpeedBean implements Serializable {
            public String value;
            public long timestamp;

        }

        /**
         * The sample names its key ac_1_off while the field is value, so code that copies by field
         * name fills only value.
         */
        public static class AcOffStatus implements Serializable {
            /**
             * ac_1_off : 0
             * timestamp : 1510748636036
             */
            public String value;
            public long timestamp;
        }

        public static class AcMaxColdSts implements Serializable {
            public String value;
            public long timestamp;
        }

        public static class AcMaxHotSts implements Serializable {
            public String value;
            public long timestamp;
        }
    }

    /**
     * Four seats, front-left through rear-right, each a separate public field and class. Per the
     * comments the default state is 2, but a newly created state object holds the int default 0,
     * which is the off code, so it reads as off rather than 2.
     */
    public static class SeatStatusBean implements Serializable {

        public FlSeatHeatVentState flSeatHeatVentState;
        public FrSeatHeatVentState frSeatHeatVentState;
        public RlSeatHeatVentState rlSeatHeatVentState;
        public RrSeatHeatVentState rrSeatHeatVentState;

        /**
         * Front-left seat. value uses 1 for heating, 0 for off and 2 as the documented default.
         * Read it as an int, unlike most status beans here, which use Strings.
         */
        public static class FlSeatHeatVentState implements Serializable {

            /**
             * timestamp : 1525346462276
             * value : 0
             */

            public long timestamp;
            public int value;   // 1:加热  0：关闭  默认:2
        }

        /**
         * Front-right seat, the same timestamp and int value pair as the front-left class but a
         * separate type.
         */
        public static class FrSeatHeatVentState implements Serializable {
            /**
             * timestamp : 1525346462458
             * value : 0
             */

            public long timestamp;
            public int value;  // 默认:2
        }

        /**
         * Rear-left seat. The sample shows value 1, the heating code, so rear seats report the
         * same code range as front seats.
         */
        public static class RlSeatHeatVentState implements Serializable {
            /**
             * timestamp : 1525346462462
             * value : 1
             */

            public long timestamp;
            public int value;  // 默认:2
        }

        /**
         * Rear-right seat. It follows the same int codes, and its own timestamp lets each seat
         * update independently.
         */
        public static class RrSeatHeatVentState implements Serializable {
            /**
             * timestamp : 1525346462465
             * value : 0
             */

            public long timestamp;
            public int value;  // 默认:2
        }
    }

    /**
     * status is text and timestamp a public long. The sample shows status values 2 and 1, so do
     * not assume only the 1 and 0 codes named in the comment.
     */
    public static class RearviewMirrorFoldStatusBean implements Serializable {
        /**
         * 前后视镜收起状态
         * RearviewMirrorFoldSt: timestamp=1525402065987, status=2}
         * FrontviewMirrorFoldSt: timestamp=1525402065982, status=1} 1:收起   0：打开
         */
        public String status;
        public long timestamp;
    }
}
