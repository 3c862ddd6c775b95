package com.jalsania.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling of the app's screens: a transparent bar the content draws under, and dark
 * (light-mode) icons on light pages.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Dark status bar icons and text, for pages with a light top.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarDarkText(Activity activity) {
        setLightMode(activity);
    }

    /**
     * White status bar icons and text, for pages with a dark or image top.
     */
    public static void setLightStatusBarIcons(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The plain white status bar above the page (dark icons come with setLightMode).
     */
    public static void setStatusBarColor(Activity activity, View topView) {
        setStatusBarColor(activity, Color.WHITE, topView);
    }

    /**
     * A status bar of the given color above the page; a transparent one is setTransparent (the
     * page drawn beneath it, topView moved down).
     */
    public static void setStatusBarColor(Activity activity, int color, View topView) {
        if (color == Color.TRANSPARENT) {
            setTransparent(activity, topView);
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * A transparent status bar with the page drawn beneath it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * As setTransparent; a given view (the page's top bar) is moved down by the status bar height.
     */
    public static void setTransparent(Activity activity, View topView) {
        setTransparent(activity);
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + getStatusBarHeight(activity),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    /**
     * A window without its own background, so a proxy page that only opens another page shows nothing.
     */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);
    }

    /**
     * The page's status bar: transparent, the page drawn beneath it.
     */
    public static void setupStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
