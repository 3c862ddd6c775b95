/*
 * Holds the single location string that ActivationHelper reads from both login and flow-result
 * responses, including parsed error bodies.
 */
package com.prilania.android.callalia.bean;

public class AuxCertificationRes {
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "AuxCertificationRes{" +
                "location='" + location + '\'' +
                '}';
    }
}
