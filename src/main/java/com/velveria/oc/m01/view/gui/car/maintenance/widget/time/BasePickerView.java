/*
 * Requires pickerConfig to be set before initBackground, and initBackground to run before
 * initStyle and setCancelable, which read the views it creates. A subclass then inflates into
 * contentContainer. show and dismiss either attach and detach rootView, or show and dismiss the
 * dialog. Dialog mode depends on isDialog, which returns false here, so only an override turns it
 * on. Animations run only in layer mode.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Base of the pick-up time picker: holds the container the subclass inflates its wheels into and
 * shows it either as a dialog (isDialog) or as a layer at the bottom of the activity's decor view
 * (TimePickerConfig.decorView when set), over the outside color.
 */
public class BasePickerView {
    protected final Context context;
    protected TimePickerConfig pickerConfig;
    protected ViewGroup contentContainer;
    protected View clickView;
    private ViewGroup rootView;
    private Dialog dialog;
    /**
     * Null until initAnim runs; show and dismiss skip animating while they are null.
     */
    private Animation inAnim, outAnim;
    /**
     * Remembered so show knows whether to take focus for the back key; only setCancelable changes
     * it.
     */
    private boolean cancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the outer layer (or the dialog) and the content container. */
    protected void initBackground() {
        // Created in both modes, so findViewById works either way.
        contentContainer = new FrameLayout(context);
        if (isDialog()) {
            // In dialog mode rootView stays null, so outsideColor and the bottom layout are not
            // used.
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            return;
        }
        // Full width and wrapped height, pinned to the bottom of the full-screen layer.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView = new FrameLayout(context);
        // The layer is painted with outsideColor, so it tints the screen around the picker.
        rootView.setBackgroundColor(pickerConfig.outsideColor);
        rootView.addView(contentContainer, lp);
    }

    /** Outside touches and the back key dismiss the picker as the config allows. */
    protected void initStyle() {
        if (rootView != null) {
            // The flag is read on each tap, so a later change to the config takes effect without
            // rerunning initStyle.
            rootView.setOnClickListener(v -> {
                if (pickerConfig.isOutsideCancel) {
                    dismiss();
                }
            });
            // Makes the content consume its own taps, so only touches outside it reach the layer's
            // listener.
            contentContainer.setClickable(true);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(pickerConfig.isOutsideCancel);
        }
    }

    /** The content slides in from the bottom and out again. */
    protected void initAnim() {
        // Offsets are fractions of the container's own height. The in animation starts one full
        // height down and ends in place; the out animation reverses it.
        inAnim = slide(1f, 0f);
        outAnim = slide(0f, 1f);
        // Keeps the content lowered after the out animation, so it stays off screen during the
        // wait before removal.
        outAnim.setFillAfter(true);
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        // 300 ms, which dismiss also uses as the delay before removing the layer.
        a.setDuration(300);
        return a;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Dialog mode hands this to the dialog. Layer mode handles back with a key listener
        // instead, which works only when the layer is focusable.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        } else if (rootView != null) {
            rootView.setFocusable(cancelable);
            rootView.setFocusableInTouchMode(cancelable);
            rootView.setOnKeyListener(cancelable ? (v, keyCode, event) -> {
                // Only the key-down of back counts, so one press dismisses once and the key-up
                // falls through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            } : null);
        }
    }

    /**
     * Searches only inside the content container, so views the subclass inflated are found but the
     * layer itself is not.
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    public boolean isShowing() {
        // In layer mode, the picker counts as showing while the layer is attached to a parent.
        return dialog != null ? dialog.isShowing() : rootView != null && rootView.getParent() != null;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        // Prevents adding the layer a second time; addView throws for a view that already has a
        // parent.
        if (isShowing()) {
            return;
        }
        // Falls back to the activity's decor view. context must be an Activity when no decorView
        // is configured, or the cast throws.
        ViewGroup decor = pickerConfig.decorView != null ? pickerConfig.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Focus lets the key listener installed by setCancelable receive the back key.
        if (cancelable) {
            rootView.requestFocus();
        }
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (outAnim != null) {
            contentContainer.startAnimation(outAnim);
        }
        // The parent is captured now so the delayed removal can still reach it. Removal waits for
        // the out animation's 300 ms, or is posted with no delay when there is no animation.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.postDelayed(() -> parent.removeView(rootView), outAnim != null ? outAnim.getDuration() : 0);
    }
}
