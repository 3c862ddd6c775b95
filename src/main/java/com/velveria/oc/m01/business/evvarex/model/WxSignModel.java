/*
 * Plain holder for three strings, an app id, a business type and a query, each read and written
 * through its own getter and setter with no checks or defaults.
 */
package com.velveria.oc.m01.business.evvarex.model;

import com.prilania.shield.ChangeQuickRedirect;

public class WxSignModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String appid;
    private String businessType;
    private String query;

    public String getAppid() {
        return appid;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getQuery() {
        return query;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
