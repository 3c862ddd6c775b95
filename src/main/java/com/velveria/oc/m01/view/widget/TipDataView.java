/*
 * Shows a top banner that expands horizontally, stays for a fixed time, then slides up out of view
 * and is hidden. show starts a 200 ms scaleX expansion of topLayout; when it ends, a delayed
 * runnable calls hideWithAnimation. That method runs a 300 ms upward slide and, when the slide
 * ends, hides the view and clears isShowing. The isShowing flag spans this whole cycle, so calls
 * to show made before the slide finishes are ignored.
 */
package com.velveria.oc.m01.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

public class TipDataView extends LinearLayout {
    private Context context;
    private int backgroundColor;
    private int textColor;
    private String tipText;
    private TextView tipContent;

    /**
     * Hold time in ms, counted from the end of the expansion: a full cycle lasts 200 + 2000 + 300
     * = 2500 ms.
     */
    private int displayDuration = 2000;

    private int textSize;
    /**
     * Set at the start of show and cleared only when the hide slide ends.
     */
    private boolean isShowing;
    /**
     * A Handler created this way posts to the looper of the thread that built the view.
     */
    private Handler mHandler = new Handler();
    private RelativeLayout topLayout;

    public TipDataView(Context context) {
        this(context, null);
    }

    public TipDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TipDataView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Reads the TipView attribute set; only tipText is taken from it, and recycle must come
        // after that read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipView);
        backgroundColor = BaseApplication.getInstance().getColor(R.color.colorPrimary);
        textColor = Color.parseColor("#FFFFFF");
        // May be null when the attribute is absent. It is also the text restored after each hide.
        tipText = typedArray.getString(R.styleable.TipView_tipText);
        textSize = DeviceUtils2.spToPx(context, 12.0F);
        typedArray.recycle();
        initViews();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Moves the view in Y from its place to one full view height above it, i.e. slides it up
        // and out.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(300);
        startAnimation(animation);
        // The listener is attached after startAnimation; a view animation begins on the next draw,
        // so the end callback is still delivered.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5011348, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hiding, clearing the flag and restoring the default text all wait until the
                // slide has finished.
                setVisibility(GONE);
                isShowing = false;
                tipContent.setText(tipText);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_tip_data_view, this, true);
        tipContent = contentView.findViewById(R.id.tv_tip_content);
        topLayout = contentView.findViewById(R.id.rl_tip_top);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isShowing) {
            return;
        }
        isShowing = true;
        setVisibility(VISIBLE);

        // 横向展开动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Only topLayout is scaled, along X from 0 to full width.
        ObjectAnimator scaleYO = ObjectAnimator.ofFloat(topLayout, "scaleX", 0f, 1.0f);
        animatorSet.setDuration(200);
        animatorSet.play(scaleYO);
        animatorSet.start();
        // The listener is added after start; the set runs over 200 ms of later frames, so its end
        // callback still arrives.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5011347, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The hold starts only after the expansion ends, not when show is called.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011346, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        hideWithAnimation();
                    }
                }, displayDuration);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public void showWithText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5011350, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty or null text leaves the current text, which after a hide is tipText.
        if (TextUtils.isEmpty(text)) {
            show();
        } else {
            // Text is set before show. If a tip is already showing, the text changes at once but
            // show returns early, so the timing is not restarted.
            tipContent.setText(text);
            show();
        }
    }
}
