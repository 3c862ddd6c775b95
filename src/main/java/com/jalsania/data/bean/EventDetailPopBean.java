/*
 * Plain mutable holder of attention and collect flags, a productId and an int type, with no logic
 * beyond getters and setters.
 */
package com.jalsania.data.bean;

public class EventDetailPopBean {
    private boolean attention;
    private boolean collect;
    private String productId;
    /**
     * A bare int with no range check, 0 until setType runs.
     */
    private int type;

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
