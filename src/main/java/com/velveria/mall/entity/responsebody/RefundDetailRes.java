/*
 * Holds a refund's details: the user and order it belongs to, the amount as an int, status and
 * timestamps as strings, the reason texts, two display flags, and a list of RecordsBean entries
 * for individual refund records. Getters for the user id, order id, creation description and both
 * reason texts turn null into an empty string. The rest, including getRecords, return the stored
 * value, which may be null. The nested RecordsBean follows the same pattern for its own status,
 * name and time fields.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * 退款单详情bean
 */
public class RefundDetailRes implements Serializable {

    private String userId;
    /**
     * Integer amount, so an unset value reads 0 and cannot be told apart from a refund of zero.
     */
    private int amount;
    private String refundId;
    /**
     * completedAt and createdAt are plain strings returned as stored, possibly null; of the time
     * fields, only createdAtDesc is guarded.
     */
    private String completedAt;
    private String status;
    private String createdAt;
    private String createdAtDesc;
    private String salesOrderId;
    private String refundReason;
    private String refundReasonDetail;
    /**
     * Numeric refund type stored as given; this class defines and checks no values for it.
     */
    private int type;
    private String desc;
    /**
     * Both primitive flags default to false. The setters drop the field's is prefix
     * (setShowRefundReason, setSupplemented), while the getters keep the field name as is.
     */
    private boolean isShowRefundReason;//是否显示退货原因
    private boolean isSupplemented; // 是否已补充退款信息
    private List<RecordsBean> records;

    public boolean isSupplemented() {
        return isSupplemented;
    }

    public boolean isShowRefundReason() {
        return isShowRefundReason;
    }

    public void setShowRefundReason(boolean showRefundReason) {
        isShowRefundReason = showRefundReason;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public int getAmount() {
        return amount;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtDesc() {
        return createdAtDesc == null ? "" : createdAtDesc;
    }

    public String getSalesOrderId() {
        return salesOrderId == null ? "" : salesOrderId;
    }

    public String getRefundReason() {
        return refundReason == null ? "" : refundReason;
    }

    public String getRefundReasonDetail() {
        return refundReasonDetail == null ? "" : refundReasonDetail;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null when no records were set, so iterate only after a null check.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtDesc(String createdAtDesc) {
        this.createdAtDesc = createdAtDesc;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundReasonDetail(String refundReasonDetail) {
        this.refundReasonDetail = refundReasonDetail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSupplemented(boolean supplemented) {
        isSupplemented = supplemented;
    }

    /**
     * One record within the refund, holding its id, channel, int amount, status, transaction name
     * and creation times.
     */
    public static class RecordsBean implements Serializable {

        private String refundRecordId;
        private String channel;
        /**
         * Like the outer amount, an unset value reads 0.
         */
        private int amount;
        private String status;
        private String refundTransactionName;
        private String createdAt;
        private String createdAtDesc;

        /**
         * refundRecordId and channel are returned unguarded and may be null.
         */
        public String getRefundRecordId() {
            return refundRecordId;
        }

        public String getChannel() {
            return channel;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Returns an empty string for a missing status, whereas the outer getStatus returns null.
         */
        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getRefundTransactionName() {
            return refundTransactionName == null ? "" : refundTransactionName;
        }

        public String getCreatedAt() {
            return createdAt == null ? "" : createdAt;
        }

        public String getCreatedAtDesc() {
            return createdAtDesc == null ? "" : createdAtDesc;
        }

        public void setRefundRecordId(String refundRecordId) {
            this.refundRecordId = refundRecordId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRefundTransactionName(String refundTransactionName) {
            this.refundTransactionName = refundTransactionName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedAtDesc(String createdAtDesc) {
            this.createdAtDesc = createdAtDesc;
        }
    }
}
