package com.velveria.lib.vehicle.http.x.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Answer of the parking-photo download request: each requested file key with its image URL.
 */
public class XHttpPhotoResponse implements Serializable {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
