/*
 * A RelativeLayout-based button that centers either a text label or an image, plus a hidden
 * loading image that spins in its place while loading. One touch listener takes every event. It
 * dims the button while pressed and calls the stored click listener only on an up inside the
 * bounds, and only when enabled and not loading. Both touch handling and setEnable go through
 * updateAlpha, which tracks the dimmed state and, when scaling is on, runs scale animations
 * through AnimatorHelper. The is_bg_alpha attribute decides whether the alpha goes to the whole
 * button or only to its content.
 */
package com.velveria.oc.m01.ble.gui.component;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.android.util.android.SizeUtils;
import com.velveria.oc.m01.ble.R;

/**
 * desc: 加载按钮
 */
public class VehicleLoadingButton extends RelativeLayout {
    /**
     * Default passed to getResourceId, so a missing src or loading_src attribute can be told apart
     * from one that was set.
     */
    private static final int NO_RESOURCE = Integer.MIN_VALUE;
    private boolean loading = false;
    /**
     * Kept apart from View's own enabled flag: only setEnable changes it, and the touch listener
     * reads it through isButtonEnabled.
     */
    private boolean enabled = true;
    private boolean bgAlpha = true;
    private boolean scaleEnabled = false;
    /**
     * True when the last updateAlpha call applied a value other than 1; the scale animation runs
     * only when this changes.
     */
    private boolean dimmed = false;

    private View contentView;
    private ImageView loadingView;
    /**
     * Holds the scale animator, not the spinner. It is cancelled before being replaced and again
     * on detach.
     */
    private AnimatorSet loadingAnimator;
    /**
     * Stored here because setOnClickListener is overridden, so View's built-in click handling
     * never receives the listener.
     */
    private OnClickListener clickListener;

    public VehicleLoadingButton(Context context) {
        this(context,null);
    }

    public VehicleLoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VehicleLoadingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * 初始化xml的布局
     * @param attrs AttributeSet
     */
    private void initAttributes(AttributeSet attrs) {

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VehicleLoadingButton);
        int srcResId = array.getResourceId(R.styleable.VehicleLoadingButton_android_src, NO_RESOURCE);
        int imgWidth = array.getDimensionPixelSize(R.styleable.VehicleLoadingButton_img_width, LayoutParams.MATCH_PARENT);
        int imgHeight = array.getDimensionPixelSize(R.styleable.VehicleLoadingButton_img_height, LayoutParams.MATCH_PARENT);
        // Read in pixels and converted with pxToSp below, since TextView.setTextSize(float) takes
        // sp.
        float textSize = array.getDimension(R.styleable.VehicleLoadingButton_android_textSize, DeviceUtils2.dpToPx(16));
        int textColor = array.getColor(R.styleable.VehicleLoadingButton_android_textColor, 0xff999999);
        String text = array.getString(R.styleable.VehicleLoadingButton_android_text);
        int loadingWidth = array.getDimensionPixelSize(R.styleable.VehicleLoadingButton_loading_width, SizeUtils.dpToPx(30));
        int loadingHeight = array.getDimensionPixelSize(R.styleable.VehicleLoadingButton_loading_height, SizeUtils.dpToPx(30));
        int loadingSrcRes = array.getResourceId(R.styleable.VehicleLoadingButton_loading_src, NO_RESOURCE);
        bgAlpha = array.getBoolean(R.styleable.VehicleLoadingButton_is_bg_alpha, true);
        scaleEnabled = array.getBoolean(R.styleable.VehicleLoadingButton_is_scale, false);
        array.recycle();
        // Text takes priority: if both text and src are given, only the TextView is built. If
        // neither is given, contentView stays null, which the later null and instanceof checks
        // allow for.
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(getContext());
            view.setTextSize(SizeUtils.pxToSp(textSize));
            view.setTextColor(textColor);
            view.setText(text);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_IN_PARENT, -1);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(params);
            addView(view);
            contentView = view;
        } else if (srcResId != NO_RESOURCE) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(srcResId);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
            params.addRule(CENTER_IN_PARENT);
            view.setLayoutParams(params);
            addView(view);
            contentView = view;
        }
        // Returning true for every event means View.onTouchEvent never runs, so all click and
        // press behaviour comes from this listener.
        setOnTouchListener(new OnTouchListener() {

            @SuppressLint("all")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While loading or disabled, events are swallowed without any alpha change, so the
                // 0.5 disabled dim stays.
                if (isLoading() || !isButtonEnabled()) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        updateAlpha(0.7f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Sliding the finger out restores full alpha and sliding back in dims
                        // again, which hints whether releasing will count as a click.
                        if (isPointInside(event)) {
                            updateAlpha(0.7f);
                        } else {
                            updateAlpha(1);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // CANCEL shares the alpha reset but never clicks; an UP outside the bounds
                        // likewise only resets.
                        if (event.getAction() == MotionEvent.ACTION_UP && isPointInside(event)) {
                            if (clickListener != null && !isLoading()) {
                                clickListener.onClick(VehicleLoadingButton.this);
                            }
                        }
                        updateAlpha(1);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        createLoadingView(loadingWidth, loadingHeight, loadingSrcRes);
    }

    /**
     * 点击过程中判断点是否在内部
     */
    private boolean isPointInside(MotionEvent event) {
        // Bounds in the view's own coordinates: for a 200px-wide button, x = -5 or x = 201 counts
        // as outside.
        return event.getX() >= 0 && event.getX() <= getRight() - getLeft()
                && event.getY() >= 0 && event.getY() <= getBottom() - getTop();
    }

    /**
     * 创建加载视图
     * @param loadingSrcRes    资源文件
     */
    private void createLoadingView(int loadingWidth, int loadingHeight, int loadingSrcRes) {

        loadingView = new ImageView(getContext());
        // Falls back to the bundled blue loading icon when no loading_src was given.
        loadingView.setImageResource(loadingSrcRes == NO_RESOURCE ? R.drawable.icon_loading_blue : loadingSrcRes);
        LayoutParams layoutParams = new LayoutParams(loadingWidth, loadingHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loadingView.setLayoutParams(layoutParams);
        // Starts hidden. It is added after the content, so it draws above it and is centered in
        // the same spot.
        loadingView.setVisibility(GONE);
        addView(loadingView);
    }

    /**
     * 更新动画透明度
     * @param alpha 透明度
     */
    private void updateAlpha(float alpha) {

        // Any value other than 1 counts as dimmed: both the 0.7 press and the 0.5 disable, so
        // disabling also triggers the scale-out animation.
        boolean scaled = alpha != 1;

        if (scaleEnabled) {
            // Only a change of state starts an animation, so repeated MOVE events inside the
            // bounds don't restart it. A running animator is cancelled first so two never fight
            // over the scale.
            if (scaled != dimmed) {
                if (loadingAnimator!=null)
                    loadingAnimator.cancel();
                if (scaled) {
                    loadingAnimator = AnimatorHelper.Companion.scaleOut(this,null);
                } else {
                    loadingAnimator = AnimatorHelper.Companion.scaleIn(this,null);
                }
            }
        }
        // Updated even when scaling is off, so turning scaling on later compares against the true
        // current state.
        dimmed = scaled;

        if (bgAlpha) {
            setAlpha(alpha);
        } else {
            if (contentView != null)
                contentView.setAlpha(alpha);
        }
    }

    /**
     * 开始加载
     */
    private void startLoading() {

        if (loadingView == null) return;
        // If the spinner is already visible on screen, it is left running rather than restarted.
        if (loadingView.isShown()) {
            return;
        }

        if (contentView != null) {
            contentView.clearAnimation();
            contentView.setVisibility(GONE);
        }
        //加载器的动画
        Animation animation = new RotateAnimation(0, 358, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The rotation restarts endlessly, one turn per 1000 ms; the linear interpolator keeps the
        // speed constant.
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);

        loadingView.setVisibility(VISIBLE);
        loadingView.startAnimation(animation);
    }

    /**
     * 停止加载
     */
    private void stopLoading() {
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(GONE);
            if (contentView != null)
                contentView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置加载动画
     */
    public void setLoading(boolean loading) {
        // Repeating the current state does nothing, so calling setLoading(true) twice neither
        // restarts the spin nor hides anything twice.
        if (loading == this.loading) return;
        this.loading = loading;

        if (loading) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    /**
     * 设置Enable
     * @param enabled    是否可用
     */
    public void setEnable(boolean enabled) {
        // Only the custom flag and the alpha change; View.setEnabled is not called. Re-enabling
        // sets alpha back to 1 and, with scaling on, scales back in.
        this.enabled = enabled;
        updateAlpha(enabled ? 1 : 0.5f);
    }

    /**
     * 设置加载的资源文件
     * @param resId    资源文件
     */
    public void setLoadingResource(int resId) {
        // Changes the icon without touching visibility, so it can be called while loading.
        if (loadingView != null) {
            loadingView.setImageResource(resId);
        }
    }

    /**
     * 设置展示的资源文件
     * @param resId    资源文件
     */
    public void setImageResource(int resId) {
        // Does nothing when the content is text or when there is no content.
        if (contentView instanceof ImageView) {
            ((ImageView) contentView).setImageResource(resId);
        }
    }

    /**
     * 设置展示的文本
     */
    public void setText(String text) {
        // Does nothing unless the button was built with a text label.
        if (contentView instanceof TextView) {
            ((TextView) contentView).setText(text);
        }
    }

    /**
     * 设置文本
     * @param resId 资源文件
     */
    public void setTextResource(int resId) {
        if (contentView instanceof TextView) {
            ((TextView) contentView).setText(resId);
        }
    }

    /**
     * 设置点击监听
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Keeps the listener for the touch handler and does not call super, so no standard click
        // handling is set up.
        this.clickListener = l;
    }

    /**
     * button是否可点击
     */
    @Override
    public boolean isClickable() {
        // Reports the custom enabled flag rather than View's clickable state.
        return isButtonEnabled();
    }

    public boolean isButtonEnabled() {
        return enabled;
    }

    public View getView() {
        return contentView;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops any scale animation still running against this view once it leaves the window.
        if (loadingAnimator!=null)
            loadingAnimator.cancel();
    }
}
