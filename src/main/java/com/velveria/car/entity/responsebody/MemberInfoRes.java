/*
 * Holds one member-related record as plain mutable state: strings, flags and ids on the outer
 * object, plus three static nested beans for a pick-up location, a service center and a vehicle
 * location. Every accessor reads or writes its field directly, with no validation, copying or
 * cross-field logic, so any mix of null and default values can be observed. The outer class and
 * all three nested beans implement Serializable, which Java serialization needs for the objects
 * reached through pickCar, serviceCenterVo and vinVo. Setters can be called in any order; none of
 * them reads or changes another field.
 */
package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * @Description: 会员信息
 */
public class MemberInfoRes implements Serializable {

    /**
     * pickCar : {"pickAddress":"weqeqeq","pickAddressLat":31.41,"pickAddressLng":123.3123,"pickCityCode":"011001"}
     * pickCarNotice : 123123123
     * withPickCar : true
     */

    private PickCarBean pickCar;
    /**
     * pickCarNotice, pickCar and withPickCar are not tied together: withPickCar can be true while
     * pickCar is null, so a reader has to handle both cases.
     */
    private String pickCarNotice;
    /**
     * A primitive boolean reads false until setWithPickCar is called, so "never set" cannot be
     * told apart from an explicit false.
     */
    private boolean withPickCar;
    private String time;
    private String agreementName;
    private String agreement;
    /**
     * center, server and vip are also primitive flags that start as false and carry no unset
     * state.
     */
    private boolean center;
    private boolean server;
    /**
     * vip is read through isVip rather than getVip, the JavaBeans form for a primitive boolean
     * property.
     */
    private boolean vip;
    private String contactPhone;
    /**
     * carNo, url and phone are free strings; no format is checked when they are set, and they stay
     * null until set.
     */
    private String carNo;
    private String url;
    private String phone;
    // 工单id
    private String workOrderId;
    // 业务类型
    private int businessType;
    // 服务单id
    private String serviceOrderId;
    // 车型icon
    private String vehicleIcon;
    // 服务中心信息
    private ServiceCenterVoBean serviceCenterVo;
    // 业务提示文案
    private String remindText;
    //续费会员有礼
    private String plusRenewalsNews;
    // 车vin信息
    private VinVoBean vinVo;

    // 预约详情
    private String appointment;
    // 提示文案：离预约还剩
    private String notice;
    // 联系人姓名
    private String contactName;

    /**
     * appointCode, billCode and plusPurchaseLink are declared among the methods; a Java field can
     * be used anywhere in its class whatever its position, so moving these declarations changes
     * nothing.
     */
    public String getAppointCode() {
        return appointCode;
    }

    public void setAppointCode(String appointCode) {
        this.appointCode = appointCode;
    }

    // 预约码
    private String appointCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    // 账单码BILL_CODE
    private String billCode;

    /**
     * appointment, notice and contactName are independent strings with no link to appointCode;
     * setting one leaves the others as they were.
     */
    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * contactPhone is a separate field from phone; neither pair of accessors touches the other.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * plusRenewalsNews, vinVo, serviceCenterVo, businessType, serviceOrderId, vehicleIcon and
     * remindText have their setters here and their getters further down; each pair matches by
     * field name only, and none calls another.
     */
    public void setPlusRenewalsNews(String plusRenewalsNews) {
        this.plusRenewalsNews = plusRenewalsNews;
    }

    public void setVinVo(VinVoBean vinVo) {
        this.vinVo = vinVo;
    }

    public void setServiceCenterVo(ServiceCenterVoBean serviceCenterVo) {
        this.serviceCenterVo = serviceCenterVo;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }


    public void setVehicleIcon(String vehicleIcon) {
        this.vehicleIcon = vehicleIcon;
    }

    public void setRemindText(String remindText) {
        this.remindText = remindText;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getVehicleIcon() {
        return vehicleIcon;
    }

    public ServiceCenterVoBean getServiceCenterVo() {
        return serviceCenterVo;
    }

    public String getRemindText() {
        return remindText;
    }

    public VinVoBean getVinVo() {
        return vinVo;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * time is a String, so any date or time it holds is returned exactly as stored, with no
     * parsing or checking.
     */
    public String getTime() {
        return time;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public void setServer(boolean server) {
        this.server = server;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isServer() {
        return server;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getPlusRenewalsNews() {
        return plusRenewalsNews;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    /**
     * agreement and agreementName are set separately; neither setter checks that the other one is
     * present.
     */
    public String getAgreement() {
        return agreement;
    }

    public PickCarBean getPickCar() {
        return pickCar;
    }

    public String getPickCarNotice() {
        return pickCarNotice;
    }

    public boolean isWithPickCar() {
        return withPickCar;
    }

    public String getPlusPurchaseLink() {
        return plusPurchaseLink;
    }

    public void setPickCar(PickCarBean pickCar) {
        this.pickCar = pickCar;
    }

    public void setPickCarNotice(String pickCarNotice) {
        this.pickCarNotice = pickCarNotice;
    }

    public void setWithPickCar(boolean withPickCar) {
        this.withPickCar = withPickCar;
    }

    public void setPlusPurchaseLink(String plusPurchaseLink) {
        this.plusPurchaseLink = plusPurchaseLink;
    }

    private String plusPurchaseLink;

    /**
     * Static, so a PickCarBean can be created without a MemberInfoRes instance; it implements
     * Serializable so that serializing the outer object can follow a non-null pickCar without a
     * NotSerializableException.
     */
    public static class PickCarBean implements Serializable{
        /**
         * pickAddress : weqeqeq
         * pickAddressLat : 31.41
         * pickAddressLng : 123.3123
         * pickCityCode : 011001
         */

        private String pickAddress;
        /**
         * These coordinates are primitive doubles: a missing value reads as 0.0, which is also a
         * valid coordinate, unlike the nullable Double coordinates in the other two beans.
         */
        private double pickAddressLat;
        private double pickAddressLng;
        /**
         * Keeping pickCityCode as a String preserves leading zeros such as the one in the sample
         * code, which an int field would drop.
         */
        private String pickCityCode;

        public String getPickAddress() {
            return pickAddress;
        }

        public double getPickAddressLat() {
            return pickAddressLat;
        }

        public double getPickAddressLng() {
            return pickAddressLng;
        }

        public String getPickCityCode() {
            return pickCityCode;
        }

        public void setPickAddress(String pickAddress) {
            this.pickAddress = pickAddress;
        }

        public void setPickAddressLat(double pickAddressLat) {
            this.pickAddressLat = pickAddressLat;
        }

        public void setPickAddressLng(double pickAddressLng) {
            this.pickAddressLng = pickAddressLng;
        }

        public void setPickCityCode(String pickCityCode) {
            this.pickCityCode = pickCityCode;
        }
    }

    /**
     * A static, serializable bean for a service-center entry; its lat and lng are Double objects,
     * so they can be null, and unboxing a null one into a double throws NullPointerException.
     */
    public static class ServiceCenterVoBean implements Serializable{
        private String address;
        private String cityCode;
        private String cityName;
        private String contactName;
        /**
         * distance is a String, so it comes back as given and has to be parsed before any numeric
         * comparison.
         */
        private String distance;
        private Double lat;
        private Double lng;
        private String phone;
        private String shopId;
        private String shopName;
        /**
         * This time belongs to the service center bean alone and is separate from the outer
         * class's time field.
         */
        private String time;

        public String getAddress() {
            return address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getDistance() {
            return distance;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTime() {
            return time;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTime(String time) {
            this.time = time;
        }


    }

    /**
     * Holds a vehicle location as province, city and district code-and-name pairs, coordinates, an
     * address, a locationName and a poiInfoId, all nullable.
     */
    public static class VinVoBean implements Serializable{

        private String cityCode;
        private String cityName;
        private String districtCode;
        private String districtName;
        /**
         * Coordinates here are Double and named lat and lon, whereas ServiceCenterVoBean uses lat
         * and lng; moving values between the two needs lon mapped to lng by hand.
         */
        private Double lat;
        private Double lon;
        private String provCode;
        private String provName;
        private String address;
        private String locationName;
        private String poiInfoId;

        /**
         * Declaring the eleven-argument constructor removes Java's implicit no-argument
         * constructor, so this empty one is what keeps new VinVoBean() compiling; it leaves every
         * field null.
         */
        public VinVoBean() {
        }

        public String getAddress() {
            return address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public Double getLat() {
            return lat;
        }

        public String getLocationName() {
            return locationName;
        }

        public Double getLon() {
            return lon;
        }

        public String getPoiInfoId() {
            return poiInfoId;
        }

        public String getProvCode() {
            return provCode;
        }

        public String getProvName() {
            return provName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }

        public void setPoiInfoId(String poiInfoId) {
            this.poiInfoId = poiInfoId;
        }

        public void setProvCode(String provCode) {
            this.provCode = provCode;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        /**
         * Arguments come in a fixed order unlike the getter order: city code and name, district
         * code and name, lat and lon, province code and name, then address, locationName and
         * poiInfoId. Nine of the eleven are Strings, so swapping two of them, such as cityCode and
         * cityName, still compiles and stores each value in the wrong field.
         */
        public VinVoBean(String cityCode, String cityName, String districtCode, String districtName, Double lat, Double lon, String provCode, String provName, String address, String locationName, String poiInfoId) {
            this.cityCode = cityCode;
            this.cityName = cityName;
            this.districtCode = districtCode;
            this.districtName = districtName;
            this.lat = lat;
            this.lon = lon;
            this.provCode = provCode;
            this.provName = provName;
            this.address = address;
            this.locationName = locationName;
            this.poiInfoId = poiInfoId;
        }
    }
}
