/*
 * Wraps a single string, infoStr, behind a getter and setter; it stays null until set.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class GetInfoStrRes implements Serializable {
    private String infoStr;

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }
}
