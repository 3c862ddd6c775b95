/*
 * Request holding one url string, kept private behind a getter and setter.
 */
package com.jalsania.community.entity.requestbody;

public class BarCodeReq {

    /**
     * url : UUID
     */

    private String url;

    /**
     * Turns a null url into an empty string; the setter stores null as given.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
