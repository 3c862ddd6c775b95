/*
 * Pairs an instruct source with a vin for a request. LI_APP is a ready-made source value, but
 * nothing here assigns it automatically.
 */
package com.jalsania.user.entity.requestbody;

public class BeginDriveReq {

    public static final String LI_APP = "20";

    private String instructSource;
    private String vin;

    public String getInstructSource() {
        return instructSource;
    }

    public String getVin() {
        return vin;
    }

    public void setInstructSource(String instructSource) {
        this.instructSource = instructSource;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
