/*
 * Binds recommendation items whose getType() is 9 to a question-video card in a RecyclerView and
 * routes the card's taps. createViewHolder inflates the row and the ViewHolder binds its views.
 * bindItem sizes the video frame, orders title and user info, fills text, topics and the like,
 * comment and share bar, attaches listeners that capture this item and position, and hands the row
 * to one FragmentVideoController shared by every row of this delegate. onViewRecycled releases the
 * row's player and the shared controller's video. Each method first offers its call to PatchProxy
 * and skips its own body when the result reports isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.model.bean.search.SearchTraceBean;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.gui.detail.question.DetailQuestionActivity;
import com.velveria.oc.m01.view.gui.home.fragment.question.QuestionTracker;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.FragmentVideoController;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

/**
 * 推荐模块-问答list item
 */
public class QuestionVideoDelegate extends BaseAdapterDelegate<RecommedBean, QuestionVideoDelegate.ViewHolder> {
    /**
     * Passed to each PatchProxy.proxy call made by this class's own methods; each anonymous
     * listener below declares a field of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also given to the video controller as its play tag.
     */
    public static final String TAG = "QuestionVideoDelegate";
    /**
     * Optional; each use checks for null, so with none set taps still track and navigate but no
     * callback fires.
     */
    private OnAdapterItemClickListener adapterItemClickListener;
    protected FragmentActivity activity;
    /**
     * Configured once in the constructor and reused for every row; bindVideoSize changes only its
     * local path per item.
     */
    ImageOptions coverOptions = new ImageOptions(2);
    ImageOptions avatarOptions = new ImageOptions(3);
    ImageOptions fallbackAvatarOptions = new ImageOptions(3);

    private AdapterCallbacks.OnItemPositionListener itemPositionListener;
    /**
     * Page id forwarded to the controller, the user info widget, each search click track and
     * RecommendHelper.getPageFlag.
     */
    private int page;
    /**
     * One controller for all rows of this delegate, created in the constructor, so recycling any
     * row calls releaseVideo on it.
     */
    private FragmentVideoController videoPlayer;
    private RecommedBean currentBean;
    /**
     * Both margins are in dp and become pixels through dpToPxSystem in bindVideoSize.
     */
    private static final int verticalVideoMargin = 142;
    private static final int horizontalMargin = 40;

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row itself; the ViewHolder
     * constructor then binds its views.
     */
    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007501,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_vidoe_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets up the shared image options and the single video controller; the layout manager and
     * mode listener go only to the controller.
     */
    public QuestionVideoDelegate(FragmentActivity fragmentActivity, int page, LinearLayoutManager linearLayoutManager,
                                 SampleCoverVideo.ModeListener onSupportVisibleChangedListener) {
        this.activity = fragmentActivity;
        this.page = page;
        coverOptions.setRequestCode(R.drawable.ic_video_place);
        // Cover requests use one fixed size, full screen width by getDp210Px, for every item
        // whatever its orientation.
        ImageSize imageSize = new ImageSize(DeviceUtils2.getScreenWidth(M01Application.getInstance()), DeviceUtils2.getDp210Px());
        coverOptions.setImageSize(imageSize);
        coverOptions.setScaleType(DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius));

        avatarOptions.setRequestCode(R.drawable.hd_default_avatar);
        fallbackAvatarOptions.setRequestCode(R.drawable.hd_default_avatar);

        videoPlayer = new FragmentVideoController(activity);
        videoPlayer.setLayoutManager(linearLayoutManager);
        videoPlayer.setOnSupportVisibleChangedListener(onSupportVisibleChangedListener);
        videoPlayer.setPage(page);
        videoPlayer.setPlayTag2(TAG);
    }

    /**
     * Claims only items whose getType() equals 9; a null item throws here.
     */
    @Override
    public boolean isForViewType(RecommedBean news, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{news, new Integer(position)}, this,
                changeQuickRedirect, false, 5007502, new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return news.getType() == 9;
    }

    /**
     * Runs on every bind, including a recycled holder, so each step sets visibility, params and
     * listeners afresh instead of relying on the holder's earlier state. The position is stored on
     * the item with setIndex and captured by the listeners set here, which keep it until the row
     * is bound again.
     */
    @Override
    public void bindItem(ViewHolder viewHolder, int position, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), recommedBean}, this, changeQuickRedirect,
                false, 5007503, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        currentBean = recommedBean;
        recommedBean.setIndex(position);
        viewHolder.recommendUserInfoWidget.bindWithPosition(recommedBean, position);
        viewHolder.recommendUserInfoWidget.setPage(page);
        bindVideoSize(viewHolder, recommedBean);
        bindLayoutMargins(viewHolder, recommedBean);
        bindTitle(viewHolder, recommedBean);
        bindDescription(viewHolder, recommedBean, position);
        // The location widget still receives the item but is hidden on every bind.
        viewHolder.recommendLocationWidget.setRecommendBean(recommedBean);
        ViewUtils.setViewVisibility(viewHolder.recommendLocationWidget, View.GONE);
        viewHolder.recommendFavorWidget.setRecommendBean(recommedBean);
        bindClickListeners(viewHolder, position, recommedBean);
        // Video binding comes after text and listeners and uses the holder's own UniversalView and
        // option builder with the shared controller.
        videoPlayer.bindVideo(viewHolder.universalView, viewHolder.pSampleCoverVideo, viewHolder.videoOptionBuilder,
                position,recommedBean, false);
        // trackCardShow runs on every bind, including rebinds of the same item.
        QuestionTracker.trackCardShow(viewHolder.itemView, recommedBean);
    }

    /**
     * super runs first; then the row's SampleCoverVideo is released and the shared controller's
     * releaseVideo is called, which acts on the controller used by all rows.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5007504,
                new Class[]{ViewHolder.class}, void.class).isSupported) {
            return;
        }
        super.onViewRecycled(holder);
        // Both are null-checked, so a holder whose video view or a delegate whose controller is
        // missing is still recycled without error.
        if (holder.pSampleCoverVideo != null){
            holder.pSampleCoverVideo.release();
        }
        if (videoPlayer != null){
            videoPlayer.releaseVideo();
        }
    }

    /**
     * 绑定视频大小
     *
     * @param viewHolder
     */
    private void bindVideoSize(ViewHolder viewHolder, RecommedBean recommedBean) {
        // A blank cover URL hides the whole video frame; otherwise the frame is shown and the
        // cover is preloaded from that URL into the holder's UniversalView. The frame size below
        // is computed in both cases.
        if (PatchProxy.proxy(new Object[]{viewHolder, recommedBean}, this, changeQuickRedirect, false, 5007505,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        String url = recommedBean.getSurfacePlot();
        if (StringUtils2.isBlank(url)) {
            ViewUtils.setViewVisibility(viewHolder.pRlRecommendRootVideo, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.pRlRecommendRootVideo, View.VISIBLE);
            coverOptions.setLocalPath(url);
            viewHolder.universalView.preloadImage(coverOptions);
        }
        //竖版显示
        if (recommedBean.isVerticalVideo()) {
            // 竖屏视频,宽高比为9:16
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.pRlRecommendRootVideo.getLayoutParams();
            // The frame's parent must be a LinearLayout for this cast, and the params are changed
            // in place. Example on a 1080 px wide screen at 3x density: 142 dp is 426 px, so width
            // is 654 and height 654*16/9 = 1162 after integer division.
            linearParams.width = DeviceUtils2.getScreenWidth(M01Application.getInstance())-DeviceUtils2.dpToPxSystem(verticalVideoMargin);
            linearParams.height = linearParams.width*16/9;
        } else {
            // Landscape: on the same screen 40 dp is 120 px, so width is 960 and height 960*9/16 =
            // 540. Multiplying before dividing leaves truncation to the final step.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.pRlRecommendRootVideo.getLayoutParams();
            linearParams.width = DeviceUtils2.getScreenWidth(M01Application.getInstance())-DeviceUtils2.dpToPxSystem(horizontalMargin);
            linearParams.height = linearParams.width*9/16;
        }
    }

    /**
     * New RelativeLayout params are built on every bind so a BELOW rule from a previous item on a
     * recycled holder cannot linger; both views must sit in a RelativeLayout.
     */
    private void bindLayoutMargins(ViewHolder viewHolder, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, recommedBean}, this, changeQuickRedirect, false, 5007506,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams recommendUserLayoutParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams titleLayoutParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.leftMargin = DeviceUtils2.dpToPx(15.0F);
        titleLayoutParams.rightMargin = DeviceUtils2.dpToPx(15.0F);
        // Server types 6 and 7 put the title under the user info with a 15 dp gap; every other
        // type puts the user info 20 dp under the title.
        if (recommedBean.getServerType() != 6 && recommedBean.getServerType() != 7) {
            recommendUserLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            recommendUserLayoutParams.topMargin = DeviceUtils2.dpToPx(20.0F);
        } else {
            titleLayoutParams.addRule(RelativeLayout.BELOW, R.id.recommend_user_info);
            titleLayoutParams.topMargin = DeviceUtils2.dpToPx(15.0F);
        }
        viewHolder.recommendUserInfoWidget.setLayoutParams(recommendUserLayoutParams);
        viewHolder.tvTitle.setLayoutParams(titleLayoutParams);
    }

    private void bindTitle(ViewHolder viewHolder, RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, recommendBean}, this, changeQuickRedirect, false, 5007507,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        // A null title is replaced before the emoji span is built, so the helper always receives a
        // string.
        String title = TextUtils.isEmpty(recommendBean.getTitle()) ? "" : recommendBean.getTitle();
        SpannableString spannableString = EmojiSpanHelper.createEmojiStringWithWidth(M01Application.getInstance(), title, 0, 58);
        // Text is set even when the view is hidden, so a recycled holder does not keep the
        // previous item's title.
        if (TextUtils.isEmpty(title)) {
            ViewUtils.setViewVisibility(viewHolder.tvTitle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.tvTitle, View.VISIBLE);
        }
        viewHolder.tvTitle.setText(spannableString);
    }

    private void bindDescription(ViewHolder viewHolder, RecommedBean recommendBean, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, recommendBean, new Integer(position)}, this, changeQuickRedirect,
                false, 5007508, new Class[]{ViewHolder.class, RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // The item is set on the view before bindDescriptionOrHide runs and before the link
        // listener is attached.
        viewHolder.tvDescription.setRecommendBean(recommendBean);
        RecommendItemBinder.bindDescriptionOrHide(recommendBean, viewHolder.tvDescription);
        viewHolder.tvDescription.setLinkClickListener(new RichTextHelper.LinkClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A link tap is tracked as search click type url with the item id and the bound
            // position, then passed to handleLinkTag with the item's URL rules and the activity.
            @Override
            public void onLinkClick(LinkType linkType, String content, String selfContent) {
                if (PatchProxy.proxy(new Object[]{linkType, content, selfContent}, this, changeQuickRedirect, false,
                        5007496, new Class[]{LinkType.class, String.class, String.class}, void.class).isSupported) {
                    return;
                }
                SearchHelper.trackClick(page, "url",
                        String.valueOf(recommendBean.getId()), position);
                ExpandableTextLinkHelper.handleLinkTag(content, recommendBean.getUrlRules(), activity);
            }
        });
    }

    private void bindClickListeners(ViewHolder viewHolder, int position, RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), recommendBean}, this, changeQuickRedirect,
                false, 5007509, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        // Card tap: nothing beyond auto-tracking happens unless ClickUtils.isClickAllowed returns
        // true.
        viewHolder.llVideoRoot.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Auto-tracking is recorded before the proxy check, so it runs even when the
                // proxied path returns early; the other listeners and click handlers follow the
                // same order.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007497,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (ClickUtils.isClickAllowed()) {
                    // interceptItemClick returning true only skips the exposure tracking; the
                    // position callback and navigation below still run.
                    if (adapterItemClickListener == null || !adapterItemClickListener.interceptItemClick(recommendBean, position)) {
                        RecommendTracker2.trackRecommendExpose(recommendBean, String.valueOf(getServerPage()));
                    }
                    if (itemPositionListener != null) {
                        itemPositionListener.onPositionChanged(position, recommendBean);
                    }
                    String pageFlag = RecommendHelper.getPageFlag(page);
                    String router = recommendBean.getRouter();
                    // With no router, server type 9 opens the ARouter quvideo detail with id, page
                    // flag and stid, and any other type opens DetailQuestionActivity with id and
                    // page flag. A router string is instead logged, tracked as a question search
                    // click and opened through MiniAppRouter.
                    if(TextUtils.isEmpty(router)){
                        if (recommendBean.getServerType() == 9){
                            ARouter.getInstance().build("/qa/detail/quvideo")
                                    .withString("parameter1", String.valueOf(recommendBean.getId()))
                                    .withString("parameter2", pageFlag)
                                    .withString("stid",  recommendBean.getStid())
                                    .navigation();
                        }else {
                            DetailQuestionActivity.start(activity, "" + recommendBean.getId(), pageFlag);
                        }
                    } else {
                        AppLogger.debugFormat("搜索路由 问答Video : "+router + " page: "+ page);
                        SearchHelper.trackClick(page, "question",
                                String.valueOf(recommendBean.getId()), position);
                        new MiniAppRouter(activity).openRoute(router);
                    }

                }
            }
        });

        // Share hands llVideoRoot to the listener as the view group, then sends the question-more
        // search click and the more-click event whether or not a listener is set.
        viewHolder.recommendFavorWidget.llShare.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007498,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onShareClick(recommendBean, viewHolder.llVideoRoot, position);
                }
                SearchHelper.trackClick(page, "question-more",
                        String.valueOf(recommendBean.getId()), position);
                QuestionTracker.trackMoreClick(recommendBean);
            }
        });

        // The topic widget is hidden when the topic list is empty; otherwise it gets the group id
        // and a SearchTraceBean carrying page, position and the item id as target.
        if (CollectionUtils.isListEmpty(recommendBean.getTopics())) {
            ViewUtils.setViewVisibility(viewHolder.mTopicWidget, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.mTopicWidget, View.VISIBLE);
            SearchTraceBean searchBean = new SearchTraceBean();
            searchBean.setPage(page);
            searchBean.setPosition(position);
            searchBean.setTarget(String.valueOf(recommendBean.getId()));
            viewHolder.mTopicWidget.setGroupId(recommendBean.getGroupId());
            viewHolder.mTopicWidget.showTopics(recommendBean.getTopics(), searchBean);
        }

        // Favor, comment, hot comment and send comment handlers all capture this bind's holder,
        // item and position.
        viewHolder.recommendFavorWidget.llFavor.setOnClickListener(view -> onFavorClick(viewHolder, recommendBean, position,view));
        // Only this comment button also sends a comment search click; the hot-comment and
        // send-comment views below fire the same listener callback and open the same list without
        // it.
        viewHolder.recommendFavorWidget.llComment.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007499,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onCommentClick(recommendBean, position);
                }
                SearchHelper.trackClick(page, "comment",
                        String.valueOf(recommendBean.getId()), position);
                RecommendHelper.openCommentList(activity, recommendBean, getServerPage(), position);
            }
        });
        viewHolder.recommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(view -> onHotCommentClick(recommendBean,position,view) );
        viewHolder.recommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(view -> onItemClick(recommendBean, position, view));
    }
    /**
     * Used by the send-comment view; same steps as onHotCommentClick: the listener's
     * onCommentClick, then the comment list opened with the server page and position.
     */
    private void onItemClick(RecommedBean recommendBean, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{recommendBean, new Integer(position), view}, this, changeQuickRedirect, false,
                5007510, new Class[]{RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (adapterItemClickListener != null) {
            adapterItemClickListener.onCommentClick(recommendBean, position);
        }
        RecommendHelper.openCommentList(activity, recommendBean, getServerPage(), position);
    }
    /**
     * 动态点赞
     *
     * @param viewHolder
     * @param recommendBean
     * @param position
     */
    private void onFavorClick(ViewHolder viewHolder, RecommedBean recommendBean, int position, View view) {
        // Toggles the favour icon first, then reports recommendBean.isFavour() as read after that
        // toggle; search and like tracking follow whether or not a listener is set.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{viewHolder, recommendBean, new Integer(position), view}, this,
                changeQuickRedirect, false, 5007512,
                new Class[]{ViewHolder.class, RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        viewHolder.recommendFavorWidget.ivFavour.toggleFavor();
        if (adapterItemClickListener != null) {
            adapterItemClickListener.onFavourChanged(
                    recommendBean.isFavour(), String.valueOf(recommendBean.getId()), position);
        }
        SearchHelper.trackClick(page, "like",
                String.valueOf(recommendBean.getId()), position);
        QuestionTracker.trackLikeClick(recommendBean);
    }
    /**
     * Used by the hot-comment view; opens the comment list even when no listener is set.
     */
    private void onHotCommentClick(RecommedBean recommendBean, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{recommendBean, new Integer(position), view}, this, changeQuickRedirect, false,
                5007511, new Class[]{RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (adapterItemClickListener != null) {
            adapterItemClickListener.onCommentClick(recommendBean, position);
        }
        RecommendHelper.openCommentList(activity, recommendBean, getServerPage(), position);
    }

    /**
     * Replaces any previous listener; passing null turns every callback off.
     */
    public void setOnAdapterItemClickListener(OnAdapterItemClickListener
                                                      onAdapterItemClickListener) {
        this.adapterItemClickListener = onAdapterItemClickListener;
    }

    /**
     * Callbacks for the host of this delegate; interceptItemClick runs on each allowed card tap
     * and only decides whether exposure tracking is sent.
     */
    public interface OnAdapterItemClickListener {
        boolean interceptItemClick(RecommedBean recommendBean, int position);

        void onShareClick(RecommedBean recommendBean, ViewGroup viewGroup, int position);

        void onCommentClick(RecommedBean recommendBean, int position);

        void onFavourChanged(boolean isFavoured, String id, int position);
    }

    /**
     * Field names match the ones filled by the ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ll_video_root)
        LinearLayout llVideoRoot;
        @BindView(R2.id.tv_article)
        ExpandableTextView tvDescription;
        @BindView(R2.id.tv_title)
        EllipsizeTextView tvTitle;
        @BindView(R2.id.recommend_user_info)
        public RecommendUserInfoWidget recommendUserInfoWidget;
        @BindView(R2.id.topic_widget)
        public RecommendTopicWidget mTopicWidget;
        @BindView(R2.id.rl_favor_widget)
        public RecommendFavorWidget recommendFavorWidget;
        @BindView(R2.id.ll_location_widget)
        public RecommendLocationWidget recommendLocationWidget;

        @BindView(R2.id.tv_answer_and_collect)
        EllipsizeTextView tvAnswerAndCollect;

        @BindView(R2.id.video_item_player)
        public SampleCoverVideo pSampleCoverVideo;

        @BindView(R2.id.rl_recommend_root_video)
        RCRelativeLayout pRlRecommendRootVideo;

        /**
         * Not bound from the layout; created per holder and passed with videoOptionBuilder to the
         * controller in bindItem.
         */
        UniversalView universalView;
        GSYVideoOptionBuilder videoOptionBuilder; //播放参数

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any view field is read; bindItem uses them without null checks.
            ButterKnife.bind(this, itemView);
            universalView = new UniversalView(itemView.getContext());
            videoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }
}
