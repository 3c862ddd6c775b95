package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * One entry of a service order's state trail (maintenance, pick-up and delivery of the car).
 */
public class OrderSeviceBean implements Serializable {
    private String serviceOrderId;
    private String vin;
    private String appStatusDesc;
    private String businessDesc;
    private String occurredAt;
    private boolean lastOne;
    private ExtensionBean extension;
    private ButtonInfo buttonInfo;

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public String getVin() {
        return vin;
    }

    public String getAppStatusDesc() {
        return appStatusDesc;
    }

    public String getBusinessDesc() {
        return businessDesc;
    }

    public String getOccurredAt() {
        return occurredAt;
    }

    public boolean getLastOne() {
        return lastOne;
    }

    public boolean isLastOne() {
        return lastOne;
    }

    public ExtensionBean getExtension() {
        return extension;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setAppStatusDesc(String appStatusDesc) {
        this.appStatusDesc = appStatusDesc;
    }

    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = businessDesc;
    }

    public void setOccurredAt(String occurredAt) {
        this.occurredAt = occurredAt;
    }

    public void setExtension(ExtensionBean extension) {
        this.extension = extension;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    /**
     * The car and shop of the service order.
     */
    public static class ExtensionBean implements Serializable {
        private String plateNumber;
        private String shopCode;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }
    }

    /**
     * The action button of the entry; buttonType tells which action.
     */
    public static class ButtonInfo implements Serializable {
        private int buttonType;

        public int getButtonType() {
            return buttonType;
        }

        public void setButtonType(int buttonType) {
            this.buttonType = buttonType;
        }
    }
}
