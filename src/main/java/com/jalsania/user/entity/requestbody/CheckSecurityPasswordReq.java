/*
 * Carries an MFA id and MFA type as strings. They are filled either by the no-argument constructor
 * plus setters or all at once by the two-argument constructor.
 */
package com.jalsania.user.entity.requestbody;

public class CheckSecurityPasswordReq {

    private String  mfaId; //验证ID
    private String   mfaType; //操作类型  见mfas头接口

    public CheckSecurityPasswordReq(){

    }

    public String getMfaId() {
        return mfaId;
    }

    public String getMfaType() {
        return mfaType;
    }

    public void setMfaId(String mfaId) {
        this.mfaId = mfaId;
    }

    public void setMfaType(String mfaType) {
        this.mfaType = mfaType;
    }

    public CheckSecurityPasswordReq(String mfaId, String mfaType){
        this.mfaId = mfaId;
        this.mfaType = mfaType;
    }
}
