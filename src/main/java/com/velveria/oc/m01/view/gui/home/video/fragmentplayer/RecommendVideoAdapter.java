/*
 * Shows recommendation items of type 2 as video cards in a RecyclerView list. createViewHolder
 * inflates the card, and the holder binds its views and creates its own image helper and video
 * option builder. bindItem fills the user info, title, location and favor widgets, sizes the cover
 * area and wires the click handlers, then hands the player to one FragmentVideoController built in
 * the constructor. A click either follows the item's router link or opens a detail or comment
 * screen, and share, favor, comment and item clicks are also reported to an optional
 * OnAdapterItemClickListener. Recycling a holder releases its player and the controller's video.
 */
package com.velveria.oc.m01.view.gui.home.video.fragmentplayer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

/**
 * 推荐视频列表适配器
 */
public class RecommendVideoAdapter extends BaseAdapterDelegate<RecommedBean, RecommendVideoAdapter.ViewHolder> {

    /**
     * Also given to the controller as its play tag.
     */
    public static final String TAG = "RecommendVideoAdapter";
    /**
     * Page code passed to the widgets, the controller, RecommendHelper.getPageFlag and
     * SearchHelper.trackClick.
     */
    private final int page;
    /**
     * One cover options object is shared by all holders, so each bind overwrites the local path
     * set by the previous one just before preloading.
     */
    private final ImageOptions imageOptions = new ImageOptions(2);
    /**
     * Margins are in dp; they are converted to pixels and subtracted from the screen width in
     * updateVideoLayout.
     */
    private static final int NORMAL_MARGIN = 40;
    private static final int VERTICAL_VIDEO_MARGIN = 142;
    /**
     * Optional; while it is null, the callbacks are skipped and an item click always reaches the
     * exposure tracking.
     */
    private OnAdapterItemClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(8464)
        RCRelativeLayout pRlRecommendRootVideo;
        @BindView(7885)
        LinearLayout pLlVideoRoot;
        @BindView(8356)
        public RecommendUserInfoWidget pRecommendUserInfoWidget;
        @BindView(8421)
        public RecommendFavorWidget pRecommendFavorWidget;
        @BindView(7798)
        public RecommendLocationWidget pRecommendLocationWidget;
        @BindView(8355)
        public RecommendOnePicTitleWidget pRecommendOnePicTitleWidget;
        @BindView(9601)
        public SampleCoverVideo pSampleCoverVideo;

        UniversalView universalView;
        GSYVideoOptionBuilder videoOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field below or in bindItem is used, since it fills the annotated
            // views.
            ButterKnife.bind(this, itemView);

            // Each holder gets its own image helper and option builder, and both are handed to the
            // controller in bindItem.
            this.universalView = new UniversalView(itemView.getContext());
            this.videoOptions = new GSYVideoOptionBuilder();
        }
    }

    /**
     * 管理视频播放等
     */
    private final FragmentVideoController playerManager;
    /**
     * Holds the bean from the latest bindItem call, which is not necessarily the card on screen.
     */
    private RecommedBean currentBean;

    protected FragmentActivity activity;

    public RecommendVideoAdapter(FragmentActivity activity, int page, LinearLayoutManager layoutManager,
                                 SampleCoverVideo.ModeListener onSupportVisibleChangedListener) {
        this.activity = activity;
        this.page = page;

        // The cover options get the video placeholder drawable id, a size of screen width by the
        // 210dp pixel value, and the recommend image radius dimension.
        imageOptions.setRequestCode(R.drawable.ic_video_place);
        imageOptions.setImageSize(
                new ImageSize(DeviceUtils2.getScreenWidth(M01Application.getInstance3()), DeviceUtils2.getDp210Px()));
        imageOptions.setScaleType(DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius));

        new ImageOptions(3)
                .setRequestCode(R.drawable.hd_default_avatar);
        new ImageOptions(3)
                .setRequestCode(R.drawable.hd_default_avatar);

        // A single controller serves every holder of this adapter; its layout manager, visibility
        // listener, page and tag are set before any bind.
        playerManager = new FragmentVideoController(this.activity);
        playerManager.setLayoutManager(layoutManager);
        playerManager.setOnSupportVisibleChangedListener(onSupportVisibleChangedListener);
        playerManager.setPage(page);
        playerManager.setPlayTag2(TAG);
    }

    @Override
    public boolean isForItem(RecommedBean news, final int position) {
        // Returns false for any type other than 2, so this delegate claims only those items.
        return news.getType() == 2;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final int position, final RecommedBean recommedBean) {
        String logStr = String.format("RecommendVideoAdapter onBindViewHolder:%s,%s", position, recommedBean);
        AppLogger.debugFormat(logStr);

        currentBean = recommedBean;
        //设置数据源索引
        recommedBean.setIndex(position);
        viewHolder.pRecommendUserInfoWidget.bindWithPosition(recommedBean, position);
        viewHolder.pRecommendUserInfoWidget.setPage(page);
        updateVideoLayout(viewHolder, recommedBean);
        viewHolder.pRecommendOnePicTitleWidget.bind(recommedBean, page, position);
        viewHolder.pRecommendLocationWidget.setRecommendBean(recommedBean);
        viewHolder.pRecommendFavorWidget.setRecommendBean(recommedBean);
        bindListeners(viewHolder, position, recommedBean);
        // Binding the video comes after the layout and listeners, so the player is attached to an
        // already sized container.
        playerManager.bindVideo(viewHolder.universalView, viewHolder.pSampleCoverVideo, viewHolder.videoOptions, position, recommedBean, false);
        //卡片曝光上报
        RecommendTracker2.trackCardExposure(viewHolder.itemView, recommedBean);

    }

    private void updateVideoLayout(ViewHolder viewHolder, RecommedBean recommedBean) {
        //显示视频封面
        String surfacePlot = recommedBean.getSurfacePlot();
        // A blank cover hides the whole video container, but its size is still computed below.
        if (StringUtils2.isBlank(surfacePlot)) {
            ViewUtils.setViewVisibility(viewHolder.pRlRecommendRootVideo, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.pRlRecommendRootVideo, View.VISIBLE);
            imageOptions.setLocalPath(surfacePlot);
            viewHolder.universalView.preloadImage(imageOptions);
        }

        // Vertical videos get a 9:16 box and others 16:9. For a 1080px screen at density 3,
        // vertical gives 1080−426=654 wide and 654*16/9=1162 high (integer division), and
        // horizontal gives 1080−120=960 by 540. The cast requires the container's parent to be a
        // LinearLayout.
        if (recommedBean.isVerticalVideo()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.pRlRecommendRootVideo.getLayoutParams();
            layoutParams.width = DeviceUtils2.getScreenWidth(M01Application.getInstance3()) - DeviceUtils2.dpToPxSystem(VERTICAL_VIDEO_MARGIN);
            layoutParams.height = layoutParams.width * 16 / 9;
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.pRlRecommendRootVideo.getLayoutParams();
            layoutParams.width = DeviceUtils2.getScreenWidth(M01Application.getInstance3()) - DeviceUtils2.dpToPxSystem(NORMAL_MARGIN);
            layoutParams.height = layoutParams.width * 9 / 16;
        }

    }

    /**
     * Each lambda captures the bean and position from this bind, so a rebind replaces the handlers
     * with fresh ones.
     */
    private void bindListeners(ViewHolder viewHolder, final int position, final RecommedBean recommedBean) {
        AppLogger.debugFormat("recommend addListener" + recommedBean.getDescription() + " id=" + recommedBean.getId());
        viewHolder.pLlVideoRoot.setOnClickListener(v -> onVideoItemClick(recommedBean, position, v));

        // The callback is set on the shared controller on every bind, always to the same method.
        playerManager.setVideoActionCallBack(this::openVideoDetail);


        viewHolder.pRecommendFavorWidget.llShare.setOnClickListener(v -> onShareClick(recommedBean, viewHolder, position, v));

        //点赞
        viewHolder.pRecommendFavorWidget.llFavor.setOnClickListener(v -> onFavorClick(viewHolder, recommedBean, position, v));

        //评论
        viewHolder.pRecommendFavorWidget.llComment.setOnClickListener(v -> onCommentClick(recommedBean, position, v));

        //显示热门评论用
        viewHolder.pRecommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(v -> onHotCommentClick(recommedBean, position, v));

        //发评论
        viewHolder.pRecommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(v -> onSendCommentClick(recommedBean, position, v));

    }

    private void onVideoItemClick(RecommedBean recommedBean, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        String pushLinkUrl = recommedBean.getRouter();
        // An empty router link means the app navigates internally; otherwise the link is opened
        // through MiniAppRouter.
        if (TextUtils.isEmpty(pushLinkUrl)) {
            // Exposure is tracked only when no listener exists or the listener returns false;
            // navigation below happens either way.
            if (listener == null || !listener.handleItemClick(recommedBean, position)) {
                RecommendTracker2.trackRecommendExpose(recommedBean, String.valueOf(getServerPage()));
            }

            String finalPage = RecommendHelper.getPageFlag(page);
            // Server type 9 goes to the Q&A video route after an event is tracked; the click
            // throttle is checked after tracking, so a throttled click is tracked but does not
            // navigate.
            if (recommedBean.getServerType() == 9) {
                TrackerModel trackerModel = new TrackerModel();
                trackerModel.content_id = String.valueOf(recommedBean.getId());
                trackerModel.page_id = String.valueOf(40000009);
                trackerModel.content_type = String.valueOf(recommedBean.getServerType());

                TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_answerInfo", trackerModel);

                if (!ClickUtils.isClickAllowed()) {
                    return;
                }

                ARouter.getInstance().build("/qa/detail/quvideo")
                        .withString("parameter1", String.valueOf(recommedBean.getId()))
                        .withString("parameter2", finalPage)
                        .withString("stid", recommedBean.getStid())
                        .withBoolean("IS_JUMP_DETAIL_QU", false).navigation();
            } else {
                RecommendHelper.openVideoDetail(recommedBean.getId(), false, "", finalPage
                        , recommedBean.getStid());
            }
        } else {
            AppLogger.debugFormat("搜索路由3 : " + pushLinkUrl + " page: " + page);
            // Linked items are tracked as an article click with the page and position before the
            // route opens.
            SearchHelper.trackClick(page, "article", String.valueOf(recommedBean.getId()), position);
            MiniAppRouter miniAppRouter = new MiniAppRouter(activity);
            miniAppRouter.openRoute(pushLinkUrl);
        }
    }

    /**
     * Called by the controller's video action; it opens the article detail screen by the bean's
     * id.
     */
    private void openVideoDetail(RecommedBean recommendBean) {
        RecommendHelper.getPageFlag(page);
        RecommendHelper.openArticleDetail(activity, recommendBean.getId());
    }

    /**
     * Same as onHotCommentClick: the listener is notified, then the comment list opens; unlike
     * onCommentClick, no search click is tracked.
     */
    private void onSendCommentClick(RecommedBean recommedBean, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (listener != null) {
            //评论
            listener.onCommentClick(recommedBean, position);
        }
        RecommendHelper.openCommentList(activity, recommedBean, getServerPage(), position);
    }

    private void onHotCommentClick(RecommedBean recommedBean, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (listener != null) {
            //评论
            listener.onCommentClick(recommedBean, position);
        }
        RecommendHelper.openCommentList(activity, recommedBean, getServerPage(), position);
    }

    private void onCommentClick(RecommedBean recommedBean, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (listener != null) {
            //评论
            listener.onCommentClick(recommedBean, position);
        }
        SearchHelper.trackClick(page, "comment", String.valueOf(recommedBean.getId()), position);
        RecommendHelper.openCommentList(activity, recommedBean, getServerPage(), position);
    }

    /**
     * The favor icon is toggled first, so the listener receives the value of isFavour read after
     * the toggle.
     */
    private void onFavorClick(ViewHolder viewHolder, RecommedBean recommedBean, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        //点赞
        viewHolder.pRecommendFavorWidget.ivFavour.toggleFavor();
        SearchHelper.trackClick(page, "like", String.valueOf(recommedBean.getId()), position);
        if (listener != null) {
            //点赞
            listener.onFavorClick(recommedBean.isFavour(), String.valueOf(recommedBean.getId()), position);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.pSampleCoverVideo != null) {
            holder.pSampleCoverVideo.release();
        }
        if (playerManager != null) {
            playerManager.releaseVideo();
        }
    }

    /**
     * Sharing is handled only by the listener; with no listener the click is tracked and nothing
     * else happens.
     */
    private void onShareClick(RecommedBean bean, ViewHolder viewHolder, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (listener != null) {
            listener.onShareClick(bean, viewHolder.pLlVideoRoot, position);
        }
    }

    /**
     * May be set to null, which turns off all callbacks.
     */
    public void setOnAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for card actions; the adapter still opens its own screens after onCommentClick.
     */
    public interface OnAdapterItemClickListener {

        void onShareClick(RecommedBean recommendBean, ViewGroup viewGroup, int position);

        void onFavorClick(boolean favour, String articleId, int position);

        void onCommentClick(RecommedBean recommendBean, int position);

        /**
         * Returning true stops only the exposure tracking in onVideoItemClick, not the navigation.
         */
        boolean handleItemClick(RecommedBean recommendBean, int position);
    }
}
