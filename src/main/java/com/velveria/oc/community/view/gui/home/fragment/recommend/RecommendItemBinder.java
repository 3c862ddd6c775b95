/*
 * Stateless static helpers for binding and handling recommend feed items. Two predicates report
 * whether an item has a title or topic name, or a description or topic name. The bind methods pick
 * text for an ExpandableTextView through a fallback chain, and use either a placeholder string or
 * a hidden view when nothing is left. The handlers send tracking events and then navigate, update
 * a comment count in the list, or toggle a like and report it to a listener; every method first
 * asks PatchProxy with a null receiver, because they are static, and returns early when the call
 * is supported.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.data.bean.AllCommentBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.gui.adapter.AdapterCallbacks;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

import logging3.AppLogger;

import java.util.List;

public class RecommendItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasTitleOrTopic(RecommedBean data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5008894, new Class[]{RecommedBean.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String title = data.getTitle();
        TopicBean topicBean = data.getTopic();
        // A non-blank topic name alone makes this true even when the title is blank; data must not
        // be null.
        return (topicBean != null && !StringUtils2.isBlank(topicBean.getName())) || !StringUtils2.isBlank(title);
    }

    public static boolean hasDescription(RecommedBean data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5008893, new Class[]{RecommedBean.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String title = data.getDescription();
        TopicBean topicBean = data.getTopic();
        // Same rule as hasTitleOrTopic but with the description: for example, a topic name with a
        // blank description still gives true.
        return (topicBean != null && !StringUtils2.isBlank(topicBean.getName())) || !StringUtils2.isBlank(title);
    }

    //点击头像
    public static void onAvatarClick(RecommedBean data, String from, Context context) {
        if (PatchProxy.proxy(new Object[]{data, from, context}, null, changeQuickRedirect, true, 5008886, new Class[]{RecommedBean.class, String.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens unless ClickUtils allows the click. The Content_Click_picAvatar event is
        // sent before either route is taken, so both paths are tracked.
        if (ClickUtils.isClickAllowed()) {
            TrackGioModel gioModel = new TrackGioModel();
            gioModel.content_id = String.valueOf(data.getId());
            gioModel.content_type = String.valueOf(data.getServerType());
            gioModel.title = data.getTitle();
            gioModel.author_id = data.getAccountId();
            TrackerManager.getInstance().trackGioEvent("Content_Click_picAvatar", gioModel);

            String userRouter = data.getUserRouter();
            // An empty user route falls back to opening the user homepage by account id; otherwise
            // the route string goes to MiniAppRouter.
            if (TextUtils.isEmpty(userRouter)) {
                CommunityRouter.openUserHomepage(context, data.getAccountId());
                return;
            }

            AppLogger.debugFormat("搜索路由 user : " + userRouter);
            MiniAppRouter router = new MiniAppRouter(context);
            router.openRoute(userRouter);
        }
    }

    public static void updateComment(HeaderFooterAdapter adapter, AllCommentBean data, List<RecommedBean> mData) {
        // An empty list returns early. The comment bean's id is then matched to a list index
        // through RecommendHelper.indexOfProduct, where -1 means no item matched.
        if (PatchProxy.proxy(new Object[]{adapter, data, mData}, null, changeQuickRedirect, true, 5008887, new Class[]{HeaderFooterAdapter.class, AllCommentBean.class, List.class}, Void.TYPE).isSupported || CollectionUtils.isListEmpty(mData)) {
            return;
        }
        int position = RecommendHelper.indexOfProduct(mData, String.valueOf(data.getId()));
        if (position != -1) {
            int count = data.getCount();
            RecommedBean.CommentBean commentBean = data.getCommentBean();
            // Besides the bounds check, notifyDataSetChanged redraws every row, so no adapter
            // position has to be worked out for the changed item.
            if (position < mData.size()) {
                mData.get(position).setCommentSum(count);
                mData.get(position).setComment(commentBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static void onFavorClick(FavorWidgetView v, AdapterCallbacks.OnAdapterItemClickListener mOnAdapterItemClickListener, int position, RecommedBean data) {
        if (PatchProxy.proxy(new Object[]{v, mOnAdapterItemClickListener, Integer.valueOf(position), data}, null, changeQuickRedirect, true, 5008892, new Class[]{FavorWidgetView.class, AdapterCallbacks.OnAdapterItemClickListener.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is toggled first, and the like click is tracked with an empty second argument.
        // The listener, if any, then receives data.isFavour() as read after the toggle, together
        // with the item id and position.
        v.toggleFavor();
        RecommendTracker2.trackLikeClick(data, "");
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.onFollowResult(data.isFavour(), String.valueOf(data.getId()), position);
        }
    }

    public static void bindTitleOrDescription(RecommedBean data, ExpandableTextView desc) {
        if (PatchProxy.proxy(new Object[]{data, desc}, null, changeQuickRedirect, true, 5008889, new Class[]{RecommedBean.class, ExpandableTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Chain shared with bindTitleOrHide: handled description first, then title. Example: a
        // blank handled description with title "Hi" shows "Hi"; when both are blank, the
        // community_picks string is shown and visibility is left unchanged.
        String description = data.getDescriptionHandled();
        if (StringUtils2.isBlank(description)) {
            description = data.getTitle();
        }
        if (StringUtils2.isBlank(description)) {
            desc.setContent(M01Application.getInstance3().getString(R.string.community_picks));
        } else {
            ViewUtils.setViewVisibility(desc, View.VISIBLE);
            desc.setContent(description);
        }
    }

    public static void bindDescription(RecommedBean data, ExpandableTextView desc) {
        if (PatchProxy.proxy(new Object[]{data, desc}, null, changeQuickRedirect, true, 5008891, new Class[]{RecommedBean.class, ExpandableTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Falls back to the raw description instead of the title and never changes visibility, so
        // the view shows or hides as the caller left it.
        String description = data.getDescriptionHandled();
        if (StringUtils2.isBlank(description)) {
            description = data.getDescription();
        }
        if (StringUtils2.isBlank(description)) {
            desc.setContent(M01Application.getInstance3().getString(R.string.community_picks));
        } else {
            desc.setContent(description);
        }
    }

    public static void bindTitleOrHide(RecommedBean data, ExpandableTextView desc) {
        if (PatchProxy.proxy(new Object[]{data, desc}, null, changeQuickRedirect, true, 5008888, new Class[]{RecommedBean.class, ExpandableTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        String description = data.getDescriptionHandled();
        if (StringUtils2.isBlank(description)) {
            description = data.getTitle();
        }
        // With no text the view is set to GONE instead of showing a placeholder; any text makes it
        // VISIBLE again, which matters when an earlier call hid the same view.
        if (StringUtils2.isBlank(description)) {
            ViewUtils.setViewVisibility(desc, View.GONE);
        } else {
            ViewUtils.setViewVisibility(desc, View.VISIBLE);
            desc.setContent(description);
        }
    }

    public static void bindDescriptionOrHide(RecommedBean data, ExpandableTextView desc) {
        if (PatchProxy.proxy(new Object[]{data, desc}, null, changeQuickRedirect, true, 5008890, new Class[]{RecommedBean.class, ExpandableTextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same as bindTitleOrHide except that the fallback is the raw description, so a title
        // alone never shows here.
        String description = data.getDescriptionHandled();
        if (StringUtils2.isBlank(description)) {
            description = data.getDescription();
        }
        if (StringUtils2.isBlank(description)) {
            ViewUtils.setViewVisibility(desc, View.GONE);
        } else {
            ViewUtils.setViewVisibility(desc, View.VISIBLE);
            desc.setContent(description);
        }
    }
}
