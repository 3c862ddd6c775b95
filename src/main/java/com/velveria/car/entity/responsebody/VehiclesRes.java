/*
 * Wraps a list of basic vehicle records, each holding series, picture URL, material number, plate,
 * model variant, nickname, status, VIN, an enable flag and its own picture list. Unlike the other
 * response beans shown, it does not implement Serializable. Data is a non-static inner class and
 * its picture bean is an inner class of Data, so every nested instance is tied to an enclosing
 * object: a Data needs a VehiclesRes, and a picture bean needs a Data.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class VehiclesRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared as ArrayList rather than List, so the setter accepts and the getter returns only
     * that concrete type.
     */
    private ArrayList<Data> vehicleBasicList;

    public ArrayList<Data> getVehicleBasicList() {
        return vehicleBasicList;
    }

    public void setVehicleBasicList(ArrayList<Data> vehicleBasicList) {
        this.vehicleBasicList = vehicleBasicList;
    }

    /**
     * Non-static, so code outside the class builds one as vehiclesRes.new Data(), and each
     * instance keeps a hidden reference to that VehiclesRes.
     */
    public class Data {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String carSeries;
        private String mainPictureUrl;
        private String materialNumber;
        private String plateNumber;
        private String variableModel;

        public String getVariableModel() {
            return variableModel;
        }

        public void setVariableModel(String variableModel) {
            this.variableModel = variableModel;
        }

        private String vehicleNickname;
        private List<VehiclePicturesBean> vehiclePictures;
        /**
         * Primitive int, so a status that was never set reads as 0.
         */
        private int vehicleStatus;
        private String vin;
        /**
         * Read through isEnable, the boolean getter form; false until set.
         */
        private boolean enable;

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public void setMainPictureUrl(String mainPictureUrl) {
            this.mainPictureUrl = mainPictureUrl;
        }

        public String getMaterialNumber() {
            return materialNumber;
        }

        public void setMaterialNumber(String materialNumber) {
            this.materialNumber = materialNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getVehicleNickname() {
            return vehicleNickname;
        }

        public void setVehicleNickname(String vehicleNickname) {
            this.vehicleNickname = vehicleNickname;
        }

        public List<VehiclePicturesBean> getVehiclePictures() {
            return vehiclePictures;
        }

        public void setVehiclePictures(List<VehiclePicturesBean> vehiclePictures) {
            this.vehiclePictures = vehiclePictures;
        }

        public int getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(int vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * Inner class of Data rather than static nested, so creating one needs a Data instance
         * (data.new VehiclePicturesBean()); its fields match VehiclesInfoRes.VehiclePicturesBean,
         * but the two types are distinct.
         */
        public class VehiclePicturesBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String identifier;
            private String pictureUrl;

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }
    }
}
