package com.jalsania.loginsharelib.model;

/**
 * Third-party platforms for login and share; the type is the flag a LoginInfo carries.
 */
public enum Platform {
    WEIXIN(1),
    WEIBO(2);

    private final int type;

    Platform(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
