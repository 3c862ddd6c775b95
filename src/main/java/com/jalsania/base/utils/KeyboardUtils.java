/*
 * Static helpers for the soft keyboard and EditText input. They set input types, show, hide or
 * toggle the keyboard through the InputMethodManager system service, test whether the keyboard
 * covers the window, and turn Enter presses and outside touches into results or actions. Each
 * public method first passes its arguments to PatchProxy.proxy with changeQuickRedirect; when that
 * result reports isSupported, the method returns it or returns at once. The hide methods differ in
 * which window token they use and in their null and isActive checks. The forced show in
 * showKeyboard affects what toggleKeyboard can hide.
 */
package com.jalsania.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class KeyboardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so the class is only used through its static methods.
     */
    private KeyboardUtils() {
    }

    public static void setTextInputType(EditText et) {
        if (PatchProxy.proxy(new Object[]{et}, null, changeQuickRedirect, true, 5020257, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        // setInputType replaces the whole type, so any earlier flags, such as a password
        // variation, are cleared.
        et.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public static void setUriInputType(EditText et) {
        if (PatchProxy.proxy(new Object[]{et}, null, changeQuickRedirect, true, 5020256, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        // The URI variation is OR-ed onto the text class, and like setTextInputType this
        // overwrites any earlier type.
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
    }

    public static void hideKeyboard(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5020259, new Class[]{Activity.class}, Void.TYPE).isSupported || activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            // The decor view's token covers the whole window, so no focused view is needed;
            // isActive skips the call when no view is using the input method.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFromView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5020253, new Class[]{View.class}, Void.TYPE).isSupported || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Unlike hideKeyboard, this checks neither whether the service is null nor isActive.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Boolean hideKeyboardForResult(Context context, View currentInputView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, currentInputView}, null, changeQuickRedirect, true, 5020261, new Class[]{Context.class, View.class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The result is what hideSoftInputFromWindow reports, and a missing service gives
            // false; currentInputView must be non-null.
            return Boolean.valueOf(imm.hideSoftInputFromWindow(currentInputView.getWindowToken(), 0));
        }
        return false;
    }

    public static void hideKeyboardIfActive(Context context, View view) {
        if (PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 5020254, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Only the view is null-checked; context and the service are expected to be present.
        if (view != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardShowing(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5020251, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Rect r = new Rect();
        // Fills r with the part of the window left visible, which shrinks when the keyboard covers
        // the bottom.
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Keyboard is considered shown when more than 100dp of the view is covered
        int heightDiff = rootView.getBottom() - r.bottom;
        // Worked example: at density 3 the threshold is 300 px, and a view bottom of 2000 with a
        // visible bottom of 1200 gives 800, so true.
        return heightDiff > 100.0f * dm.density;
    }

    public static boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, ev}, null, changeQuickRedirect, true, 5020260, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (v instanceof EditText) {
            int[] l = {0, 0};
            // The location is in window coordinates, so ev must be in window space too, as for an
            // event dispatched to the activity.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges are exclusive. For an EditText at (100, 200) sized 300 by 80, a touch is
            // inside only when 100 < x < 400 and 200 < y < 280, so a touch exactly on the border
            // counts as outside.
            if (((float) left) < ev.getX() && ev.getX() < ((float) right) && ((float) top) < ev.getY() && ev.getY() < ((float) bottom)) {
                return false;
            }
            return true;
        }
        // A view that is not an EditText never counts as touched outside.
        return false;
    }

    public static void setOnEnterClickListener(EditText editText, final View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{editText, listener}, null, changeQuickRedirect, true, 5020258, new Class[]{EditText.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any OnKeyListener already set on the field.
        editText.setOnKeyListener(new View.OnKeyListener() {
            // The listener has its own field and passes itself rather than null to the proxy, with
            // false for an instance call.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 5020250, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                } else if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                } else {
                    listener.onClick(v);
                    return true;
                }
            }
        });
    }

    public static void showKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5020252, new Class[]{View.class}, Void.TYPE).isSupported || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is shown even when the user did not ask for it.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void toggleKeyboard(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020255, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // 0 adds no show flag. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
        // SHOW_FORCED, as showKeyboard does, so toggling may not hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
