/*
 * Builds list cards for RecommedBean items of type 1, each showing user info, several pictures, a
 * title, a location and a favor/share/comment bar. createViewHolder inflates the card, and
 * bindItem pushes the bean into each widget, rewires the click listeners and records a card
 * exposure. A click on the card opens a detail screen, chosen by the bean's router string or, if
 * that is empty, by its server type. Share, favor and comment clicks go to the optional item click
 * listener and to shared helpers. The page given at construction and the circle flag set later
 * reach widgets and tracking on every bind.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

/**
 * 多图结果返回（图文）
 */
public class PicAndTextMorePicAdapterDelegate extends BaseAdapterDelegate<RecommedBean, PicAndTextMorePicAdapterDelegate.ViewHolder> {

    /**
     * Passed to every PatchProxy.proxy call in this class. Whenever a call's result is supported,
     * the method returns that result, or simply returns, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the context for the detail screen, the mini-app router and the comment list.
     */
    private FragmentActivity activity;
    /**
     * May be null until setOnAdapterItemClickListener is called. Share and comment clicks check it
     * first, while the favor click passes it on to RecommendItemBinder as it is.
     */
    private AdapterCallbacks.OnAdapterItemClickListener adapterItemClickListener;
    /**
     * Fixed at construction. It is handed to the user info and title widgets, to
     * RecommendHelper.getPageFlag and to every SearchHelper.trackClick call.
     */
    private int page;
    /**
     * Read only inside bindItem, so a change affects only cards bound after it.
     */
    private boolean circle;
    /**
     * Overwritten by each bindItem call, so it holds the bean bound most recently, not that of any
     * particular visible card.
     */
    private RecommedBean currentBean;

    /**
     * The listener stays null and circle stays false until their setters are called.
     */
    public PicAndTextMorePicAdapterDelegate(FragmentActivity mActivity, int page) {
        this.activity = mActivity;
        this.page = page;
    }

    /**
     * The layout is inflated with attachToRoot false, because RecyclerView attaches the item view
     * itself.
     */
    @Override
    public PicAndTextMorePicAdapterDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007390, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        return new PicAndTextMorePicAdapterDelegate.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_more_pic, parent, false));
    }

    /**
     * Cards already on screen keep the old value until they are bound again.
     */
    public void setCircle(boolean isCircle) {
        this.circle = isCircle;
    }

    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener listener) {
        this.adapterItemClickListener = listener;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * This delegate claims an item only when its type is 1, and a null bean throws from getType.
     */
    @Override
    public boolean isForItem(RecommedBean news, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{news, new Integer(position)}, this, changeQuickRedirect, false, 5007391, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return news.getType() == 1;
    }

    /**
     * Holders are recycled, so every widget, listener and the exposure record are refreshed on
     * each call. setIndex stores the adapter position in the bean itself, so code reading the bean
     * later sees the position from this bind.
     */
    @Override
    public void bindItem(PicAndTextMorePicAdapterDelegate.ViewHolder viewHolder, int position, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), recommedBean}, this, changeQuickRedirect, false, 5007392, new Class[]{PicAndTextMorePicAdapterDelegate.ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.currentBean = recommedBean;
        recommedBean.setIndex(position);
        viewHolder.recommendUserInfoWidget.bindWithPosition(recommedBean, position);
        viewHolder.recommendUserInfoWidget.setPage(this.page);
        viewHolder.pRecommendMorePicWidget.bindImages(recommedBean, position);
        viewHolder.recommendLocationWidget.setRecommendBean(recommedBean);
        viewHolder.pRecommendOnePicTitleWidget.bind(recommedBean, page, position);
        viewHolder.pRecommendOnePicTitleWidget.setCircle(this.circle);
        viewHolder.recommendFavorWidget.setRecommendBean(recommedBean);
        // The listeners must be reset on each bind, because their lambdas capture this bean and
        // position. Without the reset, a recycled card would act on the item it showed before.
        bindClickListeners(viewHolder, position, recommedBean);
        //  多图列表的卡片曝光
        RecommendTracker2.trackCardExposure(viewHolder.itemView, recommedBean);

    }

    /**
     * Each call replaces the listeners set on the same views by the previous bind. These views are
     * the root, share, favor and comment, plus the hot comment and send comment views of the
     * comment widget.
     */
    private void bindClickListeners(final ViewHolder viewHolder, final int position, final RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), recommedBean}, this, changeQuickRedirect, false, 5007393, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.rootView.setOnClickListener(
                view -> this.onItemClick(recommedBean, position, view));
        viewHolder.recommendFavorWidget.llShare.setOnClickListener(view
                -> this.onShareClick(recommedBean, viewHolder, position, view));
        viewHolder.recommendFavorWidget.llFavor.setOnClickListener(view
                -> this.onFavorClick(viewHolder, position, recommedBean, view));
        viewHolder.recommendFavorWidget.llComment.setOnClickListener(p -> this.onCommentClick(recommedBean, position, p));
        viewHolder.recommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(p -> this.onHotCommentClick(recommedBean, position, p));
        viewHolder.recommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(p -> this.onSendCommentClick(recommedBean, position, p));
    }

    /**
     * The auto-track call runs before the proxy and ClickUtils checks, so it fires even when the
     * click is then dropped.
     */
    private void onItemClick(RecommedBean recommedBean, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(position), view}, this, changeQuickRedirect, false, 5007399, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
            return;
        }

        // The recommend exposure is tracked only when there is no listener or the listener
        // declines the item. Either way, the routing below still runs.
        if (adapterItemClickListener == null || !adapterItemClickListener.canHandleItem(recommedBean, position)) {
            RecommendTracker2.trackRecommendExpose(recommedBean, String.valueOf(getServerPage()));
        }

        //调用跳转方法
        String pageFlag = RecommendHelper.getPageFlag(page);
        // A content-click event is recorded with the bean's id and server type for every allowed
        // card click, whichever route is taken next.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.content_id = String.valueOf(recommedBean.getId());
        trackerModel.page_id = String.valueOf(40000009);
        trackerModel.content_type = String.valueOf(recommedBean.getServerType());
        TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_answerInfo", trackerModel);


        // TextUtils.isEmpty treats null and an empty string alike. For example, an empty router
        // with server type 8 goes to the "/qa/detail/quimagetext" ARouter path with id, page flag
        // and stid. An empty router with type 3 opens CommunityRouter's image-text detail instead.
        String router = recommedBean.getRouter();
        if (TextUtils.isEmpty(router)) {
            if (recommedBean.getServerType() == 8) {
                ARouter.getInstance().build("/qa/detail/quimagetext")
                        .withString("parameter1", String.valueOf(recommedBean.getId()))
                        .withString("parameter2", pageFlag)
                        .withString("stid", recommedBean.getStid())
                        .withBoolean("IS_JUMP_DETAIL_QU",false)
                        .navigation();
            } else {
                CommunityRouter.openImageTextDetail(activity, String.valueOf(recommedBean.getId()));
            }

        } else {
            // Only clicks with a non-empty router log the route, send an "article" search click
            // and open the route through MiniAppRouter.
            AppLogger.debugFormat("搜索路由2 多图: " + router + " page: " + page);
            SearchHelper.trackClick(this.page, "article", String.valueOf(recommedBean.getId()),position);
            MiniAppRouter miniAppRouter = new MiniAppRouter(activity);
            miniAppRouter.openRoute(router);
        }


    }

    /**
     * The share click is passed to the listener's onItemAttached together with the card's root
     * view. Without a listener it does nothing.
     */
    private void onShareClick(RecommedBean news, ViewHolder holder, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, holder, new Integer(position), view}, this, changeQuickRedirect, false, 5007398, new Class[]{RecommedBean.class, ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.adapterItemClickListener != null) {
            this.adapterItemClickListener.onItemAttached(news, holder.rootView, position);
        }
    }

    /**
     * The favor icon, the listener (possibly null), the position and the bean are handed to
     * RecommendItemBinder. The "like" search click is tracked after that call returns.
     */
    private void onFavorClick(ViewHolder holder, int position, RecommedBean recommedBean, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), recommedBean, view}, this, changeQuickRedirect, false, 5007397, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendItemBinder.onFavorClick(holder.recommendFavorWidget.ivFavour, adapterItemClickListener, position, recommedBean);
        SearchHelper.trackClick(this.page, "like", String.valueOf(recommedBean.getId()),position);
    }

    /**
     * The click notifies the listener, sends a "comment" search click and opens the comment list
     * with getServerPage() and the position.
     */
    private void onCommentClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007396, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapterItemClickListener != null) {
            adapterItemClickListener.onItemSelected(news, position);
        }
        SearchHelper.trackClick(this.page, "comment", String.valueOf(news.getId()),position);
        RecommendHelper.openCommentList(activity, news, getServerPage(), position);
    }

    /**
     * This works like onCommentClick but sends no search click.
     */
    private void onHotCommentClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007395, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapterItemClickListener != null) {
            adapterItemClickListener.onItemSelected(news, position);
        }
        RecommendHelper.openCommentList(activity, news, getServerPage(), position);
    }

    /**
     * This is identical in behaviour to onHotCommentClick, and is wired to the send comment view.
     */
    private void onSendCommentClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007394, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapterItemClickListener != null) {
            adapterItemClickListener.onItemSelected(news, position);
        }
        RecommendHelper.openCommentList(activity, news, getServerPage(), position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.recommend_user_info)
        RecommendUserInfoWidget recommendUserInfoWidget;
        @BindView(R2.id.rl_favor_widget)
        public RecommendFavorWidget recommendFavorWidget;
        @BindView(R2.id.ll_location_widget)
        public RecommendLocationWidget recommendLocationWidget;
        @BindView(R2.id.recommend_more_pic)
        public RecommendMorePicWidget pRecommendMorePicWidget;
        @BindView(R2.id.recommend_one_pic_title)
        public RecommendOnePicTitleWidget pRecommendOnePicTitleWidget;

        LinearLayout rootView;

        UniversalView recommendImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before any bindItem call, since binding reads these widget fields
            // directly.
            ButterKnife.bind(this, itemView);
            // findViewById returns null if the layout lacks this id. bindClickListeners would then
            // throw when it sets the root click listener.
            rootView = itemView.findViewById(R.id.ll_root_view);
            recommendImg = itemView.findViewById(R.id.iv_recommend_img);
        }
    }

}
