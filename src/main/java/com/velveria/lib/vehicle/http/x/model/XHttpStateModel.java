/*
 * Holds one snapshot of a vehicle's reported state, including doors, windows, trunk, climate,
 * charging, endurance, position, photos and permission flags, and tells a caller which fields
 * moved since an earlier snapshot. The caller links the earlier snapshot through setOld and then
 * calls the boolean setters. Each of those setters stores the new value whatever happens and
 * returns true when there is no earlier snapshot or when the earlier one holds a different value.
 * Most setters first pass their argument to PatchProxy.proxy. When the result reports isSupported,
 * they return its result and skip both the store and the comparison. A few setters return void and
 * compare nothing, and setRoughReportTime only ever raises its stored time.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.velveria.lib.vehicle.model.state.CLLocationCoordinate2D;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * Every field starts at its Java default except lat, lon, activeState and the two jurisdiction
 * flags, which have explicit initializers below. The class never validates a value: any int code,
 * negative number or null is stored exactly as given.
 */
public class XHttpStateModel {
    /**
     * This field is static, so every instance shares it. It is passed into each PatchProxy.proxy
     * call below and is never assigned anywhere in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The door flags are plain booleans. Their setters compare them with != against the same flag
     * on old.
     */
    private boolean vehicleDoorState;
    private boolean mainDoorState;
    private boolean copilotDoorState;
    private boolean backLeftDoorState;
    private boolean backRightDoorState;

    /**
     * The window, trunk and status fields are int codes supplied by the caller. This class only
     * stores them and checks them for exact equality; it never interprets them.
     */
    private int copilotWindowState;
    private int mainWindowState;
    private int backLeftWindowState;
    private int backRightWindowState;
    private int vehicleWindowState;
    private int skyLightWindowState;
    private int trunkState;

    private int remoteStartStatus;
    private int rouseStatus;
    private int rouse5GStatus;
    private int chargingStatus;

    private boolean ACSwitch;
    private boolean ACDeicingSwitch;
    private boolean doorLockSwitch;

    private int enduranceUnit;
    private int fuelAlarm;
    private int batteryAlarm;
    private int position;
    private int vehPowerMode;

    /**
     * Both photo lists are kept by reference, not copied. setParkingPhoto compares its list by
     * content, while setTransParkPhoto performs no comparison at all.
     */
    private List<String> parkingPhoto;
    private List<String> transParkPhoto;

    /**
     * Latitude and longitude start at -1 instead of 0, so an instance that never received
     * coordinates reads back -1 for both getLat and getLon.
     */
    private double lat = -1;
    private double lon = -1;
    private float dir;
    private int totalEndurance;
    private int fuelEndurance;
    private int batteryEndurance;
    private int residueFuel;
    private int residueBattery;
    private int chargeSurplusTime;
    /**
     * activeState starts at 1, so an instance whose setActiveState is never called reports 1.
     */
    private int activeState = 1;

    private String chargeAppointTime;
    private float indoorTemperature;
    private float targetTemperature;

    /**
     * setRoughReportTime only ever raises this value. Because it starts at 0, the first call with
     * a positive time is always accepted.
     */
    private long roughReportTime;

    /**
     * vehicleLocation is held separately from lat and lon, and nothing in this class keeps the two
     * in agreement.
     */
    private CLLocationCoordinate2D vehicleLocation;

    private long vehiclePhotoTime;


    /**
     * Both jurisdiction flags start true, while authorizeState starts false like any other unset
     * boolean.
     */
    private boolean hasVehicleLocationJurisdiction = true;
    private boolean hasTakePhotoState = true;
    private boolean authorizeState;

    /**
     * old is the earlier snapshot the tracking setters compare against. It stays null until setOld
     * is called, and while it is null every tracking setter returns true. Only this one level is
     * consulted; old's own old field is never read.
     */
    private XHttpStateModel old;


    public double getLat(){return lat;}

    public double getLon(){return lon;}

    public float getDir(){return dir;}

    public int getTotalEndurance(){return totalEndurance;}

    public boolean isACDeicingSwitch() {
        return ACDeicingSwitch;
    }

    public boolean isACSwitch() {
        return ACSwitch;
    }

    public int getActiveState() {
        return activeState;
    }

    public int getBackLeftWindowState() {
        return backLeftWindowState;
    }

    public int getBackRightWindowState() {
        return backRightWindowState;
    }

    public int getCopilotWindowState() {
        return copilotWindowState;
    }

    public int getEnduranceUnit() {
        return enduranceUnit;
    }

    public int getFuelEndurance(){
        return fuelEndurance;
    }

    public int getMainWindowState() {
        return mainWindowState;
    }

    /**
     * The reference is stored as is, with no copy. Later edits to that object therefore change the
     * result of every comparison made after them. Passing this instance itself makes each setter
     * compare against its own current value before overwriting it.
     */
    public void setOld(XHttpStateModel old) {
        this.old = old;
    }

    public int getPosition() {
        return position;
    }

    public int getRemoteStartStatus() {
        return remoteStartStatus;
    }

    /**
     * Returns null until setOld has been called with a non-null snapshot.
     */
    public XHttpStateModel getOld() {
        return old;
    }

    public int getRouse5GStatus() {
        return rouse5GStatus;
    }

    public int getRouseStatus() {
        return rouseStatus;
    }

    public int getVehPowerMode() {
        return vehPowerMode;
    }

    public int getTrunkState() {
        return trunkState;
    }

    public int getVehicleWindowState() {
        return vehicleWindowState;
    }

    public int getResidueBattery() {
        return residueBattery;
    }

    public int getResidueFuel() {
        return residueFuel;
    }

    public int getSkyLightWindowState() {
        return skyLightWindowState;
    }

    public List<String> getParkingPhoto() {
        return parkingPhoto;
    }

    public float getTargetTemperature() {
        return targetTemperature;
    }

    public float getIndoorTemperature() {
        return indoorTemperature;
    }

    public String getChargeAppointTime() {
        return chargeAppointTime;
    }

    public int getChargeSurplusTime() {
        return chargeSurplusTime;
    }

    public boolean isDoorLockSwitch() {
        return doorLockSwitch;
    }

    public int getChargingStatus() {
        return chargingStatus;
    }

    public boolean isAuthorizeState() {
        return authorizeState;
    }

    public int getFuelAlarm() {
        return fuelAlarm;
    }

    public int getBatteryEndurance() {
        return batteryEndurance;
    }

    public int getBatteryAlarm() {
        return batteryAlarm;
    }

    public long getVehiclePhotoTime() {
        return vehiclePhotoTime;
    }

    public CLLocationCoordinate2D getVehicleLocation() {
        return vehicleLocation;
    }

    public boolean isBackLeftDoorState() {
        return backLeftDoorState;
    }

    public boolean isBackRightDoorState() {
        return backRightDoorState;
    }

    public boolean isCopilotDoorState() {
        return copilotDoorState;
    }

    public boolean isMainDoorState() {
        return mainDoorState;
    }

    public boolean isHasTakePhotoJurisdiction() {
        return hasTakePhotoState;
    }

    public boolean isHasVehicleLocationJurisdiction() {
        return hasVehicleLocationJurisdiction;
    }

    public boolean isVehicleDoorState() {
        return vehicleDoorState;
    }

    public List<String> getTransParkPhoto() {
        return transParkPhoto;
    }

    public long getRoughReportTime() {
        return roughReportTime;
    }

    /**
     * Example: with old holding 31.2, setLat(31.2) returns false and setLat(31.3) returns true;
     * both calls store the new value. Since the comparison uses double !=, a NaN argument always
     * reports a change.
     */
    public boolean setLat(double lat) {
        // The argument is boxed into an Object array alongside its primitive class and the Boolean
        // return type. When isSupported is true, the proxied result is returned and the lat field
        // is left untouched.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(lat)}, this, changeQuickRedirect, false, 5023142, new Class[]{Double.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only old is read here, never this instance's previous lat. So while old is null, two
        // identical calls in a row both return true.
        boolean ischg = old == null || old.getLat() != lat;
        this.lat = lat;
        return ischg;
    }

    /**
     * Longitude is tracked independently of latitude. A caller that wants to know whether the
     * coordinate moved must check both return values.
     */
    public boolean setLon(double lon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(lon)}, this, changeQuickRedirect, false, 5023143, new Class[]{Double.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getLon() != lon;
        this.lon = lon;
        return ischg;
    }

    /**
     * This setter makes no proxy call, no comparison and returns nothing, so a change to this list
     * is never reported.
     */
    public void setTransParkPhoto(List<String> transParkPhoto) {
        this.transParkPhoto = transParkPhoto;
    }


    /**
     * float != treats 0.0f and -0.0f as equal, so switching between them returns false. A NaN
     * heading always returns true.
     */
    public boolean setDir(float dir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(dir)}, this, changeQuickRedirect, false, 5023144, new Class[]{Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getDir() != dir;
        this.dir = dir;
        return ischg;
    }

    /**
     * The cases work out as follows. A null old, or an old whose parking list is null, returns
     * true, even when the new list is also null. Otherwise List.equals compares element by element
     * in order, so ["a","b"] against ["b","a"] returns true. A null new list with a non-null old
     * list also returns true.
     */
    public boolean setParkingPhoto(List<String> parkingPhoto) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parkingPhoto}, this, changeQuickRedirect, false, 5023145, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getParkingPhoto() == null || !old.getParkingPhoto().equals(parkingPhoto);
        this.parkingPhoto = parkingPhoto;
        return ischg;
    }

    /**
     * Example: with old holding 40, a value of 40 returns false and a value of 35 returns true.
     * There is no range check, so negative values are stored as given.
     */
    public boolean setResidueFuel(int residueFuel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(residueFuel)}, this, changeQuickRedirect, false, 5023154, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getResidueFuel() != residueFuel;
        this.residueFuel = residueFuel;
        return ischg;
    }

    /**
     * This is the same exact-int comparison used for fuel. The battery and fuel residues are
     * independent fields, and neither setter touches the other.
     */
    public boolean setResidueBattery(int residueBattery) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(residueBattery)}, this, changeQuickRedirect, false, 5023153, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getResidueBattery() != residueBattery;
        this.residueBattery = residueBattery;
        return ischg;
    }

    /**
     * The total is stored as given. It is never derived from, or checked against, fuelEndurance or
     * batteryEndurance.
     */
    public boolean setTotalEndurance(int totalEndurance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(totalEndurance)}, this, changeQuickRedirect, false, 5023151, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getTotalEndurance() != totalEndurance;
        this.totalEndurance = totalEndurance;
        return ischg;
    }

    /**
     * A change of unit is reported on its own. None of the stored endurance numbers is converted
     * when the unit changes.
     */
    public boolean setEnduranceUnit(int enduranceUnit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(enduranceUnit)}, this, changeQuickRedirect, false, 5023152, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getEnduranceUnit() != enduranceUnit;
        this.enduranceUnit = enduranceUnit;
        return ischg;
    }

    /**
     * This fuel range is tracked separately from the total. A call can report a change here while
     * setTotalEndurance reports none.
     */
    public boolean setFuelEndurance(int fuelEndurance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fuelEndurance)}, this, changeQuickRedirect, false, 5023149, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getFuelEndurance() != fuelEndurance;
        this.fuelEndurance = fuelEndurance;
        return ischg;
    }

    /**
     * The battery range follows the same exact-int comparison against old as the fuel range.
     */
    public boolean setBatteryEndurance(int batteryEndurance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(batteryEndurance)}, this, changeQuickRedirect, false, 5023147, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getBatteryEndurance() != batteryEndurance;
        this.batteryEndurance = batteryEndurance;
        return ischg;
    }

    /**
     * The alarm code is stored and compared exactly as given; this class never maps it to a
     * meaning.
     */
    public boolean setFuelAlarm(int fuelAlarm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fuelAlarm)}, this, changeQuickRedirect, false, 5023150, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getFuelAlarm() != fuelAlarm;
        this.fuelAlarm = fuelAlarm;
        return ischg;
    }


    /**
     * The battery alarm mirrors setFuelAlarm: it stores whatever int is given and reports any
     * difference from old.
     */
    public boolean setBatteryAlarm(int batteryAlarm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(batteryAlarm)}, this, changeQuickRedirect, false, 5023148, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getBatteryAlarm() != batteryAlarm;
        this.batteryAlarm = batteryAlarm;
        return ischg;
    }

    /**
     * position is an int code compared exactly against old. It is unrelated to the lat, lon and
     * vehicleLocation fields.
     */
    public boolean setPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5023157, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getPosition() != position;
        this.position = position;
        return ischg;
    }

    /**
     * The default of 1 on this instance does not affect the result, which depends only on old.
     * Example: old still at its default 1 and an argument of 1 returns false.
     */
    public boolean setActiveState(int activeState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(activeState)}, this, changeQuickRedirect, false, 5023155, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getActiveState() != activeState;
        this.activeState = activeState;
        return ischg;
    }

    /**
     * Each window setter compares only its own window against old. A change to one window does not
     * make setVehicleWindowState report anything.
     */
    public boolean setCopilotWindowState(int copilotWindowState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(copilotWindowState)}, this, changeQuickRedirect, false, 5023171, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getCopilotWindowState() != copilotWindowState;
        this.copilotWindowState = copilotWindowState;
        return ischg;
    }

    /**
     * The driver-side window uses the same exact-int comparison as the other windows.
     */
    public boolean setMainWindowState(int mainWindowState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(mainWindowState)}, this, changeQuickRedirect, false, 5023170, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getMainWindowState() != mainWindowState;
        this.mainWindowState = mainWindowState;
        return ischg;
    }

    /**
     * Same per-window comparison as above; the value is stored even when it matches old.
     */
    public boolean setBackLeftWindowState(int backLeftWindowState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(backLeftWindowState)}, this, changeQuickRedirect, false, 5023173, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getBackLeftWindowState() != backLeftWindowState;
        this.backLeftWindowState = backLeftWindowState;
        return ischg;
    }

    /**
     * Same per-window comparison as above, applied to the back-right window.
     */
    public boolean setBackRightWindowState(int backRightWindowState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(backRightWindowState)}, this, changeQuickRedirect, false, 5023172, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getBackRightWindowState() != backRightWindowState;
        this.backRightWindowState = backRightWindowState;
        return ischg;
    }

    /**
     * The whole-vehicle window code is stored independently of the four per-window fields, and
     * nothing here derives it from them.
     */
    public boolean setVehicleWindowState(int vehicleWindowState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(vehicleWindowState)}, this, changeQuickRedirect, false, 5023169, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getVehicleWindowState() != vehicleWindowState;
        this.vehicleWindowState = vehicleWindowState;
        return ischg;
    }


    /**
     * The skylight code is compared exactly against old like the other window codes.
     */
    public boolean setSkyLightWindowState(int skyLightWindowState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(skyLightWindowState)}, this, changeQuickRedirect, false, 5023174, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getSkyLightWindowState() != skyLightWindowState;
        this.skyLightWindowState = skyLightWindowState;
        return ischg;
    }

    /**
     * The status int is stored as given and reported whenever it differs from old.
     */
    public boolean setRemoteStartStatus(int remoteStartStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(remoteStartStatus)}, this, changeQuickRedirect, false, 5023160, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getRemoteStartStatus() != remoteStartStatus;
        this.remoteStartStatus = remoteStartStatus;
        return ischg;
    }

    /**
     * This is tracked separately from rouse5GStatus, so each setter reports only its own field.
     */
    public boolean setRouseStatus(int rouseStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(rouseStatus)}, this, changeQuickRedirect, false, 5023159, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getRouseStatus() != rouseStatus;
        this.rouseStatus = rouseStatus;
        return ischg;
    }

    /**
     * This is tracked separately from rouseStatus, using the same exact-int comparison.
     */
    public boolean setRouse5GStatus(int rouse5GStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(rouse5GStatus)}, this, changeQuickRedirect, false, 5023158, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getRouse5GStatus() != rouse5GStatus;
        this.rouse5GStatus = rouse5GStatus;
        return ischg;
    }

    /**
     * The power-mode code is compared exactly against old and stored without being interpreted.
     */
    public boolean setVehPowerMode(int vehPowerMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(vehPowerMode)}, this, changeQuickRedirect, false, 5023161, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getVehPowerMode() != vehPowerMode;
        this.vehPowerMode = vehPowerMode;
        return ischg;
    }


    /**
     * Trunk state is independent of frunkState, which is tracked further down without a proxy
     * call.
     */
    public boolean setTrunkState(int trunkState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trunkState)}, this, changeQuickRedirect, false, 5023163, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getTrunkState() != trunkState;
        this.trunkState = trunkState;
        return ischg;
    }

    /**
     * The boolean is handed to the proxy boxed as a Byte holding 1 or 0, while the declared
     * parameter class is boolean.class.
     */
    public boolean setCopilotDoorState(boolean copilotDoorState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(copilotDoorState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023166, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isCopilotDoorState() != copilotDoorState;
        this.copilotDoorState = copilotDoorState;
        return ischg;
    }

    /**
     * This follows the same boxing and comparison as the other door setters, applied to the
     * driver-side door.
     */
    public boolean setMainDoorState(boolean mainDoorState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(mainDoorState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023165, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isMainDoorState() != mainDoorState;
        this.mainDoorState = mainDoorState;
        return ischg;
    }

    /**
     * The whole-vehicle door flag is stored independently. Nothing here derives it from the four
     * individual door flags.
     */
    public boolean setVehicleDoorState(boolean vehicleDoorState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(vehicleDoorState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023164, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isVehicleDoorState() != vehicleDoorState;
        this.vehicleDoorState = vehicleDoorState;
        return ischg;
    }

    /**
     * Same door pattern; the value is written even when the proxy is not supported and old
     * matches.
     */
    public boolean setBackLeftDoorState(boolean backLeftDoorState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(backLeftDoorState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023168, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isBackLeftDoorState() != backLeftDoorState;
        this.backLeftDoorState = backLeftDoorState;
        return ischg;
    }


    /**
     * Same door pattern, applied to the back-right door.
     */
    public boolean setBackRightDoorState(boolean backRightDoorState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(backRightDoorState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023167, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isBackRightDoorState() != backRightDoorState;
        this.backRightDoorState = backRightDoorState;
        return ischg;
    }

    /**
     * Unlike its neighbours, this setter makes no proxy call. It also reads old's private field
     * directly instead of going through isACDeicingSwitch, which is allowed because both objects
     * are the same class.
     */
    public boolean setACDeicingSwitch(boolean ACDeicingSwitch) {
        boolean ischg = old == null || old.ACDeicingSwitch != ACDeicingSwitch;
        this.ACDeicingSwitch = ACDeicingSwitch;
        return ischg;
    }

    /**
     * This uses the same Byte 1/0 boxing as the door setters before comparing against old.
     */
    public boolean setACSwitch(boolean ACSwitch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(ACSwitch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023181, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isACSwitch() != ACSwitch;
        this.ACSwitch = ACSwitch;
        return ischg;
    }


    /**
     * The comparison is exact float inequality, so 22.5f against 23.0f returns true and any tiny
     * difference in bits also counts as a change.
     */
    public boolean setTargetTemperature(float targetTemperature) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(targetTemperature)}, this, changeQuickRedirect, false, 5023179, new Class[]{Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getTargetTemperature() != targetTemperature;
        this.targetTemperature = targetTemperature;
        return ischg;
    }

    /**
     * The indoor reading uses the same exact float comparison as the target temperature. Each of
     * the two setters compares only its own field.
     */
    public boolean setIndoorTemperature(float indoorTemperature) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(indoorTemperature)}, this, changeQuickRedirect, false, 5023180, new Class[]{Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getIndoorTemperature() != indoorTemperature;
        this.indoorTemperature = indoorTemperature;
        return ischg;
    }

    /**
     * Objects.equals makes this comparison null-safe. null against null returns false, null
     * against "08:00" returns true, and two equal strings return false.
     */
    public boolean setChargeAppointTime(String chargeAppointTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chargeAppointTime}, this, changeQuickRedirect, false, 5023177, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || !java.util.Objects.equals(old.getChargeAppointTime(), chargeAppointTime);
        this.chargeAppointTime = chargeAppointTime;
        return ischg;
    }

    /**
     * The remaining time is stored as given, and any difference from old is reported.
     */
    public boolean setChargeSurplusTime(int chargeSurplusTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(chargeSurplusTime)}, this, changeQuickRedirect, false, 5023176, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getChargeSurplusTime() != chargeSurplusTime;
        this.chargeSurplusTime = chargeSurplusTime;
        return ischg;
    }

    /**
     * The charging status code is compared exactly against old.
     */
    public boolean setChargingStatus(int chargingStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(chargingStatus)}, this, changeQuickRedirect, false, 5023175, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getChargingStatus() != chargingStatus;
        this.chargingStatus = chargingStatus;
        return ischg;
    }


    /**
     * This follows the same boolean boxing and comparison as the door setters.
     */
    public boolean setDoorLockSwitch(boolean doorLockSwitch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(doorLockSwitch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023178, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isDoorLockSwitch() != doorLockSwitch;
        this.doorLockSwitch = doorLockSwitch;
        return ischg;
    }


    /**
     * authorizeState starts false, so on a fresh old a call with false returns false.
     */
    public boolean setAuthorizeState(boolean authorizeState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(authorizeState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023156, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isAuthorizeState() != authorizeState;
        this.authorizeState = authorizeState;
        return ischg;
    }

    /**
     * Unlike setRoughReportTime, this setter accepts an earlier time and reports it as a change
     * whenever it differs from old.
     */
    public boolean setVehiclePhotoTime(long vehiclePhotoTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(vehiclePhotoTime)}, this, changeQuickRedirect, false, 5023140, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.getVehiclePhotoTime() != vehiclePhotoTime;
        this.vehiclePhotoTime = vehiclePhotoTime;
        return ischg;
    }

    /**
     * This setter makes no proxy call and no comparison, and returns nothing. Setting a location
     * here leaves lat and lon as they were.
     */
    public void setVehicleLocation(CLLocationCoordinate2D vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    /**
     * The value is written to hasTakePhotoState and compared through
     * old.isHasTakePhotoJurisdiction, which reads that same field.
     */
    public boolean setHasTakePhotoJurisdiction(boolean hasTakePhotoState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hasTakePhotoState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023141, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isHasTakePhotoJurisdiction() != hasTakePhotoState;
        this.hasTakePhotoState = hasTakePhotoState;
        return ischg;
    }

    /**
     * This flag starts true, so a fresh old compared against true returns false.
     */
    public boolean setHasVehicleLocationJurisdiction(boolean hasVehicleLocationJurisdiction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hasVehicleLocationJurisdiction ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5023146, new Class[]{boolean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ischg = old == null || old.isHasVehicleLocationJurisdiction() != hasVehicleLocationJurisdiction;
        this.hasVehicleLocationJurisdiction = hasVehicleLocationJurisdiction;
        return ischg;
    }

    /**
     * The stored time never goes down. Example: with 1000 stored, a call with 900 keeps 1000 and a
     * later call with 1200 stores 1200. No comparison with old is made.
     */
    public void setRoughReportTime(long roughReportTime) {
        // The proxy is asked for a Void result here. When it reports isSupported, the method
        // returns without touching the stored time.
        if (PatchProxy.proxy(new Object[]{new Long(roughReportTime)}, this, changeQuickRedirect, false, 5023162, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.roughReportTime = Math.max(this.roughReportTime, roughReportTime);
    }

    private int acSpeedStatus; // 快速制冷/制热 1 开 0 关

    public int getACSpeedStatus() {
        return acSpeedStatus;
    }

    /** Returns whether the value differs from the previous model's. */
    public boolean setACSpeedStatus(int acSpeedStatus) {
        // No proxy call is made here, unlike most setters above. While old is null, every call
        // returns true.
        boolean ischg = old == null || old.getACSpeedStatus() != acSpeedStatus;
        this.acSpeedStatus = acSpeedStatus;
        return ischg;
    }

    private int acWheelStatus; // 方向盘加热 1 开 0 关

    public int getACWheelStatus() {
        return acWheelStatus;
    }

    /** Returns whether the value differs from the previous model's. */
    public boolean setACWheelStatus(int acWheelStatus) {
        // This follows the same direct comparison against old as setACSpeedStatus.
        boolean ischg = old == null || old.getACWheelStatus() != acWheelStatus;
        this.acWheelStatus = acWheelStatus;
        return ischg;
    }

    private int frunkState; // 前备箱 2 开 1 关

    public int getFrunkState() {
        return frunkState;
    }

    /** Returns whether the value differs from the previous model's. */
    public boolean setFrunkState(int frunkState) {
        // The field starts at 0, which is neither of the codes listed in its comment until a value
        // is set.
        boolean ischg = old == null || old.getFrunkState() != frunkState;
        this.frunkState = frunkState;
        return ischg;
    }

    private int isUpdateOta; // OTA 升级中 1

    public int getIsUpdateOta() {
        return isUpdateOta;
    }

    /** Returns whether the value differs from the previous model's. */
    public boolean setIsUpdateOta(int isUpdateOta) {
        // The value is compared as a plain int against old, with no proxy call.
        boolean ischg = old == null || old.getIsUpdateOta() != isUpdateOta;
        this.isUpdateOta = isUpdateOta;
        return ischg;
    }

    private String otaBaseLine; // OTA 基线版本

    public String getOtaBaseLine() {
        return otaBaseLine;
    }

    /** Returns whether the value differs from the previous model's. */
    public boolean setOtaBaseLine(String otaBaseLine) {
        // Objects.equals makes the comparison null-safe, so null against null returns false and
        // null against any version string returns true.
        boolean ischg = old == null || !java.util.Objects.equals(old.getOtaBaseLine(), otaBaseLine);
        this.otaBaseLine = otaBaseLine;
        return ischg;
    }
}
