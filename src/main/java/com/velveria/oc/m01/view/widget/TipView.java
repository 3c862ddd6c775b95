/*
 * Shows a tip whose fade-in animation comes from a resource, keeps it for 3000 ms after the
 * fade-in ends, then starts a hide animation and sets the view to GONE. isShowing stops show from
 * starting again during that time. showWithText with non-empty text sets the text and calls show
 * after 800 ms. The text is not reset on hide.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

public class TipView extends LinearLayout {
    private Context context;
    private int backgroundColor;
    private int textColor;
    private String tipText;
    private TextView tipContent;

    /**
     * Delay in ms between the end of the fade-in and the call to hideWithAnimation.
     */
    private int displayDuration = 3000;

    private int textSize;
    private boolean isShowing;
    private Handler mHandler = new Handler();

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipView);
        backgroundColor = BaseApplication.getInstance().getColor(R.color.comm_button_background);
        textColor = Color.parseColor("#FFFFFF");
        tipText = typedArray.getString(R.styleable.TipView_tipText);
        textSize = DeviceUtils2.spToPx(context, 12.0F);
        typedArray.recycle();
        initViews();
    }

    private void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fill-after keeps the view in the animation's end state once it finishes.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_down2);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        startAnimation(animationSet);
        // Visibility and isShowing change right after the animation starts, not when it ends, so a
        // new show can begin at once.
        setVisibility(GONE);
        isShowing = false;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_tip_view, this, true);
        tipContent = contentView.findViewById(R.id.tv_tip_content);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isShowing) {
            return;
        }
        isShowing = true;
        // The flag is set before the animation, so calls to show that arrive before the hide are
        // ignored.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tip_fade_in_center);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5011355, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The 3000 ms hold is counted from the end of the fade-in.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011354, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        hideWithAnimation();
                    }
                }, displayDuration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation is started before the view becomes visible, so the first visible frame is
        // already part of the fade-in.
        startAnimation(animationSet);
        setVisibility(VISIBLE);
    }

    public void showWithText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5011358, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty or null text shows at once and keeps the current text.
        if (TextUtils.isEmpty(text)) {
            show();
        } else {
            tipContent.setText(text);
            // isShowing is checked when the delayed show runs, not when it is posted. Two calls
            // 300 ms apart with "A" then "B" both set the text, so "B" is displayed; the second
            // delayed show then returns early.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011353, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    show();
                }
            }, 800);
        }
    }

    /**
     * The colour is stored and applied to the tip's content TextView, not to this layout.
     */
    public void setBackGroundColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 5011356, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        backgroundColor = color;
        // findViewById can return null, so the colour is applied only when the content view
        // exists.
        if (tipContent != null) {
            tipContent.setBackgroundColor(color);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
