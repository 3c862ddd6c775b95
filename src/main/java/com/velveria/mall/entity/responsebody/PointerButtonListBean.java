package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * One button of an order progress node: its label, the page it opens, or a native action code.
 */
public class PointerButtonListBean implements Serializable {
    private String show;
    private String url;
    private String nativeCode;

    public String getShow() {
        return show;
    }

    public String getUrl() {
        return url;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }
}
