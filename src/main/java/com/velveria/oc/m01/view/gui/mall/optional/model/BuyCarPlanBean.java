package com.velveria.oc.m01.view.gui.mall.optional.model;

import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;

import java.io.Serializable;

/**
 * The car-purchase plan carried from the configurator or intention sheet through certification to
 * the order confirmation. from names the entry (101 certification, 106 intention sheet).
 */
public class BuyCarPlanBean implements Serializable {
    public String orderId;
    public String intentionId;
    public String productId;
    public String productItemId;
    public String variantId;
    public double salesPrice;
    public int bookingGold;
    public String bookingName;
    public int from;
    public boolean isHelpUserOrder;
    public ModifyBuyCarPlanReq mModifyBuyCarPlanReq;
}
