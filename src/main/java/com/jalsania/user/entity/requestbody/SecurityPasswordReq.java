/*
 * Pairs an MFA id with an st string, set through setters after the empty constructor or together
 * through the two-argument constructor. Both stay null otherwise.
 */
package com.jalsania.user.entity.requestbody;

public class SecurityPasswordReq {

    private String  mfaId; //验证ID
    private String   st; //安全密码


    public SecurityPasswordReq(){

    }

    public String getMfaId() {
        return mfaId;
    }

    public String getSt() {
        return st;
    }

    public void setMfaId(String mfaId) {
        this.mfaId = mfaId;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public SecurityPasswordReq(String mfaId, String st){
        this.mfaId = mfaId;
        this.st = st;
    }
}
