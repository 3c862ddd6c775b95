/*
 * Holds an MFA id, an integer MFA type and a safe token for a device identifier request. It is
 * built either empty and filled by setters, or in one step by the three-argument constructor.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

/*
手机唯一标识（PUID）设置
*
* */
public class DeviceUuidReq implements Serializable
{

    private String mfaId; //验证ID
    private int mfaType; //操作类型 （ mfas 取）

    private String safeToken;

    /**
     * With this constructor, mfaType stays 0 and both strings stay null until their setters run.
     */
    public DeviceUuidReq(){

    }

    public String getMfaId() {
        return mfaId;
    }

    public int getMfaType() {
        return mfaType;
    }

    public String getSafeToken() {
        return safeToken;
    }

    public void setMfaId(String mfaId) {
        this.mfaId = mfaId;
    }

    public void setMfaType(int mfaType) {
        this.mfaType = mfaType;
    }

    public void setSafeToken(String safeToken) {
        this.safeToken = safeToken;
    }

    public DeviceUuidReq(String mfaId, int mfaType, String safeToken){
        this.mfaId = mfaId;
        this.mfaType = mfaType;
        this.safeToken = safeToken;
    }
}
