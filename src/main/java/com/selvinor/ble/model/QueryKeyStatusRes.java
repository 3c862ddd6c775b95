/*
 * Payload of queryKeyStatus: a list of entries, each pairing a vin with an int vehicleBleStatus.
 */
package com.selvinor.ble.model;

import java.util.ArrayList;

public class QueryKeyStatusRes {

    private ArrayList<Data> bleStatuses;

    /**
     * Returns the stored list itself, or null if it was never set. Any change a caller makes to
     * that list shows in this object.
     */
    public ArrayList<Data> getBleStatuses() {
        return bleStatuses;
    }

    public void setBleStatuses(ArrayList<Data> bleStatuses) {
        this.bleStatuses = bleStatuses;
    }

    public static class Data {
        private String vin;

        private int vehicleBleStatus;

        public int getVehicleBleStatus() {
            return vehicleBleStatus;
        }

        public String getVin() {
            return vin;
        }

        public void setVehicleBleStatus(int vehicleBleStatus) {
            this.vehicleBleStatus = vehicleBleStatus;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
