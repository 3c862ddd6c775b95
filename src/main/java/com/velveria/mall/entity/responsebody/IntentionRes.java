/*
 * Gathers one order's detail into a single holder: an order, an owner, financing, transaction data
 * and lists of products, discounts, additional fees and intent rights. The class only stores and
 * returns references with no defaults, so any getter may return null. intentRights reuses the
 * IntentRightBean type nested in OrderV2Bean rather than a type of its own.
 */
package com.velveria.mall.entity.responsebody;

import java.util.List;

/**
 * 订单详情（意向单）
 */
public class IntentionRes {

    private OrderBean order;
    private OwnerBean owner;
    /**
     * financial is a FinancialBean, whose getters, unlike this class's, substitute empty values
     * for some null fields.
     */
    private FinancialBean financial;
    private TransactionBean transaction;
    private List<ProductBean> products;
    private List<DiscountsBean> discounts;
    private List<AdditionalFeesBean> additionalFees;
    /**
     * Each list is stored as the caller's own reference, so later changes to that list show
     * through this bean.
     */
    private List<OrderV2Bean.IntentRightBean> intentRights;

    public List<AdditionalFeesBean> getAdditionalFees() {
        return additionalFees;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public List<OrderV2Bean.IntentRightBean> getIntentRights() {
        return intentRights;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public TransactionBean getTransaction() {
        return transaction;
    }

    public void setAdditionalFees(List<AdditionalFeesBean> additionalFees) {
        this.additionalFees = additionalFees;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public void setFinancial(FinancialBean financial) {
        this.financial = financial;
    }

    public void setIntentRights(List<OrderV2Bean.IntentRightBean> intentRights) {
        this.intentRights = intentRights;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setTransaction(TransactionBean transaction) {
        this.transaction = transaction;
    }
}
