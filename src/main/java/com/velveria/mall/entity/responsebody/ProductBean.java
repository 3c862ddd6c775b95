/*
 * Carries one product's display and purchase data as a serializable bean: identifiers, prices kept
 * as strings, images, descriptive text, a quantity, chosen options, discounts and the rights and
 * activity selections. Getters for several strings and lists substitute an empty string or a new
 * empty list when the field is null, while the rest return the field as stored, so callers must
 * know which getters can yield null. Setters assign directly with no checks, and only
 * setMatchSeries returns the instance for chaining.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息bean
 **/
public class ProductBean implements Serializable {

    /**
     * Money-like values such as amount, price and minPrice are strings, and this class never
     * parses or validates them.
     */
    private String amount;
    private String img;
    private String groupImage;
    private String name;
    private String productId;
    private String productItemId;
    private String attributesDesc;
    private String modelId;
    private String price;
    private String router;
    private String variantId;
    private String materialCode;
    private String attrDesc;
    private String minPrice;
    /**
     * Primitive flag, so an instance whose value was never set reads false rather than null.
     */
    private boolean onIntent;
    private String intentDiscountDesc;
    private String oneImage;
    /**
     * Primitive int, so an unset quantity reads 0.
     */
    private int quantity;
    private String matchSeries;//适配车型描述
    /**
     * getOptions returns this field as stored, so it is null until setOptions is called with a
     * list.
     */
    private List<OptionsBean> options;
    private List<String> oneColorSet;
    /**
     * getTag and setTag pass the array reference itself, so element changes a caller makes through
     * either one are visible in this bean and vice versa.
     */
    private String[] tag;
    private String priceDesc;
    /**
     * For Java serialization of a ProductBean to succeed, every non-null list stored here and its
     * elements must be serializable as well.
     */
    private List<ProductDiscountsItemBean> discounts;
    private String seriesId;
    private List<String> shareImages;
    /**
     * The rights and activity lists share one element type, and their getters, like getDiscounts,
     * never return null.
     */
    private List<AffirmBuyRes.ProductsBean.RightsOptionsBean> rightsOptions; //选择的权益
    private List<AffirmBuyRes.ProductsBean.RightsOptionsBean> activityOptions;//参加的活动

    /**
     * Returns an empty string instead of null, so callers can compare or concatenate without a
     * null check, while the field itself stays null.
     */
    public String getSeriesId() {
        return seriesId == null ? "" : seriesId;
    }

    public String getPriceDesc() {
        return priceDesc == null ? "" : priceDesc;
    }

    public String getMatchSeries() {
        return matchSeries == null ? "" : matchSeries;
    }

    public List<String> getOneColorSet() {
        return oneColorSet;
    }

    public String[] getTag() {
        return tag;
    }

    /**
     * A null field yields a new empty ArrayList that is not stored, so items added to the returned
     * list are not kept by the bean, and the class has no setter for discounts.
     */
    public List<ProductDiscountsItemBean> getDiscounts() {
        return discounts == null ? new ArrayList<>() : discounts;
    }

    public List<AffirmBuyRes.ProductsBean.RightsOptionsBean> getActivityOptions() {
        return activityOptions == null ? new ArrayList<>() : activityOptions;
    }

    public List<AffirmBuyRes.ProductsBean.RightsOptionsBean> getRightsOptions() {
        return rightsOptions == null ? new ArrayList<>() : rightsOptions;
    }

    public String getIntentDiscountDesc() {
        return intentDiscountDesc == null ? "" : intentDiscountDesc;
    }

    public String getOneImage() {
        return oneImage;
    }

    public boolean isOnIntent() {
        return onIntent;
    }

    public List<String> getShareImages() {
        return shareImages;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getAttrDesc() {
        return attrDesc;
    }

    public String getAmount() {
        return amount;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductItemId() {
        return productItemId;
    }

    /**
     * Unlike productId and variantId, modelId is guarded and comes back as an empty string when
     * unset.
     */
    public String getModelId() {
        return modelId == null ? "" : modelId;
    }

    public String getAttributesDesc() {
        return attributesDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getRouter() {
        return router;
    }

    public String getVariantId() {
        return variantId;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setRightsOptions(List<AffirmBuyRes.ProductsBean.RightsOptionsBean> rightsOptions) {
        this.rightsOptions = rightsOptions;
    }

    public void setActivityOptions(List<AffirmBuyRes.ProductsBean.RightsOptionsBean> activityOptions) {
        this.activityOptions = activityOptions;
    }

    public void setOneColorSet(List<String> oneColorSet) {
        this.oneColorSet = oneColorSet;
    }

    public void setShareImages(List<String> shareImages) {
        this.shareImages = shareImages;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setAttrDesc(String attrDesc) {
        this.attrDesc = attrDesc;
    }

    /**
     * The only setter that returns this, allowing a call such as
     * bean.setMatchSeries(s).getMatchSeries(); the others return void.
     */
    public ProductBean setMatchSeries(String matchSeries) {
        this.matchSeries = matchSeries;
        return this;
    }

    public void setOneImage(String oneImage) {
        this.oneImage = oneImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public void setAttributesDesc(String attributesDesc) {
        this.attributesDesc = attributesDesc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setIntentDiscountDesc(String intentDiscountDesc) {
        this.intentDiscountDesc = intentDiscountDesc;
    }

    public void setTag(String[] tag) {
        this.tag = tag;
    }

    public void setOnIntent(boolean onIntent) {
        this.onIntent = onIntent;
    }

    /**
     * One selectable option of a product, made up of a name, a value, an integer price and a
     * visibility flag.
     */
    public static class OptionsBean implements Serializable {

        private int price;
        private String value;
        private String name;
        /**
         * Starts true, so isVisible returns true for an option whose visibility was never
         * assigned; only setVisible(false) changes that.
         */
        private boolean visible = true;

        public int getPrice() {
            return price;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
