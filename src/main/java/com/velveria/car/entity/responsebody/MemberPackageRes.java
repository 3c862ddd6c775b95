/*
 * Holds one package entry as nine String fields with plain accessors; values such as price and
 * validityEndTime are returned exactly as stored, so any arithmetic or date handling means parsing
 * them first.
 */
package com.velveria.car.entity.responsebody;

public class MemberPackageRes {


    private String flag;
    private String icon;
    /**
     * price is text, so comparing two prices as strings is lexicographic: "9.9" sorts after "10.0"
     * because '9' is greater than '1'.
     */
    private String price;
    private String productId;
    private String quality;
    private String subTitle;
    private String title;
    /**
     * validityEndTime is not parsed or checked, so an empty or malformed value comes back
     * unchanged from getValidityEndTime.
     */
    private String validityEndTime;
    private String variantId;

    public String getFlag() {
        return flag;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuality() {
        return quality;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }



}
