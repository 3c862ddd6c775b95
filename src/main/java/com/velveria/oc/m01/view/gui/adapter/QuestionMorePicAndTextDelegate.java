/*
 * Renders feed items of type 11 as question cards with a title, user info, a multi-image strip, an
 * expandable description and a favor/share/comment bar. The adapter asks isForItem to pick this
 * delegate, createViewHolder inflates the card layout, and bindItem refills every widget and
 * installs fresh click listeners that capture that bind's position and bean. Clicks are tracked
 * through SearchHelper with the page given at construction, then either open a question detail
 * screen or the comment list. Callers can register optional listeners through the two setters.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.view.gui.detail.question.DetailQuestionActivity;
import com.velveria.oc.m01.view.gui.home.fragment.question.QuestionTracker;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.prilania.android.view.EllipsizeTextView;

import image.ImageOptions;

/**
 * 问题类型的ViewHolder（多图——文本——类型）
 */
public class QuestionMorePicAndTextDelegate extends BaseAdapterDelegate<RecommedBean, QuestionMorePicAndTextDelegate.ViewHolder> {

    /**
     * Optional, may be null; every use here checks it first, except the favor click, which passes
     * it straight on to RecommendItemBinder.onFavorClick.
     */
    private AdapterCallbacks.OnAdapterItemClickListener itemClickListener;
    /**
     * Overwritten on each bindItem, so with several cards on screen it holds only the bean that
     * was bound last.
     */
    private RecommedBean currentBean;
    FragmentActivity activity;
    /**
     * Page id supplied by the caller; it reaches the widgets, SearchHelper tracking,
     * RecommendHelper.getPageFlag and the comment list.
     */
    private int page;
    private AdapterCallbacks.OnItemPositionListener rootItemClickListener;
    ImageOptions placeholderConfig = new ImageOptions(1);

    public QuestionMorePicAndTextDelegate(FragmentActivity mActivity, int page) {
        this.activity = mActivity;
        this.page = page;
        placeholderConfig.setRequestCode(R.drawable.ic_default_pic_text);
    }

    @Override
    public QuestionMorePicAndTextDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.community_item_question_more_pic_text_list, parent, false);
        return new QuestionMorePicAndTextDelegate.ViewHolder(view);
    }

    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener onAdapterItemClickListener) {
        itemClickListener = onAdapterItemClickListener;
    }

    public void setOnAdapterRootItemClickListener(AdapterCallbacks.OnItemPositionListener onAdapterRootItemClickListener) {
        rootItemClickListener = onAdapterRootItemClickListener;
    }

    @Override
    public boolean isForItem(RecommedBean news, int position) {
        // Only items whose type is 11 use this delegate; a null item makes getType throw here.
        return (news.getType() == 11);
    }

    @Override
    public void bindItem(QuestionMorePicAndTextDelegate.ViewHolder viewHolder, int position, RecommedBean recommedBean) {
        currentBean = recommedBean;
        // Stores the adapter position on the bean itself, so the bean carries its current index to
        // any code that reads it later.
        recommedBean.setIndex(position);
        viewHolder.recommendUserInfoWidget.bindWithPosition(recommedBean, position);
        viewHolder.recommendUserInfoWidget.setPage(page);
        layoutTitleAndUserInfo(viewHolder, recommedBean);
        viewHolder.mRecommendMorePicWidget.setPage(page);
        viewHolder.mRecommendMorePicWidget.bindImages(recommedBean, position);
        bindTitle(viewHolder, recommedBean);
        bindContentText(viewHolder, recommedBean, position);
        // The location widget is always hidden on these cards, yet it still receives the bean
        // below.
        ViewUtils.setViewVisibility(viewHolder.recommendLocationWidget, View.GONE);
        viewHolder.recommendLocationWidget.setRecommendBean(recommedBean);
        viewHolder.recommendFavorWidget.setRecommendBean(recommedBean);
        // Listeners are rebuilt on every bind so their captured position and bean match this item;
        // a recycled holder would otherwise route clicks to the item it showed before.
        bindClickListeners(viewHolder, position, recommedBean);
        QuestionTracker.trackCardShow(viewHolder.itemView, recommedBean);
    }

    /**
     * Gives the description view its bean, then lets RecommendItemBinder fill the view or hide it.
     * A link tap is tracked as "url" with the bean id and position, then passed to
     * ExpandableTextLinkHelper together with the bean's URL rules.
     */
    private void bindContentText(ViewHolder viewHolder, RecommedBean recommedBean, int position) {
        viewHolder.articleView.setRecommendBean(recommedBean);
        RecommendItemBinder.bindDescriptionOrHide(recommedBean, viewHolder.articleView);
        viewHolder.articleView.setLinkClickListener(new RichTextHelper.LinkClickListener() {
            @Override
            public void onLinkClick(LinkType type, String contentStr, String selfContent) {
                SearchHelper.trackClick(page, "url", String.valueOf(recommedBean.getId()), position);
                ExpandableTextLinkHelper.handleLinkTag(contentStr, recommedBean.getUrlRules(), activity);
            }
        });
    }

    /**
     * Hides the count line first, and neither branch makes it visible again. For server types
     * other than 8 it still writes the text, formatting each count with formatCompactNumber and
     * joining the answer and collection strings with three spaces.
     */
    @SuppressLint("SetTextI18n")
    private void bindAnswerAndCollect(ViewHolder viewHolder, RecommedBean recommedBean) {
        int mServerType = recommedBean.getServerType();
        long mAnswerSum = recommedBean.getAnswerSum();
        long mCollectSum = recommedBean.getCollectSum();
        ViewUtils.setViewVisibility(viewHolder.tvAnswerAndCollect, View.GONE);
        // Type 8 gives the favor widget the bean before hiding it; every other type hides the
        // widget without setting a bean.
        if (mServerType == 8) {
            viewHolder.recommendFavorWidget.setRecommendBean(recommedBean);
            ViewUtils.setViewVisibility(viewHolder.recommendFavorWidget, View.GONE);

        } else {
            ViewUtils.setViewVisibility(viewHolder.recommendFavorWidget, View.GONE);

            String mAnswerSumStr = String.format(activity.getString(R.string.question_answer_count), DisplayFormatUtils.formatCompactNumber(mAnswerSum));
            String mCollectSumStr = String.format(activity.getString(R.string.question_collection_count), DisplayFormatUtils.formatCompactNumber(mCollectSum));
            viewHolder.tvAnswerAndCollect.setText(mAnswerSumStr + "   " + mCollectSumStr);
        }
    }

    /**
     * Builds fresh layout params on every bind so a BELOW rule left over from a previous item
     * cannot stay on a recycled holder. Only one of the two views gets a BELOW rule, which keeps
     * RelativeLayout free of a circular dependency. For example, server type 6 puts the title
     * below the user info with a 15dp top margin, while type 3 puts the user info below the title
     * with a 20dp top margin. The title keeps 15dp side margins in both cases.
     */
    private void layoutTitleAndUserInfo(ViewHolder holder, RecommedBean bean) {
        RelativeLayout.LayoutParams userLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.leftMargin = DeviceUtils2.dpToPx(15f);
        titleLp.rightMargin = DeviceUtils2.dpToPx(15f);
        if (bean.getServerType() == 6 || bean.getServerType() == 7) {
            titleLp.addRule(RelativeLayout.BELOW, R.id.recommend_user_info);
            titleLp.topMargin = DeviceUtils2.dpToPx(15f);
        } else {
            userLp.addRule(RelativeLayout.BELOW, R.id.tv_title);
            userLp.topMargin = DeviceUtils2.dpToPx(20f);
        }
        holder.recommendUserInfoWidget.setLayoutParams(userLp);
        holder.tvTitle.setLayoutParams(titleLp);
    }

    private void bindTitle(ViewHolder viewHolder, RecommedBean recommedBean) {
        // A null or empty title becomes "", which hides the view below.
        String mTitle = TextUtils.isEmpty(recommedBean.getTitle()) ? "" : recommedBean.getTitle();
       SpannableString spannableString = EmojiSpanHelper.createEmojiStringWithWidth(M01Application.getInstance(), mTitle, 0, 58);
        if (TextUtils.isEmpty(mTitle)) {
            ViewUtils.setViewVisibility(viewHolder.tvTitle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.tvTitle, View.VISIBLE);
        }
        // The text is set even when the view is hidden, so a recycled view never keeps an earlier
        // title.
        viewHolder.tvTitle.setText(spannableString);

    }

    /**
     * Wires the card root, the share, favor and comment buttons, and the two comment entry views
     * of the favor widget. Each listener closes over this bind's position and bean.
     */
    private void bindClickListeners(ViewHolder viewHolder,  final int position,  final RecommedBean recommedBean) {
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isClickAllowed gates the whole handler; a refused click does nothing
                // at all.
                if (ClickUtils.isClickAllowed()) {
                    // Expose tracking runs only when no listener is set or the listener declines
                    // the item. Navigation below happens in both cases.
                    if (itemClickListener == null || !itemClickListener.canHandleItem(recommedBean, position)) {
                        RecommendTracker2.trackRecommendExpose(recommedBean,String.valueOf(getServerPage()));
                    }
                    if (rootItemClickListener != null) {
                        rootItemClickListener.onPositionChanged(position, recommedBean);}
                    String pageFlag = RecommendHelper.getPageFlag(page);
                    SearchHelper.trackClick(page, "question", String.valueOf(recommedBean.getId()), position);
                    // Server type 8 opens the image-text question screen through ARouter, passing
                    // the id and the page flag as string extras; every other type starts
                    // DetailQuestionActivity with the same two values.
                    if (recommedBean.getServerType() == 8) {
                        ARouter.getInstance().build("/qa/detail/quimagetext")
                                .withString("parameter1", String.valueOf(recommedBean.getId()))
                                .withString("parameter2", pageFlag).navigation();
                    } else {
                        DetailQuestionActivity.start(activity, recommedBean.getId() + "",pageFlag);
                    }
                }
            }
        });

        // Share first tells the listener which item and root view it belongs to, then tracks the
        // click as "question-more".
        viewHolder.recommendFavorWidget.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemAttached(recommedBean, viewHolder.rootView, position);
                }
                SearchHelper.trackClick(page, "question-more", String.valueOf(recommedBean.getId()), position);
                QuestionTracker.trackMoreClick(recommedBean);               }        });
        // Tracks "like", then hands the favour icon, the listener, the position and the bean to
        // RecommendItemBinder.onFavorClick.
        viewHolder.recommendFavorWidget.llFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchHelper.trackClick(page, "like", String.valueOf(recommedBean.getId()), position);
                RecommendItemBinder.onFavorClick(viewHolder.recommendFavorWidget.ivFavour, itemClickListener, position, recommedBean);
            }
        });
        // Notifies the listener of the selection before tracking the click and opening the comment
        // list for this bean.
        viewHolder.recommendFavorWidget.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {itemClickListener.onItemSelected(recommedBean,position);}
                SearchHelper.trackClick(page, "comment", String.valueOf(recommedBean.getId()), position);
                RecommendHelper.openCommentList(activity,recommedBean,getServerPage(),position);
            }
        });
        // The hot-comment and send-comment views follow the comment button's path, but without the
        // SearchHelper tracking call.
        viewHolder.recommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(view -> onHotCommentClick(recommedBean, position, view));
        viewHolder.recommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(view -> onSendCommentClick(recommedBean, position, view));
    }

    private void onHotCommentClick(RecommedBean recommedBean, int position, View view) {
        if(itemClickListener != null){
            itemClickListener.onItemSelected(recommedBean, position);
        }
        RecommendHelper.openCommentList(activity,recommedBean,getServerPage(), position);

    }
    private void onSendCommentClick(RecommedBean recommedBean, int position, View view) {
        if(itemClickListener != null){
            itemClickListener.onItemSelected(recommedBean, position);
        }
        RecommendHelper.openCommentList(activity,recommedBean,getServerPage(), position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_user_info)
        public RecommendUserInfoWidget recommendUserInfoWidget;

        @BindView(R.id.rl_favor_widget)
        public RecommendFavorWidget recommendFavorWidget;

        @BindView(R.id.ll_location_widget)
        public RecommendLocationWidget recommendLocationWidget;

        @BindView(R.id.tv_title)
        EllipsizeTextView tvTitle;

        @BindView(R.id.tv_answer_and_collect)
        EllipsizeTextView tvAnswerAndCollect;

        @BindView(R.id.recommend_more_pic)
        public RecommendMorePicWidget mRecommendMorePicWidget;

        /**
         * Card root that receives the item click listener; it is looked up by the ll_root_view id.
         */
        LinearLayout rootView;

        /**
         * Expandable description view that receives the bean, its text and the link click handler
         * in bindContentText.
         */
        ExpandableTextView articleView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView.findViewById(R.id.ll_root_view);
            articleView = itemView.findViewById(R.id.tv_article);
        }
    }
}
