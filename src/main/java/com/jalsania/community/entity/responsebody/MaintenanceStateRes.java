/*
 * Bean pairing a boolean flag with a list of VIN strings; flag reads false and vin is null until
 * set.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class MaintenanceStateRes {

    private boolean flag;
    private List<String> vin;

    public List<String> getVin() {
        return vin;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setVin(List<String> vin) {
        this.vin = vin;
    }
}
