/*
 * Pairs a restriction code with its message. Both are plain strings returned as stored and are
 * null until set; the getters appear above the field declarations, which Java permits.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class RestrictsListBean implements Serializable {


    public String getMessage() {
        return message;
    }

    public String getRestrictCode() {
        return restrictCode;
    }

    private String message;
    private String restrictCode;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRestrictCode(String restrictCode) {
        this.restrictCode = restrictCode;
    }

}
