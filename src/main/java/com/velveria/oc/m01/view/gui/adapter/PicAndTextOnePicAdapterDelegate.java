/*
 * Renders recommendation feed beans of type 0 as a one-picture card in a RecyclerView and handles
 * taps on it. createViewHolder inflates the card layout, and both bind overloads end in bindItem.
 * bindItem feeds the bean to each child widget, installs fresh click handlers and reports a card
 * exposure. The click handlers share the activity and page given to the constructor, plus the
 * optional listener set through setOnAdapterItemClickListener. A tap on the card body opens either
 * a native detail page or a route string carried by the bean. Most methods first ask PatchProxy
 * whether a replacement handles the call, and return early if one does.
 */
package com.velveria.oc.m01.view.gui.adapter;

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
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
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

import java.util.List;

import logging3.AppLogger;

public class PicAndTextOnePicAdapterDelegate extends BaseAdapterDelegate<RecommedBean, PicAndTextOnePicAdapterDelegate.ViewHolder> {
    /**
     * Every PatchProxy.proxy call in this class consults this hook, each passing its own method id
     * along with the arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isForViewType(RecommedBean news, int position) {
        // Unless a supported patch result decides the answer, the card claims only beans whose
        // getType() is 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{news, new Integer(position)}, this, changeQuickRedirect, false, 5007402, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return news.getType() == 0;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007401, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflating with attachToRoot false lets the parent supply layout params while leaving the
        // RecyclerView to add the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_type_one_pic, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 5007404, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        bindItem(viewHolder, position, item);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List<Object> payLoads, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), payLoads, item}, this, changeQuickRedirect, false, 5007403, new Class[]{ViewHolder.class, Integer.TYPE, List.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty payload list means a full rebind, and a non-empty list also goes straight to
        // bindItem. The payload contents are never read, so the whole card is redrawn either way.
        if (payLoads.isEmpty()) {
            onBindViewHolder(viewHolder, position, item);
        } else {
            bindItem(viewHolder, position, item);
        }
    }

    /**
     * The activity is used to open comment lists, detail pages and routes. page is passed to
     * widgets and click tracking, and it also selects the page flag for the type-8 native route.
     */
    private FragmentActivity activity;
    private int page;

    public PicAndTextOnePicAdapterDelegate(FragmentActivity mActivity, int page) {
        this.activity = mActivity;
        this.page = page;
    }

    private RecommedBean currentBean;

    public void bindItem(ViewHolder viewHolder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 5007405, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        currentBean = item;
        // setIndex stores the position on the bean itself, so code reading the bean later sees the
        // position from its latest bind.
        item.setIndex(position);

        viewHolder.pRecommendUserInfoWidget.bindWithPosition(item, position);
        viewHolder.pRecommendUserInfoWidget.setPage(page);
        // The image area is made visible on every bind, so a recycled holder shows it whatever
        // visibility it had before.
        ViewUtils.setViewVisibility(viewHolder.rootImgLayout, View.VISIBLE);
        viewHolder.pRecommendOnePic.setData(position, item);

        viewHolder.pRecommendLocationWidget.setRecommendBean(item);

        viewHolder.pRecommendFavorWidget.setRecommendBean(item);

        viewHolder.pRecommendOnePicTitleWidget.bind(item, page, position);
        // Listeners are reinstalled on each bind because the lambdas capture this item and
        // position. Without this, a recycled holder would report clicks for the item it showed
        // earlier.
        bindClickListeners(viewHolder, position, item);

        // Exposure is reported last, after every widget already holds the new item.
        RecommendTracker2.trackCardExposure(viewHolder.itemView, item);
    }

    /**
     * This listener is optional. Every use checks it for null except the favor path, which passes
     * it to RecommendItemBinder as it is.
     */
    private AdapterCallbacks.OnAdapterItemClickListener itemClickListener;

    private void bindClickListeners(ViewHolder viewHolder, final int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 5007406, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The card body goes to onItemClick. The share, favor and comment areas of the favor
        // widget each get their own handler, as do the hot-comment and send-comment views inside
        // its comment widget.
        viewHolder.onePicRootLayout.setOnClickListener((v) -> this.onItemClick(item, position, v));
        viewHolder.pRecommendFavorWidget.llShare.setOnClickListener((v) -> this.onShareClick(item, viewHolder, position, v));
        viewHolder.pRecommendFavorWidget.llFavor.setOnClickListener(v -> this.onFavorClick(viewHolder, position, item, v));
        viewHolder.pRecommendFavorWidget.llComment.setOnClickListener(v -> this.onCommentClick(item, position, v));
        viewHolder.pRecommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(v -> this.onHotCommentClick(item, position, v));
        viewHolder.pRecommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(v -> this.onSendCommentClick(item, position, v));
    }

    private void onShareClick(RecommedBean item, ViewHolder viewHolder, int position, View v) {
        // The auto-track call comes before the patch check, so the click is recorded even when a
        // patch takes over the handler. A share tap is forwarded as onItemAttached together with
        // the card root view, and it does nothing when no listener is set.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, viewHolder, new Integer(position), v}, this, changeQuickRedirect, false, 5007411, new Class[]{RecommedBean.class, ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemAttached(item, viewHolder.onePicRootLayout, position);
        }
    }

    private void onFavorClick(ViewHolder viewHolder, int position, RecommedBean item, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), item, v}, this, changeQuickRedirect, false, 5007410, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The favor handling is delegated to RecommendItemBinder along with the favor icon view
        // and the listener. A like click with the item id is tracked afterwards.
        RecommendItemBinder.onFavorClick(viewHolder.pRecommendFavorWidget.ivFavour, itemClickListener, position, item);
        SearchHelper.trackClick(page, "like", String.valueOf(item.getId()), position);
    }

    private void onCommentClick(RecommedBean item, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, 5007409, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener hears of the selection before the comment list opens. Of the three comment
        // paths, only this one also records a search click.
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(item, position);
        }
        SearchHelper.trackClick(page, "comment", String.valueOf(item.getId()), position);
        RecommendHelper.openCommentList(activity, item, getServerPage(), position);
    }

    private void onHotCommentClick(RecommedBean item, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, 5007408, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This follows the same flow as onCommentClick, but without the search click tracking.
        // onSendCommentClick below does the same.
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(item, position);
        }
        RecommendHelper.openCommentList(activity, item, getServerPage(), position);
    }

    private void onSendCommentClick(RecommedBean item, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, 5007407, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(item, position);
        }
        RecommendHelper.openCommentList(activity, item, getServerPage(), position);
    }

    private void onItemClick(RecommedBean item, int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, 5007412, new Class[]{RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // pageFlag is read only by the type-8 native route, yet it is computed before the click
        // gate.
        String pageFlag = RecommendHelper.getPageFlag(page);
        // When ClickUtils rejects the tap, nothing is tracked and nothing is opened.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The recommend exposure is tracked only when there is no listener or the listener
        // declines the item. In both cases tracking and navigation still follow, because
        // canHandleItem does not stop the click.
        if (itemClickListener == null || !itemClickListener.canHandleItem(item, position)) {
            RecommendTracker2.trackRecommendExpose(item, String.valueOf(getServerPage()));

        }
        // In the content click event, the id and content type come from the bean, while the page
        // id is a fixed value.
        TrackerModel info = new TrackerModel();
        info.content_id = String.valueOf(item.getId());
        info.page_id = String.valueOf(40000009);
        info.content_type = String.valueOf(item.getServerType());
        TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_answerInfo", info);
        String routeTarget = item.getRouter();
        if (StringUtils2.isBlank(routeTarget)) {
            // no route given: open the native detail page
            if (item.getServerType() == 8) {
                ARouter.getInstance().build("/qa/detail/quimagetext")
                        .withString("parameter1", String.valueOf(item.getId()))
                        .withString("parameter2", pageFlag)
                        .withString("stid", item.getStid())
                        .withBoolean("IS_JUMP_DETAIL_QU", false)
                        .navigation();
            } else {
                CommunityRouter.openImageTextDetail(activity, String.valueOf(item.getId()));
            }
        } else {
            // A non-blank route is logged, tracked as an article click and passed unchanged to a
            // new MiniAppRouter on the activity. Article click tracking happens only on this path.
            AppLogger.debugFormat("搜索路由1 : " + routeTarget + " page: " + page);
            SearchHelper.trackClick(page, "article", String.valueOf(item.getId()), position);
            MiniAppRouter appRouter = new MiniAppRouter(activity);
            appRouter.openRoute(routeTarget);

        }
    }

    /**
     * The handlers read this field at click time, so a listener set here also takes effect for
     * cards that are already bound.
     */
    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener onAdapterItemClickListener) {
        this.itemClickListener = onAdapterItemClickListener;
    }

    /**
     * Five fields are filled by ButterKnife from the R2 ids. rootImgLayout and onePicRootLayout
     * are looked up by R ids after binding, so the binding class neither sets nor clears these
     * two.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These lookups go unchecked, unlike the required ButterKnife views. A missing id
            // leaves null here, and bindClickListeners dereferences onePicRootLayout.
            rootImgLayout = itemView.findViewById(R.id.rl_recommend_root_img);
            onePicRootLayout = itemView.findViewById(R.id.ll_once_pic_root);
        }

        @BindView(R2.id.recommend_user_info)
        public RecommendUserInfoWidget pRecommendUserInfoWidget;

        @BindView(R2.id.rl_favor_widget)
        public RecommendFavorWidget pRecommendFavorWidget;

        @BindView(R2.id.ll_location_widget)
        public RecommendLocationWidget pRecommendLocationWidget;

        @BindView(R2.id.recommend_one_pic_title)
        public RecommendOnePicTitleWidget pRecommendOnePicTitleWidget;

        LinearLayout rootImgLayout;

        @BindView(R2.id.recommend_one_pic)
        public RecommendOnePicWidget pRecommendOnePic;
        LinearLayout onePicRootLayout;
    }
}
