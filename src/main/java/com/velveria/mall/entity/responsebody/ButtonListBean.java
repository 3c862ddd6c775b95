/*
 * Describes a button by a code, display text and a URL, plus whether it can be clicked. The three
 * string getters report null as an empty string, so callers can use them without null checks.
 */
package com.velveria.mall.entity.responsebody;

public class ButtonListBean {

    private String buttonCode;
    private boolean clickable;
    private String show;
    private String url;

    public String getButtonCode() {
        // The empty string is returned, not stored, so the field itself stays null until a setter
        // assigns it.
        if (buttonCode == null) {
            return "";
        }
        return buttonCode;
    }

    public boolean isClickable() {
        return clickable;
    }

    public String getShow() {
        if (show == null) {
            return "";
        }
        return show;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public void setButtonCode(String buttonCode) {
        this.buttonCode = buttonCode;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
