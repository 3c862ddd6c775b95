/*
 * Shows a full-width banner at the top of an Activity by adding an inflated layout directly to its
 * window manager, and removes it after three seconds or on an explicit dismiss. The constructor
 * prepares the layout params and finds the title and clickable content views; setContent fills
 * them, show attaches the view and schedules the timed removal, and dismiss detaches it. The
 * `shown` flag is the shared state that stops dismiss from removing a view that is not attached,
 * and the posted task reads it through isShown.
 */
package com.velveria.oc.m01.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class InspireTaskDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DELAY_MILLIS = 3000;
    private final Handler handler = new Handler();
    private boolean shown = false;
    private Activity activity;
    private View rootView;
    private WindowManager windowManager;
    private LinearLayout contentView;
    private TextView titleView;
    private WindowManager.LayoutParams layoutParams;

    public InspireTaskDialog(@NonNull Activity activity) {
        this.activity = activity;
        this.layoutParams = new WindowManager.LayoutParams();
        // Touches outside the banner go to the windows behind it, and it never takes key focus, so
        // the Activity underneath stays usable while it is shown.
        this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL  | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.layoutParams.dimAmount = 1.0f;
        // With TOP gravity, y is the offset down from the top edge, here 10 dp.
        this.layoutParams.y = DeviceUtils2.dpToPx(10);
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.gravity = Gravity.TOP;

        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_inspire_task, null);
        this.titleView = this.rootView.findViewById(R.id.title);
        this.contentView = this.rootView.findViewById(R.id.dialogContent);
    }

    static boolean isShown(InspireTaskDialog inspireTaskDialog) {
        return inspireTaskDialog.shown;
    }

    public void dismiss() {
        // When PatchProxy reports the call as supported, the body is skipped; dismiss, setContent,
        // show and the timed task all start with this guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.shown) {
            return;
        }
        // Returns early only when the Activity is both finishing and destroyed; in any other state
        // the view is removed.
        if (this.activity.isFinishing() && this.activity.isDestroyed()) {
            return;
        }
        // The flag is cleared before removeView, so a later timed task or a second dismiss call
        // sees false and does nothing.
        this.shown = false;
        this.windowManager.removeView(this.rootView);
    }

    public void setContent(String content, View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{content, listener}, this, changeQuickRedirect, false, 5018615, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setText(content);
        // A null listener leaves whatever listener was set before on the content view.
        if (listener != null) {
            this.contentView.setOnClickListener(listener);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.windowManager.addView(this.rootView, this.layoutParams);
        this.shown = true;
        if (this.handler != null) {
            // Clearing every pending callback first means a repeated show restarts the
            // three-second timer, instead of letting an older task cut the new display short.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018612, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (InspireTaskDialog.isShown(InspireTaskDialog.this)) {
                        InspireTaskDialog.this.dismiss();
                    }
                }
            }, 3000);
        }
    }
}
