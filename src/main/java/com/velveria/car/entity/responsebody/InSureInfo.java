/*
 * Pairs an int needInsure value with an insureH5Url string, both stored and returned as given
 * through plain accessors.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class InSureInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String insureH5Url;
    /**
     * An int rather than a boolean, so it reads 0 when never set.
     */
    private int needInsure;

    public String getInsureH5Url() {
        return insureH5Url;
    }

    public int getNeedInsure() {
        return needInsure;
    }

    public void setInsureH5Url(String insureH5Url) {
        this.insureH5Url = insureH5Url;
    }

    public void setNeedInsure(int needInsure) {
        this.needInsure = needInsure;
    }
}
