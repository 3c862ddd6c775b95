/*
 * Holds a confirmation response for a single product: fees, address, agreements, certificate,
 * delivery, financial, owner, recommender and transaction sections. Every top-level getter returns
 * its field unchanged, so any section may be null and callers must check each one before use.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class AffirmRes implements Serializable {
    private List<AdditionalFeesBean> additionalFees;
    private AddressBean address;
    private AgreementBean agreement;
    private List<AgreementBean> agreements;
    private CertificateBean certificate;
    private DeliveryBean delivery;
    private FinancialBean financial;
    private List<String> memos;
    private OrderBean order;
    private OwnerBean owner;
    private ProductBean product;
    private RecommenderBean recommender;
    private TransactionBean transaction;

    /**
     * Returns null when no fees were sent; no empty-list fallback is applied anywhere in this
     * class.
     */
    public List<AdditionalFeesBean> getAdditionalFees() {
        return additionalFees;
    }

    public AddressBean getAddress() {
        return address;
    }

    public AgreementBean getAgreement() {
        return agreement;
    }

    /**
     * Stored independently of the single agreement above; nothing here keeps the two in step.
     */
    public List<AgreementBean> getAgreements() {
        return agreements;
    }

    public CertificateBean getCertificate() {
        return certificate;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public List<String> getMemos() {
        return memos;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public ProductBean getProduct() {
        return product;
    }

    public RecommenderBean getRecommender() {
        return recommender;
    }

    public TransactionBean getTransaction() {
        return transaction;
    }

    public void setAdditionalFees(List<AdditionalFeesBean> additionalFees) {
        this.additionalFees = additionalFees;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    public void setAgreements(List<AgreementBean> agreements) {
        this.agreements = agreements;
    }

    public void setCertificate(CertificateBean certificate) {
        this.certificate = certificate;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setFinancial(FinancialBean financial) {
        this.financial = financial;
    }

    public void setMemos(List<String> memos) {
        this.memos = memos;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setRecommender(RecommenderBean recommender) {
        this.recommender = recommender;
    }

    public void setTransaction(TransactionBean transaction) {
        this.transaction = transaction;
    }

    /**
     * The transaction part of the response. amount is an int that reads 0 when absent; desc falls
     * back to "", while name may be null.
     */
    public static class TransactionBean {
        private String desc;
        private String name;
        private int amount;

        public int getAmount() {
            return amount;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getName() {
            return name;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
