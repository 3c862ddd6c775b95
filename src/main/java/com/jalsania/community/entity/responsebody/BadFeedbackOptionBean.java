/*
 * Pairs a shown label with request parameters. Both getters return an empty string instead of
 * null, so a fresh instance gives "" for each.
 */
package com.jalsania.community.entity.responsebody;

public class BadFeedbackOptionBean {
    private String requestParams;
    private String show;

    public String getRequestParams() {
        return requestParams == null ? "" : requestParams;
    }

    public String getShow() {
        return show == null ? "" : show;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
