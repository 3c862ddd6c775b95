/*
 * Full-screen popup that lets the user pick a post type and, when topics were supplied, one topic,
 * then reports the choice through OnTopicSelectListener. Each constructor stores its inputs and
 * then calls initViews, which inflates and wires the views. initPopupWindow runs next and wraps
 * the inflated root in a PopupWindow, so the order matters. Checking a button in either radio
 * group updates postType or selectedTopic and recomputes whether confirm is enabled. show fades
 * and slides the content in; dismiss slides it out, fades the background and only then closes the
 * window.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.ScreenUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class JoinTopicPopup implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View popupView;
    private PopupWindow popupWindow;

    private View backgroundView;
    private View contentView;
    private TextView titleView;
    private ImageView closeView;
    private TextView feedbackTitleView;
    private RadioGroup postTypeGroup;
    private RadioGroup feedbackTypeGroup;
    private TextView confirmView;

    private Context context;
    private String title;

    /**
     * Id of the checked button in the post-type group. The default 0 means nothing has been picked
     * yet, which keeps confirm disabled.
     */
    private int postType;
    /**
     * Topic read from the checked topic button's tag; it stays null when no topic list was given.
     */
    private TopicRes selectedTopic;
    private int feedbackIndex;

    /**
     * Filled before initViews runs, because initViews builds one radio button per entry. After
     * construction it is either empty or holds the given topics plus one appended catch-all entry.
     */
    private List<TopicRes> topicList = new ArrayList<>();

    public interface OnTopicSelectListener { //item点击的回调接口
        /**
         * On confirm, only the method matching the checked post-type id is called. The topic
         * argument is null when the popup was built without topics.
         */
        void onDynamicSelected(TopicRes topic);

        void onVideoSelected(TopicRes topic);

        void onArticleSelected(TopicRes topic);
    }

    private OnTopicSelectListener itemClickListener;  //声明接口对象

    public JoinTopicPopup(Context context) {
        this.context = context;
        initViews();
        initPopupWindow();

    }

    public JoinTopicPopup(Context context, String title) {
        this.context = context;
        this.title = title;
        initViews();
        initPopupWindow();

    }

    /**
     * The topics are copied into this popup's own list, so the catch-all entry added later goes
     * only into the copy.
     */
    public JoinTopicPopup(Context context, String title, List<TopicRes> topicResList) {
        this.context = context;
        this.title = title;
        topicList.clear();
        topicList.addAll(topicResList);
        initViews();
        initPopupWindow();
    }

    private void animateOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008373, new Class[0], void.class).isSupported) {
            return;
        }
        // The slide runs first, and the fade starts after it ends. setDuration on the set gives
        // each one 300 ms, so the exit takes about 600 ms and leaves the content shifted down by
        // its full height with the background at alpha 0.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator yAnimator;
        yAnimator = ObjectAnimator.ofFloat(this.contentView, "translationY", new float[]{0, contentView.getHeight()});
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.backgroundView, "alpha", new float[]{1, 0});
        set.play(alphaAnimator).after(yAnimator);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 5008365, new Class[]{Animator.class}, void.class).isSupported) {
                    return;
                }
                // Closing happens only if the window is still open; the context reference is
                // dropped just before.
                if (isPopupShowing()) {
                    if (context != null) {
                        context = null;
                    }
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.start();
    }

    private void initPopupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008368, new Class[0], void.class).isSupported) {
            return;
        }
        // MATCH_PARENT in both directions makes the root cover the screen, so a tap that reaches
        // the root goes to onBackgroundClick and starts the exit animation.
        popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(false);
        // With clipping off the window may extend past the screen bounds. The navigation-bar
        // padding set in initViews keeps the content above the bar.
        popupWindow.setClippingEnabled(false);
        popupView.setOnClickListener(this::onBackgroundClick);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008366, new Class[0], void.class).isSupported) {
            return;
        }
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_join_topic_pop, null);
        contentView = popupView.findViewById(R.id.ll_content);
        backgroundView = popupView.findViewById(R.id.fl_root);
        titleView = popupView.findViewById(R.id.tv_pop_title);
        closeView = popupView.findViewById(R.id.iv_close);
        feedbackTitleView = popupView.findViewById(R.id.tv_feedback_title);
        postTypeGroup = popupView.findViewById(R.id.rg_post_type);
        feedbackTypeGroup = popupView.findViewById(R.id.rg_feedback_type);
        confirmView = popupView.findViewById(R.id.tv_post_confirm);

        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Bottom padding equal to the navigation bar height, applied only when that height is
        // positive.
        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(context);
        if (navigationBarHeight > 0) {
            contentView.setPadding(0, 0, 0, navigationBarHeight);
        }

        postTypeGroup.setOnCheckedChangeListener(this::onPostTypeChanged);

        // With no topics, the topic prompt and group stay hidden and only the post type gates
        // confirm. Otherwise one catch-all entry with topic mark -1 is appended, so three topics
        // give four buttons.
        if (CollectionUtils.isListEmpty(topicList)) {
            feedbackTitleView.setVisibility(View.GONE);
            feedbackTypeGroup.setVisibility(View.GONE);
        } else {
            feedbackTitleView.setVisibility(View.VISIBLE);
            feedbackTypeGroup.setVisibility(View.VISIBLE);
            TopicRes otherTopic = new TopicRes();
            otherTopic.setName("其他");
            otherTopic.setTopicMark(-1);
            topicList.add(otherTopic);
            for (TopicRes data : topicList) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(data.getName());
                radioButton.setMinWidth(ScreenUtils.dpToPx(81));
                radioButton.setHeight(ScreenUtils.dpToPx(32));
                RadioGroup.LayoutParams rparams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                rparams.setMargins(0, 0, ScreenUtils.dpToPx(16), 0);
                radioButton.setPadding(ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10), 0);
                feedbackTypeGroup.setPadding(0, 0, ScreenUtils.dpToPx(16), 0);
                radioButton.setLayoutParams(rparams);
                radioButton.setTextColor(context.getColorStateList(R.color.shap_feed_back_type_text_color));
                radioButton.setBackgroundResource(R.drawable.bg_buy_car_plan);
                // Without the radio circle, the background drawable and the color state list show
                // which button is checked.
                radioButton.setButtonDrawable(null);
                radioButton.setTextSize(14);
                radioButton.setGravity(Gravity.CENTER);
                // onFeedbackTypeChanged uses the tag to map a checked button back to its TopicRes.
                // The buttons get no explicit id here, and RadioGroup assigns generated ids to
                // children that have none.
                radioButton.setTag(data);
                feedbackTypeGroup.addView(radioButton);
            }
            feedbackTypeGroup.setOnCheckedChangeListener(this::onFeedbackTypeChanged);
        }

        updateConfirmState();
    }

    private void onPostTypeChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 5008377, new Class[]{RadioGroup.class, int.class}, void.class).isSupported) {
            return;
        }
        postType = checkedId;
        updateConfirmState();
    }

    private void onFeedbackTypeChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 5008376, new Class[]{RadioGroup.class, int.class}, void.class).isSupported) {
            return;
        }
        // Finds the checked child by id and takes its tag, so selectedTopic follows the button
        // just checked.
        selectedTopic = (TopicRes) (group.findViewById(checkedId).getTag());
        updateConfirmState();
    }

    private void onBackgroundClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008375, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        dismiss();
    }

    private void updateConfirmState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008367, new Class[0], void.class).isSupported) {
            return;
        }
        // With no topics, confirm is enabled once a post type is picked; with topics, both a post
        // type and a topic are needed. For example, choosing the video type before any topic
        // leaves confirm disabled until a topic is checked.
        if (CollectionUtils.isListEmpty(topicList)) {
            if (postType == 0) {
                confirmView.setEnabled(false);
            } else {
                confirmView.setEnabled(true);
            }
        } else {
            if (postType == 0 || selectedTopic == null) {
                confirmView.setEnabled(false);
            } else {
                confirmView.setEnabled(true);
            }
        }
    }


    private void showAnimated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008372, new Class[0], void.class).isSupported) {
            return;
        }
        // Resets what animateOut leaves behind (background alpha 0, content moved down by its
        // height), so a later show starts from the resting position.
        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.setAlpha(1f);
        contentView.setTranslationY(0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        backgroundView.setAnimation(alphaAnimation);

        // The slide-in animation is loaded with the application's current activity as context and
        // set to 300 ms to match the background fade.
        Animation animation = AnimationUtils.loadAnimation(M01Application.getInstance().getCurrentActivity(), R.anim.popshow_anim);
        animation.setDuration(300);
        contentView.setAnimation(animation);
        // showAtLocation is called only when the window is closed; an open popup only has its
        // animations replaced.
        if (!isPopupShowing()) {
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008370, new Class[0], void.class).isSupported) {
            return;
        }
        // The window closes when the exit animation ends, so isPopupShowing stays true for roughly
        // 600 ms after this call.
        animateOut();
    }

    public boolean isPopupShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008371, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return popupWindow.isShowing();
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008374, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_post_confirm) {
            if (feedbackIndex == -1) {
                feedbackIndex = 0;
            }
            if (itemClickListener != null) {
                if (postType == R.id.ll_dynamic) {
                    itemClickListener.onDynamicSelected(selectedTopic);
                } else if (postType == R.id.ll_video) {
                    itemClickListener.onVideoSelected(selectedTopic);
                } else if (postType == R.id.ll_article) {
                    itemClickListener.onArticleSelected(selectedTopic);
                }
            }

        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008369, new Class[0], void.class).isSupported) {
            return;
        }
        showAnimated();
    }

    public void setOnItemClickListener(OnTopicSelectListener listener) {
        this.itemClickListener = listener;
    }
}
