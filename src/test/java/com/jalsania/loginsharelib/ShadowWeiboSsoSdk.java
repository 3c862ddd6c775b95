package com.jalsania.loginsharelib;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Weibo SDK's SSO part (WeiboSsoSdk loads the native library "sharewind", which a JVM
 * can't load) in tests that open pages using LoginShareManager: with its package instrumented, the library
 * is not loaded, the instance starts none of its threads to Weibo's servers, and the visitor login, a
 * sign-in service that can't be reached here, never answers. It sits beside LoginShareManager, outside the
 * instrumented package.
 */
@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {
    @Implementation protected static void __staticInitializer__() { }
    @Implementation protected void __constructor__() { }
    @Implementation protected void visitorLogin(VisitorLoginListener listener) { }
}
