/*
 * Holds one vehicle review entry as a mutable data object: its scores, city, usage figures,
 * purchase data and two lists of rated dimensions. Each value is written through a setter and read
 * back through a getter, with no logic between them. Nested DimensionsBean entries can hold more
 * DimensionsBean entries in secondDimensions, so the dimensions form a tree, and each dimension
 * can carry MediasBeanX items. The list getters return the stored list object itself, so changes
 * made through a getter show up in the bean.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class PublicPraiseBean {

    private String id;
    private String buyCarPurpose;
    /**
     * Float fields that are never set stay at 0.0f, and the getter returns that 0 just as it would
     * a real zero rating, so callers cannot tell an absent value from zero through this class.
     */
    private float buyCarScore;
    private String cityCode;
    private String cityName;
    private float deliveryScore; // 交车评分
    /**
     * coreDimensions and dimensions share the nested DimensionsBean type, so the same item shape,
     * including nested secondDimensions and medias, applies to both lists. Either list stays null
     * when it is never set.
     */
    private List<DimensionsBean> coreDimensions;
    /**
     * deliveryAt is a raw long, stored and returned without conversion or unit handling.
     */
    private long deliveryAt;
    private List<DimensionsBean> dimensions;
    private float electricityWear;  // 电耗
    private float oilWear;          // 油耗
    private int productId;
    private float score;            // 综合评分
    private String vehicleName;
    private String vehicleSeriesId;
    private String vehicleType;
    private float vehicleVkt;
    private String vin;

    public String getBuyCarPurpose() {
        return buyCarPurpose;
    }

    public float getBuyCarScore() {
        return buyCarScore;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public List<DimensionsBean> getCoreDimensions() {
        return coreDimensions;
    }

    public long getDeliveryAt() {
        return deliveryAt;
    }

    public float getDeliveryScore() {
        return deliveryScore;
    }

    public List<DimensionsBean> getDimensions() {
        return dimensions;
    }

    public float getElectricityWear() {
        return electricityWear;
    }

    public String getId() {
        return id;
    }

    public float getOilWear() {
        return oilWear;
    }

    public int getProductId() {
        return productId;
    }

    public float getScore() {
        return score;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleSeriesId() {
        // Maps a null field to "", so callers get a non-null string even when vehicleSeriesId was
        // never assigned.
        return vehicleSeriesId == null ? "" : vehicleSeriesId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public float getVehicleVkt() {
        return vehicleVkt;
    }

    public String getVin() {
        return vin;
    }

    public void setBuyCarPurpose(String buyCarPurpose) {
        this.buyCarPurpose = buyCarPurpose;
    }

    public void setBuyCarScore(float buyCarScore) {
        this.buyCarScore = buyCarScore;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoreDimensions(List<DimensionsBean> coreDimensions) {
        this.coreDimensions = coreDimensions;
    }

    public void setDeliveryAt(long deliveryAt) {
        this.deliveryAt = deliveryAt;
    }

    public void setDeliveryScore(float deliveryScore) {
        this.deliveryScore = deliveryScore;
    }

    public void setDimensions(List<DimensionsBean> dimensions) {
        this.dimensions = dimensions;
    }

    public void setElectricityWear(float electricityWear) {
        this.electricityWear = electricityWear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOilWear(float oilWear) {
        this.oilWear = oilWear;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleVkt(float vehicleVkt) {
        this.vehicleVkt = vehicleVkt;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * One rated dimension. secondDimensions holds more DimensionsBean objects, so dimensions form
     * a tree of any depth, and code walking it has to stop at a null or empty list.
     */
    public static class DimensionsBean {

        private String description;
        private String id;
        private int iwnomId;
        private List<MediasBeanX> medias;
        private String name;
        private float score;
        private List<DimensionsBean> secondDimensions;
        private int type;

        /**
         * Returns description as stored, null included, unlike getId and getName below, which swap
         * null for "".
         */
        public String getDescription() {
            return description;
        }

        public String getId() {
            // A null id comes back as "", so an entry without an id reads the same as one with an
            // empty id.
            return id == null ? "" : id;
        }

        public int getIwnomId() {
            return iwnomId;
        }

        public List<MediasBeanX> getMedias() {
            return medias;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public float getScore() {
            return score;
        }

        public List<DimensionsBean> getSecondDimensions() {
            return secondDimensions;
        }

        public int getType() {
            return type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIwnomId(int iwnomId) {
            this.iwnomId = iwnomId;
        }

        public void setMedias(List<MediasBeanX> medias) {
            this.medias = medias;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setSecondDimensions(List<DimensionsBean> secondDimensions) {
            this.secondDimensions = secondDimensions;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One media item attached to a dimension through medias. It is a plain holder whose int
         * fields default to 0 and whose strings are returned as stored, null included.
         */
        public static class MediasBeanX {

            private int id;
            private String image;
            private int iwomDetailId;
            private String pixel;
            private int type;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIwomDetailId() {
                return iwomDetailId;
            }

            public String getPixel() {
                return pixel;
            }

            public int getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIwomDetailId(int iwomDetailId) {
                this.iwomDetailId = iwomDetailId;
            }

            public void setPixel(String pixel) {
                this.pixel = pixel;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
