/*
 * Carries four plain values with no null handling: two Strings named data and dataType, an int
 * openFreePay that reads 0 until set, and a payChannelType String.
 */
package com.velveria.mall.entity.responsebody;

public class SignFreePayRes {

    private String data;
    private String dataType;
    /**
     * An int, not a boolean; nothing here limits its range.
     */
    private int openFreePay;
    private String payChannelType;

    public String getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public int getOpenFreePay() {
        return openFreePay;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setOpenFreePay(int openFreePay) {
        this.openFreePay = openFreePay;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }
}
