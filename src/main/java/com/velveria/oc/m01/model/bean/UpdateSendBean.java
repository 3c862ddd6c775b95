/*
 * Adds its own product id and server type to the draft bean. These fields are separate from the
 * inherited draft id and draft server type, and getProductId returns null when unset rather than
 * an empty string.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class UpdateSendBean  extends DraftSendBean {
    public static   ChangeQuickRedirect changeQuickRedirect;


    private String productId;
    private int serverType;

    public String getProductId() {
        return productId;
    }

    public int getServerType() {
        return serverType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }


}
