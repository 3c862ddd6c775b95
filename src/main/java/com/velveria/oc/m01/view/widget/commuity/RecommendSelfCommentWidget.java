/*
 * Shows the signed-in user's own comments under a recommendation item. It loads an avatar from the
 * stored user preferences, toggles a comment area by the item's show flag, and adds one inflated
 * row per comment, with a shortened nickname before the text. init inflates the layout, binds the
 * four child views and fixes the avatar size at 50 by 50. bind then fills them for each item, and
 * showComment fades the comment area in. The two private fade helpers each keep their last
 * animation in a field and cancel it before starting a new one.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.prilania.android.view.EllipsizeTextView;

import java.util.List;

import image.ImageOptions;
import image.ImageSize;

/**
 * 推荐页中的 评论 自定义控件
 */
public class RecommendSelfCommentWidget extends RelativeLayout {

    @BindView(R.id.iv_recommend_comment_pic)
    UniversalView ivRecommendCommentPic;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.ll_show_comment_view)
    public LinearLayout llShowCommentView;

    @BindView(R.id.ll_current_me_comment)
    LinearLayout llCurrentMeComment;

    /**
     * Reused across bind calls: the size is set once in init, while the drawable and local path
     * are rewritten on every bind.
     */
    private ImageOptions imageOptions = new ImageOptions(3);

    private AlphaAnimation showAnimation = null;
    private AlphaAnimation hideAnimation = null;

    public RecommendSelfCommentWidget(Context context) {
        super(context);
        init(context);
    }

    public RecommendSelfCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendSelfCommentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Fades the view from alpha 1 to 0 over duration milliseconds; a null view or a negative
     * duration does nothing. setFillAfter(true) holds alpha 0 after the animation ends, while the
     * view's visibility is left unchanged.
     */
    private void fadeOut(View view, int duration) {
        if ((view != null) && (duration >= 0)) {
            if (showAnimation != null) {
                showAnimation.cancel();
            }
            showAnimation = new AlphaAnimation(1.f, 0.f);
            showAnimation.setDuration(duration);
            showAnimation.setFillAfter(true);
            view.startAnimation(showAnimation);
        }
    }


    /**
     * The reverse of fadeOut, from alpha 0 to 1, keeping its own animation in hideAnimation.
     */
    private void fadeIn(View view, int duration) {
        if ((view != null) && (duration >= 0)) {
            if (hideAnimation != null) {
                hideAnimation.cancel();
            }

            hideAnimation = new AlphaAnimation(0.f, 1.f);
            hideAnimation.setDuration(duration);
            hideAnimation.setFillAfter(true);
            view.startAnimation(hideAnimation);
        }
    }

    /**
     * activity supplies its content root as the parent for inflating comment rows, so each row
     * gets layout params without being attached there.
     */
    public void bind(Activity activity, RecommedBean recommedBean) {
        //这里设置用户头像
        String localPath = UserManager.getInstance().getUserPreferences().getAvatar();
        // The user's avatar path and the default avatar drawable are set before preloading.
        imageOptions.setRequestCode(R.drawable.hd_default_avatar);
        imageOptions.setLocalPath(localPath);
        ivRecommendCommentPic.preloadImage(imageOptions);

        if (recommedBean.isShowComment()) {
            ViewUtils.setViewVisibility(llShowCommentView, VISIBLE);
        } else {
            ViewUtils.setViewVisibility(llShowCommentView, GONE);
        }

        List<String> currentMeComments = recommedBean.getCurrentMeComment();
        //判断评论是否为空
        if (CollectionUtils.isListEmpty(currentMeComments)) {
            ViewUtils.setViewVisibility(llCurrentMeComment, GONE);
        } else {
            //遍历评论
            ViewUtils.setViewVisibility(llCurrentMeComment, VISIBLE);
            // Rows left from an earlier bind are removed first; otherwise a reused widget would
            // stack old comments on top of the new ones.
            if (llCurrentMeComment.getChildCount() > 0) {
                llCurrentMeComment.removeAllViews();
            }
            for (int i = 0; i < currentMeComments.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_add_comment, activity.findViewById(android.R.id.content), false);
                EllipsizeTextView tvNickName = view.findViewById(R.id.tv_comment_nick_name);
                String nickname = UserManager.getInstance().getUserPreferences().getNickName();
                String commentStr = currentMeComments.get(i);
                // A blank nickname becomes empty. A nickname longer than five characters keeps its
                // first five plus "...", so "Alexandra" (9 characters) becomes "Alexa...". Five or
                // fewer characters are kept whole.
                if (StringUtils2.isBlank(nickname)) {
                    nickname = "";
                } else if (nickname.length() > 5) {
                    nickname = nickname.substring(0, 5) + "...";
                }
                // A blank comment still adds its row but hides the text view, so the number of
                // rows always equals the list size.
                if (StringUtils2.isBlank(commentStr)) {
                    ViewUtils.setViewVisibility(tvNickName, GONE);
                } else {
                    ViewUtils.setViewVisibility(tvNickName, VISIBLE);
                    // Built as nickname, one space, then the comment, for example "Alexa... nice
                    // shot", and rendered through EmojiSpanHelper with the application context.
                    String content = nickname + " " + commentStr;
                    tvNickName.setText(EmojiSpanHelper.createBoldEmojiString(M01Application.getAppContext(), nickname, 0, content, 0, 58));
                }

                llCurrentMeComment.addView(view);
            }
        }

    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_self_comment, this, true);
        ButterKnife.bind(this);
        ImageSize size = new ImageSize(50, 50);

        imageOptions.setImageSize(size);
    }

    /**
     * Starts a 500 ms fade-in on the comment area and sets it VISIBLE, which is needed because
     * bind may have set it to GONE.
     */
    public void showComment() {
        AlphaAnimation show = new AlphaAnimation(0f, 1f);
        show.setDuration(500);
        AlphaAnimation disappear = new AlphaAnimation(1f, 0f);
        disappear.setDuration(500);
        llShowCommentView.startAnimation(show);
        ViewUtils.setViewVisibility(llShowCommentView, VISIBLE);
    }
}
