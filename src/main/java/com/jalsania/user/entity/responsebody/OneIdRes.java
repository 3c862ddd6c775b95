/*
 * Pairs two identifier strings, oneid and stid, with plain accessors; both stay null until set.
 */
package com.jalsania.user.entity.responsebody;

public class OneIdRes {

    private String oneid;
    private String stid;

    public String getOneid() {
        return oneid;
    }

    public String getStid() {
        return stid;
    }

    public void setOneid(String oneid) {
        this.oneid = oneid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }
}
