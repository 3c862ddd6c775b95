/*
 * Holds a response made of a cache identifier and a list of picture entries, each with its own
 * identifier, picture URL and numeric id. Both levels are Serializable getter/setter beans whose
 * setters only store their argument and whose getters return it unchanged.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VehiclePicturesRes implements Serializable {
    /**
     * Static, so one value is shared by all instances and Java serialization leaves it out; no
     * method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String cacheIdentifier;

    private List<VehiclePicturesBean> vehiclePictures;

    public String getCacheIdentifier() {
        return cacheIdentifier;
    }

    public void setCacheIdentifier(String cacheIdentifier) {
        this.cacheIdentifier = cacheIdentifier;
    }

    public List<VehiclePicturesBean> getVehiclePictures() {
        // Returns the stored list itself, so a caller's edits change this object; null until set.
        return vehiclePictures;
    }

    public void setVehiclePictures(List<VehiclePicturesBean> vehiclePictures) {
        this.vehiclePictures = vehiclePictures;
    }

    /**
     * Static nested, so it can be created without an outer instance; it is a separate type from
     * VehiclesInfoRes.VehiclePicturesBean, which lacks the numeric id.
     */
    public static class VehiclePicturesBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String identifier;
        private String pictureUrl;
        /**
         * Primitive int, so an unset id reads as 0, the same as an explicit 0.
         */
        private int vehiclePictureId;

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

        public int getVehiclePictureId() {
            return vehiclePictureId;
        }

        public void setVehiclePictureId(int vehiclePictureId) {
            this.vehiclePictureId = vehiclePictureId;
        }
    }
}
