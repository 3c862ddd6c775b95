/*
 * Serializable payload describing content shared into a chat: account, title, author, image, text
 * body, web link and product id, plus an optional leave message, an order-detail flag and an int
 * server type. ContactActivity reads it back from the "chatShareMessage" Intent extra. Any field
 * added must itself be serializable or marked transient, or putting the bean into an Intent will
 * fail.
 */
package com.velveria.oc.m01.chat.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * <p>
 * 分享的消息体
 * </P>
 */

public class ShareMessageBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String accountId;
    private String title;
    private String authorName;
    private String imgUrl;
    private String content;
    private String webUrl;

    private String productId;

    private String leaveMessage;
    /**
     * The field is named isOrderDetail, but its accessors are isOrderDetail() and
     * setOrderDetail(), so JavaBeans-style tools see a property called orderDetail.
     */
    private boolean isOrderDetail;

    /**
     * An int that reads as 0 until set; this class does not interpret its values.
     */
    private int serverType;

    public String getAccountId() {
        return accountId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getProductId() {
        return productId;
    }

    public int getServerType() {
        return serverType;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isOrderDetail() {
        return isOrderDetail;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setOrderDetail(boolean orderDetail) {
        isOrderDetail = orderDetail;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
