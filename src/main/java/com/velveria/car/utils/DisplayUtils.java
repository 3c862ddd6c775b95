/*
 * Converts between px and dp by the display density and reads screen size and status bar height
 * from the context's resources. The dp screen sizes go through pxToDp, so they share its rounding.
 */
package com.velveria.car.utils;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Function: 显示屏相关工具类，提供获取屏幕尺寸、像素密度转换等功能
 */
public class DisplayUtils {

    /**
     * 像素转dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up: 300 px at density 2.75
        // gives 109.09 + 0.5, cast to 109.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转像素
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 16 dp at density 2.75 gives 44.0 + 0.5, cast to 44.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕宽度，单位px
     * @param context 上下文
     * @return int
     */
    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度，单位：px
     *
     * @param context 上下文
     * @return int
     */
    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度，单位dp
     *
     * @param context 上下文
     * @return int
     */
    public static int getScreenWidthDp(Context context) {
        return pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * 获取屏幕高度，单位：dp
     * @param context 上下文
     * @return int
     */
    public static int getScreenHeightDp(Context context) {
        return pxToDp(context, context.getResources().getDisplayMetrics().heightPixels);
    }
    /**
     * 获取状态栏高度，失败时返回 0
     * @param context 上下文
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // The status_bar_height id is read by reflection from the internal android R$dimen
            // class; if the class, field or resource lookup fails, the exception is printed and 0
            // is returned.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The field's value is turned into a resource id through its text, and
            // getDimensionPixelSize then turns that id into pixels.
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return statusBarHeight;
    }
}
