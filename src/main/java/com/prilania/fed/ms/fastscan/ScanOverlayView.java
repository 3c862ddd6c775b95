/*
 * Draws a horizontal gradient bar that sweeps down a centered square scan frame. onSizeChanged
 * computes the square and drops the cached gradient and animator. The next onDraw rebuilds the
 * gradient, draws the bar at lineOffset and starts the animator if it is not running. The animator
 * loops lineOffset from 0 to the frame height and invalidates a band around the bar on each
 * update, which brings on the next onDraw.
 */
package com.prilania.fed.ms.fastscan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;
import com.jalsania.base.utils.DensityUtils;

/** 快扫控件样式
 */
public class ScanOverlayView extends View {
    private Paint           paint;
    private ValueAnimator   animator;
    /**
     * Built from the bounds in place at the first draw, and rebuilt on the next draw after the
     * size changes.
     */
    private LinearGradient  gradient;
    /**
     * Distance of the bar's top edge below originY, driven by the animator.
     */
    private float lineOffset;

    private float originX;
    private float originY;

    private float scanWidth;
    private float scanHeight;
    /**
     * Bar thickness in pixels: 2 dp, converted once at construction.
     */
    private float lineWidth;

    public ScanOverlayView(Context context) {
        this(context, null);
    }

    public ScanOverlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /** 画扫描条
     *
     * @param canvas android绘图canvas
     */
    private void drawScanLine(Canvas canvas) {
        // Stays zero until onSizeChanged has run, so nothing is drawn before the view has a size.
        if (scanWidth == 0) {
            return;
        }
        if (gradient == null) {
            float kx0  = originX;
            float ky0  = originY;
            float kx1  = originX + scanWidth;
            float ky1  = originY;
            int[]  kcolors = {
                    ContextCompat.getColor(getContext(), R.color.scan_line_color1),
                    ContextCompat.getColor(getContext(), R.color.scan_line_color2),
                    ContextCompat.getColor(getContext(), R.color.scan_line_color3),
                    ContextCompat.getColor(getContext(), R.color.scan_line_color2),
                    ContextCompat.getColor(getContext(), R.color.scan_line_color1)
            };
            // With null positions the five colors are spaced evenly, so the bar fades from color1
            // at both ends to color3 in the middle. The gradient spans exactly the bar's width.
            float kpositions[] = null;
            Shader.TileMode tmode = Shader.TileMode.CLAMP;
            gradient = new LinearGradient(kx0, ky0, kx1, ky1, kcolors, kpositions, tmode);
            paint.setShader(gradient);
        }
        canvas.drawRect(originX, originY + lineOffset, originX + scanWidth, originY + lineOffset + lineWidth, paint);
    }

    /**
     * 更新快扫扫描框位置、基于当前容器位置偏移16dp，左右、上下均为等距偏移。
     * 取当前视图宽高中较小的一边作为扫描边长。
     */
    private void updateScanBounds() {
        // The shorter side minus a 16 dp margin on each side becomes the square's side. For
        // example, a 1080x1920 px view with dp2px(16) = 48 gives a side of 984, originX 48 and
        // originY (1920 - 984) / 2 = 468.
        if (getWidth() < getHeight()) {
            float boundWidth = DensityUtils.dp2px(16);
            scanHeight = scanWidth = getWidth() - boundWidth * 2;
        } else {
            float boundWidth = DensityUtils.dp2px(16);
            scanHeight = scanWidth = getHeight() - boundWidth * 2;
        }
        originX = (getWidth() - scanWidth) / 2;
        originY = (getHeight() - scanHeight) / 2;
    }

    private void initPaint() {
        lineWidth = DensityUtils.dp2px(2);
        paint = new Paint();
    }

    /**
     * 执行扫描条动画
     */
    private void startScanAnimation() {
        if (scanWidth == 0) {
            return;
        }
        if (animator == null) {
            // Built with the current scanHeight, which is why onSizeChanged discards it.
            animator = ValueAnimator.ofFloat(0, scanHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lineOffset = (float)animation.getAnimatedValue();
                    // postInvalidate may be called from any thread; only a 20 px band centred on
                    // the bar's top edge is marked dirty.
                    postInvalidate((int)originX, (int)(originY + lineOffset - 10), (int)(originX + scanWidth),
                            (int)(originY + lineOffset + 10));
                }
            });
            animator.setDuration(2500);
            animator.setInterpolator(new LinearInterpolator());
            // With the default restart mode, each 2.5 s pass jumps back to the top.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScanLine(canvas);
        startScanAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScanBounds();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        gradient = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Restarted by the next draw once the view is attached again.
        if (animator != null) {
            animator.cancel();
        }
    }
}
