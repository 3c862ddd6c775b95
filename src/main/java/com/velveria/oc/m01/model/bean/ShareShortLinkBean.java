/*
 * Wraps a nested DataBean holding an original URL and a short URL. getData returns null when no
 * data was set, but both DataBean getters return an empty string for a null field, so only the
 * outer level needs a null check.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class ShareShortLinkBean {
    public static  ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static  ChangeQuickRedirect changeQuickRedirect;

        private String original_url;
        private String short_url;

        public String getOriginal_url() {
            return original_url==null?"":original_url;
        }

        public String getShort_url() {
            return short_url==null?"":short_url;
        }

        public void setOriginal_url(String original_url) {
            this.original_url = original_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }
    }
}
