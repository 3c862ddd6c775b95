/*
 * RelativeLayout that shows the viewer's latest comment and the total comment count for a
 * recommendation. setRecommendBean fills the own-comment row from the bean's comment, then passes
 * the comment sum to setCommentCount. setCommentCount hides the whole widget at zero and otherwise
 * writes a localized count label. The view fields come from ButterKnife through
 * RecommendCommentCountWidget_ViewBinding, bound in init after the layout is inflated into the
 * widget.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.LocaleUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class RecommendCommentCountWidget extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are public and are assigned by the binding class. unbind sets them back to
     * null.
     */
    @BindView(R2.id.tv_comment_nick_name)
    public EllipsizeTextView tvCommentNickName;

    @BindView(R2.id.ll_me_comment)
    public LinearLayout llMeComment;

    @BindView(R2.id.tv_comment_count)
    public TextView tvCommentCount;

    @BindView(R2.id.ll_total_comment)
    public LinearLayout llTotalComment;

    public RecommendCommentCountWidget(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011614,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_recommend_comment_count, this, true);
        ButterKnife.bind(this);
    }

    public RecommendCommentCountWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendCommentCountWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * recommendBean must not be null; it is dereferenced right after the proxy check. The count
     * update always runs, whether or not the bean has a comment.
     */
    public void setRecommendBean(RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{recommendBean}, this, changeQuickRedirect, false, 5011613,
                new Class[]{RecommedBean.class}, void.class).isSupported) {
            return;
        }
        RecommedBean.CommentBean meBean = recommendBean.getComment();
        //设置我的最新评论
        if (meBean == null) {
            ViewUtils.setViewVisibility(llMeComment, View.GONE);
        } else {
            ViewUtils.setViewVisibility(llMeComment, View.VISIBLE);
            String nickName = meBean.getNickname();
            String myComment = meBean.getComment();
            // A blank comment hides only the nickname text view, and llMeComment stays visible.
            if (StringUtils2.isBlank(myComment)) {
                ViewUtils.setViewVisibility(tvCommentNickName, View.GONE);
            } else {
                ViewUtils.setViewVisibility(tvCommentNickName, View.VISIBLE);
                // Nicknames longer than five characters are cut to five plus "...", so "abcdefg"
                // becomes "abcde...". A blank nickname becomes "", which leaves the text as a
                // leading space followed by the comment.
                nickName = StringUtils2.isBlank(nickName) ? "" : (nickName.length() > 5 ?
                        nickName.substring(0, 5) + "..." : nickName);
                String comment = nickName + " " + myComment;
                //设置表情
                SpannableString string = EmojiSpanHelper.createBoldEmojiString(M01Application.getInstance3(), nickName, 0,
                        comment, 0, 58);
                tvCommentNickName.setText(string);
            }
        }
        //设置总评论数量
        setCommentCount(recommendBean.getCommentSum());
    }

    /**
     * Zero hides the whole widget, not only the count text. Any other value, including a negative
     * one, makes it visible.
     */
    public void setCommentCount(int commentCount) {
        if (PatchProxy.proxy(new Object[]{commentCount}, this, changeQuickRedirect, false, 5011612,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (commentCount == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Overseas builds put the compact number between a prefix string and a suffix string.
            // Other builds append a single comment_count_end string after the number.
            if (LocaleUtils.isOverseasBuild()) {
                //前缀
                String preFix = M01Application.getInstance3().getString(R.string.recommend_comment_count_tips_one);
                //中间
                String count = DisplayFormatUtils.formatCompactNumber(commentCount);
                //后缀
                String endFix = M01Application.getInstance3().getString(R.string.recommend_comment_count_tips_two);
                tvCommentCount.setText(preFix + count + endFix);
            } else {
                String count = DisplayFormatUtils.formatCompactNumber(commentCount);
                String preFix = M01Application.getInstance3().getString(R.string.comment_count_end);
                tvCommentCount.setText(count + preFix);
            }

        }
    }
}
