package com.velveria.oc.m01.model.bean;

/**
 * The content a detail page's comment bar comments on: the product id and its content type.
 */
public class CommentBottomBean {

    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
