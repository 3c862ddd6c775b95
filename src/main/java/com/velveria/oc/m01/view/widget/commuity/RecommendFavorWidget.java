/*
 * Shows the like, comment and view counts and the comment panel under a recommendation card, or
 * swaps them for an answer-count row on question cards. Each constructor inflates the layout into
 * this view and binds the annotated fields, so the fields exist before any data call.
 * setRecommendBean is the entry point. Server types 6 to 9 go through setQuestionData, and every
 * other type shows the counts row and calls setRecommendData. Both paths write the same shared
 * views: the top view, the two root rows, the comment entry and the embedded
 * RecommendCommentWidget.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.sharing.helper.ResourceHelper;
import com.velveria.oc.m01.model.UserManager;
import com.sunbinqiang.iconcountview.FavorWidgetView;

public class RecommendFavorWidget extends LinearLayout {

    /**
     * Shown above the counts row on normal cards and hidden in question mode.
     */
    @BindView(R.id.view_favor_top)
    public View mViewFavorTop;
    /**
     * Counts row. It is always made visible or gone opposite to mLlRootQuestion, so only one of
     * the two rows shows.
     */
    @BindView(R.id.rl_root_favor)
    public View mRlRootFavor;
    @BindView(R.id.ll_favor)
    public LinearLayout llFavor;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;

    /**
     * 问答区区域
     */
    @BindView(R.id.ll_root_question)
    LinearLayout mLlRootQuestion;

    @BindView(R.id.tv_favour_count)
    public TextView tvFavourCount;
    @BindView(R.id.tv_comment_count)
    public TextView tvCommentCount;
    @BindView(R.id.tv_watch_count)
    public TextView mTvWatchCount;
    /**
     * 答案数量显示区
     */
    @BindView(R.id.tv_question_answer_num)
    TextView mTvQuestionAnswerNum;

    @BindView(R.id.iv_comment)
    public ImageView ivComment;

    /**
     * Comment panel. Its hot-comment list, send area and avatar are switched on and off from the
     * bean's comment flags and showCommentStatus.
     */
    @BindView(R.id.rl_comment_widget)
    public RecommendCommentWidget mCommentWidget;
    @BindView(R.id.iv_favour)
    public FavorWidgetView ivFavour;

    /**
     * All three constructors end in initView, so the layout is inflated whichever constructor the
     * inflater picks.
     */
    public RecommendFavorWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendFavorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendFavorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this widget. This
        // must happen before ButterKnife.bind, which finds the bound ids among those children.
        LayoutInflater.from(context).inflate(R.layout.item_recommend_favour, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    // 空实现
    public void setCommentMode(boolean mode) {
    }

    /**
     * Only toggles the comment entry in the counts row, not the comment panel below it.
     */
    public void setCommentViewVisible(int visibility) {
        ViewUtils.setViewVisibility(llComment, visibility);
    }

    /**
     * 设置点赞状态
     */
    private void setFavourStatus(RecommedBean recommendBean) {
        // Only the icon depends on isFavour: blue when favoured, white otherwise. The number is
        // written by setCountNumStatus.
        if (recommendBean.isFavour()) {
            ivFavour.setFavorRes(R.drawable.ic_commen_favor_blue);
        } else {
            ivFavour.setFavorRes(R.drawable.ic_commen_favor_white);
        }
    }

    private void setQuestionData(RecommedBean recommendBean) {
        int serverType = recommendBean.getServerType();
        long answerSum = recommendBean.getAnswerSum();

        // 问答区域
        if (serverType == 7 || serverType == 6) {
            // Only types 6 and 7 enter question mode. Types 8 and 9 also arrive here from
            // setRecommendBean but take the else branch and are laid out like a normal card.
            mRlRootFavor.setVisibility(GONE);
            mLlRootQuestion.setVisibility(VISIBLE);
            String answerStr = "";
            // A count of 0 or below shows a fixed tip text. A positive count, for example 12, is
            // compact-formatted, followed by a space, and inserted into the question_answer_count
            // template.
            if (answerSum <= 0) {
                answerStr = ResourceHelper.getString(R.string.recommend_favour_tips_one);
            } else {
                answerStr = String.format(getContext().getString(R.string.question_answer_count), DisplayFormatUtils.formatCompactNumber(answerSum) + " ");
            }
            mTvQuestionAnswerNum.setText(answerStr);

            // Question mode hides the comment entry, the whole comment panel with its send layout,
            // and the top view.
            setCommentViewVisible(View.GONE);
            mCommentWidget.setVisibility(View.GONE);
            mCommentWidget.hideSendCommendLayout();
            ViewUtils.setViewVisibility(mViewFavorTop, View.GONE);
        } else {
            // Same visibility as the default case of setRecommendBean, followed by the full
            // normal-card setup.
            ViewUtils.setViewVisibility(mViewFavorTop, View.VISIBLE);
            mRlRootFavor.setVisibility(VISIBLE);
            mLlRootQuestion.setVisibility(GONE);
            setRecommendData(recommendBean);

            // Runs after setRecommendData has set the panel, and applies the same rule again:
            // comments are shown only when the bean has comments and isCommentLimit is false;
            // otherwise the hot list is hidden.
            if (recommendBean.isHasComment()) {
                if (recommendBean.isCommentLimit()) {
                    mCommentWidget.hideHotCommentView();
                } else {
                    mCommentWidget.showHotCommentView();
                    mCommentWidget.setCommends(recommendBean.getFeedCommend());
                }
            } else {
                mCommentWidget.hideHotCommentView();
            }
            mCommentWidget.setVisibility(VISIBLE);
            mCommentWidget.setProductId(recommendBean);

            if (recommendBean.isHasComment()) {
                if (recommendBean.isCommentLimit()) {
                    mCommentWidget.hideHotCommentView();
                } else {
                    mCommentWidget.showHotCommentView();
                    mCommentWidget.setCommends(recommendBean.getFeedCommend());
                }
            } else {
                mCommentWidget.hideHotCommentView();
            }
            // Status 1 loads the avatar when the user is logged in, and otherwise hides the
            // comment view. Status 2 hides the comment view and shows the hot comment views. Any
            // other value hides both the comment view and the send view.
            if (recommendBean.getShowCommentStatus() == 1) {

                if (UserManager.getInstance().getUserPreferences().isLogin()) {
                    mCommentWidget.loadAvatar();
                    mCommentWidget.hideSendCommendView();
                } else {
                    mCommentWidget.hideCommentView();
                    mCommentWidget.hideSendCommendView();
                }

            } else if (recommendBean.getShowCommentStatus() == 2) {

                mCommentWidget.hideCommentView();
                mCommentWidget.showHotCommentViews();

            } else {
                mCommentWidget.hideCommentView();
                mCommentWidget.hideSendCommendView();
            }
        }
    }

    private void setRecommendData(RecommedBean recommendBean) {
        // The icon and the three counts are written first, for every type including 13.
        setFavourStatus(recommendBean);
        setCountNumStatus(recommendBean);
        // Type 13 hides the comment entry and the entire comment panel. It skips the hot-comment
        // and showCommentStatus handling below, so the panel keeps whatever sub-state it had
        // before.
        if (recommendBean.getServerType() == 13) {
            setCommentViewVisible(View.GONE);
            mCommentWidget.hideSendCommendLayout();
            mCommentWidget.setVisibility(View.GONE);
            setCommentMode(true);
        } else {
            // A comment limit hides the comment entry, and below it also suppresses the hot
            // comments even when the bean has some.
            if (recommendBean.isCommentLimit()) {
                setCommentViewVisible(View.GONE);
            } else {
                setCommentViewVisible(View.VISIBLE);
            }
            mCommentWidget.setVisibility(View.VISIBLE);
            mCommentWidget.setProductId(recommendBean);
            if (recommendBean.isHasComment()) {
                if (recommendBean.isCommentLimit()) {
                    mCommentWidget.hideHotCommentView();
                } else {
                    mCommentWidget.showHotCommentView();
                    mCommentWidget.setCommends(recommendBean.getFeedCommend());
                }
                setCommentMode(false);
            } else {
                // 没有评论
                setCommentMode(true);
                mCommentWidget.hideHotCommentView();
            }
            // showCommentStatus uses the same mapping as in setQuestionData: 1 depends on login, 2
            // shows the hot comment views, and any other value hides the comment and send views.
            switch (recommendBean.getShowCommentStatus()) {
                case 1:
                    if (UserManager.getInstance().getUserPreferences().isLogin()) {
                        mCommentWidget.loadAvatar();
                        mCommentWidget.hideSendCommendView();
                    } else {
                        mCommentWidget.hideCommentView();
                        mCommentWidget.hideSendCommendView();
                    }
                    break;
                case 2:
                    mCommentWidget.hideCommentView();
                    mCommentWidget.showHotCommentViews();
                    break;
                default:
                    mCommentWidget.hideCommentView();
                    mCommentWidget.hideSendCommendView();
                    break;
            }
        }
    }

    /**
     * Each count follows one rule: 0 or negative shows a label string in place of a number, and a
     * positive value is compact-formatted. For example, favourSum 0 shows the review_like text.
     */
    private void setCountNumStatus(RecommedBean recommendBean) {
        long favourCount = recommendBean.getFavourSum();
        if (favourCount <= 0) {
            tvFavourCount.setText(getResources().getString(R.string.review_like));
        } else {
            tvFavourCount.setText(DisplayFormatUtils.formatCompactNumber(favourCount));
        }

        long commentCount = recommendBean.getCommentSum();
        if (commentCount <= 0) {
            tvCommentCount.setText(getResources().getString(R.string.review_count));
        } else {
            tvCommentCount.setText(DisplayFormatUtils.formatCompactNumber(commentCount));
        }
        long receiveCount = recommendBean.getBrowseSum();
        if (receiveCount <= 0) {
            mTvWatchCount.setText(getResources().getString(R.string.review_browse));
        } else {
            mTvWatchCount.setText(DisplayFormatUtils.formatCompactNumber(receiveCount));
        }
    }

    /**
     * Call only after construction, because it writes to the bound views. Types 6 to 9 go to
     * setQuestionData. Every other type gets the counts row and the normal comment setup.
     */
    public void setRecommendBean(RecommedBean recommedBean) {
        int serverType = recommedBean.getServerType();
        switch (serverType) {
            case 6:
            case 7:
            case 8:
            case 9:
                setQuestionData(recommedBean);
                break;
            default:
                ViewUtils.setViewVisibility(mViewFavorTop, View.VISIBLE);
                mRlRootFavor.setVisibility(VISIBLE);
                mLlRootQuestion.setVisibility(GONE);
                setRecommendData(recommedBean);
                break;
        }
    }
}
