/*
 * Response body whose data is a structured DataBean rather than the plain string used in
 * CashierApplyRes. It also holds a data type, an expiry and a trade id. All accessors store and
 * return values as given.
 */
package com.drasavel.api.entry.responsebody;

public class UnionPayCashierApplyRes {

    /**
     * data stays null when absent, so callers must check it before reading the nested bank fields.
     */
    private DataBean data;
    private String dataType;
    /**
     * Named expiredAt here but expireTime in CashierApplyRes, so code mapping one to the other
     * must rename the field.
     */
    private String expiredAt;
    private String tradeId;

    public DataBean getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * Five string fields, all nullable and stored as given. Because bankAcctNo is a String,
     * leading zeros in it survive unchanged.
     */
    public static class DataBean {

        private String bankAcctName;
        private String bankAcctNo;
        private String bankChgNo;
        private String bankOfDeposit;
        private String collectApplySerial;

        public String getBankAcctName() {
            return bankAcctName;
        }

        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public String getBankChgNo() {
            return bankChgNo;
        }

        public String getBankOfDeposit() {
            return bankOfDeposit;
        }

        public String getCollectApplySerial() {
            return collectApplySerial;
        }

        public void setBankAcctName(String bankAcctName) {
            this.bankAcctName = bankAcctName;
        }

        public void setBankAcctNo(String bankAcctNo) {
            this.bankAcctNo = bankAcctNo;
        }

        public void setBankChgNo(String bankChgNo) {
            this.bankChgNo = bankChgNo;
        }

        public void setBankOfDeposit(String bankOfDeposit) {
            this.bankOfDeposit = bankOfDeposit;
        }

        public void setCollectApplySerial(String collectApplySerial) {
            this.collectApplySerial = collectApplySerial;
        }
    }
}
