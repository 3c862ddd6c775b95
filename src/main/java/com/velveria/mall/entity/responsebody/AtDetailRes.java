/*
 * Holds a detail record split into five nested groups: an action button, cost figures, invoice
 * settings, service location and contact data, and status text. The outer class only stores
 * references to these groups, and each group is a static nested class with its own fields. The
 * cost group in turn nests a single pay-cost entry and a list of cost-detail entries that share
 * the same three fields. Nothing is computed: getters return what was stored or null, and numeric
 * and boolean fields default to zero and false. In the cost group, dates, times, counts and prices
 * are all kept as strings.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class AtDetailRes implements Serializable {

    /**
     * Each of the five group references stays null until its setter is called, so a reader must
     * check for null before reaching into a group, e.g. getCostInfo().getRemark() throws
     * NullPointerException when no cost group was set.
     */
    private ButtonInfoBean buttonInfo;
    private CostInfoBean costInfo;
    private InvoiceInfoBean invoiceInfo;
    private ServiceInfoBean serviceInfo;
    private StatusInfoBean statusInfo;

    public ButtonInfoBean getButtonInfo() {
        return buttonInfo;
    }

    public CostInfoBean getCostInfo() {
        return costInfo;
    }

    public InvoiceInfoBean getInvoiceInfo() {
        return invoiceInfo;
    }

    public ServiceInfoBean getServiceInfo() {
        return serviceInfo;
    }

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public void setButtonInfo(ButtonInfoBean buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setCostInfo(CostInfoBean costInfo) {
        this.costInfo = costInfo;
    }

    public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setServiceInfo(ServiceInfoBean serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }

    /**
     * Describes one button by a display name and an integer type code; the meaning of each type
     * code is not defined in this class, and an unset code reads as 0.
     */
    public static class ButtonInfoBean {

        private String buttonName;
        private int buttonType;

        public String getButtonName() {
            return buttonName;
        }

        public int getButtonType() {
            return buttonType;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setButtonType(int buttonType) {
            this.buttonType = buttonType;
        }
    }

    /**
     * Cost figures for one record: a start and an end each given as separate date, weekday and
     * time strings, a total day count, a tire count and unit price, order and transaction ids, a
     * remark, a plus flag, one pay-cost entry and a list of itemized cost entries.
     */
    public static class CostInfoBean {

        private String endDate;
        private String endOfWeek;
        private String endTime;
        private String orderNumber;
        /**
         * Primitive flag, so an absent value reads as false rather than null.
         */
        private boolean plus;
        private String remark;
        private String startDate;
        private String startOfWeek;
        private String startTime;
        /**
         * Count, unit price and total days are strings, so any arithmetic on them needs parsing by
         * the caller, which must then handle null and non-numeric text.
         */
        private String tireNum;
        private String tireUnitPrice;
        private String totalDays;
        private String transactionId;
        /**
         * Stays null until setCostDetails is called; the getter hands back the same list object,
         * so changes a caller makes to it are visible through this bean.
         */
        private List<CostDetailsBean> costDetails;

        /**
         * A single entry with the same costName, amount and operatorType shape as each element of
         * costDetails, but held apart from that list.
         */
        private PayCostInfoBean payCostInfo;

        public List<CostDetailsBean> getCostDetails() {
            return costDetails;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEndOfWeek() {
            return endOfWeek;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public boolean isPlus() {
            return plus;
        }

        public String getRemark() {
            return remark;
        }

        public PayCostInfoBean getPayCostInfo() {
            return payCostInfo;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStartOfWeek() {
            return startOfWeek;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTireNum() {
            return tireNum;
        }

        public String getTireUnitPrice() {
            return tireUnitPrice;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setCostDetails(List<CostDetailsBean> costDetails) {
            this.costDetails = costDetails;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndOfWeek(String endOfWeek) {
            this.endOfWeek = endOfWeek;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPayCostInfo(PayCostInfoBean payCostInfo) {
            this.payCostInfo = payCostInfo;
        }

        public void setPlus(boolean plus) {
            this.plus = plus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartOfWeek(String startOfWeek) {
            this.startOfWeek = startOfWeek;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalDays(String totalDays) {
            this.totalDays = totalDays;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * One named charge: the amount is kept as a string and operatorType as an int whose values
         * are not interpreted here, reading 0 when unset.
         */
        public static class PayCostInfoBean {
            private String costName;
            private String amount;
            private int operatorType;

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getAmount() {
                return amount;
            }

            public int getOperatorType() {
                return operatorType;
            }

            public void setOperatorType(int operatorType) {
                this.operatorType = operatorType;
            }
        }

        /**
         * Itemized cost entry with the same field set as PayCostInfoBean but a distinct type, so
         * an instance of one cannot be stored where the other is expected.
         */
        public static class CostDetailsBean {

            private String costName;
            private int operatorType;
            private String amount;

            public String getCostName() {
                return costName;
            }

            public int getOperatorType() {
                return operatorType;
            }

            public String getAmount() {
                return amount;
            }
        }
    }

    /**
     * Invoice settings: showInvoice is a public field read and written directly, while
     * defaultInvoiceType is private and reached only through its getter.
     */
    public static class InvoiceInfoBean {

        /**
         * Primitive boolean, so it defaults to false when never assigned.
         */
        public boolean showInvoice;

        public String getDefaultInvoiceType() {
            return defaultInvoiceType;
        }

        private String defaultInvoiceType;

    }

    /**
     * Service record details: a contact name, a creation time kept as a string, coordinates, a
     * plate number, a service-center address and a service order number.
     */
    public static class ServiceInfoBean {

        private String contactName;
        private String createdAt;
        /**
         * Coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 rather than
         * null, and these fields alone cannot tell a missing location from that point.
         */
        private double lat;
        private double lng;
        private String plateNumber;
        private String serviceCenterAddress;
        private String serviceOrderNumber;


        public String getContactName() {
            return contactName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getServiceCenterAddress() {
            return serviceCenterAddress;
        }

        public String getServiceOrderNumber() {
            return serviceOrderNumber;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setServiceCenterAddress(String serviceCenterAddress) {
            this.serviceCenterAddress = serviceCenterAddress;
        }

        public void setServiceOrderNumber(String serviceOrderNumber) {
            this.serviceOrderNumber = serviceOrderNumber;
        }
    }

    /**
     * Status given as three strings, a code, a short name and a longer description; none of them
     * is checked against a fixed set here.
     */
    public static class StatusInfoBean {

        private String statusCode;
        private String statusDesc;
        private String statusName;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
