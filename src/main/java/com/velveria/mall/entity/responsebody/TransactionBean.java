/*
 * Groups a list of paid transactions with one prepay transaction, all Serializable so the whole
 * graph can go through Java serialization when the list implementations allow it. The two nested
 * transaction classes have the same fields but different nested record types, RecordsBeanXX and
 * RecordsBeanX. A record from one can't be stored in the other without copying amount and channel
 * field by field. Every getter returns its field as stored, so unset lists and the prepay object
 * come back null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class TransactionBean implements Serializable {

    /**
     * May be null or empty; callers iterating it need a null check.
     */
    private List<PaidTransactionsBean> paidTransactions;

    /**
     * A single object rather than a list; null when no prepay data was set.
     */
    private PrepayTransactionBean prepayTransaction;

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
     * amount and paidAmount are independent ints; nothing checks that paidAmount stays at or below
     * amount, or that records add up to either value.
     */
    public static class PaidTransactionsBean implements Serializable {

        private int amount;
        private String name;
        private int paidAmount;
        private String tradeId;
        private String transactionId;
        /**
         * Element type RecordsBeanXX is specific to this class.
         */
        private List<RecordsBeanXX> records;

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public int getPaidAmount() {
            return paidAmount;
        }

        public List<RecordsBeanXX> getRecords() {
            // Returns the stored list itself, so adding or removing through it changes this bean.
            return records;
        }

        public String getTradeId() {
            return tradeId;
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

        public void setRecords(List<RecordsBeanXX> records) {
            this.records = records;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Holds one amount and channel pair; its fields match RecordsBeanX but the types are not
         * interchangeable.
         */
        public static class RecordsBeanXX implements Serializable {
            private int amount;
            private String channel;

            public int getAmount() {
                return amount;
            }

            public String getChannel() {
                return channel;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }
        }
    }

    /**
     * Same shape as PaidTransactionsBean but a distinct type, with its own record class
     * RecordsBeanX.
     */
    public static class PrepayTransactionBean implements Serializable {

        private int amount;
        private String name;
        private int paidAmount;
        private String tradeId;
        private String transactionId;
        private List<RecordsBeanX> records;

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public int getPaidAmount() {
            return paidAmount;
        }

        public List<RecordsBeanX> getRecords() {
            // Returns the stored list reference, or null when unset.
            return records;
        }

        public String getTradeId() {
            return tradeId;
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

        public void setRecords(List<RecordsBeanX> records) {
            this.records = records;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Holds one amount and channel pair for a prepay transaction; both fields are returned as
         * stored.
         */
        public static class RecordsBeanX implements Serializable {
            private int amount;
            private String channel;

            public int getAmount() {
                return amount;
            }

            public String getChannel() {
                return channel;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }
        }
    }
}
