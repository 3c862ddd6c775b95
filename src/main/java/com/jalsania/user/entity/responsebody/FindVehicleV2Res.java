/*
 * Holds a list of CarModelInfo entries plus public fields for names, group and robot ids, phone
 * and text strings, and two switches. Only carModelInfoList is private, with a getter and setter.
 * Every other field is public with no accessors and is read and written directly.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class FindVehicleV2Res implements Serializable {
    private List<CarModelInfo> carModelInfoList;
    public String employeeNickName;
    public String hxGroupId;
    /**
     * A String, not a boolean like robotShutSwitch, so callers compare its text rather than test a
     * flag.
     */
    public String imCustomerGraySwitch;
    /**
     * localRobotId, qyGroupId and robotId are primitive longs that read 0 when never assigned,
     * while robotShutSwitch reads false.
     */
    public long localRobotId;
    public String pathUrl;
    public String phone;
    public String phoneCustomerTxt;
    public String portalId;
    public long qyGroupId;
    public long robotId;
    public boolean robotShutSwitch;
    public String textCustomerChatTxt;
    public String textCustomerTxt;


    /**
     * Static nested type whose model and series ids and names are all strings, each with plain
     * accessors.
     */
    public static class CarModelInfo implements Serializable {
        private String vehicleModelId;
        private String vehicleModelName;
        private String vehicleSeriesId;
        private String vehicleSeriesName;

        public String getVehicleModelId() {
            return this.vehicleModelId;
        }

        public String getVehicleModelName() {
            return this.vehicleModelName;
        }

        public String getVehicleSeriesId() {
            return this.vehicleSeriesId;
        }

        public String getVehicleSeriesName() {
            return this.vehicleSeriesName;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public void setVehicleSeriesId(String vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public void setVehicleSeriesName(String vehicleSeriesName) {
            this.vehicleSeriesName = vehicleSeriesName;
        }
    }

    public List<CarModelInfo> getCarModelInfoList() {
        return this.carModelInfoList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getCarModelInfoList.
     */
    public void setCarModelInfoList(List<CarModelInfo> carModelInfoList) {
        this.carModelInfoList = carModelInfoList;
    }
}
