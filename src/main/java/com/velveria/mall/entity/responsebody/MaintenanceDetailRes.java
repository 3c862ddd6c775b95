/*
 * Holds the details of one maintenance order as a plain Serializable bean. It has a flat set of
 * scalar fields, plus nested static beans for bills, the action button, repair progress, the
 * service order and its store location, cost lines, the assigned expert, and billed items with
 * their own detail lines. Values go in through setters that store whatever they are given, null
 * included, and come out through getters. Some getters turn null into an empty string or a new
 * empty list, while the rest pass null straight through. No method checks or links one field to
 * another, so related values, such as the bill code here and inside the nested beans, stay
 * consistent only if whoever fills the object keeps them so.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every reference null,
 * every int 0 and both booleans false until the setters run.
 */
public class MaintenanceDetailRes implements Serializable {

    /**
     * This field is separate from adServerOrderId in ServiceOrderInfoBean; the two differ in
     * spelling and nothing copies one into the other.
     */
    private String abServerOrderId;
    private String abWorkOrderId;
    private String agreement;
    private String agreementName;
    /**
     * billCode, billCodes, billInfo and the billCode inside ServiceOrderInfoBean are four
     * independent holders, and setting one leaves the others untouched.
     */
    private String billCode;
    private List<String> billCodes;
    private List<BillInfo> billInfo;
    private String businessDesc;
    private ButtonInfo buttonInfo;
    /**
     * This is independent of the buttonName inside buttonInfo, so the two can disagree.
     */
    private String buttonName;
    private String capacityItemNames;
    private List<CostDetailsBean> costDetails;
    private String expectFinishTimeText;
    private ExpertBean expert;
    /**
     * These are ints, not booleans, so their meaning rests on the numbers the filler uses; unset
     * they read 0.
     */
    private int hasPickUpCarService;
    private int hasReturnCarService;
    private InvoiceBean invoice;
    private List<InvoiceBean> invoiceList;
    /**
     * The accessors for this field are isSuccess() and setSuccess(), so under JavaBeans naming the
     * property is called success, not isSuccess.
     */
    private boolean isSuccess;
    private List<ItemListBean> itemList;
    private List<String> operations;
    private String ospOrderId;
    private OspOrderInfoBean ospOrderInfo;
    private PaymentSuccessInfo paymentSuccessInfo;
    private String plateNumber;
    private String repairAdvise;
    private RepairInfoBean repairInfo;
    private List<String> salesOrderIds;
    private ServiceOrderInfoBean serviceOrderInfo;
    private String servicePhone;
    private int status;
    private String statusDesc;
    private String statusRemark;
    private String storeCode;
    private String transactionId;
    private int type;
    private int updateButtonFlag;
    private String vin;
    private boolean vipStatus;

    public String getAbServerOrderId() {
        // An unset or null id reads as "", so callers can compare or show it without a null check;
        // an empty string set on purpose looks the same.
        return abServerOrderId == null ? "" : abServerOrderId;
    }

    public String getAbWorkOrderId() {
        // Unlike getAbServerOrderId, this returns null when unset, so callers must check before
        // using it.
        return abWorkOrderId;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getBillCode() {
        return billCode == null ? "" : billCode;
    }

    public List<String> getBillCodes() {
        // While the field is null, each call builds a fresh empty ArrayList that is never stored,
        // so items added to it are lost and the field stays null until setBillCodes runs.
        return billCodes == null ? new ArrayList<>() : billCodes;
    }

    public List<BillInfo> getBillInfo() {
        // Same null-to-new-list fallback as getBillCodes, so loops over the result never meet
        // null.
        return billInfo == null ? new ArrayList<>() : billInfo;
    }

    public String getBusinessDesc() {
        return businessDesc;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getCapacityItemNames() {
        return capacityItemNames;
    }

    public List<CostDetailsBean> getCostDetails() {
        // Unlike the list getters with a fallback, this can return null, so iterating it needs a
        // null check first.
        return costDetails;
    }

    public String getExpectFinishTimeText() {
        return expectFinishTimeText;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    public int getHasPickUpCarService() {
        return hasPickUpCarService;
    }

    public int getHasReturnCarService() {
        return hasReturnCarService;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public List<InvoiceBean> getInvoiceList() {
        // A null field yields a new empty list on each call; a stored list, even an empty one, is
        // returned as the same reference.
        return invoiceList == null ? new ArrayList<>() : invoiceList;
    }

    public List<ItemListBean> getItemList() {
        // Can return null; there is no empty-list fallback here.
        return itemList;
    }

    public List<String> getOperations() {
        return operations == null ? new ArrayList<>() : operations;
    }

    public String getOspOrderId() {
        return ospOrderId;
    }

    public OspOrderInfoBean getOspOrderInfo() {
        return ospOrderInfo;
    }

    public PaymentSuccessInfo getPaymentSuccessInfo() {
        return paymentSuccessInfo;
    }

    public String getPlateNumber() {
        // Null reads as "", so a missing plate number shows as an empty string rather than null.
        return plateNumber == null ? "" : plateNumber;
    }

    public String getRepairAdvise() {
        return repairAdvise;
    }

    public RepairInfoBean getRepairInfo() {
        return repairInfo;
    }

    public List<String> getSalesOrderIds() {
        return salesOrderIds == null ? new ArrayList<>() : salesOrderIds;
    }

    public ServiceOrderInfoBean getServiceOrderInfo() {
        return serviceOrderInfo;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public String getStoreCode() {
        // Null reads as "", matching the other string getters that have a fallback.
        return storeCode == null ? "" : storeCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getType() {
        return type;
    }

    public int getUpdateButtonFlag() {
        return updateButtonFlag;
    }

    public String getVin() {
        // Null reads as "", so a length or equals call on the result cannot throw.
        return vin == null ? "" : vin;
    }

    /**
     * Reads the isSuccess field; its default is false when no setter has run.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setAbServerOrderId(String abServerOrderId) {
        this.abServerOrderId = abServerOrderId;
    }

    public void setAbWorkOrderId(String abWorkOrderId) {
        this.abWorkOrderId = abWorkOrderId;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillCodes(List<String> billCodes) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through getBillCodes; passing null brings back the empty-list fallback.
        this.billCodes = billCodes;
    }

    public void setBillInfo(List<BillInfo> billInfo) {
        this.billInfo = billInfo;
    }

    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = businessDesc;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCapacityItemNames(String capacityItemNames) {
        this.capacityItemNames = capacityItemNames;
    }

    public void setCostDetails(List<CostDetailsBean> costDetails) {
        this.costDetails = costDetails;
    }

    public void setExpectFinishTimeText(String expectFinishTimeText) {
        this.expectFinishTimeText = expectFinishTimeText;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    public void setHasPickUpCarService(int hasPickUpCarService) {
        this.hasPickUpCarService = hasPickUpCarService;
    }

    public void setHasReturnCarService(int hasReturnCarService) {
        this.hasReturnCarService = hasReturnCarService;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceList(List<InvoiceBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setOperations(List<String> operations) {
        this.operations = operations;
    }

    public void setOspOrderId(String ospOrderId) {
        this.ospOrderId = ospOrderId;
    }

    public void setOspOrderInfo(OspOrderInfoBean ospOrderInfo) {
        this.ospOrderInfo = ospOrderInfo;
    }

    public void setPaymentSuccessInfo(PaymentSuccessInfo paymentSuccessInfo) {
        this.paymentSuccessInfo = paymentSuccessInfo;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRepairAdvise(String repairAdvise) {
        this.repairAdvise = repairAdvise;
    }

    public void setRepairInfo(RepairInfoBean repairInfo) {
        this.repairInfo = repairInfo;
    }

    public void setSalesOrderIds(List<String> salesOrderIds) {
        this.salesOrderIds = salesOrderIds;
    }

    public void setServiceOrderInfo(ServiceOrderInfoBean serviceOrderInfo) {
        this.serviceOrderInfo = serviceOrderInfo;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setSuccess(boolean success) {
        // The parameter is named success, so the field can be assigned without a this prefix.
        isSuccess = success;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateButtonFlag(int updateButtonFlag) {
        this.updateButtonFlag = updateButtonFlag;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Pairs a bill code with a version string; both getters turn null into "", so an entry with
     * neither value set reads as two empty strings.
     */
    public static class BillInfo implements Serializable {
        private String billCode;
        private String version;

        public String getBillCode() {
            return billCode == null ? "" : billCode;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * buttonName reads as "" when null, and buttonType reads 0 when never set, so an empty
     * ButtonInfo has an empty name and type 0.
     */
    public static class ButtonInfo implements Serializable {
        private String buttonName;
        private int buttonType;

        public String getButtonName() {
            return buttonName == null ? "" : buttonName;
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
     * finishedAt is kept as unparsed text, and items is a plain int that reads 0 when unset; it is
     * not tied to the size of itemList.
     */
    public static class RepairInfoBean implements Serializable {
        private String finishedAt;
        private int items;

        public String getFinishedAt() {
            return finishedAt;
        }

        public int getItems() {
            return items;
        }

        public void setFinishedAt(String finishedAt) {
            this.finishedAt = finishedAt;
        }

        public void setItems(int items) {
            this.items = items;
        }
    }

    /**
     * All times here are stored as strings with no parsing. Only getBillCode falls back to "", so
     * the other getters return null when unset.
     */
    public static class ServiceOrderInfoBean implements Serializable {
        private String adServerOrderId;
        private String adWorkOrderId;
        private String billCode;
        private int capacityType;
        private String createdAt;
        private String paymentType;
        private String reservationAt;
        private String shopName;

        /**
         * storeLocation may be null; check it before reading coordinates.
         */
        private Location storeLocation;

        public String getAdServerOrderId() {
            return adServerOrderId;
        }

        public String getAdWorkOrderId() {
            return adWorkOrderId;
        }

        public String getBillCode() {
            return billCode == null ? "" : billCode;
        }

        public int getCapacityType() {
            return capacityType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getReservationAt() {
            return reservationAt;
        }

        public String getShopName() {
            return shopName;
        }

        public Location getStoreLocation() {
            return storeLocation;
        }

        public void setAdServerOrderId(String adServerOrderId) {
            this.adServerOrderId = adServerOrderId;
        }

        public void setAdWorkOrderId(String adWorkOrderId) {
            this.adWorkOrderId = adWorkOrderId;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCapacityType(int capacityType) {
            this.capacityType = capacityType;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setReservationAt(String reservationAt) {
            this.reservationAt = reservationAt;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStoreLocation(Location storeLocation) {
            this.storeLocation = storeLocation;
        }

        /**
         * lat and lng are primitive doubles that default to 0.0, so a Location whose setters never
         * ran reads (0.0, 0.0), which cannot be told apart from a real point there.
         */
        public static class Location implements Serializable {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }

    /**
     * amount is text, and nothing here parses it or adds it up; operatorType is an int that reads
     * 0 when unset.
     */
    public static class CostDetailsBean implements Serializable {
        private String amount;
        private String costName;
        private int operatorType;

        public String getAmount() {
            return amount;
        }

        public String getCostName() {
            return costName;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setOperatorType(int operatorType) {
            this.operatorType = operatorType;
        }
    }


    /**
     * None of these getters has a fallback, so every unset value reads as null.
     */
    public static class ExpertBean implements Serializable {

        private String accountId;
        private String empLabel;
        private String imAccountId;
        private String image;
        private String name;
        private String phone;

        public String getAccountId() {
            return accountId;
        }

        public String getEmpLabel() {
            return empLabel;
        }

        public String getImAccountId() {
            return imAccountId;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setEmpLabel(String empLabel) {
            this.empLabel = empLabel;
        }

        public void setImAccountId(String imAccountId) {
            this.imAccountId = imAccountId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * confirmFlag is a String while isAddItem and payType are ints. Only getItemPrice,
     * getPayTypeDesc and getVersion turn null into "".
     */
    public static class ItemListBean implements Serializable {
        private String confirmFlag;
        private int isAddItem;
        private String itemCode;
        private List<ItemDetailsBean> itemDetails;
        private String itemPrice;
        private String name;
        private int payType;
        private String payTypeDesc;
        private String version;

        public String getConfirmFlag() {
            return confirmFlag;
        }

        public int getIsAddItem() {
            return isAddItem;
        }

        public String getItemCode() {
            return itemCode;
        }

        public List<ItemDetailsBean> getItemDetails() {
            // Can return null, unlike the list getters with a fallback on the outer class.
            return itemDetails;
        }

        public String getItemPrice() {
            return itemPrice == null ? "" : itemPrice;
        }

        public String getName() {
            return name;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeDesc() {
            return payTypeDesc == null ? "" : payTypeDesc;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setConfirmFlag(String confirmFlag) {
            this.confirmFlag = confirmFlag;
        }

        public void setIsAddItem(int isAddItem) {
            this.isAddItem = isAddItem;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemDetails(List<ItemDetailsBean> itemDetails) {
            this.itemDetails = itemDetails;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayTypeDesc(String payTypeDesc) {
            this.payTypeDesc = payTypeDesc;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Prices and quantity are all strings with no arithmetic here; only getNumber and
         * getUnitPrice turn null into "".
         */
        public static class ItemDetailsBean implements Serializable {
            private String discount;
            private String name;
            private String number;
            /**
             * The field and its accessors are spelled orginalPrice, so the bean property carries
             * that exact name.
             */
            private String orginalPrice;
            private String price;
            private String unit;
            private String unitPrice;

            public String getDiscount() {
                return discount;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number == null ? "" : number;
            }

            public String getOrginalPrice() {
                return orginalPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnitPrice() {
                return unitPrice == null ? "" : unitPrice;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setOrginalPrice(String orginalPrice) {
                this.orginalPrice = orginalPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }


}
