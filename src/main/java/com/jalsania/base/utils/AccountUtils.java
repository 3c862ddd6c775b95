package com.jalsania.base.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.jalsania.base.AppContext;

/**
 * The account state the pages ask for (isLoggedIn: the user is signed in; its callers also name it
 * isLogin and checkLogin), tap guards for account and purchase pages (each returns false for a tap
 * that follows the last allowed one too closely) and the text styles those pages use.
 */
public class AccountUtils {

    private AccountUtils() {
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return AppContext.getInstance().getPreferenceStore().isLoggedIn();
    }

    public static boolean checkLogin() {
        return isLoggedIn();
    }

    public static boolean canClick() {
        return ClickUtils.isClickAllowed();
    }

    public static boolean canProceed() {
        return ClickUtils.isClickAllowed();
    }

    public static boolean checkClick() {
        return ClickUtils.isClickAllowed();
    }

    public static boolean isAllowed() {
        return ClickUtils.isClickAllowed();
    }

    public static boolean canOperate() {
        return ClickUtils.isClickAllowed();
    }

    public static boolean isClickAllowed(long intervalMs) {
        return ClickUtils.isIntervalPassed(intervalMs);
    }

    public static void setBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Makes the clickable spans of the text work, without the tap highlight.
     */
    public static void decorate(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
