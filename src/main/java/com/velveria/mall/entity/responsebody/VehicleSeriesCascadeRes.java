/*
 * Describes one vehicle series and the models offered in it, as a Serializable bean whose field
 * names match the keys of the JSON sample above the fields. The series holds its name, id,
 * picture, slogan and a list of VehicleModel entries, each with its own ids, texts and two flags.
 * The accessors only store and return values, with no defaults or checks. Because the outer class,
 * its nested model class and all their field types are serializable, a whole series with its model
 * list can be serialized together, provided the List implementation is serializable too.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * @# VehicleSeriesCascadeRes
 * @desc 返回的级联数据
 */
public class VehicleSeriesCascadeRes implements Serializable {

    /**
     * models : [{"flagCode":"31d4ca","onIntent":false,"productId":"1","riskWarning":"state:国六 可以上牌","selected":true,"vehicleModeName":"Magma 双模 D150 FL5G","vehicleModelId":"1","vehicleModelPicUrl":"","vehicleModelSlogan":"长<em>续</em>航"}]
     * seriesPicUrl :
     * slogan : 重<em>赋</em>活力
     * vehicleSeriesId : 3
     * vehicleSeriesName :
     */

    private String seriesPicUrl;
    private String slogan;
    /**
     * The series id is a String even though the sample value is numeric, so ids are compared as
     * text and "3" and "03" count as different.
     */
    private String vehicleSeriesId;
    private String vehicleSeriesName;
    /**
     * Held by reference: the list passed to setModels is the one getModels returns, so changes
     * made through either are shared. It stays null until set.
     */
    private List<VehicleModel> models;


    public List<VehicleModel> getModels() {
        return models;
    }

    public String getSeriesPicUrl() {
        return seriesPicUrl;
    }

    /**
     * Returned as stored. The sample shows inline <em> markup inside slogans, and nothing here
     * strips or escapes it.
     */
    public String getSlogan() {
        return slogan;
    }

    public String getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public void setModels(List<VehicleModel> models) {
        this.models = models;
    }

    public void setSeriesPicUrl(String seriesPicUrl) {
        this.seriesPicUrl = seriesPicUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setVehicleSeriesId(String vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    /**
     * Must stay Serializable, because the outer class holds a List of these and would fail Java
     * serialization on a non-serializable element. No serialVersionUID is declared, so the JVM
     * derives one from the class shape, and adding or removing fields changes it.
     */
    public static class VehicleModel implements Serializable {
        /**
         * flagCode : 31d4ca
         * onIntent : false
         * productId : 1
         * riskWarning : state:国六 可以上牌
         * selected : true
         * vehicleModeName : Magma 双模 D150 FL5G
         * vehicleModelId : 1
         * vehicleModelPicUrl :
         * vehicleModelSlogan : 长<em>续</em>航
         */

        private String flagCode;
        private String productId;
        private String riskWarning;
        /**
         * The field name vehicleModeName is what the accessors and the matching JSON key use, so
         * renaming it changes the bean property name.
         */
        private String vehicleModeName;
        private String vehicleModelId;
        private String vehicleModelPicUrl;
        private String vehicleModelSlogan;
        /**
         * Primitive booleans default to false, so a model whose flags were never set reads as not
         * on intent and not selected. Absent and false cannot be told apart.
         */
        private boolean onIntent;
        private boolean selected;

        public String getFlagCode() {
            return flagCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getRiskWarning() {
            return riskWarning;
        }

        public String getVehicleModeName() {
            return vehicleModeName;
        }

        public String getVehicleModelId() {
            return vehicleModelId;
        }

        public String getVehicleModelPicUrl() {
            return vehicleModelPicUrl;
        }

        public String getVehicleModelSlogan() {
            return vehicleModelSlogan;
        }

        /**
         * Boolean accessors use the is prefix, so the bean property names are onIntent and
         * selected.
         */
        public boolean isOnIntent() {
            return onIntent;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setFlagCode(String flagCode) {
            this.flagCode = flagCode;
        }

        public void setOnIntent(boolean onIntent) {
            this.onIntent = onIntent;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRiskWarning(String riskWarning) {
            this.riskWarning = riskWarning;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setVehicleModeName(String vehicleModeName) {
            this.vehicleModeName = vehicleModeName;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public void setVehicleModelPicUrl(String vehicleModelPicUrl) {
            this.vehicleModelPicUrl = vehicleModelPicUrl;
        }

        public void setVehicleModelSlogan(String vehicleModelSlogan) {
            this.vehicleModelSlogan = vehicleModelSlogan;
        }
    }
}
