package com.yanzhenjie.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Base for animated loading drawables. A looping 0 to 1 animator feeds setProgress, and each frame
 * asks the host Drawable.Callback to redraw.
 */
public abstract class LoadingDrawable {
    private Drawable.Callback callback;

    /**
     * Length of one animation loop, in milliseconds.
     */
    private static final long DEFAULT_DURATION = 1333L;

    protected float size;
    protected float defaultSize;
    protected long duration;

    private ValueAnimator animator;

    protected final Rect bounds = new Rect();

    private final ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float floatValue = (Float) animation.getAnimatedValue();

                    // Progress is updated before the redraw request, so draw sees the new value.
                    setProgress(floatValue);
                    invalidate();
                }
            };

    public LoadingDrawable(Context context) {
        // Both sizes start at 56dp, converted to pixels for this context's display density.
        this.size = this.defaultSize = Utils.dpToPx(context, 56);

        this.duration = DEFAULT_DURATION;

        initAnimator();
    }

    private void invalidate() {
        callback.invalidateDrawable(null);
    }

    private void initAnimator() {
        // The animation runs linearly from 0 to 1 and restarts forever, so setProgress sees a
        // steady sawtooth with one period per duration.
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(this.duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updateListener);
    }

    /**
     * Sets the current progress.
     *
     * @param progress A progress interpretation of the current animation; 0 indicates the start, and 1 indicates the end.
     */
    protected abstract void setProgress(float progress);

    /**
     * Prepare {@link LoadingDrawable}
     */
    protected abstract void prepare();

    /**
     * Set the alpha.
     *
     * @param alpha the alpha value.
     */
    protected abstract void setAlpha(int alpha);

    /**
     * Draws into the bounds last copied in by setBounds.
     */
    protected void draw(Canvas canvas) {
        drawInBounds(canvas, this.bounds);
    }

    /**
     * Please use {@link LoadingDrawable#draw(Canvas)}.
     */
    @Deprecated
    protected void drawInBounds(Canvas canvas, Rect bounds) {
    }

    /**
     * Set the ColorFilter to be used while rendering.
     *
     * @param cf The ColorFilter to use while rendering.
     */
    protected abstract void setColorFilter(ColorFilter cf);

    boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * Copies into the drawable's own Rect, so later changes to the caller's Rect do not move the
     * drawing.
     */
    void setBounds(Rect bounds) {
        this.bounds.set(bounds);
    }

    void setCallback(Drawable.Callback callback) {
        this.callback = callback;
    }

    /**
     * {@link LoadingDrawable} start.
     */
    void start() {
        prepare();
        // stop() removes the update listener and zeroes repeat count and duration. These lines
        // restore all three, so a start after stop loops at full length again.
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(this.duration);
        animator.start();
    }

    /**
     * {@link LoadingDrawable} stop.
     */
    void stop() {
        // The listener goes first, so end() does not push a final progress frame. A repeat of 0
        // and a duration of 0 let end() finish at once.
        animator.removeUpdateListener(updateListener);
        animator.setRepeatCount(0);
        animator.setDuration(0L);
        animator.end();
    }

    /**
     * You can do some action when the Loading start and stop.
     *
     * @param listener the listener.
     */
    protected void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }
}
