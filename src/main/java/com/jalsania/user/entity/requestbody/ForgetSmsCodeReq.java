/*
 * Holds a business id type, a mobile number and an SMS code for a request.
 */
package com.jalsania.user.entity.requestbody;

public class ForgetSmsCodeReq {

    private int businessIdType;
    private String mobile;
    private String code;  //短信验证码


    public int getBusinessIdType() {
        return businessIdType;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * getSmsCode and setSmsCode read and write the field named code, so property names taken from
     * accessors differ from the field name.
     */
    public String getSmsCode() {
        return code;
    }

    public void setBusinessIdType(int businessIdType) {
        this.businessIdType = businessIdType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String code) {
        this.code = code;
    }
}
