/*
 * Mutable, Serializable state for the describe card, filled through setters. Getters hand back the
 * same objects that were set. For example, the images list is shared with whoever called setImgs,
 * not copied.
 */
package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The car an order is for, as the describe card shows it: name, number, configuration text and
 * pictures, and whether the order may still be changed.
 */
public class DescribeWidgetBean implements Serializable {
    private String productId;
    private String productName;
    private String productNum;
    /**
     * config may hold styled text. Java serialization of the bean throws NotSerializableException
     * if the object set here is not Serializable, as with a SpannableString.
     */
    private CharSequence config;
    /**
     * The list is serialized with the bean, so the list object set here has to be Serializable,
     * and so do its elements.
     */
    private java.util.List<String> imgs;
    /**
     * orderStatus is a String here, unlike the int in BuyCarInfoWidgetBean.
     */
    private String orderStatus;
    private int mUiType;
    private int page;
    private boolean edit;
    private boolean lock;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public CharSequence getConfig() {
        return config;
    }

    public void setConfig(CharSequence config) {
        this.config = config;
    }

    public java.util.List<String> getImgs() {
        return imgs;
    }

    public void setImgs(java.util.List<String> imgs) {
        this.imgs = imgs;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getmUiType() {
        return mUiType;
    }

    public void setmUiType(int mUiType) {
        this.mUiType = mUiType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
