/*
 * Holds a gift section: a title, two tip texts and a list of GiftProductBean entries, each
 * describing one gift item by name, image, quantity, status and display texts. Every getter
 * returns its field unchanged, so texts and the products list may be null and callers need their
 * own null checks.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class GiftInfoBean implements Serializable {

    private String title;
    private String productTip;
    private String tip;
    /**
     * products is returned by reference, so changes a caller makes to the list are seen by every
     * holder of this bean.
     */
    private List<GiftProductBean> products;

    public String getProductTip() {
        return productTip;
    }

    public List<GiftProductBean> getProducts() {
        return products;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public void setProductTip(String productTip) {
        this.productTip = productTip;
    }

    public void setProducts(List<GiftProductBean> products) {
        this.products = products;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class GiftProductBean implements Serializable {

        /**
         * quantity is a String rather than a number, so counting or summing gifts needs parsing,
         * which this class does not do.
         */
        private String quantity;
        private String statusDesc;
        private String name;
        private String img;
        /**
         * status and statusDesc are independent fields; nothing here keeps the description
         * matching the status.
         */
        private String status;
        private String title;
        private String attrDesc;
        private String priceDesc;

        public String getAttrDesc() {
            return attrDesc;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setAttrDesc(String attrDesc) {
            this.attrDesc = attrDesc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
