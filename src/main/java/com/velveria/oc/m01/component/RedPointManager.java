package com.velveria.oc.m01.component;

import com.velveria.oc.sharing.helper.UserLoginChecker;

/**
 * 【消息红点】
 */
public class RedPointManager {

    /**
     * Static state shared by every caller in the process, with no synchronization.
     */
    private static boolean showRedPoint = false;

    private static boolean nickNameShowRed = false;

    private static boolean inMyNewsActivity = false;

    private RedPointManager() {
        throw new IllegalStateException("Utility class");
    }

    public static void resetNickNameRed() {
        nickNameShowRed = false;
    }

    public static boolean isInMyNewsActivity() {
        return inMyNewsActivity;
    }

    public static boolean isShowRedPoint() {
        return showRedPoint;
    }

    /**
     * 是否需要显示红点
     */
    public static boolean hasRedPoint() {
        // hasAnyRedPoint includes hasNickNameRed only while red points are enabled and not hidden;
        // this also returns true for hasNickNameRed alone.
        return hasAnyRedPoint() || hasNickNameRed();
    }

    /**
     * 用户昵称是否显示红点
     */
    public static boolean hasNickNameRed() {
        // True while the nickname is unset, even after resetNickNameRed clears the flag.
        return nickNameShowRed || UserLoginChecker.isNicknameUnset();
    }

    /**
     * 昵称红点或任一全局红点标识是否生效
     */
    public static boolean hasAnyRedPoint() {
        // Returns true when forceShow is set, or when the nickname red point applies while enabled
        // is true and hidden is false.
        return RedPointFlags.forceShow || (hasNickNameRed() && RedPointFlags.enabled && !RedPointFlags.hidden);
    }

    public static void setMyMsgShowRed(boolean myMsgShowRed) {
    }

    public static void setInMyNewsActivity(boolean inMyNewsActivity) {
        RedPointManager.inMyNewsActivity = inMyNewsActivity;
    }

    public static void setShowRedPoint(boolean showRedPoint) {
        RedPointManager.showRedPoint = showRedPoint;
    }

    public static void setNickNameShowRed(boolean setNickNameShowRed) {
        RedPointManager.nickNameShowRed = setNickNameShowRed;
    }
}
