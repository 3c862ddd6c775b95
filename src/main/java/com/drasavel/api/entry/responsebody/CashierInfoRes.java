/*
 * Response body for cashier info. It holds a cashier code, a description, an expiry string, a
 * payable amount, a free-pay flag, a transaction name and a list of channel entries. Each channel
 * entry is a nested bean of five strings. Every member is a plain accessor with no defaults, so a
 * consumer must handle null strings and a null channel list itself.
 */
package com.drasavel.api.entry.responsebody;

import java.util.List;

public class CashierInfoRes {

    /**
     * 返回参数
     cashierChannelList (Array[object], optional),
     cashierCode (string, optional): 收银台码 ,
     desc (string, optional),
     expiredAt (string, optional),
     payableAmount (integer, optional),
     supportFreePay (integer, optional),
     transactionName (string, optional): 商品名称
     */

    private String cashierCode;
    private String desc;
    private String expiredAt;
    /**
     * payableAmount and supportFreePay are primitive ints, so a value absent from the response
     * reads as 0, not null.
     */
    private int payableAmount;
    private int supportFreePay;
    private String transactionName;
    /**
     * The list has no default. Unlike RestApiBaseResponseV2.getErrors, its getter returns null
     * when no list was set.
     */
    private List<CashierChannelListBean> cashierChannelList;

    public List<CashierChannelListBean> getCashierChannelList() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this object.
        return cashierChannelList;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public int getPayableAmount() {
        return payableAmount;
    }

    public int getSupportFreePay() {
        return supportFreePay;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public void setCashierChannelList(List<CashierChannelListBean> cashierChannelList) {
        this.cashierChannelList = cashierChannelList;
    }

    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setSupportFreePay(int supportFreePay) {
        this.supportFreePay = supportFreePay;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    /**
     * One channel entry: a type string plus name, title, subtitle and tips text, all nullable
     * strings stored as given. payChannelType shares its name with the field of the same name in
     * CashierApplyReq.
     */
    public static class CashierChannelListBean {

        private String payChannelName;
        private String payChannelSubTitle;
        private String payChannelTitle;
        private String payChannelType;
        private String payTips;

        public String getPayChannelName() {
            return payChannelName;
        }

        public String getPayChannelSubTitle() {
            return payChannelSubTitle;
        }

        public String getPayChannelTitle() {
            return payChannelTitle;
        }

        public String getPayChannelType() {
            return payChannelType;
        }

        public String getPayTips() {
            return payTips;
        }

        public void setPayChannelName(String payChannelName) {
            this.payChannelName = payChannelName;
        }

        public void setPayChannelSubTitle(String payChannelSubTitle) {
            this.payChannelSubTitle = payChannelSubTitle;
        }

        public void setPayChannelTitle(String payChannelTitle) {
            this.payChannelTitle = payChannelTitle;
        }

        public void setPayChannelType(String payChannelType) {
            this.payChannelType = payChannelType;
        }

        public void setPayTips(String payTips) {
            this.payTips = payTips;
        }
    }


}
