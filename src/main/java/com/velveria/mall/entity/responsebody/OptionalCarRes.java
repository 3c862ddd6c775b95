/*
 * Holds one product's detail response: a ProductBean header, a list of option groups that each
 * carry selectable items, and a list of variants that each carry attribute infos. Nearly every
 * accessor returns or replaces a field as stored. The exceptions are getVariantId, which turns
 * null into an empty string, and the ItemsBean selection flag, a boolean that starts false and is
 * read with isSelcet and written with setSelcet. Every class implements Serializable, so the graph
 * can go through Java serialization when its runtime lists are serializable. AttributeInfosBean
 * can also be rebuilt from an Android Parcel.
 */
package com.velveria.mall.entity.responsebody;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * No field has a default, so product, options and variants are each null until their setter is
 * called.
 */
public class OptionalCarRes implements  Serializable {

    private ProductBean product;
    private List<OptionsBean> options;
    private List<VariantsBean> variants;

    public ProductBean getProduct() {
        return product;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public List<VariantsBean> getVariants() {
        return variants;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setVariants(List<VariantsBean> variants) {
        this.variants = variants;
    }

    /**
     * categoryId and productType are ints that default to 0; content, productDesc and shareDesc
     * are plain strings with no processing.
     */
    public static class ProductBean  implements Serializable{

        private int categoryId;
        private String categoryName;
        private String content;
        private String productDesc;
        private String productId;
        private String productName;
        private int productType;
        private String shareDesc;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getContent() {
            return content;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }
    }

    /**
     * visible is an int rather than a boolean, so its meaning depends on the values callers
     * compare it against; items holds the choices of this group.
     */
    public static class OptionsBean  implements Serializable{

        private int id;
        private String name;
        private int visible;
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getVisible() {
            return visible;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * price is a boxed Double, so it stays null when not set, and unboxing it to a double in
         * that case throws NullPointerException.
         */
        public static class ItemsBean  implements Serializable{

            private String desc;
            private int id;
            private String imgUrl;
            private String name;
            private Double price;

            /**
             * Starts false for every new item, so a freshly built list has nothing selected until
             * setSelcet(true) is called on an entry.
             */
            private boolean isSelcet;

            public boolean isSelcet() {
                return isSelcet;
            }

            public void setSelcet(boolean selcet) {
                isSelcet = selcet;
            }

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public Double getPrice() {
                return price;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(Double price) {
                this.price = price;
            }
        }
    }

    /**
     * salesPrice is a boxed Double like ItemsBean.price and can be null; published is an int that
     * defaults to 0.
     */
    public static class VariantsBean implements Serializable{

        private String attributesSet;
        private String imgUrl;
        private int published;
        private Double salesPrice;
        private List<String> shareImgs;
        private String variantId;
        private String variantName;
        private List<AttributeInfosBean> attributeInfos;

        public List<AttributeInfosBean> getAttributeInfos() {
            return attributeInfos;
        }

        public String getAttributesSet() {
            return attributesSet;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPublished() {
            return published;
        }

        public Double getSalesPrice() {
            return salesPrice;
        }

        public List<String> getShareImgs() {
            return shareImgs;
        }

        /**
         * Maps null to "", so callers can compare or concatenate the result without a null check.
         * For example, a variant with no id set yields "", and comparing that with any non-empty
         * selected id gives false.
         */
        public String getVariantId() {
            return variantId == null ? "" : variantId;
        }

        public String getVariantName() {
            return variantName;
        }

        public void setAttributesSet(String attributesSet) {
            this.attributesSet = attributesSet;
        }

        public void setAttributeInfos(List<AttributeInfosBean> attributeInfos) {
            this.attributeInfos = attributeInfos;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPublished(int published) {
            this.published = published;
        }

        public void setSalesPrice(Double salesPrice) {
            this.salesPrice = salesPrice;
        }

        public void setShareImgs(List<String> shareImgs) {
            this.shareImgs = shareImgs;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }

        public void setVariantName(String variantName) {
            this.variantName = variantName;
        }

        /**
         * Pairs an attributeSet string with a list of image strings. It is built either empty,
         * through the no-arg constructor and setters, or from a Parcel.
         */
        public static class AttributeInfosBean implements Serializable{

            private String attributeSet;
            private List<String> imgs;

            public String getAttributeSet() {
                return attributeSet;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setAttributeSet(String attributeSet) {
                this.attributeSet = attributeSet;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            /**
             * Needed because declaring the Parcel constructor removes the implicit default one;
             * without it, new AttributeInfosBean() would not compile.
             */
            public AttributeInfosBean() {
            }

            /**
             * Reads the string first and then the string list, so the Parcel must have been
             * written in that same order, and any other order misaligns the fields.
             * createStringArrayList returns a new ArrayList, or null if a null list was written.
             */
            protected AttributeInfosBean(Parcel in) {
                this.attributeSet = in.readString();
                this.imgs = in.createStringArrayList();
            }
        }
    }
}
