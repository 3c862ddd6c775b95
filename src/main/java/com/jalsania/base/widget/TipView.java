/*
 * A banner view that shows a tip and then hides itself. show() makes it visible and scales
 * rl_tip_top horizontally from 0 to full width over 200 ms. After duration (2000 ms) it slides the
 * view up by its own height over 300 ms and sets it GONE. The showing flag ignores repeat shows
 * until the slide-out ends. The end of the slide-out resets the text to the tipText attribute, so
 * text set by showMessage lasts for one display.
 */
package com.jalsania.base.widget;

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

import com.jalsania.base.R;
import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

public class TipView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    private RelativeLayout topLayout;
    private int textColor;
    private String text;
    private int primaryColor;
    private Context context;
    private int textSize;
    /**
     * Delay in milliseconds between the end of the scale-in and the start of the slide-out.
     */
    private int duration = 2000;
    /**
     * Created with no argument, so it uses the constructing thread's Looper and the delayed hide
     * runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * True from show() until the slide-out animation ends. Calls to show() in between are ignored.
     */
    private boolean showing;

    private void slideOutAndHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020474, new Class[0], Void.TYPE).isSupported) {
            return;
        }

       // Y moves from 0 to -1 times the view's own height, which puts it fully above its top edge.
       // X does not move.
       TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setDuration(300);
        startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5020470, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                // GONE is set only at the end, so the view stays in the layout while it slides.
                setVisibility(GONE);
                showing = false;
                // Restores the attribute text, which may be null and then leaves the tip empty for
                // the next plain show().
                textView.setText(text);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020471, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With attachToRoot true, the inflated children are added to this LinearLayout, and the
        // lookups search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.base_layout_tip_view, this, true);
        textView = (TextView) view.findViewById(R.id.tv_tip_content);
        topLayout = (RelativeLayout) view.findViewById(R.id.rl_tip_top);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020473, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // While a tip is on screen this returns early. Text that showMessage set just before still
        // changes the visible tip.
        if (showing) return;
        showing = true;
        setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Only topLayout scales. The outer view becomes visible at once.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(topLayout, "scaleX", new float[]{0f, 1f});
        animatorSet.setDuration(200);
        animatorSet.play(scaleAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5020469, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The delay is scheduled only after the scale-in finishes. A tip is on screen for
                // about 200 + 2000 ms before the 300 ms slide-out starts.
                handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020468, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        slideOutAndHide();
                    }
                }, duration);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5020472, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // An empty message keeps the current text, such as the tipText value, and just shows the
        // tip.
        if (TextUtils.isEmpty(message)) {
            show();
            return;
        }
        textView.setText(message);
        show();
    }

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Kept so that initViews can inflate with the same context.
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTipView);
        primaryColor = context.getColor(R.color.colorPrimary);
        textColor = Color.parseColor("#FFFFFF");
        // Null when the tipText attribute is absent. The typed array is recycled right after it is
        // read.
        text = typedArray.getString(R.styleable.BaseTipView_tipText);
        textSize = DeviceUtils2.spToPx(context, 12);
        typedArray.recycle();
        // Runs after the attributes are read, so textView exists before the initial text is
        // applied.
        initViews();
        if (text != null) {
            textView.setText(text);
        }

    }
}
