/*
 * Shows, hides and toggles the soft keyboard through the InputMethodManager fetched with
 * getSystemService("input_method"). It also hit-tests a touch against an EditText and estimates
 * whether the keyboard is open by comparing the root view's bottom with the visible window frame.
 * Every method except isKeyboardShowing first asks PatchProxy.proxy and returns early, or returns
 * its result, when that result is supported.
 */
package com.prilania.android.util.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class KeyboardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5025242, new Class[]{View.class}, Void.TYPE).isSupported || view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboardForView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5025243, new Class[]{View.class}, Void.TYPE).isSupported || view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void toggleKeyboard(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5025244, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboard(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5025245, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        if (imm != null && imm.isActive()) {
            // The decor view's token hides the keyboard for the whole activity window, whichever
            // view holds focus; when the manager is missing or not active, nothing happens.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, null, changeQuickRedirect, true, 5025246, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only an EditText can report a touch as outside; any other view, null included, returns
        // false.
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] leftTop = {0, 0};
        // The box is built in window coordinates and compared directly with the event's getX/getY,
        // so the event must be in that same frame. For a view at (10,20) sized 100x40 the box is
        // 10..110 by 20..60, and because the comparisons are strict, a touch at x=10 counts as
        // outside.
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = view.getHeight() + top;
        int right = view.getWidth() + left;
        return (event.getX() > ((float) left) && event.getX() < ((float) right) && event.getY() > ((float) top) && event.getY() < ((float) bottom)) ? false : true;
    }

    public static boolean isKeyboardShowing(View rootLayout) {
        Rect r = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = rootLayout.getResources().getDisplayMetrics();
        // If the keyboard shrinks the visible frame, its bottom rises above the root's bottom. At
        // a density of 3.0 the threshold is 300 px, so a 900 px difference reads as showing.
        float heightDiff = rootLayout.getBottom() - r.bottom;
        return heightDiff > 100.0f * metrics.density;
    }

    public static Boolean hideSoftInputFromView(Context context, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 5025247, new Class[]{Context.class, View.class}, Boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        // Returns the manager's own answer about whether it hid anything, or false when no manager
        // is available.
        return imm != null ? Boolean.valueOf(imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) : false;
    }
}
