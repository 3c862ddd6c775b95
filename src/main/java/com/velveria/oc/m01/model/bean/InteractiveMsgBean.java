/*
 * Pairs an EnumInteractiveMsg value with an int status. Both are set by the constructor and can be
 * replaced through setters.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class InteractiveMsgBean {
    public static  ChangeQuickRedirect changeQuickRedirect;

    private EnumInteractiveMsg mEnumInteractiveMsg;
    private int status;
    /**
     * Neither argument is checked, so a null enum value is stored and returned as is.
     */
    public InteractiveMsgBean(EnumInteractiveMsg enumInteractiveMsg, int status) {
        mEnumInteractiveMsg = enumInteractiveMsg;
        this.status = status;
    }

    public EnumInteractiveMsg getEnumInteractiveMsg() {
        return mEnumInteractiveMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setEnumInteractiveMsg(EnumInteractiveMsg enumInteractiveMsg) {
        mEnumInteractiveMsg = enumInteractiveMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
