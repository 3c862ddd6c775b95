/*
 * Holds a tree of plain value objects for one order response: a top-level object whose fields
 * point at static nested beans and at lists of them. No method computes anything. Each getter
 * returns its field as stored and each setter replaces it, so unset object fields read as null and
 * unset int fields as 0. Every class in the tree implements Serializable, so the graph can be
 * written with Java serialization as long as the List instances placed in it are serializable at
 * runtime. The nested classes are static, so each can be created and used without an outer
 * ModifyOrderBean.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder with only the implicit no-arg constructor, so every field stays null until its
 * setter runs.
 */
public class ModifyOrderBean implements Serializable {

    private AddressBean address;

    /**
     * List fields are stored and returned by reference, not copied. Adding to the list that
     * getContracts returns changes this bean's contents, and a list passed to a setter stays
     * shared with the caller.
     */
    private List<ContractsBean> contracts;

    private DeliveryBean delivery;

    private List<String> memos;

    private List<String> operations;

    private OrderBeanInner order;

    private OwnerBean owner;

    /**
     * paidTransactions and transaction share the TransactionBean type, so each entry in the list
     * and the single transaction carry the same fields (amount, paidAmount, status, name,
     * transactionId).
     */
    private List<TransactionBean> paidTransactions;

    private List<ProductsBean> products;

    /**
     * The field is named recommender but typed ReferrerBean; its accessors follow the field name:
     * getRecommender and setRecommender.
     */
    private ReferrerBean recommender;

    private RefundBean refund;

    private ReserveBean reserve;

    private TransactionBean transaction;

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Returns null rather than an empty list when setContracts was never called, so a caller that
     * iterates the result has to handle null first.
     */
    public List<ContractsBean> getContracts() {
        return contracts;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public List<String> getMemos() {
        return memos;
    }

    public List<String> getOperations() {
        return operations;
    }

    public OrderBeanInner getOrder() {
        return order;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public List<TransactionBean> getPaidTransactions() {
        return paidTransactions;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public ReferrerBean getRecommender() {
        return recommender;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public ReserveBean getReserve() {
        return reserve;
    }

    public TransactionBean getTransaction() {
        return transaction;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setContracts(List<ContractsBean> contracts) {
        this.contracts = contracts;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setMemos(List<String> memos) {
        this.memos = memos;
    }

    public void setOperations(List<String> operations) {
        this.operations = operations;
    }

    public void setOrder(OrderBeanInner order) {
        this.order = order;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setPaidTransactions(List<TransactionBean> paidTransactions) {
        this.paidTransactions = paidTransactions;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setRecommender(ReferrerBean recommender) {
        this.recommender = recommender;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    public void setReserve(ReserveBean reserve) {
        this.reserve = reserve;
    }

    public void setTransaction(TransactionBean transaction) {
        this.transaction = transaction;
    }

    /**
     * Location given as two id/name pairs. The ids are primitive ints, so an unset id reads as 0
     * rather than null, and this class alone cannot tell that apart from an id of 0.
     */
    public static class AddressBean implements Serializable {

        private int cityId;
        private String cityName;
        private int provinceId;
        private String provinceName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * Each contract entry carries three strings; fileUrl is kept as text with no parsing or
     * checking here.
     */
    public static class ContractsBean implements Serializable {

        private String code;
        private String fileUrl;
        private String title;

        public String getCode() {
            return code;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * estimateDeliveringAt is a plain String, so any date parsing or formatting has to happen
     * outside this class.
     */
    public static class DeliveryBean implements Serializable {

        private String desc;
        private String estimateDeliveringAt;

        public String getDesc() {
            return desc;
        }

        public String getEstimateDeliveringAt() {
            return estimateDeliveringAt;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEstimateDeliveringAt(String estimateDeliveringAt) {
            this.estimateDeliveringAt = estimateDeliveringAt;
        }
    }

    /**
     * amount and paidAmount are ints, while ProductsBean keeps its amounts as Strings, so
     * comparing the two needs a conversion. status here is an int, but it is a String in
     * OrderBeanInner and RefundBean.
     */
    public static class TransactionBean implements Serializable {

        private int amount;
        private String name;
        private int paidAmount;
        private int status;
        private String transactionId;

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public int getPaidAmount() {
            return paidAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaidAmount(int paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * Single-field wrapper; getName returns null when no name was set.
     */
    public static class OwnerBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * refundStatus is a String, unlike the int status in TransactionBean, so the two cannot be
     * compared directly.
     */
    public static class RefundBean implements Serializable {

        private String desc;
        private String refundId;
        private String refundStatus;

        public String getDesc() {
            return desc;
        }

        public String getRefundId() {
            return refundId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }
    }

    /**
     * number is a String, so leading zeros or non-digit characters are kept exactly as set.
     */
    public static class ReserveBean implements Serializable {

        private String desc;
        private String number;

        public String getDesc() {
            return desc;
        }

        public String getNumber() {
            return number;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Order header fields. createdAt, expiredAt and paidAt are unparsed strings, while amount,
     * paidAmount and type are ints that default to 0. This differs from the top-level OrderBean,
     * where amount is a double and paidAmount is a String.
     */
    public static class OrderBeanInner implements Serializable {

        private int amount;
        private String createdAt;
        private String expiredAt;
        private String orderId;
        private int paidAmount;
        private String paidAt;
        private String status;
        private int type;
        private String userId;

        public int getAmount() {
            return amount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getExpiredAt() {
            return expiredAt;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getPaidAmount() {
            return paidAmount;
        }

        public String getPaidAt() {
            return paidAt;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setExpiredAt(String expiredAt) {
            this.expiredAt = expiredAt;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaidAmount(int paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setPaidAt(String paidAt) {
            this.paidAt = paidAt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Type of the recommender field. mobile is a String, so a leading zero or plus sign is kept as
     * given.
     */
    public static class ReferrerBean implements Serializable {

        private String mobile;
        private String name;
        private String userId;

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * amount, minPrice and price are Strings, so any arithmetic needs parsing first. quantity is
     * the only numeric field and defaults to 0. options and shareImages are held by reference,
     * like the top-level lists.
     */
    public static class ProductsBean implements Serializable {

        private String amount;
        private String img;
        private String minPrice;
        private String name;
        private String price;
        private String productId;
        private int quantity;
        private String variantId;
        private List<OptionsBean> options;
        private List<String> shareImages;

        public String getAmount() {
            return amount;
        }

        public String getImg() {
            return img;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getVariantId() {
            return variantId;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public List<String> getShareImages() {
            return shareImages;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setShareImages(List<String> shareImages) {
            this.shareImages = shareImages;
        }

        /**
         * Nested in ProductsBean and distinct from OptionalCarRes.OptionsBean. Its price is also a
         * String, whereas that other class uses Double prices.
         */
        public static class OptionsBean implements Serializable {

            private String name;
            private String price;
            private String value;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
