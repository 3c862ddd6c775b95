/*
 * Data submitted when locking an order, split into three nested static beans. Delivery holds the
 * station and the plate city. Financial holds the plan and a further nested LoansBean with the
 * channel, down-payment percentage and periods. Owner holds an id and a type. The top-level object
 * only keeps references, so a caller builds and fills each nested bean and then attaches it; any
 * part left unset stays null.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 锁单时提交的数据实体
 */
public class LockOrderReq {

    private DeliveryBean delivery;
    private FinancialBean financial;
    private OwnerBean owner;

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setFinancial(FinancialBean financial) {
        this.financial = financial;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public static class DeliveryBean {

        private String deliveryStationId;
        /**
         * The city id is an int, unlike the String ids elsewhere in this request, so an unset
         * value reads as 0.
         */
        private int plateCityId;

        public String getDeliveryStationId() {
            return deliveryStationId;
        }

        public int getPlateCityId() {
            return plateCityId;
        }

        public void setDeliveryStationId(String deliveryStationId) {
            this.deliveryStationId = deliveryStationId;
        }

        public void setPlateCityId(int plateCityId) {
            this.plateCityId = plateCityId;
        }
    }

    /**
     * Groups the financial plan with the loan terms. Because loans is a separate object, it stays
     * null until setLoans is called, even when financialPlan is set.
     */
    public static class FinancialBean {

        private String financialPlan;
        private LoansBean loans;

        public String getFinancialPlan() {
            return financialPlan;
        }

        public LoansBean getLoans() {
            return loans;
        }

        public void setFinancialPlan(String financialPlan) {
            this.financialPlan = financialPlan;
        }

        public void setLoans(LoansBean loans) {
            this.loans = loans;
        }

        /**
         * Nested inside FinancialBean, so outside code refers to it as
         * LockOrderReq.FinancialBean.LoansBean.
         */
        public static class LoansBean {

            private String channelId;
            /**
             * Held as an int here, while LoansReqBean and LoanCalculatorReq use Double. Only whole
             * numbers fit, so a value such as 30.5 cannot be stored in this field.
             */
            private int downPaymentPercentage;
            private int periods;

            public String getChannelId() {
                return channelId;
            }

            public int getDownPaymentPercentage() {
                return downPaymentPercentage;
            }

            public int getPeriods() {
                return periods;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setDownPaymentPercentage(int downPaymentPercentage) {
                this.downPaymentPercentage = downPaymentPercentage;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }
        }
    }

    /**
     * Refers to the owner by id and type. These getters have no null guard, unlike the getters in
     * OwnerReqBean.
     */
    public static class OwnerBean {

        private String ownerId;
        private String type;

        public String getOwnerId() {
            return ownerId;
        }

        public String getType() {
            return type;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
