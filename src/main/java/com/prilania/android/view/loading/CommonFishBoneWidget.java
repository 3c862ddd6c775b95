/*
 * Draws a placeholder skeleton: a solid background, a gradient band sliding across it, and an
 * opaque cover layer with four rectangular holes through which the background and band show. An
 * 800 ms ValueAnimator repeats without end, maps its fraction to an x offset across the screen
 * width and invalidates. onDraw then repaints the background, draws the band at that offset, and
 * builds the holed cover in a separate layer. startAnimation begins the sweep; stopAnimation and
 * detaching from the window cancel it.
 */
package com.prilania.android.view.loading;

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

import androidx.annotation.Nullable;
import com.prilania.android.util.android.DisplayUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * FishBone Loading.
 */
public class CommonFishBoneWidget extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left edge of the band in pixels, from 0 up to the screen width, updated every frame.
     */
    private float shimmerOffset = 0f;
    /**
     * Created on the first startAnimation and reused after that.
     */
    private ValueAnimator animator;

    public CommonFishBoneWidget(Context context) {
        super(context);
    }

    public CommonFishBoneWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFishBoneWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonFishBoneWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020656,
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // 填充灰色背景
        canvas.drawColor(Color.parseColor("#F7F8F9"));
        //绘制渐变色
        drawGradientShimmer(canvas);

        // The off-screen layer is needed so the CLEAR rectangles in drawFishBone erase only the
        // cover, leaving the background and band below intact; restoreToCount composites the layer
        // back.
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 在白色背景上挖除所有方块区域
        drawFishBone(canvas);

        canvas.restoreToCount(layerId);
    }

    /**
     * 绘制鱼骨
     */
    private void drawFishBone(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020657,
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole layer with the cover before the holes are cut.
        canvas.drawRect(0, 0, getMeasuredWidth(),getMeasuredHeight(), paint);

        // 设置混合模式为挖除（关键部分，用于挖除绿色以内的白色区域）
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // CLEAR makes every pixel each following rectangle covers fully transparent in the layer.
        paint.setXfermode(mode);
        paint.setColor(Color.parseColor("#0CCE14"));
        paint.setStyle(Paint.Style.FILL);

        // In dp, the first hole spans 16 to 176 across and 110 to 140 down. The next three start
        // 24, 16 and 16 dp below the previous hole and are each 18 dp tall, giving tops of 164,
        // 198 and 232.
        float coolLeft = DisplayUtils.dpToPx(16F);
        float coolTop = DisplayUtils.dpToPx(110F);
        float coolRight = coolLeft + DisplayUtils.dpToPx(160F);
        float coolBottom = coolTop + DisplayUtils.dpToPx(30F);

        // 绘制小方块（第一块）
        canvas.drawRect(coolLeft, coolTop, coolRight, coolBottom , paint);

        float rect2Left  = coolLeft;
        float rect2Top  = coolBottom + DisplayUtils.dpToPx(24F);
        // Holes two and three stop 16 dp from the right edge; hole four stops 80 dp from it, so on
        // a 360 dp wide view it spans 16 to 280 dp.
        float rect2Right = getMeasuredWidth() - DisplayUtils.dpToPx(16F);
        float rect2Bottom = rect2Top  + DisplayUtils.dpToPx(18F);

        canvas.drawRect(rect2Left, rect2Top, rect2Right, rect2Bottom, paint);

        // 绘制第三个长方形（与第二个同宽）
        float rect3Left  = rect2Left;
        float rect3Top  = rect2Bottom + DisplayUtils.dpToPx(16F);
        float rect3Right = rect2Right;
        float rect3Bottom = rect3Top  + DisplayUtils.dpToPx(18F);

        canvas.drawRect(rect3Left, rect3Top, rect3Right, rect3Bottom, paint);

        // 绘制第四个长方形（右侧距边80dp）
        float rect4Left  = coolLeft;
        float rect4Top  = rect3Bottom  + DisplayUtils.dpToPx(16F);
        float rect4Right = getMeasuredWidth() - DisplayUtils.dpToPx(80F);
        float rect4Bottom = rect4Top  + DisplayUtils.dpToPx(18F);
        canvas.drawRect(rect4Left, rect4Top, rect4Right, rect4Bottom, paint);

        paint.setXfermode(null);
    }

    /**
     * 绘制渐变色（作为独立背景，不受挖空影响）
     */
    private void drawGradientShimmer(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020658,
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        // The band is 100 dp wide, and only that strip is filled, so nothing outside it is painted
        // by this shader.
        int layoutWidth = DisplayUtils.dpToPx(100F); // 渐变色的宽度
        float currentOffset = this.shimmerOffset;

        // 渐变的颜色数组
        int[] gradientColors = new int[]{
                Color.parseColor("#66F7F8F9"),
                Color.parseColor("#66EBECED"),
                Color.parseColor("#66EBECED"),
                Color.parseColor("#66F7F8F9")
        };

        // 设置渐变色的参数
        Paint gradientPaint = new Paint();
        LinearGradient shader = new LinearGradient(
                currentOffset, 0,  // 渐变起点 x1，y1
                currentOffset + layoutWidth, 0,  // 渐变终点 x2，y2
                gradientColors,
                null,
                Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(shader);

        // 绘制渐变长方形（作为底层）
        canvas.drawRect(currentOffset, 0, currentOffset + layoutWidth, getMeasuredHeight(), gradientPaint);
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 5020663,
                new Class[]{ValueAnimator.class}, void.class).isSupported) {
            return;
        }
        // The offset follows the screen width, not the view width; on a 1080 px screen at fraction
        // 0.5 the band starts at 540 px, and in a narrower view it leaves the view before the
        // cycle restarts.
        this.shimmerOffset = valueAnimator.getAnimatedFraction() * DisplayUtils.getScreenWidth(getContext());
        invalidate();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020660,
                new Class[0], void.class).isSupported) {
            return;
        }
        // Cancels only a running animator, so a stop before any start does nothing.
        if (isAnimating()) {
            animator.cancel();
        }
    }

    public boolean isAnimating() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020661,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return animator != null && animator.isRunning();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020659,
                new Class[0], void.class).isSupported) {
            return;
        }
        // The listener is added only when the animator is created, so repeated starts never
        // register it twice.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.setDuration(800); // 0.8秒完成平移
            animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        }
        animator.start();
    }

    /**
     * 视图从窗口移除时将动画关闭
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020662,
                new Class[0], void.class).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Stopping on detach keeps the infinite animator from invalidating a view no longer shown.
        this.stopAnimation();
    }
}
