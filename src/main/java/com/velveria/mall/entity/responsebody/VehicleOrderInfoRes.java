/*
 * Holds a vehicle payment order response as plain mutable beans. The top-level object groups one
 * address, delivery, order, owner, refund, reserve and transaction object with lists of contracts,
 * memos, operations and products, and each nested static class carries one of those parts. Field
 * names match the keys of the JSON samples in the class comments. No method computes, checks or
 * defaults anything: each getter returns exactly what its setter last stored, reference fields
 * stay null and int fields stay zero until set, and the setters can be called in any order.
 */
package com.velveria.mall.entity.responsebody;

import java.util.List;

/**
 * @desc 车辆支付订单信息
 */
public class VehicleOrderInfoRes {


    /**
     * address : {"id":1081,"cityId":110000,"cityName":"北京","provinceId":110000,"provinceName":"北京"}
     * contracts : [{"code":"","title":"","fileUrl":""}]
     * delivery : {"desc":"","estimateDeliveringAt":""}
     * memos : ["1","2","3"]
     * operations : ["request_refund","pay_balance"]
     * order : {"amount":1,"createdAt":"","expiredAt":"","orderId":"","paidAmount":1,"paidAt":"","status":"","type":0,"userId":""}
     * owner : {"name":""}
     * products : [{"amount":1,"img":"image_url","name":"车名","options":[{"name":"","price":1,"value":""}],"price":1,"productId":"","quantity":1,"shareImages":["image_url"],"variantId":""}]
     * refund : {"refundId":"1212322","refundStatus":"refunded"}
     * reserve : {"desc":"","number":""}
     * transaction : {"amount":1,"name":"订单定金","paidAmount":1,"status":1,"transactionId":""}
     */

    private AddressBean address;
    /**
     * Each single-object part is optional at this level: any of these references can be null, so a
     * caller must check before reading, for example, delivery.getDesc().
     */
    private DeliveryBean delivery;
    /**
     * The order's status is a String while TransactionBean's status is an int, so the two cannot
     * be compared directly without converting one of them.
     */
    private OrderBean order;
    private OwnerBean owner;
    private RefundBean refund;
    private ReserveBean reserve;
    private TransactionBean transaction;
    /**
     * The list fields keep the caller's list object itself. A setter stores the reference and the
     * getter hands the same object back, so adding or removing an element through either side is
     * seen by the other and by this response.
     */
    private List<ContractsBean> contracts;
    /**
     * Memos are free strings kept in list order. Null and an empty list stay distinct, because
     * nothing replaces null with an empty list.
     */
    private List<String> memos;
    /**
     * Holds action codes as plain strings, such as the sample's request_refund and pay_balance.
     * Nothing here restricts which strings may appear, removes duplicates or fixes their order.
     */
    private List<String> operations;
    private List<ProductsBean> products;


    public AddressBean getAddress() {
        return address;
    }

    /**
     * Returns null rather than an empty list when no contracts were set; the same holds for memos,
     * operations and products.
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

    public OrderBean getOrder() {
        return order;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public List<ProductsBean> getProducts() {
        return products;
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

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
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
     * City and province are each kept as an int id plus a display name that is set on its own.
     * Nothing ties a name to its id, so setCityId leaves cityName as it was.
     */
    public static class AddressBean {
        /**
         * id : 1081
         * cityId : 110000
         * cityName : 北京
         * provinceId : 110000
         * provinceName : 北京
         */

        private int id;
        /**
         * An unset id reads as 0, which cannot be told apart from an id of 0 that was set.
         */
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

        public int getId() {
            return id;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * Both values are Strings kept as given. estimateDeliveringAt is not parsed or checked for any
     * date format, so any text, including an empty string, is stored and returned unchanged.
     */
    public static class DeliveryBean {
        /**
         * desc :
         * estimateDeliveringAt :
         */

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
     * Money is held in int fields (amount, paidAmount) and moments in String fields (createdAt,
     * expiredAt, paidAt), none of them validated. Nothing here keeps paidAmount at or below
     * amount, or links paidAt to status.
     */
    public static class OrderBean {
        /**
         * amount : 1
         * createdAt :
         * expiredAt :
         * orderId :
         * paidAmount : 1
         * paidAt :
         * status :
         * type : 0
         * userId :
         */

        private int amount;
        private String createdAt;
        private String expiredAt;
        private String orderId;
        private int paidAmount;
        private String paidAt;
        private String status;
        /**
         * An int code whose meanings are not defined in this class. 0 is both the sample value and
         * the value of a type that was never set, so the two cases look the same to a reader.
         */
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

    public static class OwnerBean {
        /**
         * name :
         */

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Both the refund id and its status are Strings. The status is free text, such as the sample's
     * refunded, with no enum or check limiting it.
     */
    public static class RefundBean {
        /**
         * refundId : 1212322
         * refundStatus : refunded
         */

        private String refundId;
        private String refundStatus;

        public String getRefundId() {
            return refundId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }
    }

    /**
     * number is a String, so leading zeros or letters survive exactly as given.
     */
    public static class ReserveBean {
        /**
         * desc :
         * number :
         */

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
     * Carries its own amount and paidAmount, which are stored apart from OrderBean's fields of the
     * same names and never synchronised with them. Here status is an int, unlike OrderBean, where
     * it is a String.
     */
    public static class TransactionBean {
        /**
         * amount : 1
         * name : 订单定金
         * paidAmount : 1
         * status : 1
         * transactionId :
         */

        private int amount;
        private String name;
        private int paidAmount;
        /**
         * An unset status reads as 0, the same as a received status of 0.
         */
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
     * fileUrl is kept as a plain String with no URL parsing, so a malformed value is stored and
     * returned unchanged.
     */
    public static class ContractsBean {
        /**
         * code :
         * title :
         * fileUrl :
         */

        private String code;
        private String title;
        private String fileUrl;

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
     * amount, price and quantity are stored separately and never recomputed from each other. With
     * price 1 and quantity 2, amount stays at whatever was set, for example 1, until setAmount is
     * called.
     */
    public static class ProductsBean {
        /**
         * amount : 1
         * img : image_url
         * name : 车名
         * options : [{"name":"","price":1,"value":""}]
         * price : 1
         * productId :
         * quantity : 1
         * shareImages : ["image_url"]
         * variantId :
         */

        private int amount;
        private String img;
        private String name;
        private int price;
        private String productId;
        private int quantity;
        private String variantId;
        /**
         * Holds the caller's list of option objects by reference. Null means options were never
         * set, which differs from an empty list.
         */
        private List<OptionsBean> options;
        /**
         * Image references are plain strings, as in the sample image_url, kept in the order given
         * with no format check.
         */
        private List<String> shareImages;

        public int getAmount() {
            return amount;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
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

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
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
         * One option of a product, as a name, a value and an int price. No method here adds this
         * price into ProductsBean's price or amount.
         */
        public static class OptionsBean {
            /**
             * name :
             * price : 1
             * value :
             */

            private String name;
            private int price;
            private String value;

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
