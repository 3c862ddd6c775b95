/*
 * Holds one vehicle photo record as a serializable bean: a picture time string, a list of picture
 * entries, two parking-photo flags, a rear-view folded value kept as a plain Object, and a
 * location flag. Apart from plain accessors, createInstance and getRearviewFolded first ask
 * PatchProxy whether it handles the call and return its result when it does. If it does not,
 * getRearviewFolded turns the stored Object into a string.
 */
package com.velveria.oc.m01.vehicle.li.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class VehiclePhotoBean implements Serializable {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String picTime;
    private List<VehiclePicturesBean> pictures;
    private boolean parkPhotoSw = false;
    private boolean parkPhotoState = false;
    /**
     * Typed as Object so any value can be stored; getRearviewFolded renders it as a String for
     * callers.
     */
    private Object rearviewFolded;

    /**
     * Because the field name starts with is, the bean-style accessors are
     * isVehicleLocationJurisdiction and setVehicleLocationJurisdiction, so property-based tools
     * see the name vehicleLocationJurisdiction while field-based ones see the field name as
     * written.
     */
    private boolean isVehicleLocationJurisdiction;

    public VehiclePhotoBean() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    public boolean isVehicleLocationJurisdiction() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isVehicleLocationJurisdiction;
    }

    public void setVehicleLocationJurisdiction(boolean vehicleLocationJurisdiction) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        isVehicleLocationJurisdiction = vehicleLocationJurisdiction;
    }

    public static VehiclePhotoBean createInstance() {
        if (0 != 0) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports the call supported, its result is cast and returned in place of a
        // newly built bean.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 164021594,
                new Class[0], VehiclePhotoBean.class);
        if (result.isSupported) {
            return (VehiclePhotoBean) result.result;
        }

        return new VehiclePhotoBean();
    }

    public String getPicTime() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return picTime;
    }

    public void setPicTime(String picTime) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.picTime = picTime;
    }

    public List<VehiclePicturesBean> getPictures() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returns the stored list itself, so changes made through it alter this bean; it is null
        // until setPictures is called.
        return pictures;
    }

    public void setPictures(List<VehiclePicturesBean> pictures) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.pictures = pictures;
    }

    public boolean isParkPhotoSw() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return parkPhotoSw;
    }

    public void setParkPhotoSw(boolean parkPhotoSw) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.parkPhotoSw = parkPhotoSw;
    }

    public boolean isParkPhotoState() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return parkPhotoState;
    }

    public void setParkPhotoState(boolean parkPhotoState) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.parkPhotoState = parkPhotoState;
    }

    public String getRearviewFolded() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021595,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The empty-string test matches only an actual String "", so null and "" both fall through
        // to the default while any other value is used.
        if (rearviewFolded != null && !"".equals(rearviewFolded)) {
            // Concatenation with "" calls the value's toString, e.g. an Integer 1 becomes "1" and
            // a Double 1.0 becomes "1.0".
            return "" + rearviewFolded;
        }

        // Falls back to "0" when no value is set
        return "0";
    }

    public void setRearviewFolded(Object rearviewFolded) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.rearviewFolded = rearviewFolded;
    }


}
