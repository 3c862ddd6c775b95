/*
 * Holds process-wide login flags in static fields and combines them with the SDK login state read
 * from the preference store. shouldShowLoginPrompt is true only when the store reports a login,
 * loggedIn is still false, and either a WeChat login or a binding is active.
 */
package com.business.usercomponent.helper;

import com.jalsania.base.AppContext;

public class LoginStatus {
    private static boolean loggedIn;
    private static boolean bindInProgress;

    public static boolean getLoggedIn() {
        return loggedIn;
    }

    public static boolean shouldShowLoginPrompt() {
        // For example, store logged in, loggedIn false and only bindInProgress true gives true,
        // while setting loggedIn true gives false whatever the other flags hold.
        return isSdkLoggedIn()
                && !getLoggedIn()
                && (isWechatLoginActive() || hasPendingOperation());
    }

    public static boolean isWechatLoginActive() {
        return wechatLoginInProgress || loginRequested;
    }

    public static boolean hasPendingOperation() {
        return isBindingActive() || isBindingPending();
    }

    public static boolean isBindingActive() {
        return bindInProgress || NicknameChecker.isNicknameUnset();
    }

    public static boolean isBindingPending() {
        // Returns the same value as isBindingActive, so hasPendingOperation equals
        // isBindingActive.
        return isBindingActive();
    }

    public static void setWechatLoginInProgress(boolean inProgress) {
        wechatLoginInProgress = inProgress;
    }

    public static void setLoginRequested(boolean requested) {
        loginRequested = requested;
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }

    public static void setBindInProgress(boolean inProgress) {
        bindInProgress = inProgress;
    }

    private static boolean isSdkLoggedIn() {
        return AppContext.getInstance().getPreferenceStore().isLoggedIn();
    }

    /**
     * These two flags are shared with the methods above and are cleared by reset.
     */
    private static boolean wechatLoginInProgress;
    private static boolean loginRequested;

    // loggedIn is intentionally left untouched
    public static void reset() {
        wechatLoginInProgress = false;
        bindInProgress = false;
        loginRequested = false;
    }
}
