/*
 * Converts between density-independent pixels and pixels using the display density from the
 * context's resources, and reports screen width and height in either unit. It also reads the
 * status bar height through reflection on a platform resource class, and measures a view without
 * constraints. The dp getters pass the raw pixel sizes through pxToDp. Every method first calls
 * PatchProxy.proxy and returns its result when isSupported is set.
 */
package app.util3;

import android.content.Context;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 5014868, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: at density
        // 2.75, 10 dp gives 27.5 + 0.5, which truncates to 28 px.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    public static int getScreenHeightDp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014873, new Class[]{Context.class}, Integer.TYPE);
        // The pixel height is divided by density and rounded by pxToDp, so 2340 px at density 2.75
        // gives 850.9 + 0.5, which truncates to 851 dp.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : pxToDp(context, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getScreenHeightPx(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014872, new Class[]{Context.class}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014871, new Class[]{Context.class}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int getScreenWidthPx(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014870, new Class[]{Context.class}, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014874, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int statusBarHeight = 0;
        try {
            // Read the status bar height resource id from the internal dimen class
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = c.newInstance();
            // The field holds an int resource id. It is read as an object, turned to text and
            // parsed back to int, and getDimensionPixelSize then resolves it to pixels for this
            // context.
            statusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(c.getField("status_bar_height").get(dimenInstance).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static void measureView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5014867, new Class[]{View.class}, Void.TYPE).isSupported) {
            // UNSPECIFIED on both axes makes the view report its natural size. Read it
            // afterwards with getMeasuredWidth and getMeasuredHeight.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 5014869, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        // Inverse of dpToPx with the same rounding: 1080 px at density 2.75 gives 392.7 + 0.5,
        // which truncates to 393 dp.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
