/*
 * Plain holder for one place result: an id, name, address and city plus an LXLatLng position. Each
 * field has a getter/setter pair with no checks, so any field may be null.
 */
package com.jalsania.data.bean;

import java.io.Serializable;

/**
 * A point of interest found on the map.
 */
public class LXPoiInfo implements Serializable {
    private String uid;
    private String name;
    private String address;
    private String city;
    /**
     * Because the class is Serializable, LocationInfo can parcel a list of these with writeList.
     */
    private LXLatLng location;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public LXLatLng getLocation() {
        return location;
    }

    public void setLocation(LXLatLng location) {
        this.location = location;
    }
}
