/*
 * Holds the paged result payload for command 11083: a status code and message, the page number,
 * page size and total count, a tab list with the currently selected tab, and a list of order
 * entries. Each field is bound to the JSON key named in its @JsonField annotation, and the nested
 * OrderList and TabList classes implement JsonModel so that list elements are mapped the same way.
 * The class only stores values: nothing checks that pageNo, pageSize and total agree, or that
 * currentTabId appears in tabList.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

/**
 * The id 11083 differs from the 11082 used by QueryProductRequestAttachment, which carries
 * matching pageNo, pageSize, sessionId and tab id fields on the request side.
 */
@CmdId(11083)
public class QueryProductNotifyAttachment extends YsfAttachmentBase {

    /**
     * Holds 0 until it is set, so getCode cannot tell an unset code apart from a code of 0.
     */
    @JsonField("code")
    private int code;

    /**
     * Id of the selected tab; find the active entry by comparing it with the TabList.tabId values
     * in tabList, since the class keeps no index into that list.
     */
    @JsonField("currentTabId")
    private String currentTabId;

    @JsonField("message")
    private String message;

    @JsonField("operateTitle")
    private String operateTitle;

    /**
     * The getter and setter pass the same List reference, so changes a caller makes to the list
     * show up in this attachment.
     */
    @JsonField("orderList")
    private List<OrderList> orderList;

    /**
     * pageNo, pageSize and total are plain ints stored as received, with no bounds or consistency
     * checks here.
     */
    @JsonField("pageNo")
    private int pageNo;

    @JsonField("pageSize")
    private int pageSize;

    /**
     * The session id is a long here and in the request class, so it must not be narrowed to int
     * when copied between them.
     */
    @JsonField("sessionId")
    private long sessionId;

    @JsonField("tabList")
    private List<TabList> tabList;

    @JsonField("total")
    private int total;

    public int getCode() {
        return code;
    }

    public String getCurrentTabId() {
        return currentTabId;
    }

    public String getMessage() {
        return message;
    }

    public String getOperateTitle() {
        return operateTitle;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getSessionId() {
        return sessionId;
    }

    public List<TabList> getTabList() {
        return tabList;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrentTabId(String currentTabId) {
        this.currentTabId = currentTabId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperateTitle(String operateTitle) {
        this.operateTitle = operateTitle;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTabList(List<TabList> tabList) {
        this.tabList = tabList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order row. The money, count and time fields are all Strings, so sorting or arithmetic
     * needs explicit parsing by the caller; only eventType is numeric.
     */
    public static class OrderList implements JsonModel {

        @JsonField("desc")
        private String desc;

        @JsonField("eventType")
        private int eventType;

        @JsonField("idName")
        private String idName;

        @JsonField("orderCount")
        private String orderCount;

        @JsonField("orderId")
        private String orderId;

        @JsonField("orderSku")
        private String orderSku;

        @JsonField("orderStatus")
        private String orderStatus;

        @JsonField("orderTime")
        private String orderTime;

        @JsonField("payMoney")
        private String payMoney;

        @JsonField("picture")
        private String picture;

        @JsonField("price")
        private String price;

        @JsonField("title")
        private String title;

        @JsonField("url")
        private String url;

        public String getDesc() {
            return desc;
        }

        public int getEventType() {
            return eventType;
        }

        public String getIdName() {
            return idName;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSku() {
            return orderSku;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public void setIdName(String idName) {
            this.idName = idName;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderSku(String orderSku) {
            this.orderSku = orderSku;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One tab entry, with the id that currentTabId and the request's tabId refer to, and its name.
     */
    public static class TabList implements JsonModel {

        @JsonField("tabId")
        private String tabId;

        @JsonField("tabName")
        private String tabName;

        public String getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
