/*
 * Common base for share panel entries. It implements ShareHandler with empty-string defaults for
 * the customer image and title, and it keeps an auto-cancel flag that starts false. The setter is
 * final, so subclasses cannot change how the flag is stored.
 */
package com.velveria.oc.m01.share.entry;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

import share.dispatch.ShareHandler;

public abstract class BaseEntry implements ShareHandler, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;



    private boolean mIsAutoCancel;

    public boolean isAutoCancel() {
        return mIsAutoCancel;
    }

    public final void setAutoCancel(boolean autoCancel) {
        mIsAutoCancel = autoCancel;
    }

    @Override
    public String getCustomerImg() {
        return "";
    }

    @Override
    public String getCustomerTitle() {
        return "";
    }
}
