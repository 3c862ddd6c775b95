/*
 * Describes one cart line with its product ids, price, quantity, status texts, tags, discounts and
 * gifts. A single attrDesc field sits behind two property pairs: getAttrDesc/setAttrDesc and
 * getAttributesDesc/setAttributesDesc. Writing through either pair changes what both getters see.
 * getAttrDesc, getPriceType and getDiscounts replace null with an empty value, and every other
 * getter returns the field as stored. setDiscounts is the only setter that returns this, so only
 * it can be chained.
 */
package com.velveria.mall.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartItemBean {

    private boolean combineAble;

    private String attrDesc;
    /**
     * May stay null; getDiscounts hides that by returning a new empty list.
     */
    private List<ProductDiscountsItemBean> discounts;
    private String img;
    private String itemId;
    private String name;
    private int price;
    private String productId;
    /**
     * A plain int with no bounds; nothing here keeps it at or below maxQuantity or above zero.
     */
    private int quantity;
    private String status;
    private String statusTip;

    private String statusMessage;

    private List<String> tags;
    private String validEnum;
    private String variantId;

    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;

    private String priceType;

    private List<GiftBean> gifts;

    /**
     * 0 when unset; the class does not enforce it against quantity.
     */
    private int maxQuantity;

    /**
     * Static nested, so it can be created without a cart item. Its quantity is a String, unlike
     * the outer int quantity, so numeric use needs parsing by the caller.
     */
    public static class GiftBean {
        private String img;

        private String name;

        private String quantity;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }

    public String getAttrDesc() {
        // Null becomes ""; getAttributesDesc reads the same field but returns null as is.
        return attrDesc == null ? "" : attrDesc;
    }

    public String getAttributesDesc() {
        // Same field as getAttrDesc, without the "" fallback; after setAttrDesc(null) this returns
        // null while getAttrDesc returns "".
        return attrDesc;
    }

    public List<ProductDiscountsItemBean> getDiscounts() {
        // When the field is null, each call builds a new empty ArrayList that is never stored.
        // Items added to it are lost, so attach discounts with setDiscounts instead.
        return discounts == null ? new ArrayList<>() : discounts;
    }

    public List<GiftBean> getGifts() {
        // Returns null when unset, unlike getDiscounts.
        return gifts;
    }

    public String getImg() {
        return img;
    }

    public String getItemId() {
        return itemId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceType() {
        // Null becomes "", so an unset price type compares equal to an empty one.
        return priceType == null ? "" : priceType;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getValidEnum() {
        return validEnum;
    }

    public String getVariantId() {
        return variantId;
    }

    public boolean isCombineAble() {
        return combineAble;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAttrDesc(String attrDesc) {
        this.attrDesc = attrDesc;
    }

    /**
     * Writes the same field as setAttrDesc; whichever setter runs last wins.
     */
    public void setAttributesDesc(String attributesDesc) {
        this.attrDesc = attributesDesc;
    }

    public void setCombineAble(boolean combineAble) {
        this.combineAble = combineAble;
    }

    /**
     * Returns this, so a call such as item.setDiscounts(list).setGifts(g) chains, while the other
     * setters return void.
     */
    public ShoppingCartItemBean setDiscounts(List<ProductDiscountsItemBean> discounts) {
        this.discounts = discounts;

        return this;
    }

    public void setGifts(List<GiftBean> gifts) {
        this.gifts = gifts;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setValidEnum(String validEnum) {
        this.validEnum = validEnum;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
