package com.velveria.oc.m01.business.circle.constant;

/**
 * A user's standing in a circle (CircleInfoRes.userStatus). 100 is a member (DetailCircleActivity shows the
 * circle's channels only for 100). Compare against getStatus().
 */
public enum CircleApplyStatus {
    STATUS_NONE(0),
    STATUS_ING(1),
    STATUS_REFUSE(2),
    STATUS_APPLIED(100);

    private final int status;

    CircleApplyStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
