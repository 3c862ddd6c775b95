package com.jalsania.user.entity.requestbody;

/**
 * Public fields with no accessors, so nothing checks the required (Y) fields.
 */
public class MfasReq {
    public String vin;//	Y	vin 码
    /**
     * Defaults to 0, which is not among the listed values 1 to 3, so it must always be set.
     */
    public int typeId  ;//	Y	短信类型 ( 1 开关锁 ; 2 手机唯一标识; 3 安全密码 )
    public int businessIdType;//	N	业务 ID 类型（ 1、指令流水号）
    public String mfaValue;//	N	某些短信必须指定短信下发手机号（手机唯一标识必填）
    public String st;//	N	安全令牌（短信验证码和安全密码二选一必填）
    public String mfaValueCipher;//	N	安全密码被rsa 公钥加密的base64字符串（短信验证码和安全密码二选一必填）
}
