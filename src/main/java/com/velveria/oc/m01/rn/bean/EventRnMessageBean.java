/*
 * Serializable holder for one RnMessageBean, kept in data and read and written through plain
 * accessors.
 */
package com.velveria.oc.m01.rn.bean;

import com.velveria.oc.m01.common.model.RnMessageBean;
import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class EventRnMessageBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
   private RnMessageBean data;

    public RnMessageBean getData() {
        return data;
    }

    public void setData(RnMessageBean data) {
        this.data = data;
    }
}
