/*
 * Holds an MFA id and an integer MFA type, filled by setters after the no-argument constructor or
 * all at once by the two-argument one. mfaType reads 0 until set.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class SafecodeCheckReq implements Serializable
{

    /**短信唯一ID**/
    private String mfaId;

    /**
     MFA 接口返回的短信类型（ 手机唯一标识 ）
     */
    private int mfaType;

    public SafecodeCheckReq(){

    }

    public String getMfaId() {
        return mfaId;
    }

    public int getMfaType() {
        return mfaType;
    }

    public void setMfaId(String mfaId) {
        this.mfaId = mfaId;
    }

    public void setMfaType(int mfaType) {
        this.mfaType = mfaType;
    }

    public SafecodeCheckReq(String mfaId, int mfaType){
        this.mfaId = mfaId;
        this.mfaType = mfaType;
    }
}
