package com.velveria.oc.m01.business.circle.constant;

/**
 * Where a circle's join button leads (CircleInfoRes.redirectStatus): to the application, or to the result of
 * one already sent. Compare against getStatus().
 */
public enum CircleApplyRedirect {
    REDIRECT_APPLY(1),
    REDIRECT_CHECK_RESULT(2);

    private final int status;

    CircleApplyRedirect(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
