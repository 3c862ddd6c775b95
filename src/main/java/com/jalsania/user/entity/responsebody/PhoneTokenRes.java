/*
 * Wraps a single phoneToken string behind a getter and setter; it stays null until set.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class PhoneTokenRes implements Serializable {

    private String phoneToken;

    public String getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(String phoneToken) {
        this.phoneToken = phoneToken;
    }
}
