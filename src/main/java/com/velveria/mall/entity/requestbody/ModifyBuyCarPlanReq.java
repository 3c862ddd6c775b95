/*
 * Serializable request body for changing a car purchase plan. It gathers the city, address,
 * delivery station, financial, invoice, owner, recommender, delivery contact and product beans,
 * plus electric-vehicle flags and notes, into one object that is filled through setters and read
 * through getters. Only the city id, city name and EV tips getters replace null with an empty
 * string; every other getter returns the stored value as it is.
 */
package com.velveria.mall.entity.requestbody;

import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;
import com.velveria.mall.entity.responsebody.RecommenderBean;

import java.io.Serializable;

/**
 * 修改购车方案
 */
public class ModifyBuyCarPlanReq implements Serializable {
    /**
     * A public field with no getter or setter, so callers read and write it directly. As an int it
     * defaults to 0.
     */
    public int orderType;
    private String cityId;
    private String cityName;
    private AddressReqBean address;
    private DeliveryStationReqBean deliveryStation;

    private FinancialReqBean financial;
    /**
     * Reuses InvoiceReqBean, whose getters already turn null fields into empty strings.
     */
    private InvoiceReqBean invoice;
    private OwnerReqBean owner;
    private RecommenderBean recommender;

    /**
     * The field is named isElectric, and its accessors isElectric() and setElectric(boolean)
     * follow the JavaBean naming for a boolean property called electric. It is false when never
     * set.
     */
    private boolean isElectric;
    private AffirmDeliveryContactsBean deliveryContacts;
    private ProductReqBean product;
    private String evTips;
    /**
     * The array is stored and returned by reference, so changes made to it after setEvCityIds are
     * visible through getEvCityIds. It may be null.
     */
    private String[] evCityIds;

    public AddressReqBean getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public AffirmDeliveryContactsBean getDeliveryContacts() {
        return deliveryContacts;
    }

    public DeliveryStationReqBean getDeliveryStation() {
        return deliveryStation;
    }

    public String[] getEvCityIds() {
        return evCityIds;
    }

    public String getEvTips() {
        return evTips == null ? "" : evTips;
    }

    public FinancialReqBean getFinancial() {
        return financial;
    }

    public InvoiceReqBean getInvoice() {
        return invoice;
    }

    public OwnerReqBean getOwner() {
        return owner;
    }

    public ProductReqBean getProduct() {
        return product;
    }

    public RecommenderBean getRecommender() {
        return recommender;
    }

    public boolean isElectric() {
        return isElectric;
    }

    public void setAddress(AddressReqBean address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeliveryContacts(AffirmDeliveryContactsBean deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public void setDeliveryStation(DeliveryStationReqBean deliveryStation) {
        this.deliveryStation = deliveryStation;
    }

    public void setElectric(boolean electric) {
        isElectric = electric;
    }

    public void setEvCityIds(String[] evCityIds) {
        this.evCityIds = evCityIds;
    }

    public void setEvTips(String evTips) {
        this.evTips = evTips;
    }

    public void setFinancial(FinancialReqBean financial) {
        this.financial = financial;
    }

    public void setInvoice(InvoiceReqBean invoice) {
        this.invoice = invoice;
    }

    public void setOwner(OwnerReqBean owner) {
        this.owner = owner;
    }

    public void setProduct(ProductReqBean product) {
        this.product = product;
    }

    public void setRecommender(RecommenderBean recommender) {
        this.recommender = recommender;
    }
}
