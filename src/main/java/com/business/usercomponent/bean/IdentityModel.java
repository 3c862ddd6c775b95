/*
 * Serializable holder of a phone number, an st string, fingerprint and identity-verification
 * flags, and an IdCardRes.
 */
package com.business.usercomponent.bean;

import com.jalsania.user.problem.IdCardRes;

import java.io.Serializable;

public class IdentityModel implements Serializable {
    public String st;
    public String mPhoneNum;
    public boolean isOpenFingerprint;
    public boolean isIdentityVeri;
    public IdCardRes mIdCardRes;
}
