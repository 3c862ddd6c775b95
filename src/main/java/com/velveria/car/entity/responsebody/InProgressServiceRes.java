/*
 * Describes one in-progress service order for a vehicle: status codes and a status description,
 * order and work-order identifiers, the VIN, a VIP flag and an ExtensionBean with appointment
 * time, place, coordinates, price and display extras. Every field is private with a plain getter
 * and setter and no validation, so values come back exactly as set. The class does not implement
 * Serializable, unlike several sibling response types, so it cannot be put through Java
 * serialization as it stands.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class InProgressServiceRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; callers must check it before reading its fields through getExtension.
     */
    private ExtensionBean extension;
    /**
     * appStatus, appStatusGroup and businessStatus are ints and read 0 when never set, so a real
     * code of 0 and an absent one look the same.
     */
    private int appStatus;
    private String appStatusDesc;
    private int appStatusGroup;
    private String billCode;

    private int businessStatus;
    private String businessType;
    private String occurredAt;
    private String orderType;
    private String serviceOrderId;
    private String tag;
    private String vin;
    /**
     * Primitive boolean that reads false when never set; its getter uses the isVipStatus form
     * rather than getVipStatus.
     */
    private boolean vipStatus;
    private String workOrderId;

    public int getAppStatus() {
        return appStatus;
    }

    public String getAppStatusDesc() {
        return appStatusDesc;
    }

    public int getAppStatusGroup() {
        return appStatusGroup;
    }

    public String getBillCode() {
        return billCode;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public ExtensionBean getExtension() {
        return extension;
    }

    public String getOccurredAt() {
        return occurredAt;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public String getTag() {
        return tag;
    }

    public String getVin() {
        return vin;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAppStatusDesc(String appStatusDesc) {
        this.appStatusDesc = appStatusDesc;
    }

    public void setAppStatusGroup(int appStatusGroup) {
        this.appStatusGroup = appStatusGroup;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setExtension(ExtensionBean extension) {
        this.extension = extension;
    }

    public void setOccurredAt(String occurredAt) {
        this.occurredAt = occurredAt;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * Static nested type, so it can be created without an outer InProgressServiceRes instance;
     * like the outer class it is not Serializable.
     */
    public static class ExtensionBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String appointTime;
        private String endTime;
        private int itemNum;
        /**
         * latitude and longitude are boxed Double, so they can be null, and unboxing them into
         * double without a check throws NullPointerException.
         */
        private Double latitude;
        private String location;
        private Double longitude;
        private String maintenanceLocation;
        /**
         * itemNum and price are primitive ints that read 0 when never set; no unit for price is
         * defined here.
         */
        private int price;
        private String shopCode;
        private String time;
        private String plateNumber; //车牌号

        /**
         * Placed above the serviceTypeImageUrl field it returns; Java lets methods use a field
         * declared later in the class.
         */
        public String getServiceTypeImageUrl() {
            return serviceTypeImageUrl;
        }

        public void setServiceTypeImageUrl(String serviceTypeImageUrl) {
            this.serviceTypeImageUrl = serviceTypeImageUrl;
        }

        private String serviceTypeImageUrl; //徽章

        public String getAppointTime() {
            return appointTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getItemNum() {
            return itemNum;
        }

        public Double getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getMaintenanceLocation() {
            return maintenanceLocation;
        }

        public int getPrice() {
            return price;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getTime() {
            return time;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setMaintenanceLocation(String maintenanceLocation) {
            this.maintenanceLocation = maintenanceLocation;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

    }
}
