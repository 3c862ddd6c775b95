/*
 * Renders feed items of type 7 as article cards inside a RecyclerView and routes taps on each
 * card. createViewHolder inflates item_article_special. bindItem records the position on the bean
 * and hands off to bindViews, which fills the user info, title, 16:9 cover image, location, favor
 * bar and topic widgets. bindViews also attaches fresh click listeners for the current bean and
 * position. Each click handler tells the optional itemClickListener about the selection, then
 * opens the comment list, the article detail or the item's route. Every method first calls
 * PatchProxy.proxy and skips its own body when that call reports the method as supported.
 */
package com.velveria.oc.m01.view.gui.adapter;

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

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.model.bean.search.SearchTraceBean;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendArticleTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

public class ArticleAdapterDelegate extends BaseAdapterDelegate<RecommedBean, ArticleAdapterDelegate.ViewHolder> {
    /**
     * This field is passed to every PatchProxy.proxy call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One options object is shared by all bound items. bindOneImage overwrites its path, size and
     * loaded count before each display.
     */
    private final ImageOptions imageOptions = new ImageOptions(1);

    private final FragmentActivity activity;
    private final int page;
    /**
     * Holds the item from the most recent bindItem call and is overwritten on every bind.
     */
    private RecommedBean recommendBean;
    /**
     * Only stored here and read back through isCircle.
     */
    private boolean circle;

    /**
     * Optional. Every click handler except onFavourClick checks it for null before using it.
     */
    private AdapterCallbacks.OnAdapterItemClickListener itemClickListener;

    public ArticleAdapterDelegate(FragmentActivity mActivity, int page) {
        this.activity = mActivity;
        this.page = page;
        // The initial size is the full screen width by DeviceUtils2's 210dp height. bindOneImage
        // replaces the width and height for each image.
        imageOptions.setImageSize(new ImageSize(DeviceUtils2.getScreenWidth(M01Application.getInstance3()), DeviceUtils2.getDp210Px()));
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
    }

    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007116, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article_special, parent, false);
        return new ViewHolder(root);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean news) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), news}, this, changeQuickRedirect, false, 5007118, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recommendBean = news;
        // Writes the adapter position into the bean before binding, so the bean carries the slot
        // it was last shown in.
        news.setIndex(position);
        bindViews(holder, position, news);
    }

    private void bindViews(ViewHolder holder, int position, RecommedBean news) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), news}, this, changeQuickRedirect, false, 5007119, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.recommendArticleTitleWidget.setLeftColor(R.color.bb2);
        holder.pRecommendUserInfoWidget.setPage(page);
        holder.pRecommendUserInfoWidget.bindWithPosition(news, position);

        holder.recommendArticleTitleWidget.setArticle(news.getTitle(), news.getDescriptionHandled(), news.getUrlRules());

        String imageUrl = news.getSurfacePlot();
        bindOneImage(holder.rlOnePicRoot, holder.newsImage, imageUrl);

        holder.pRecommendLocationWidget.setRecommendBean(news);
        holder.pRecommendFavorWidget.setRecommendBean(news);

        // Listeners are replaced on every bind, so a recycled holder reacts with this item's bean
        // and position, not the previous item's.
        holder.pRecommendFavorWidget.llFavor.setOnClickListener(v -> onFavourClick(news, position, holder, v));
        holder.pRecommendFavorWidget.llComment.setOnClickListener(v -> onCommentClick(news, position, v));
        holder.pRecommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(v -> onHotCommentClick(news, position, v));
        holder.pRecommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(v -> onSendCommentClick(news, position, v));

        holder.rootLayout.setOnClickListener(v -> onItemClick(news, position, v));

        // Card exposure is reported each time the holder is bound, including rebinds of the same
        // item.
        RecommendTracker2.trackCardExposure(holder.itemView, news);

        // The placeholder view is shown only when RecommendItemBinder finds a title or topic on
        // the item.
        if (RecommendItemBinder.hasTitleOrTopic(news)) {
            ViewUtils.setViewVisibility(holder.mViewPlaceHolder, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(holder.mViewPlaceHolder, View.GONE);
        }

        // A null or empty topic list hides the topic widget. Otherwise the widget receives the
        // group id and a trace bean holding the page, item id and position.
        if (CollectionUtils.isListEmpty(news.getTopics())) {
            ViewUtils.setViewVisibility(holder.mTopicWidget, View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.mTopicWidget, View.VISIBLE);
            SearchTraceBean traceBean = new SearchTraceBean();
            traceBean.setPage(page);
            traceBean.setTarget(String.valueOf(news.getId()));
            traceBean.setPosition(position);
            holder.mTopicWidget.setGroupId(news.getGroupId());
            holder.mTopicWidget.showTopics(news.getTopics(), traceBean);
        }
    }

    /**
     * Taken from the first holder's picture root and then reused for every later bind. Each bind
     * rewrites its width and height before applying it.
     */
    private LinearLayout.LayoutParams oneImageParams;

    private void bindOneImage(ViewGroup rl_one_pic_root, UniversalView universalView, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{rl_one_pic_root, universalView, imageUrl}, this, changeQuickRedirect, false, 5007120, new Class[]{ViewGroup.class, UniversalView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (oneImageParams == null) {
            oneImageParams = (LinearLayout.LayoutParams) rl_one_pic_root.getLayoutParams();
        }
        // The width is the screen width minus a 40dp margin. For example, a 1080 px screen where
        // 40dp is 120 px gives a width of 960 and a height of 960 * 9 / 16 = 540.
        int width = DeviceUtils2.getScreenWidth(M01Application.getInstance3()) - DeviceUtils2.dpToPxSystem(horizontalMarginDp);
        oneImageParams.width = width;
        oneImageParams.height = width * 9 / 16;
        rl_one_pic_root.setLayoutParams(oneImageParams);
        // A blank URL shows the default drawable and issues no image request.
        if (StringUtils2.isBlank(imageUrl)) {
            universalView.setImageResource(R.drawable.ic_default_pic_text);
        } else {
            // The loaded count is reset because imageOptions is shared with earlier binds.
            imageOptions.setLoadedCount(0);
            imageOptions.setLocalPath(imageUrl);
            imageOptions.setWidth(oneImageParams.width);
            imageOptions.setHeight(oneImageParams.height);
            universalView.displayImage(imageOptions);
        }
    }

    /**
     * Click tracking runs before the PatchProxy check, so the tap is recorded even when the body
     * is skipped. The handler reports the selection, then opens the comment list for this item,
     * server page and position.
     */
    private void onHotCommentClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007123, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(news, position);
        }
        RecommendHelper.openCommentList(activity, news, getServerPage(), position);
    }

    /**
     * Behaves the same as onHotCommentClick: it reports the selection, then opens the comment
     * list.
     */
    private void onSendCommentClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007122, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(news, position);
        }
        RecommendHelper.openCommentList(activity, news, getServerPage(), position);
    }

    // Opens the item's route if it has one, otherwise the article detail page
    private void onItemClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007121, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A click that ClickUtils rejects returns here, with no tracking, listener call or
        // navigation.
        if (!ClickUtils.isClickAllowed()) return;
        // The exposure is tracked only when there is no listener, or when the listener declines
        // the item through canHandleItem.
        if (itemClickListener == null || !itemClickListener.canHandleItem(news, position)) {
            RecommendTracker2.trackRecommendExpose(news, String.valueOf(getServerPage()));
        }
        // The listener is told about the selection whether or not it declined the item above.
        if (itemClickListener != null) itemClickListener.onItemSelected(news, position);
        String route = news.getRouter();
        if (TextUtils.isEmpty(route)) {
            // With no route, the server type picks the screen. A type of 10 opens the UGC article
            // detail, and any other value opens the normal article detail.
            int type = news.getServerType();
            if (type == 10) {
                CommunityRouter.openUgcArticleDetail(activity, String.valueOf(news.getId()));
            } else {
                CommunityRouter.openArticleDetail(activity, String.valueOf(news.getId()));
            }
        } else {
            // An item with a route logs it, records an "article" click for the page and position,
            // and passes the route to MiniAppRouter.
            AppLogger.debugFormat("搜索路由 文章 : " + route + " page: " + page);
            SearchHelper.trackClick(page, "article", String.valueOf(news.getId()), position);
            new MiniAppRouter(activity).openRoute(route);
        }
    }

    /**
     * Unlike the hot comment and send comment handlers, this one also records a "comment" search
     * click before opening the comment list.
     */
    private void onCommentClick(RecommedBean news, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), view}, this, changeQuickRedirect, false, 5007124, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(news, position);
        }
        SearchHelper.trackClick(page, "comment", String.valueOf(news.getId()), position);
        RecommendHelper.openCommentList(activity, news, getServerPage(), position);
    }

    /**
     * Records a "like" click, then delegates the favor handling to RecommendItemBinder with the
     * favour icon. The listener is passed as is, even when it is null.
     */
    private void onFavourClick(RecommedBean news, int position, ViewHolder baseHolder, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{news, new Integer(position), baseHolder, view}, this, changeQuickRedirect, false, 5007125, new Class[]{RecommedBean.class, Integer.TYPE, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        SearchHelper.trackClick(page, "like", String.valueOf(news.getId()), position);
        RecommendItemBinder.onFavorClick(baseHolder.pRecommendFavorWidget.ivFavour, itemClickListener, position, news);
    }

    public boolean isCircle() {
        return circle;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5007117, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only items whose type is 7 are claimed. The item must not be null, because getType is
        // called on it directly.
        return item.getType() == 7;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_place_holder)
        View mViewPlaceHolder;

        @BindView(R.id.rl_one_pic_root)
        RelativeLayout rlOnePicRoot;
        UniversalView newsImage;

        @BindView(R.id.recommend_user_info)
        public RecommendUserInfoWidget pRecommendUserInfoWidget;

        @BindView(R.id.ll_article_widget)
        RecommendArticleTitleWidget recommendArticleTitleWidget;
        @BindView(R.id.topic_widget)
        RecommendTopicWidget mTopicWidget;

        @BindView(R.id.rl_favor_widget)
        public RecommendFavorWidget pRecommendFavorWidget;
        @BindView(R.id.ll_location_widget)
        public RecommendLocationWidget pRecommendLocationWidget;

        LinearLayout rootLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Unlike the @BindView fields, these two use findViewById, which returns null instead
            // of failing when the id is missing.
            newsImage = view.findViewById(R.id.iv_news_img);
            rootLayout = view.findViewById(R.id.ll_root);
        }
    }

    /**
     * The total horizontal margin that bindOneImage subtracts from the screen width before
     * computing the 16:9 picture size.
     */
    private static final int horizontalMarginDp = 40;
}
