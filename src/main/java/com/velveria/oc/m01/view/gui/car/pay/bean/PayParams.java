/*
 * Carries the parameters of one payment as a Serializable bean. It holds the kind of payment in
 * payType, the payable amount, the vehicle and a set of order, bill and transaction identifiers,
 * plus flags such as createOrder and fromOrderDetail. It is filled through setters, of which
 * setProducts and setSource return the instance for chaining. getBillCode and getSource turn null
 * into an empty string and getProducts into an empty list; the other getters return the field as
 * stored.
 */
package com.velveria.oc.m01.view.gui.car.pay.bean;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.PaymentSuccessInfo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayParams implements Serializable {
    /**
     * Values for payType; setPayType accepts any int, and nothing here checks that it is one of
     * these constants.
     */
    public static final int TYPE_PAY_BOOK = 1;
    /**
     * 个人首付款
     */
    public static final int TYPE_PAY_PERSONAL_DOWN_PAYMENT = 2;
    /**
     * 个人尾款
     */
    public static final int TYPE_PAY_PERSONAL_FINAL_PAYMENT = 3;
    /**
     * 集团尾款
     */
    public static final int TYPE_PAY_COMPANY_FINAL_PAYMENT = 4;
    public static final int TYPE_PAY_PILE = 5;

    public static final int TYPE_PAY_VIP = 6;

    /**
     * 服务费
     */
    public static final int TYPE_PAY_SERVICE = 7;

    public static final int TYPE_PAY_AT_LEASE = 8;

    public static final int TYPE_PAY_PUC = 9;

    public static final int TYPE_PAY_COMPLETION = 10;

    public static final int TYPE_PAY_CHARGE_MESH = 11;

    public static final int TYPE_L7_PAY_BOOK = 12;

    public static final int TYPE_PAY_CHARGE_MESH_TIME_OUT = 13;

    private String vin;
    private int payType;
    private String carNo;
    /**
     * Held as a plain int; the class does no conversion or range check on it.
     */
    private int payableAmount;
    private String orderId;
    private String globalOrderNo;
    private String centerServiceId;
    private String billCode;
    private String pkId;
    private String operation;
    private String wordOrderId;
    /**
     * Serializing a PayParams also serializes this object, orderV2Bean and products, so their
     * classes must be Serializable for the write to succeed whenever these fields are non-null.
     */
    private PaymentSuccessInfo paymentSuccessInfo;
    private String transactionId;
    private String eOrderId;
    private OrderV2Bean orderV2Bean;
    private String ospOrderId;
    /**
     * The array is stored and returned by reference, so changes made to it through either side
     * show in the other.
     */
    private String[] orderIds;
    private String evvaRexPayType;
    private boolean fromOrderDetail;
    /**
     * Static, so it is not part of the serialized state of an instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean createOrder;

    /**
     * Read through isGeneralPay and written through setGeneralPay, the boolean bean naming for
     * this field.
     */
    private boolean isGeneralPay;

    private String scene;

    private String source;

    private List<AffirmBuyRes.ProductsBean> products;

    private String deliveryCenterCityId;

    public String getBillCode() {
        // A null billCode reads as "", so callers get no null from this getter.
        return billCode == null ? "" : billCode;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCenterServiceId() {
        return centerServiceId;
    }

    public String getEvvaRexPayType() {
        return evvaRexPayType;
    }

    public String getDeliveryCenterCityId() {
        return deliveryCenterCityId;
    }

    public String getGlobalOrderNo() {
        return globalOrderNo;
    }

    public String getOperation() {
        return operation;
    }

    public String getOrderId() {
        return orderId;
    }

    public String[] getOrderIds() {
        return orderIds;
    }

    public OrderV2Bean getOrderV2Bean() {
        return orderV2Bean;
    }

    public String getOspOrderId() {
        return ospOrderId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayableAmount() {
        return payableAmount;
    }

    public PaymentSuccessInfo getPaymentSuccessInfo() {
        return paymentSuccessInfo;
    }

    public String getPkId() {
        return pkId;
    }

    public List<AffirmBuyRes.ProductsBean> getProducts() {
        // Only this accessor in the class consults PatchProxy; when isSupported is set, its result
        // replaces the field value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007796, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The empty list is created on each call and not stored, so items added to it are lost;
        // call setProducts to keep a list.
        return products == null ? new ArrayList<>() : products;
    }

    public String getScene() {
        return scene;
    }

    public String getSource() {
        // A null source reads as "", while scene is returned as stored.
        return source == null ? "" : source;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getVin() {
        return vin;
    }

    public String getWordOrderId() {
        return wordOrderId;
    }

    /**
     * Accessor for eOrderId; the name keeps the field's lower-case first letter after "get".
     */
    public String geteOrderId() {
        return eOrderId;
    }

    public boolean isCreateOrder() {
        return createOrder;
    }

    public boolean isFromOrderDetail() {
        return fromOrderDetail;
    }

    public boolean isGeneralPay() {
        return isGeneralPay;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCenterServiceId(String centerServiceId) {
        this.centerServiceId = centerServiceId;
    }

    public void setEvvaRexPayType(String evvaRexPayType) {
        this.evvaRexPayType = evvaRexPayType;
    }

    public void setCreateOrder(boolean createOrder) {
        this.createOrder = createOrder;
    }

    public void setDeliveryCenterCityId(String deliveryCenterCityId) {
        this.deliveryCenterCityId = deliveryCenterCityId;
    }

    public void setFromOrderDetail(boolean fromOrderDetail) {
        this.fromOrderDetail = fromOrderDetail;
    }

    public void setGeneralPay(boolean generalPay) {
        isGeneralPay = generalPay;
    }

    public void setGlobalOrderNo(String globalOrderNo) {
        this.globalOrderNo = globalOrderNo;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrderV2Bean(OrderV2Bean orderV2Bean) {
        this.orderV2Bean = orderV2Bean;
    }

    public void setOspOrderId(String ospOrderId) {
        this.ospOrderId = ospOrderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaymentSuccessInfo(PaymentSuccessInfo paymentSuccessInfo) {
        this.paymentSuccessInfo = paymentSuccessInfo;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    /**
     * Returns this so it can be chained with setSource; a null argument is allowed and is later
     * read back as an empty list.
     */
    public PayParams setProducts(List<AffirmBuyRes.ProductsBean> products) {
        this.products = products;
        return this;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Chainable like setProducts; storing null is allowed because getSource maps it to "".
     */
    public PayParams setSource(String source) {
        this.source = source;
        return this;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWordOrderId(String wordOrderId) {
        this.wordOrderId = wordOrderId;
    }

    public void seteOrderId(String eOrderId) {
        this.eOrderId = eOrderId;
    }
}
