/*
 * Holds one nested record whose parts cover delivery, financing, order, owner, products,
 * transactions, free-text memos and two operation lists, each part in its own static nested bean.
 * No method computes, converts or validates anything. Each getter returns its field and each
 * setter overwrites it, so a caller sees exactly what was stored: null for an unset object field
 * and 0 for an unset number. The key lists in the nested Javadoc match the field names one for
 * one, so renaming a field also moves it away from the key it lines up with. All classes implement
 * Serializable, and Java serialization of the tree succeeds only if every object reachable from
 * it, including the runtime list instances, is serializable too.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree, and every child reference may be null until it is set. For example,
 * getDelivery().getCounselor().getMobile() throws NullPointerException when delivery or counselor
 * was never set, so callers check each parent before reaching into nested fields.
 */
public class VehiclesBean implements Serializable {

    private DeliveryBean delivery;
    private FinancialBean financial;
    /**
     * Memo strings stay in the order given. The list reference is stored and returned as is, so
     * changes made through it are seen by every holder.
     */
    private List<String> memos;
    /**
     * Wraps the mains and others lists in the nested Operations type, which has no setters of its
     * own.
     */
    private Operations operation;
    private OrderBean order;
    private OwnerBean owner;
    /**
     * Product entries are ProductBean objects; this class only stores the list reference and
     * neither reads nor checks its elements.
     */
    private List<ProductBean> products;
    /**
     * setTransaction replaces the whole transaction group at once, not individual entries in it.
     */
    private TransactionBean transaction;

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public List<String> getMemos() {
        return memos;
    }

    public Operations getOperation() {
        return operation;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean. It returns null when setProducts was never called.
     */
    public List<ProductBean> getProducts() {
        return products;
    }

    public TransactionBean getTransaction() {
        return transaction;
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

    public void setOperation(Operations operation) {
        this.operation = operation;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setTransaction(TransactionBean transaction) {
        this.transaction = transaction;
    }

    /**
     * Delivery details: station, city, estimated time and status, all kept as strings, plus a
     * nested counselor object.
     */
    public static class DeliveryBean implements Serializable {
        /**
         * desc :
         * deliveryStationId :
         * deliveryStationName :
         * estimateDeliveringAt :
         * cityName :
         * counselor : {"name":"","mobile":""}
         * cityId :
         * status :
         * statusName :
         */

        private String desc;
        private String deliveryStationId;
        private String deliveryStationName;
        /**
         * The estimated delivery time is a plain string, so no date format is checked or parsed
         * here; comparison and display formatting are up to the reader.
         */
        private String estimateDeliveringAt;
        private String cityName;
        /**
         * Null when no counselor was supplied; getCounselor hands back that null unchanged.
         */
        private CounselorBean counselor;
        private String cityId;
        /**
         * status and statusName are set independently and nothing keeps them in step, so code that
         * shows statusName must not assume it matches status.
         */
        private String status;
        private String statusName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public CounselorBean getCounselor() {
            return counselor;
        }

        public String getDeliveryStationId() {
            return deliveryStationId;
        }

        public String getDeliveryStationName() {
            return deliveryStationName;
        }

        public String getDesc() {
            return desc;
        }

        public String getEstimateDeliveringAt() {
            return estimateDeliveringAt;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCounselor(CounselorBean counselor) {
            this.counselor = counselor;
        }

        public void setDeliveryStationId(String deliveryStationId) {
            this.deliveryStationId = deliveryStationId;
        }

        public void setDeliveryStationName(String deliveryStationName) {
            this.deliveryStationName = deliveryStationName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEstimateDeliveringAt(String estimateDeliveringAt) {
            this.estimateDeliveringAt = estimateDeliveringAt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * Contact pair for the delivery counselor, nested one level below DeliveryBean and
         * reachable only when DeliveryBean's counselor field is set.
         */
        public static class CounselorBean implements Serializable {
            /**
             * name :
             * mobile :
             */

            private String name;
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Financing summary: a plan, its display name, a remaining amount as text, an intent amount as
     * an int and an optional nested loan.
     */
    public static class FinancialBean implements Serializable {
        /**
         * desc :
         * intentAmount : 0
         * loans : {"periodRepaymentAmount":"","downPaymentAmount":"","realAmount":"","amount":"","periods":"","downPaymentPercentage":"","realDownPaymentAmount":"","id":"","desc":"","channelName":"","channelId":""}
         * plan :
         * restAmount :
         * planName :
         */

        private String desc;
        /**
         * The only numeric field in this bean. As a primitive it reads 0 when never set, so an
         * absent value and an explicit 0 look the same.
         */
        private int intentAmount;
        private LoansBean loans;
        private String plan;
        /**
         * Kept as a string like the loan amounts, so arithmetic with intentAmount first needs
         * parsing, e.g. new BigDecimal on this text, which throws on null or non-numeric input.
         */
        private String restAmount;
        private String planName;

        public String getDesc() {
            return desc;
        }

        public int getIntentAmount() {
            return intentAmount;
        }

        public LoansBean getLoans() {
            return loans;
        }

        public String getPlan() {
            return plan;
        }

        public String getPlanName() {
            return planName;
        }

        public String getRestAmount() {
            return restAmount;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIntentAmount(int intentAmount) {
            this.intentAmount = intentAmount;
        }

        public void setLoans(LoansBean loans) {
            this.loans = loans;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setRestAmount(String restAmount) {
            this.restAmount = restAmount;
        }

        /**
         * Loan terms are held entirely as strings, including the amounts, period count and down
         * payment percentage. Nothing here checks that they agree with each other, such as the
         * down payment amount against amount times percentage.
         */
        public static class LoansBean implements Serializable {
            /**
             * periodRepaymentAmount :
             * downPaymentAmount :
             * realAmount :
             * amount :
             * periods :
             * downPaymentPercentage :
             * realDownPaymentAmount :
             * id :
             * desc :
             * channelName :
             * channelId :
             */

            private String periodRepaymentAmount;
            private String downPaymentAmount;
            private String realAmount;
            private String amount;
            /**
             * periods is text too, so using it as a loop bound or divisor requires parsing it and
             * checking for zero.
             */
            private String periods;
            /**
             * The percentage is text with no scale or format fixed here, so a reader that parses
             * it must know the scale the supplier uses.
             */
            private String downPaymentPercentage;
            private String realDownPaymentAmount;
            private String id;
            private String desc;
            private String channelName;
            private String channelId;

            public String getAmount() {
                return amount;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getDesc() {
                return desc;
            }

            public String getDownPaymentAmount() {
                return downPaymentAmount;
            }

            public String getDownPaymentPercentage() {
                return downPaymentPercentage;
            }

            public String getId() {
                return id;
            }

            public String getPeriodRepaymentAmount() {
                return periodRepaymentAmount;
            }

            public String getPeriods() {
                return periods;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public String getRealDownPaymentAmount() {
                return realDownPaymentAmount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDownPaymentAmount(String downPaymentAmount) {
                this.downPaymentAmount = downPaymentAmount;
            }

            public void setDownPaymentPercentage(String downPaymentPercentage) {
                this.downPaymentPercentage = downPaymentPercentage;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPeriodRepaymentAmount(String periodRepaymentAmount) {
                this.periodRepaymentAmount = periodRepaymentAmount;
            }

            public void setPeriods(String periods) {
                this.periods = periods;
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            public void setRealDownPaymentAmount(String realDownPaymentAmount) {
                this.realDownPaymentAmount = realDownPaymentAmount;
            }
        }
    }

    /**
     * Holds two string lists and has no setters and no constructor parameters. Code outside the
     * class therefore cannot assign them through ordinary calls, and they remain null unless set
     * by reflective field access.
     */
    public static class Operations implements Serializable {
        private List<String> mains;
        private List<String> others;

        /**
         * Returns the stored list, or null when nothing filled it; getOthers behaves the same way.
         */
        public List<String> getMains() {
            return mains;
        }

        public List<String> getOthers() {
            return others;
        }

    }

    /**
     * Order header: sales order id, type, a status pair and a numeric amount.
     */
    public static class OrderBean implements Serializable {
        /**
         * salesOrderId :
         * type :
         * amount : 0
         * status :
         * statusName :
         */

        private String salesOrderId;
        private String type;
        /**
         * A double, unlike the string amounts elsewhere in this record, and it reads 0.0 when
         * unset. Double arithmetic is binary, so 0.1 + 0.2 gives 0.30000000000000004, and sums
         * meant for display need rounding.
         */
        private double amount;
        private String status;
        private String statusName;

        public double getAmount() {
            return amount;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getType() {
            return type;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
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
    }

    /**
     * Owner data: an int type with its display name, plus two optional nested parts, a corporation
     * and a certificate, each null until set.
     */
    public static class OwnerBean implements Serializable {
        /**
         * corporation : {"name":"","taxNo":"","corpId":""}
         * certificate : {"certId":"","cid":"","name":"","type":0,"typeName":""}
         * type : 0
         * typeName :
         */

        private CorporationBean corporation;
        private CertificateBean certificate;
        /**
         * A primitive, so it is 0 when never set. The code attaches no meaning to particular
         * values and does not check typeName against it.
         */
        private int type;
        private String typeName;

        public CertificateBean getCertificate() {
            return certificate;
        }

        public CorporationBean getCorporation() {
            return corporation;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setCertificate(CertificateBean certificate) {
            this.certificate = certificate;
        }

        public void setCorporation(CorporationBean corporation) {
            this.corporation = corporation;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Corporation name, tax number and id, each stored as given with no format check.
         */
        public static class CorporationBean implements Serializable {
            /**
             * name :
             * taxNo :
             * corpId :
             */

            private String name;
            private String taxNo;
            private String corpId;

            public String getCorpId() {
                return corpId;
            }

            public String getName() {
                return name;
            }

            public String getTaxNo() {
                return taxNo;
            }

            public void setCorpId(String corpId) {
                this.corpId = corpId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTaxNo(String taxNo) {
                this.taxNo = taxNo;
            }
        }

        /**
         * Certificate record with its own int type and typeName, independent of the owner's type
         * field; the two are not compared anywhere in this class.
         */
        public static class CertificateBean implements Serializable {
            /**
             * certId :
             * cid :
             * name :
             * type : 0
             * typeName :
             */

            private String certId;
            private String cid;
            private String name;
            /**
             * Also a primitive int that reads 0 when unset, the same as the owner's type.
             */
            private int type;
            private String typeName;

            public String getCertId() {
                return certId;
            }

            public String getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setCertId(String certId) {
                this.certId = certId;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }

    /**
     * Groups one prepay transaction with a list of paid transactions; either may be null when not
     * set.
     */
    public static class TransactionBean implements Serializable {
        private PrepayTransactionBean prepayTransaction;
        /**
         * Paid transactions stay in list order. An empty list and null are different states, so
         * readers handle both.
         */
        private List<PaidTransactionsBean> paidTransactions;

        public List<PaidTransactionsBean> getPaidTransactions() {
            return paidTransactions;
        }

        public PrepayTransactionBean getPrepayTransaction() {
            return prepayTransaction;
        }

        public void setPaidTransactions(List<PaidTransactionsBean> paidTransactions) {
            this.paidTransactions = paidTransactions;
        }

        public void setPrepayTransaction(PrepayTransactionBean prepayTransaction) {
            this.prepayTransaction = prepayTransaction;
        }

        /**
         * Four string fields per paid transaction. amount and paidAmount are not compared or
         * parsed here, so any outstanding balance must be computed by the caller after parsing
         * both.
         */
        public static class PaidTransactionsBean implements Serializable {
            /**
             * amount :
             * name :
             * paidAmount :
             * transactionId :
             */

            private String amount;
            private String name;
            private String paidAmount;
            private String transactionId;

            public String getAmount() {
                return amount;
            }

            public String getName() {
                return name;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }
        }

        /**
         * Has the same four fields as PaidTransactionsBean but is a separate type, so a field
         * added to one is not present on the other. Where the field declarations sit among the
         * methods does not change behaviour.
         */
        public static class PrepayTransactionBean implements Serializable {
            /**
             * amount :
             * name :
             * paidAmount :
             * transactionId :
             */

            private String amount;
            private String transactionId;

            public String getAmount() {
                return amount;
            }

            private String name;
            private String paidAmount;

            public String getName() {
                return name;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }
        }
    }
}
