/*
 * Request holding an email address; getEmail returns an empty string when the address is unset.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 发票信息提交数据实体
 */
public class SendEmailReq {
    private String email;

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
