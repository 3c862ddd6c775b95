/*
 * A loading image that spins only while it is both attached to a window and actually visible.
 * Attaching and every visibility change run updateSpin, which starts a fresh endless rotation or
 * cancels the current one; detaching always cancels. Each restart builds a new animator, so the
 * turn begins again from 0 degrees.
 */
package com.velveria.oc.m01.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A loading image that turns round once a second while it is shown on screen.
 */
public class ProgressImageView extends AppCompatImageView {
    /**
     * The running rotation, or null before the view is first shown; after a cancel it stays set
     * but is no longer running.
     */
    private ObjectAnimator spin;

    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (spin != null) {
            spin.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateSpin();
    }

    private void updateSpin() {
        // isShown also checks every ancestor, so hiding a parent stops the spin too.
        boolean shown = isAttachedToWindow() && isShown();
        // The running check keeps repeated visibility events from restarting a rotation that is
        // already under way.
        if (shown && (spin == null || !spin.isRunning())) {
            spin = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            spin.setDuration(1000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            spin.start();
        } else if (!shown && spin != null) {
            spin.cancel();
        }
    }
}
