/*
 * Holds two strings, postName and storeName, each with a getter and setter that return and store
 * the value unchanged. Both read null until set.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class EnterpriseIdentityInfoBean implements Serializable {
    private String postName;
    private String storeName;

    public String getPostName() {
        return postName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
