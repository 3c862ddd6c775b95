/*
 * Mutable request body for filling in an intent order, with one plain getter and setter per field
 * and no checks, so every field stays null until it is set. It groups the chosen variant, the
 * channel and the contract ids with nested address, financial, owner, recommender and
 * delivery-station beans.
 */
package com.velveria.mall.entity.requestbody;

import com.velveria.mall.entity.responsebody.RecommenderBean;

import java.util.List;

/**
 * 填写意向订单
 */
public class IntentReq {
    private String variantId;
    private String channel;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after
     * setContractIds show up through getContractIds; it is null when never set.
     */
    private List<String> contractIds;
    private AddressReqBean address;
    private FinancialReqBean financial;
    private OwnerReqBean owner;
    /**
     * The recommender is held twice: as a RecommenderBean here and as a bare account id string
     * below. The two are set independently and nothing here keeps them in agreement.
     */
    private RecommenderBean recommender;
    private String recommenderAccountId;
    private DeliveryStationReqBean deliveryStation;

    public AddressReqBean getAddress() {
        return address;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getContractIds() {
        return contractIds;
    }

    public DeliveryStationReqBean getDeliveryStation() {
        return deliveryStation;
    }

    public FinancialReqBean getFinancial() {
        return financial;
    }

    public OwnerReqBean getOwner() {
        return owner;
    }

    public RecommenderBean getRecommender() {
        return recommender;
    }

    public String getRecommenderAccountId() {
        return recommenderAccountId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setAddress(AddressReqBean address) {
        this.address = address;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContractIds(List<String> contractIds) {
        this.contractIds = contractIds;
    }

    public void setDeliveryStation(DeliveryStationReqBean deliveryStation) {
        this.deliveryStation = deliveryStation;
    }

    public void setFinancial(FinancialReqBean financial) {
        this.financial = financial;
    }

    public void setOwner(OwnerReqBean owner) {
        this.owner = owner;
    }

    public void setRecommender(RecommenderBean recommender) {
        this.recommender = recommender;
    }

    public void setRecommenderAccountId(String recommenderAccountId) {
        this.recommenderAccountId = recommenderAccountId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
