/*
 * Bean for a pushed action message, grouping sender display data, comment fields, single and
 * multiple vehicle ids, text and image fields, order, product, notice and message ids, a router
 * string, a type code and display flags. Nearly all accessors pass fields through unchanged;
 * getCategory and getTipText turn null into an empty string, and messageType starts empty. emojiId
 * and emojiName are public with no accessors, so code reaches them directly and bean
 * introspection, which works through getters and setters, does not list them.
 */
package com.jalsania.user.entity.responsebody;

import java.util.List;

public class ActionPushBean {
    private String nickName;
    private String avatar;
    private int level;
    private String comment;
    private String vin;
    /**
     * Stored and returned by reference with no copy; vin is a separate field and nothing here
     * keeps vin and vins consistent.
     */
    private List<String> vins;
    private String summary;
    private String surfacePlot;
    private String imgUrl;
    private String url;
    private String orderStatus;
    private String orderId;
    /**
     * Same pass-through rule as vins: null until set, no copy.
     */
    private List<Integer> userIdentities;
    private String title;
    private String operate;
    private String category;
    private String tipText;
    public String emojiId;
    public String emojiName;

    /**
     * Returns accountId; because the method is getAccountid, the bean property name is accountid,
     * not accountId, and setAccountid matches it.
     */
    public String getAccountid() {
        return accountId;
    }

    private String accountId;
    /**
     * type, commentType, productId and noticeId are ints that read 0 until set, so 0 doubles as
     * the unset value.
     */
    private int type;
    private String rootId;
    private int commentType;
    /**
     * A long that reads 0 until set; no unit conversion is done here.
     */
    private long createTime;
    private int productId;
    private int noticeId;
    private String messageId;
    private String router;
    /**
     * The accessors are isLike and setLike, so the bean property is like even though the field is
     * isLike.
     */
    private boolean isLike;

    public String getCategory() {
        // Null becomes an empty string so callers can test category without a null check;
        // setCategory still stores null if given.
        return category == null ? "" : category;
    }

    public List<Integer> getUserIdentities() {
        return userIdentities;
    }

    /**
     * 用于评论信息
     */
    private String commentId;


    private boolean showFloatingWin;
    /**
     * Starts as an empty string so a fresh bean never reports null here, but setMessageType stores
     * whatever it receives, null included.
     */
    private String messageType = "";

    public String getAvatar() {
        return avatar;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessageType() {
        return messageType;
    }

    public List<String> getVins() {
        return vins;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public String getUrl() {
        return url;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getOperate() {
        return operate;
    }

    public String getVin() {
        return vin;
    }

    public String getRootId() {
        return rootId;
    }

    /**
     * Returns commentId under the property name commentid, paired with setCommentid.
     */
    public String getCommentid() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isLike() {
        return isLike;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getProductId() {
        return productId;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRouter() {
        return router;
    }

    public String getComment() {
        return comment;
    }

    public boolean isShowFloatingWin() {
        return showFloatingWin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVins(List<String> vins) {
        this.vins = vins;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccountid(String accountid) {
        this.accountId = accountid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCommentid(String commentid) {
        this.commentId = commentid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setShowFloatingWin(boolean showFloatingWin) {
        this.showFloatingWin = showFloatingWin;
    }

    public void setUserIdentities(List<Integer> userIdentities) {
        this.userIdentities = userIdentities;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTipText() {
        // Same null-to-empty rule as getCategory.
        return tipText == null ? "" : tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
