/*
 * Carries one page of vehicle service order records: page counters plus a list of ResultsBean,
 * each with int status and business codes, their text descriptions and a nested ExtensionBean of
 * order details. Several getters substitute defaults for null so callers can use the values
 * directly. billCode and the extension's plateNumber, vin and orderIime come back as empty
 * strings, and menuList comes back as a new empty list. The remaining getters, including
 * getExtension and getResults, return null when the field was never set.
 */
package com.jalsania.community.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class CarStateInfoRes {

    private int pageCount;
    private int pageNo;
    private int pageSize;
    private int totalCount;
    /**
     * Null until set. Unlike some nested getters, getResults does not substitute an empty list.
     */
    private List<ResultsBean> results;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One order record. The int codes are kept alongside their description strings, and neither is
     * derived from the other here.
     */
    public static class ResultsBean {

        private int appStatus;
        private String workOrderId;
        private String appStatusDesc;
        private int appStatusGroup;
        private int businessType;
        private int businessStatus;
        /**
         * May be null, so reading extension details needs a null check before calling its
         * defaulting getters.
         */
        private ExtensionBean extension;
        private String businessTypeDesc;
        private String occurredAt;
        private String serviceOrderId;
        private int orderType;
        private String billCode;
        /**
         * Separate from ExtensionBean's vin. getVin here returns null when unset, while the
         * extension's getter returns "".
         */
        private String vin;

        public int getAppStatus() {
            return appStatus;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public String getAppStatusDesc() {
            return appStatusDesc;
        }

        public int getAppStatusGroup() {
            return appStatusGroup;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getBusinessStatus() {
            return businessStatus;
        }

        public ExtensionBean getExtension() {
            return extension;
        }

        public String getBusinessTypeDesc() {
            return businessTypeDesc;
        }

        public String getOccurredAt() {
            return occurredAt;
        }

        public String getServiceOrderId() {
            return serviceOrderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getBillCode() {
            // Returns "" instead of null when no bill code was set, so calls such as isEmpty or
            // concatenation do not throw. A stored empty or non-empty string is returned as is.
            return billCode==null?"":billCode;
        }

        public String getVin() {
            return vin;
        }

        public void setAppStatus(int appStatus) {
            this.appStatus = appStatus;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }

        public void setAppStatusDesc(String appStatusDesc) {
            this.appStatusDesc = appStatusDesc;
        }

        public void setAppStatusGroup(int appStatusGroup) {
            this.appStatusGroup = appStatusGroup;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setBusinessStatus(int businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setExtension(ExtensionBean extension) {
            this.extension = extension;
        }

        public void setBusinessTypeDesc(String businessTypeDesc) {
            this.businessTypeDesc = businessTypeDesc;
        }

        public void setOccurredAt(String occurredAt) {
            this.occurredAt = occurredAt;
        }

        public void setServiceOrderId(String serviceOrderId) {
            this.serviceOrderId = serviceOrderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Detail fields for one order. price and time are held as the strings received, without
         * parsing.
         */
        public static class ExtensionBean {

            private String maintenanceLocation;
            private String price;
            private String plateNumber;
            private String serviceTypeImageUrl;
            private String location;
            private String vin;
            private String time;
            /**
             * menuCount is stored independently of menuList, so it need not equal the list's size.
             */
            private int menuCount;
            private List<String> menuList;
            private String orderIime;

            public String getMaintenanceLocation() {
                return maintenanceLocation;
            }

            public String getPrice() {
                return price;
            }

            public String getPlateNumber() {
                // Same null-to-empty rule as getBillCode, so an unset plate number reads as "".
                return plateNumber==null?"":plateNumber;
            }

            public String getServiceTypeImageUrl() {
                return serviceTypeImageUrl;
            }

            public String getLocation() {
                return location;
            }

            public String getVin() {
                return vin==null?"":vin;
            }

            public String getTime() {
                return time;
            }

            public int getMenuCount() {
                return menuCount;
            }

            public List<String> getMenuList() {
                // When menuList is null this returns a fresh ArrayList without storing it. Each
                // call then gets a new empty list, and items added to it are not kept. Once a list
                // is set, the stored list itself is returned.
                return menuList==null?new ArrayList<>():menuList;
            }

            public String getOrderIime() {
                // An unset orderIime reads as "" rather than null.
                return orderIime==null?"":orderIime;
            }

            public void setMaintenanceLocation(String maintenanceLocation) {
                this.maintenanceLocation = maintenanceLocation;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setServiceTypeImageUrl(String serviceTypeImageUrl) {
                this.serviceTypeImageUrl = serviceTypeImageUrl;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setMenuCount(int menuCount) {
                this.menuCount = menuCount;
            }

            public void setMenuList(List<String> menuList) {
                this.menuList = menuList;
            }

            public void setOrderIime(String orderIime) {
                this.orderIime = orderIime;
            }
        }
    }
}
