/*
 * Holds a state code, its description and a failure reason as plain fields; only setState passes
 * through a patch hook before writing.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TakePhotoResultRes {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String failReason;
    private int state;
    private String stateDesc;

    public String getFailReason() {
        return failReason;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * When the proxy reports the call supported, this method returns without writing state itself.
     * Otherwise the Integer is unboxed into the int field, which throws NullPointerException for a
     * null argument.
     */
    public void setState(Integer state) {
        // Hot-patch hook: a registered patch may replace this setter
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5019272,
                new Class[]{Integer.class}, void.class).isSupported) {
            return;
        }
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
