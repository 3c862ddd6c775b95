package com.jalsania.loginsharelib.core;

import com.prilania.shield.ChangeQuickRedirect;

public abstract class LoginPlatform {
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void login();

    public abstract void login(String appId, String str, String str2);

    public abstract void release();
}
