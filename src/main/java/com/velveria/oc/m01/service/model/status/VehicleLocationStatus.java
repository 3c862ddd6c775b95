/*
 * Tracks a vehicle's latitude, longitude and direction, plus its photo and location permission
 * flags, within the status framework of AbsVehicleStatus. Only platform-one dynamic info updates
 * these fields; platform-two maps update none of them. resetDefaultStatus restores the
 * constructor's lat, lon and flag values when selectVehicle sees a VIN switch.
 */
package com.velveria.oc.m01.service.model.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.HashMap;

@Deprecated
public class VehicleLocationStatus extends AbsVehicleStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float dir;
    private boolean hasTakePhotoJurisdiction;
    private boolean hasTakePhotoState;
    private boolean hasVehicleLocationJurisdiction;
    private boolean isParkingPhoto;
    private double lat;
    private double lon;
    private String parkingPhoto;

    /**
     * Starts with no vehicle, so the first selectVehicle call marks the vehicle as changed.
     */
    public VehicleLocationStatus() {
        this(null);
    }

    /**
     * lat and lon start at -1.0 and dir at 0, the same values resetDefaultStatus restores.
     */
    public VehicleLocationStatus(VehiclesBaseBean vehiclesBaseBean) {
        super(vehiclesBaseBean);
        this.lat = -1.0d;
        this.lon = -1.0d;
        this.isParkingPhoto = false;
        this.hasVehicleLocationJurisdiction = true;
        this.hasTakePhotoState = true;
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

    public String getParkingPhoto() {
        return this.parkingPhoto;
    }

    public boolean isHasTakePhotoJurisdiction() {
        return this.hasTakePhotoJurisdiction;
    }

    public boolean isHasTakePhotoState() {
        return this.hasTakePhotoState;
    }

    public boolean isHasVehicleLocationJurisdiction() {
        return this.hasVehicleLocationJurisdiction;
    }

    public boolean isParkingPhoto() {
        return this.isParkingPhoto;
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void parseMStatus(DynamicinfoRes resEntity, VehiclesBaseBean vehiclesBaseBean, byte source) {
        // Skips the update when the response has no location status. Each modifyField call that
        // sees a different value adds one to modifyCount.
        if (!PatchProxy.proxy(new Object[]{resEntity, vehiclesBaseBean, new Byte(source)}, this, changeQuickRedirect, false, 5017593, new Class[]{DynamicinfoRes.class, VehiclesBaseBean.class, Byte.TYPE}, Void.TYPE).isSupported && resEntity.getLocationStatus() != null) {
            this.lat = modifyField(Double.valueOf(this.lat), resEntity.getLocationStatus().getLat()).doubleValue();
            this.lon = modifyField(Double.valueOf(this.lon), resEntity.getLocationStatus().getLon()).doubleValue();
            this.dir = modifyField(Float.valueOf(this.dir), resEntity.getLocationStatus().getDir()).floatValue();
            // Whenever location data arrives, the location permission flag becomes true; this
            // counts as a change only if the flag was false.
            this.hasVehicleLocationJurisdiction = modifyField(Boolean.valueOf(this.hasVehicleLocationJurisdiction), true).booleanValue();
        }
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void parseXStatus(HashMap<String, Object> resMap, VehiclesBaseBean vehiclesBaseBean, byte source) {
        // A platform-two payload updates no field in this class, so for such data
        // parseVehicleStatus returns true only right after a vehicle switch.
        if (!PatchProxy.proxy(new Object[]{resMap, vehiclesBaseBean, new Byte(source)}, this, changeQuickRedirect, false, 5017594, new Class[]{HashMap.class, VehiclesBaseBean.class, Byte.TYPE}, Void.TYPE).isSupported && resMap != null && !resMap.isEmpty()) {
        }
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void resetDefaultStatus() {
        this.lon = -1.0d;
        this.lat = -1.0d;
        this.dir = 0.0f;
        // After a reset parkingPhoto is an empty string, whereas a fresh instance holds null.
        this.parkingPhoto = "";
        this.hasVehicleLocationJurisdiction = true;
        this.hasTakePhotoJurisdiction = false;
        this.isParkingPhoto = false;
        this.hasTakePhotoState = true;
    }
}
