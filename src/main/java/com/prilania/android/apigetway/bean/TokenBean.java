package com.prilania.android.apigetway.bean;

/**
 * The event posted under "TOKEN_LOSE" when the gateway reports the login token as gone.
 */
public class TokenBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "TokenBean{code=" + code + ", msg='" + msg + "'}";
    }
}
