/*
 * Plain mutable holder of an isFavour flag with the productId, page_id, content_type and
 * to_account_id it applies to. Each field is set and read on its own, with no checks.
 */
package com.jalsania.data.bean;

public class EventFavorBean {
    /**
     * The accessors isFavour() and setFavour() form the bean property favour while the field is
     * isFavour, which matters to mappers that go by field names.
     */
    private boolean isFavour;
    private String productId;
    private String page_id;
    private String content_type;
    private String to_account_id;

    public String getContent_type() {
        return content_type;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getProductId() {
        return productId;
    }

    public String getTo_account_id() {
        return to_account_id;
    }

    public boolean isFavour() {
        return isFavour;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTo_account_id(String to_account_id) {
        this.to_account_id = to_account_id;
    }
}
