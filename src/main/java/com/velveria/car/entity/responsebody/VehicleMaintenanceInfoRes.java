/*
 * Describes one maintenance or service order as plain data. It holds status codes with their
 * description text, order and bill identifiers, the business type, store and plate details, item
 * descriptions, an ExtensionBean with appointment, location and price details, and a
 * ButtonInfoBean naming an action button. Most accessors just read or write a field. getAppStatus,
 * getHasReturnCarService and setHasReturnCarService first call PatchProxy.proxy and, when its
 * result reports isSupported, use that outcome instead of the field. The class and its nested
 * types do not implement Serializable.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class VehicleMaintenanceInfoRes {
    /**
     * Static and shared by every instance; it is handed to each PatchProxy.proxy call below, along
     * with the method's arguments, their types and its return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive int, read back boxed as an Integer by getAppStatus; it reads 0 until set.
     */
    private int appStatus;
    private String appStatusDesc;
    private String billCode;
    private String businessType;
    private String businessTypeDesc;
    /**
     * Primitive int, though its accessors take and return Integer; the getter boxes it and the
     * setter unboxes what it is given.
     */
    private int hasReturnCarService;
    private String ospOrderId;
    private String plateNumber;
    private String serviceOrderId;
    /**
     * Boolean wrapper rather than boolean, so null stands for not set; isSeparateBill returns it
     * as is, and a caller that unboxes it must check for null first.
     */
    private Boolean separateBill;
    private String storeCode;
    private String vin;
    /**
     * Boolean wrapper like separateBill, read through isVipStatus, so it may be null when never
     * set.
     */
    private Boolean vipStatus;
    private String workOrderId;
    private ExtensionBean extension;
    /**
     * Null until setItemDesc runs; the getter returns the stored list itself rather than a copy.
     */
    private List<String> itemDesc;
    private ButtonInfoBean buttonInfo;

    public Integer getAppStatus() {
        // hot-fix patch hook: a loaded patch may supply the result
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019273,
                new Class[0], Integer.class);
        // When the hook handles the call, its result is cast to Integer and returned and the field
        // is not read; otherwise execution falls through to the stored value.
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Autoboxed from the int field, so this path never returns null.
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getAppStatusDesc() {
        return appStatusDesc;
    }

    public void setAppStatusDesc(String appStatusDesc) {
        this.appStatusDesc = appStatusDesc;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    /**
     * Follows the same hook-first order as getAppStatus: a handled call returns the hook's result,
     * and otherwise the int field is boxed and returned.
     */
    public Integer getHasReturnCarService() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019274,
                new Class[0], Integer.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return hasReturnCarService;
    }

    public void setHasReturnCarService(Integer hasReturnCarService) {
        // Passes the incoming value in the argument array so the hook can see it; a handled call
        // returns before the field changes.
        if (PatchProxy.proxy(new Object[]{hasReturnCarService}, this, changeQuickRedirect, false, 5019275,
                new Class[]{Integer.class}, void.class).isSupported) {
            return;
        }
        // Unboxes the Integer into the int field, so a null argument throws NullPointerException
        // here; callers must pass a value.
        this.hasReturnCarService = hasReturnCarService;
    }

    public String getOspOrderId() {
        return ospOrderId;
    }

    public void setOspOrderId(String ospOrderId) {
        this.ospOrderId = ospOrderId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public Boolean isSeparateBill() {
        return separateBill;
    }

    public void setSeparateBill(Boolean separateBill) {
        this.separateBill = separateBill;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public ExtensionBean getExtension() {
        return extension;
    }

    public void setExtension(ExtensionBean extension) {
        this.extension = extension;
    }

    public List<String> getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(List<String> itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setVipStatus(Boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public Boolean isVipStatus() {
        return vipStatus;
    }

    public ButtonInfoBean getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(ButtonInfoBean buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    /**
     * Pairs a button label with a boxed Integer type code; both stay null until set.
     */
    public static class ButtonInfoBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        private String buttonName;
        private Integer buttonType;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public Integer getButtonType() {
            return buttonType;
        }

        public void setButtonType(Integer buttonType) {
            this.buttonType = buttonType;
        }
    }

    /**
     * Holds order extension details. Coordinates are strings, and price and menuCount are Integer,
     * so any of them can be null and no numeric parsing happens here.
     */
    public static class ExtensionBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String appointTime;
        private String costName;
        private String endTime;
        private String latitude;
        private String location;
        private String longitude;
        private String maintenanceLocation;
        /**
         * Stored separately from menuList; nothing ties it to the list's size.
         */
        private Integer menuCount;
        private List<String> menuList;
        private String orderIime;
        private String payType;
        /**
         * Kept separately from the outer plateNumber; nothing here copies one into the other.
         */
        private String plateNumber;
        /**
         * A boxed Integer with no unit stated here; getPrice can return null, so unboxing it needs
         * a null check.
         */
        private Integer price;
        private String shopCode;
        private String time;

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMaintenanceLocation() {
            return maintenanceLocation;
        }

        public void setMaintenanceLocation(String maintenanceLocation) {
            this.maintenanceLocation = maintenanceLocation;
        }

        public Integer getMenuCount() {
            return menuCount;
        }

        public void setMenuCount(Integer menuCount) {
            this.menuCount = menuCount;
        }

        public List<String> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<String> menuList) {
            this.menuList = menuList;
        }

        public String getOrderIime() {
            return orderIime;
        }

        public void setOrderIime(String orderIime) {
            this.orderIime = orderIime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
