/*
 * Two static methods that return their String argument unchanged, null included.
 */
package com.prilania.android.util.android;

/**
 * 占位符工具类
 */
public class PassThroughUtils {

    public static com.prilania.shield.ChangeQuickRedirect changeQuickRedirect;

    public static String passThrough(String text) {
        return text;
    }

    public static String passThroughAlt(String altText) {
        return altText;
    }
}
