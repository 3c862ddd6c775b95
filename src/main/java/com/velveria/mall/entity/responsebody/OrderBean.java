/*
 * Holds one order's fields behind null-tolerant accessors: most String getters return "" when the
 * field is null, so callers can display or compare values without null checks. getOrderId and
 * getTag are the exceptions and return the stored value, which may be null. Money fields are
 * mixed: amount and productAmount are doubles defaulting to 0.0, while discountAmount, paidAmount
 * and shippingAmount are Strings that need parsing before arithmetic.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * 订单bean类型
 */
public class OrderBean implements Serializable{
   /**
    * Primitive double, so an order with no amount set reads 0.0 rather than null.
    */
   private double amount;
    private String createdAt;
    private String discountAmount;
    private String expiredAt;
    private String intentionId;
    private String orderId;
    private String paidAmount;
    private String paidAt;
    private double productAmount;
    private String remark;
    private String salesOrderId;
    private String shippingAmount;
    private String status;
    private String statusName;
    private String type;
    private String userId;
    private String[] tag;
    private boolean showRefundReason;
    public double getAmount() { return amount; }
    public String getCreatedAt() {
        // Null maps to "". For example, an order whose createdAt was never set returns "" here, so
        // getCreatedAt().isEmpty() gives true instead of throwing NullPointerException.
        return createdAt == null ? "" : createdAt;
    }
    public String getDiscountAmount() {
        return discountAmount == null ? "" : discountAmount;
    }
    public String getExpiredAt() {
        return expiredAt == null ? "" : expiredAt;
    }
    public String getIntentionId() {
        return intentionId == null ? "" : intentionId;
    }
    /**
     * Unlike the neighbouring getters, this one does no null-to-empty mapping, so an unset orderId
     * comes back as null.
     */
    public String getOrderId() {
        return orderId;
    }
    public String getPaidAmount() {
        return paidAmount == null ? "" : paidAmount;
    }
    public String getPaidAt() {
        return paidAt == null ? "" : paidAt;
    }
    public double getProductAmount() {
        return productAmount;
    }
    public String getRemark() {
        return remark == null ? "" : remark;
    }
    public String getSalesOrderId() {
        return salesOrderId == null ? "" : salesOrderId;
    }
    public String getShippingAmount() {
        return shippingAmount == null ? "" : shippingAmount;
    }
    public String getStatus() {
        return status == null ? "" : status;
    }
    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }
    public String getType() {
        return type == null ? "" : type;
    }
    public String getUserId() {
        return userId == null ? "" : userId;
    }
    public void setAmount(double amount) { this.amount = amount; }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }
    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }
    public void setPaidAt(String paidAt) {
        this.paidAt = paidAt;
    }
    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }
    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     * Returns the array itself, not a copy, so writing into an element changes this bean; the
     * result is null when setTag was never called.
     */
    public String[] getTag() {
        return tag;
    }
    public void setTag(String[] tag) {
        this.tag = tag;
    }
    /**
     * Primitive boolean, false unless setShowRefundReason(true) was called.
     */
    public boolean isShowRefundReason() {
        return showRefundReason;
    }
    public void setShowRefundReason(boolean showRefundReason) {
        this.showRefundReason = showRefundReason;
    }
}
