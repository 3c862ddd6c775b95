/*
 * Groups three optional sections, each a small static nested class with title and subTitle text
 * plus a few section-specific strings, all held as plain fields with a getter and setter each. The
 * outer getters return whatever section object was set, or null if none was. A caller must
 * therefore check each section before reading its fields.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class UserRightsInfoRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each section is held by reference. Setting one replaces the whole object, and changes made
     * to a returned section show through in this object.
     */
    private Noa noa;
    private Plus plus;
    private Quality quality;

    public Noa getNoa() {
        return noa;
    }

    public Plus getPlus() {
        return plus;
    }

    public Quality getQuality() {
        return quality;
    }

    public void setNoa(Noa noa) {
        this.noa = noa;
    }

    public void setPlus(Plus plus) {
        this.plus = plus;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    /**
     * Noa adds only a url text field to the shared title pair; nothing here validates or parses
     * it.
     */
    public static class Noa {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String subTitle;
        private String title;
        private String url;

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Plus keeps validityEndTime as text rather than a date or number, so comparing it against a
     * time needs parsing by the caller. flag, productId and variantId are likewise unchecked
     * strings.
     */
    public static class Plus {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String flag;
        private String productId;
        private String subTitle;
        private String title;
        private String validityEndTime;
        private String variantId;

        public String getFlag() {
            return flag;
        }

        public String getProductId() {
            return productId;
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

    /**
     * Quality's status is free text, not an enum or int, so any value a caller stores is accepted
     * as is.
     */
    public static class Quality {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String status;
        private String subTitle;
        private String title;

        public String getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
