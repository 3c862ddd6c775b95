/*
 * Request body pairing a code string with an integer business type; the code reads null and the
 * type 0 until set.
 */
package com.jalsania.user.entity.requestbody;

public class VerifySmsAuthCodeReq {

    private String code;
    private int businessIdType;

    public int getBusinessIdType() {
        return businessIdType;
    }

    public String getCode() {
        return code;
    }

    public void setBusinessIdType(int businessIdType) {
        this.businessIdType = businessIdType;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
