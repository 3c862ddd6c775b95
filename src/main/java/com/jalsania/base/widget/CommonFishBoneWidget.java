/*
 * Draws a skeleton loading placeholder: a light gray fill, a moving translucent gradient band, and
 * a white mask with four bar-shaped holes, so the band shows only through the bars. onDraw paints
 * the background and the band on the base canvas, then draws the mask into a separate layer where
 * PorterDuff CLEAR erases the bar shapes before the layer is composited back. start creates one
 * repeating ValueAnimator whose updates move the band's offset across the screen width and
 * invalidate the view. stop cancels it, and detaching from the window calls stop. offset is the
 * state shared between the animator callback and the drawing.
 */
package com.jalsania.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

/**
 * 骨架屏占位加载视图，带横向扫光动画
 *
 */
public class CommonFishBoneWidget extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by start and reused by every later start call; until then it is null, which
     * isAnimating reports as not running.
     */
    private ValueAnimator animator;
    /**
     * Left edge of the shimmer band in pixels, written by onAnimationUpdate and read by
     * drawShimmer; it keeps its last value after stop.
     */
    private float offset = 0;

    public CommonFishBoneWidget(Context context) {
        super(context);
    }

    public CommonFishBoneWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFishBoneWidget(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonFishBoneWidget(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void drawFishBone(Canvas canvas) {
        // When PatchProxy reports the call as supported, the method returns without doing its own
        // work; the same guard opens every other method of this class.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020416,
                new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the whole view white; in onDraw this runs inside a saved layer, so the white hides
        // the shimmer everywhere except where the bars are erased below.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
        // CLEAR makes each later rect erase the layer to transparent instead of painting, so the
        // color set next has no visible effect and only the rect shapes matter.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.parseColor("#0CCE14"));
        paint.setStyle(Paint.Style.FILL);
        // Bars in dp: the first spans 16 to 176 across and 110 to 140 down; the next three are 18
        // tall at 164-182, 198-216 and 232-250, the first two ending 16dp from the right edge and
        // the last 80dp from it.
        float padding = DeviceUtils2.dpToPx(16.f);
        float top = DeviceUtils2.dpToPx(110.f);
        float bottom = top + DeviceUtils2.dpToPx(30.f);
        float right = padding + DeviceUtils2.dpToPx(160.f);
        canvas.drawRect(padding, top, right, bottom, paint);
        top = bottom + DeviceUtils2.dpToPx(24.f);
        bottom = top + DeviceUtils2.dpToPx(18.f);
        right = getMeasuredWidth() - DeviceUtils2.dpToPx(16.f);
        canvas.drawRect(padding, top, right, bottom, paint);
        top = bottom + DeviceUtils2.dpToPx(16.f);
        bottom = top + DeviceUtils2.dpToPx(18.f);
        canvas.drawRect(padding, top, right, bottom, paint);
        top = bottom + DeviceUtils2.dpToPx(16.f);
        bottom = top + DeviceUtils2.dpToPx(18.f);
        right = getMeasuredWidth() - DeviceUtils2.dpToPx(80.f);
        canvas.drawRect(padding, top, right, bottom, paint);
        paint.setXfermode(null);
    }

    private void drawShimmer(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020417,
                new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The band is 100dp wide and covers the full view height; only its horizontal position
        // changes between frames.
        int w = DeviceUtils2.dpToPx(100), h = getMeasuredHeight();
        int startColor = Color.parseColor("#66F7F8F9");
        int endColor = Color.parseColor("#66EBECED");
        int endColor2 = Color.parseColor("#66EBECED");
        int startColor2 = Color.parseColor("#66F7F8F9");
        Paint paint = new Paint();
        // With null positions the four colors are spaced evenly, so the band runs light, darker,
        // darker, light from left to right.
        paint.setShader(
            new LinearGradient(offset, 0, offset + w, 0, new int[]{startColor, endColor, endColor2, startColor2},
                null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(offset, 0, offset + w, h, paint);
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020419, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }
        // Cancelling only a running animator makes stop a no-op before start has ever created one.
        if (isAnimating()) {
            animator.cancel();
        }
    }

    public boolean isAnimating() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020420,
            new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return animator != null && animator.isRunning();
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020418, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }
        // Built once, running from 0 to 1 every 800 ms and repeating without end; later start
        // calls reuse this instance.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020421, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Stopping on detach keeps the endless animator from invalidating a view that is no longer
        // in a window.
        stop();
    }

    /**
     * 主绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020415,
                new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Order matters: background and band go on the base canvas first, then the mask gets its
        // own layer so CLEAR erases only the mask and not the band beneath it.
        canvas.drawColor(Color.parseColor("#F7F8F9"));
        drawShimmer(canvas);
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
            Canvas.ALL_SAVE_FLAG);
        drawFishBone(canvas);
        // Restoring composites the masked white layer over the band, leaving the band visible only
        // inside the erased bars.
        canvas.restoreToCount(layerId);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5020422,
                new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Scales the fraction by the screen width, not the view width; for example fraction 0.5 on
        // a 1080px screen puts the band's left edge at 540px, and invalidate redraws with that
        // offset.
        offset = DeviceUtils2.getScreenWidth(getContext()) * animation.getAnimatedFraction();
        invalidate();
    }
}
