/*
 * Placeholder view built from widget_fish_bone: a background image with a GradualColor overlay
 * that slides horizontally across it. startAnimation builds one ObjectAnimator on first use, sized
 * from the image width, and loops it once a second. stopAnimation cancels it, and detaching from
 * the window does the same. BaseLoadingView drives it through these methods and setFishBgResource.
 */
package com.prilania.android.view.loading;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilania.android.view.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 鱼骨动画视图
 */
public class FishBoneAnimation extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView fishBgView;
    private GradualColor gradualView;
    //动画
    private ObjectAnimator translateAnimator;

    public FishBoneAnimation(Context context) {
        super(context);
        initView(context);
    }

    public FishBoneAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FishBoneAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FishBoneAnimation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5020664,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // With attachToRoot true the inflated children join this layout at once, so the lookups
        // just below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_fish_bone, this, true);
        this.fishBgView = findViewById(R.id.iv_fish_bg);
        this.gradualView = findViewById(R.id.gradual_view);
    }

    public void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020667,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
        }
    }

    public boolean isAnimating() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020668,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.translateAnimator != null && this.translateAnimator.isRunning();
    }

    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020665,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (this.translateAnimator == null) {
            // Width is 0 before the first layout pass, so the image is measured unconstrained to
            // get its natural width. The distance is fixed when the animator is created and is not
            // updated if the image later changes size.
            int bgWidth = this.fishBgView.getWidth();
            if (bgWidth == 0) {
                int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                this.fishBgView.measure(unspecified, unspecified);
                bgWidth = this.fishBgView.getMeasuredWidth();
            }
            Float layoutWidth = (float) bgWidth;
            // With one value the animation runs from the overlay's current translationX to
            // bgWidth. RESTART jumps back each cycle, so for a 1080 px image the overlay slides 0
            // to 1080 px every second.
            this.translateAnimator = ObjectAnimator.ofFloat(this.gradualView, "translationX", layoutWidth);
            this.translateAnimator.setDuration(1000);
            this.translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            this.translateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
        this.translateAnimator.start();
    }

    /**
     * 视图从窗口移除时将动画关闭
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020669,
                new Class[0], void.class).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        this.stopAnimation();
    }

    public void setFishBgResource(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 5020666,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // fishBgView stays null when initView returned early through the patch check.
        if (fishBgView == null) {
            return;
        }
        this.fishBgView.setImageResource(resId);
    }
}
