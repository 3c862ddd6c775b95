/*
 * Converts between dp and px using display density, reads screen width, height and status bar
 * height, and can force a view to measure at its wanted size. Each method first calls
 * PatchProxy.proxy and returns the proxied value when it reports isSupported. Density comes from
 * three sources: a passed Context, the context from AppContextHolder.getContext() in dpToPx, and
 * Resources.getSystem() in dpToPxWithSystemResources, so results differ wherever those carry
 * different display metrics.
 */
package com.prilania.android.util.android;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.reflect.Field;

/**
 * 屏幕尺寸转换工具类
 */
public class DisplayUtils {

    /**
     * Hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void measureView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5025207, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // UNSPECIFIED on both axes makes the view measure to its own wanted size; read
        // getMeasuredWidth/Height afterwards.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * dp转px，依赖默认context
     */
    public static int dpToPx(float dpVal) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(dpVal)}, null, changeQuickRedirect, true, 5025209, new Class[]{Float.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Adding 0.5 before the int cast rounds non-negative values to nearest: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) ((dpVal * AppContextHolder.getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * dp转px，依赖传入的context
     */
    public static int dpToPxWithContext(Context context, float dpVal) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(dpVal)}, null, changeQuickRedirect, true, 5025208, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Same rounding as dpToPx, but with the given context's density.
        return (int) ((dpVal * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * dp转px（用于系统资源）
     */
    public static int dpToPxWithSystemResources(int pxValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(pxValue)}, null, changeQuickRedirect, true, 5025210, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // The parameter is multiplied by density like a dp value; Math.round rounds halves up, and
        // Resources.getSystem() supplies the system display metrics, not those of an app context.
        return Math.round(pxValue * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * px转dp
     */
    public static int pxToDp(Context context, float pxVal) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(pxVal)}, null, changeQuickRedirect, true, 5025211, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Divides by density and rounds non-negative values to nearest: 1080 px at 2.75 is about
        // 392.7, plus 0.5 truncates to 393.
        return (int) ((pxVal / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 获取屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5025212, new Class[]{Context.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕宽度（dp）
     */
    public static int getScreenWidthDp(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5025213, new Class[]{Context.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Pixel width passed through pxToDp, so it carries the same rounding.
        return pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * 获取屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5025214, new Class[]{Context.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度
     * <p>
     * 通过反射 com.android.internal.R$dimen
     *
     * @return 状态栏高度, 0 表示获取状态栏高度失败
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5025215, new Class[]{Context.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int statusBarHeight = 0;
        try {
            // The R$dimen class is loaded by name and instantiated only so the status_bar_height
            // field can be read; the field's value is a resource id.
            Class<?> dimenClz = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClz.newInstance();
            Field field = dimenClz.getField("status_bar_height");
            String str = field.get(dimen).toString();
            // The id is turned into text and parsed back to an int, then resolved to pixels by
            // getDimensionPixelSize.
            int id = Integer.parseInt(str);
            statusBarHeight = context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
