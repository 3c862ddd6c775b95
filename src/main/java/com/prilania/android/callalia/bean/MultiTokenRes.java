/*
 * Serializable response holding a location string and a multi_audience map from String keys to
 * RefreshTokenRes entries. RefreshTokenRes is itself Serializable, so Java serialization of this
 * object works as long as the map implementation is too.
 */
package com.prilania.android.callalia.bean;

import java.io.Serializable;
import java.util.Map;

public class MultiTokenRes implements Serializable {
    private Map<String, RefreshTokenRes> multi_audience;
    private String location;

    public String getLocation() {
        return location;
    }

    public Map<String, RefreshTokenRes> getMulti_audience() {
        return multi_audience;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMulti_audience(Map<String, RefreshTokenRes> multi_audience) {
        this.multi_audience = multi_audience;
    }
}
