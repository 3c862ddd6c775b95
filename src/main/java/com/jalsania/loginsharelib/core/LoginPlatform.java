/*
 * Abstract base for login providers: subclasses supply a no-argument login, a login taking appId,
 * scope and state, and release.
 */
package com.jalsania.loginsharelib.core;

import com.prilania.shield.ChangeQuickRedirect;

public abstract class LoginPlatform {
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void login();

    public abstract void login(String appId, String scope, String state);

    public abstract void release();
}
