package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to checking the forgotten-password SMS code: the st that lets the new password be set.
 */
public class ForgetVerifyCodeCheckVORes implements Serializable {
    private String st;

    public String getSt() {
        return st;
    }
}
