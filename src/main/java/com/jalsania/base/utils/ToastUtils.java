/*
 * Shows custom-layout toasts through many static entry points that all end in one of three
 * build-and-show sequences. Each of those sequences drops null or empty text, cancels the toast
 * held by the shared static instance, replaces that instance with a fresh one on the application
 * context, builds its Toast with the requested gravity, offsets and duration, stores the message
 * and shows it. A new call therefore replaces the previous toast instead of queueing behind it.
 * Used directly, the instance methods need the order create, setMessage, show.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsania.base.R;
import com.jalsania.base.base.BaseApplication;

public class ToastUtils {

    /**
     * Shared by every static call and kept after showing, so the next call can cancel the toast it
     * holds.
     */
    static ToastUtils instance;
    private Toast mToast;
    /**
     * Set only by createLongAt and createShortAt. createToast uses a local view and leaves this
     * null, so show cannot refresh that toast's text.
     */
    private TextView tv_dialog_toast_msg;
    private String message;
    private Context mContext;

    public ToastUtils(Context self) {
        mContext = self;
    }

    public static void showShort(String text) {
        showShortAt(text, Gravity.CENTER, 0, 0);
    }

    public static void showShortBottomRes(int resId) {
        // Toast offsets are in pixels, so this lifts the toast 300 pixels above the bottom edge.
        showShortAtGravity(BaseApplication.getInstance().getString(resId), Gravity.BOTTOM, 0, 300);
    }

    public static void showShortCenteredRes(int resId) {
        showShortCentered(BaseApplication.getInstance().getString(resId));
    }

    public static void showShortCentered(String text) {
        showShortAtGravity(text, Gravity.CENTER, 0, 0);
    }

    public static void showShortAtGravity(String text, int gravity, int xOffset, int yOffset) {
        // Returning before the cancel means blank text leaves the current toast on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (instance != null) {
            instance.cancel();
        }
        // The application context gives the new instance no reference to the calling screen.
        instance = new ToastUtils(BaseApplication.getInstance());
        instance.createShortAt(gravity, xOffset, yOffset);
        // The create call has already set the text from message, which is still null on a fresh
        // instance. show writes the real text just before displaying.
        instance.setMessage(text);
        instance.show();
    }

    public static void showShortAt(String text, int gravity, int xOffset, int yOffset) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (instance != null) {
            instance.cancel();
        }
        instance = new ToastUtils(BaseApplication.getInstance());
        instance.createShortAt(gravity, xOffset, yOffset);
        instance.setMessage(text);
        instance.show();
    }

    public static void showLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (instance != null) {
            instance.cancel();
        }
        instance = new ToastUtils(BaseApplication.getInstance());
        instance.createLongAt(Gravity.CENTER, 0, 0);
        instance.setMessage(text);
        instance.show();
    }

    // The other names the screens call the short centred toast by.
    public static void show(String text) {
        showShort(text);
    }

    public static void showToast(String text) {
        showShort(text);
    }

    public static void showToast(int resId) {
        showShort(BaseApplication.getInstance().getString(resId));
    }

    public static void showToastText(String text) {
        showShort(text);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showRes(int resId) {
        showToast(resId);
    }

    public static void showMessage(String text) {
        showShort(text);
    }

    public static void showError(String text) {
        showShort(text);
    }

    public static void showErrorToast(String text) {
        showShort(text);
    }

    public static void showWithOffset(String text, int gravity, int xOffset, int yOffset) {
        showShortAt(text, gravity, xOffset, yOffset);
    }

    /**
     * Only hides the Toast built by this instance. It does nothing before any create method has
     * run.
     */
    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * The text is copied from message at build time and the view is not kept, so setMessage must
     * come before this call for the text to appear.
     */
    public Toast createToast() {
        View v = View.inflate(mContext, R.layout.base_dialog_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_msg);
        mToast = new Toast(mContext);
        mToast.setView(v);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        tv.setText(message);
        return mToast;
    }

    public Toast createLongAt(int gravity, int xOffset, int yOffset) {
        View v = View.inflate(mContext, R.layout.base_dialog_toast, null);
        tv_dialog_toast_msg = (TextView) v.findViewById(R.id.tv_toast_msg);
        mToast = new Toast(mContext);
        mToast.setView(v);
        mToast.setGravity(gravity, xOffset, yOffset);
        mToast.setDuration(Toast.LENGTH_LONG);
        // Sets the text colour from the base_white resource through CompatUtils.getColor2 after
        // inflation, so it takes effect over whatever the layout specifies.
        tv_dialog_toast_msg.setTextColor(CompatUtils.getColor2(mContext, R.color.base_white));
        tv_dialog_toast_msg.setText(message);
        return mToast;
    }

    public Toast createShortAt(int gravity, int xOffset, int yOffset) {
        View v = View.inflate(mContext, R.layout.base_dialog_toast, null);
        tv_dialog_toast_msg = (TextView) v.findViewById(R.id.tv_toast_msg);
        mToast = new Toast(mContext);
        mToast.setView(v);
        mToast.setGravity(gravity, xOffset, yOffset);
        mToast.setDuration(Toast.LENGTH_SHORT);
        tv_dialog_toast_msg.setTextColor(CompatUtils.getColor2(mContext, R.color.base_white));
        tv_dialog_toast_msg.setText(message);
        return mToast;
    }

    public void setMessage(String text) {
        message = text;
    }

    public void show() {
        if (mToast != null) {
            // Needed for toasts from createToast, where this field stays null.
            if (tv_dialog_toast_msg != null) {
                tv_dialog_toast_msg.setText(message);
            }
            mToast.show();
        }

    }
}
