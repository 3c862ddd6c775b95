package com.velveria.oc.m01.model;

/**
 * The owner's documents uploaded for the car order being placed (certificate front and back, business
 * licence, authorization letter), kept in memory until the order is placed.
 */
public class OrderCache {
    private String certFrontUrl = "";
    private String certBackUrl = "";
    private String licenseUrl = "";
    private String authorizationUrl = "";

    public void setCertFrontUrl(String certFrontUrl) {
        this.certFrontUrl = certFrontUrl;
    }

    public void setCertBackUrl(String certBackUrl) {
        this.certBackUrl = certBackUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
    }
}
