/*
 * Converts sizes between pixels and other units using the system display metrics, and measures
 * views outside a layout pass. convertDimension handles unit codes, four rounding helpers cover dp
 * and sp both ways, and measureView builds measure specs from a view's layout params, measures it,
 * and feeds getMeasuredWidth and getMeasuredHeight. Each method first offers its call to
 * PatchProxy and returns the proxy's result when isSupported is set.
 */
package com.prilania.android.util.android;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class SizeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SizeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns a float pixel value read from the metrics of Resources.getSystem(), not of any
     * Context; an unknown unit gives 0.
     */
    public static float convertDimension(float value, int unit) {
        Object[] args = new Object[]{new Float(value), new Integer(unit)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class floatType = Float.TYPE;
        Class[] paramTypes = new Class[]{floatType, Integer.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 5025270, paramTypes, floatType);
        if (proxyResult.isSupported) {
            return (Float)proxyResult.result;
        } else {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // Unit codes follow TypedValue.COMPLEX_UNIT_*: px, dip, sp, pt, in, mm
            switch(unit) {
            case 0:
                return value;
            case 1:
                return value * metrics.density;
            case 2:
                return value * metrics.scaledDensity;
            case 3:
                // A point is 1/72 inch, so at xdpi 440 a value of 72 pt gives 440 px.
                return value * metrics.xdpi * 0.013888889F;
            case 4:
                return value * metrics.xdpi;
            case 5:
                // Millimetres become inches through 1/25.4, so 25.4 mm at xdpi 440 gives about 440
                // px.
                return value * metrics.xdpi * 0.03937008F;
            default:
                return 0.0F;
            }
        }
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(dp)}, (Object)null, changeQuickRedirect, true, 5025266, new Class[]{Float.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (Integer)proxyResult.result : (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Same rounding in reverse, e.g. 28 px at density 2.75 gives 10.18 + 0.5, which truncates to
     * 10.
     */
    public static int pxToDp(float px) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(px)}, (Object)null, changeQuickRedirect, true, 5025267, new Class[]{Float.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (Integer)proxyResult.result : (int)(px / Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /**
     * scaledDensity includes the user's font scale, so the result follows the font-size setting.
     */
    public static int spToPx(float sp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(sp)}, (Object)null, changeQuickRedirect, true, 5025268, new Class[]{Float.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (Integer)proxyResult.result : (int)(sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static int pxToSp(float pxValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(pxValue)}, (Object)null, changeQuickRedirect, true, 5025269, new Class[]{Float.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? (Integer)proxyResult.result : (int)(pxValue / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * Posts the callback to the view's message queue, so the listener runs later on that thread,
     * not during this call; a null listener is skipped at run time.
     */
    public static void runWhenMeasured(final View view, final OnViewReadyListener listener) {
        if (!PatchProxy.proxy(new Object[]{view, listener}, (Object)null, changeQuickRedirect, true, 5025271, new Class[]{View.class, OnViewReadyListener.class}, Void.TYPE).isSupported) {
            view.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025265, new Class[0], Void.TYPE).isSupported) {
                        if (listener != null) {
                            listener.onViewReady(view);
                        }

                    }
                }
            });
        }
    }

    /**
     * Each getter measures the view anew, so calling both measures it twice.
     */
    public static int getMeasuredHeight(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 5025273, new Class[]{View.class}, Integer.TYPE);
        return proxyResult.isSupported ? (Integer)proxyResult.result : measureView(view)[1];
    }

    public static int getMeasuredWidth(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 5025272, new Class[]{View.class}, Integer.TYPE);
        return proxyResult.isSupported ? (Integer)proxyResult.result : measureView(view)[0];
    }

    /**
     * Missing layout params are treated as MATCH_PARENT width and WRAP_CONTENT height. The width
     * spec comes from getChildMeasureSpec with a zero unspecified parent spec, so a fixed pixel
     * width stays exact while MATCH_PARENT or WRAP_CONTENT leaves the width unconstrained. The
     * view's stored measured size is overwritten; the result is {width, height}.
     */
    public static int[] measureView(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 5025274, new Class[]{View.class}, int[].class);
        if (proxyResult.isSupported) {
            return (int[])proxyResult.result;
        } else {
            ViewGroup.LayoutParams viewParams = view.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = viewParams;
            if (viewParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            int height = layoutParams.height;
            int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
            int heightSpec;
            // Only a positive fixed height is imposed exactly; 0, MATCH_PARENT and WRAP_CONTENT
            // all let the view choose its height.
            if (height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }

            view.measure(widthSpec, heightSpec);
            return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
        }
    }

    /**
     * Callback for runWhenMeasured, handed the same view that was posted.
     */
    public interface OnViewReadyListener {
        void onViewReady(View view);
    }
}
