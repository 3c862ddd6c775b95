/*
 * Holds one fixed latitude/longitude pair. It is Serializable, so LocationInfo can write it into a
 * parcel.
 */
package com.jalsania.data.bean;

import java.io.Serializable;

/**
 * A map position in degrees.
 */
public class LXLatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LXLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
