/*
 * Describes one entry of a share panel: an icon resource id, a background value, a display name
 * and an int type. Only getName guards against null, returning an empty string, and the int fields
 * default to 0.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class ShareItemBean {

    public static  ChangeQuickRedirect changeQuickRedirect;

    private int resId;//icon
    private int viewGroupBg;//背景
    private String name;//名称
    private int type;
    public String getName() {
        return name==null?"":name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public int getViewGroupBg() {
        return viewGroupBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewGroupBg(int viewGroupBg) {
        this.viewGroupBg = viewGroupBg;
    }
}
