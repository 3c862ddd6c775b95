/*
 * Lists the SMS verification purposes, each pairing a numeric type, a business id string and a
 * Chinese label, all fixed at construction and exposed read-only.
 */
package com.prilania.businesses.user.ui.login;

import com.prilania.shield.ChangeQuickRedirect;

public enum SmsBusinessType {
    LOGIN(1, "login", "短信验证码"),
    SET_PWD(2, "set_pwd", "设置密码"),
    SET_SECURTY_PWD(3, "set_securty_pwd", "设置安全码"),
    /**
     * Shares its business id with SET_SECURTY_PWD and differs only in type, so the id alone does
     * not identify a constant.
     */
    SET_FINGERPRINT_PWD(8, "set_securty_pwd", "设置指纹"),
    BIND_TRILATERAL_MOBILE(4, "bind_trilateral_mobile", "三方绑定手机"),
    /**
     * Shares its business id with BIND_TRILATERAL_MOBILE, so the type is what tells these two
     * apart.
     */
    CAR_TRILATERAL_MOBILE(10, "bind_trilateral_mobile", "验证安全码下发车控"),
    VERIFY_OLD_MOBILE(5, "verify_mobile", "验证手机号"),
    VERIFY_NEW_MOBILE(6, "verify_new_mobile", "修改手机号验证新手机号"),
    GET_BLE_SECRETKEY(18, "get_ble_secretkey", "获取蓝牙钥匙秘钥"),
    TRANSFER_CAR(15, "", "车辆转移"),
    WECHAT_LOGIN(17, "wechat_login", "微信登录"),
    CONSUMPTION_INTEGRAL(19, "consumption_integral", "消耗积分");
    
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private String buniessId;
    private String desc;
    /**
     * Type values do not follow declaration order and skip numbers (LOGIN is 1 but
     * CONSUMPTION_INTEGRAL is 19), so neither ordinal() nor position can stand in for getType().
     */
    private int type;

    private SmsBusinessType(int type, String buniessId, String desc) {
        this.type = type;
        this.buniessId = buniessId;
        this.desc = desc;
    }

    public String getBuniessId() {
        return this.buniessId;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getType() {
        return this.type;
    }
}
