/*
 * A serializable holder for one string, whose getter returns an empty string in place of null.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class ShareImagBean implements Serializable {
    public static  ChangeQuickRedirect changeQuickRedirect;

    private String data;

    public String getData() {
        return data==null?"":data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
