/*
 * Shows a recommendation item as a titled strip with a horizontally scrolling row of operation
 * cards, and reports which cards come into view and which are clicked. createViewHolder inflates
 * the layout, and the holder configures the horizontal list once. Each onBindViewHolder then sets
 * the spacer and title, builds a fresh adapter from the item's operations through createAdapter,
 * and rewires the holder's scroll helper to that adapter. Card clicks go through the adapter's
 * listener, which tracks the click and starts the intent built for that operation, if one exists.
 * Most methods first call PatchProxy, and when it reports the call as supported, its result
 * replaces the method body.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.businessutils.ScreenUtils;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.m01.view.widget.SpaceItemDecoration;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import ui.community.OperationSquareLayoutAdapter;

public class SquarePointsHorizontal2OperationDelegate
        extends BaseAdapterDelegate<RecommedBean, SquarePointsHorizontal2OperationDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScrollVisibilityHelper helper;
    /**
     * Used to build each adapter and to start activities when a card is clicked.
     */
    private Context context;

    public SquarePointsHorizontal2OperationDelegate(Context context) {
        this.context = context;
        helper = new ScrollVisibilityHelper();
    }


    /**
     * Claims only items whose type is 100 and whose operation style is 21. A supported proxy
     * result replaces this test.
     */
    @Override
    public boolean isForViewType(RecommedBean item, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5003763, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : item.getType() == 100 && item.getOperationStyle() == 21;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5003765, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat(String.format("SquarePointsOperationDelegate onBindViewHolder>> position:%s, item:%s", position, item));

        // If the item before this one is an operation, the spacer shows only when this item shows
        // its title, so an operation followed by a title-less operation gets GONE. After any other
        // kind of item, the spacer is always visible.
        if (!RecommendHelper.isNotOperation(getBeforeItem())) {
            if (item.isShowOperationTitle()) {
                holder.mSpace.setVisibility(View.VISIBLE);
            } else {
                holder.mSpace.setVisibility(View.GONE);
            }
        } else {
            holder.mSpace.setVisibility(View.VISIBLE);
        }

        // Title text and route are set on every bind, even when the title is hidden, so a recycled
        // holder is given this item's values rather than keeping the previous item's.
        holder.mTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mTitle.setTitle(item.getTitle());
        holder.mTitle.setRoute(item);
        // A new adapter is built on every bind, so its show-title and show-content flags and its
        // click listener are computed from this item.
        final OperationSquareLayoutAdapter adapter = createAdapter(item);
        holder.mContentList.setAdapter(adapter);

        // There is one helper per ViewHolder. Each bind reattaches it and replaces its listener with
        // one bound to this bind's adapter.
        holder.mHelper.attachRecyclerView(holder.mContentList);
        holder.mHelper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {
            @Override
            public void onItemShown(int postion) {
                if (PatchProxy.proxy(new Object[]{new Integer(postion)}, this, changeQuickRedirect, false, 5003759, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The range check ignores positions outside this adapter's item count, such as 5
                // for a row of 3 cards, instead of letting get throw.
                if (postion >= 0 && postion < adapter.getItemCount()) {
                    RecommendTracker2.trackOperationExposure(adapter.getDatas().get(postion));
                }
            }

            @Override
            public void onItemHidden(int postion) {
                if (PatchProxy.proxy(new Object[]{new Integer(postion)}, this, changeQuickRedirect, false, 5003760, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Hidden cards are only logged and are not tracked.
                AppLogger.debugFormat("onSelectExitPosition:%s", postion);
            }
        });
    }

    @NonNull
    private OperationSquareLayoutAdapter createAdapter(RecommedBean recommed) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommed}, this, changeQuickRedirect, false, 5003766, new Class[]{RecommedBean.class}, OperationSquareLayoutAdapter.class);
        if (proxy.isSupported) {
            return (OperationSquareLayoutAdapter) proxy.result;
        }
        final OperationSquareLayoutAdapter adapter = new OperationSquareLayoutAdapter(context, recommed.getOperations());
        boolean hasTitle = false;
        boolean hasSubTitle = false;
        for (RecommedBean.OperationBean operation : recommed.getOperations()) {
            if (!TextUtils.isEmpty(operation.getName())) {
                hasTitle = true;
            }

            if (!TextUtils.isEmpty(operation.getSubTitle())) {
                hasSubTitle = true;
            }
        }

        adapter.setShowTitle(hasTitle);
        adapter.setShowContent(hasSubTitle);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{view, holder, new Integer(position)}, this, changeQuickRedirect, false, 5003761, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // The clicked position is used as an index into recommed.getOperations(), which is
                // read again at click time.
                RecommedBean.OperationBean bean = recommed.getOperations().get(position);
                RecommendTracker2.trackOperationClick(bean);
                Intent intent = PushIntentFactory.handleOperation(context, bean);
                // A null intent means nothing opens, although the click has already been tracked.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003764, new Class[]{ViewGroup.class}, SquarePointsHorizontal2OperationDelegate.ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_operation_horizontal_square, parent, false));
    }

    /**
     * Holds one strip's views plus its own scroll helper. The inner list's layout manager and
     * decoration are set once here, so rebinding never stacks extra decorations.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleSquareText)
        OperationCommonTitle mTitle;
        @BindView(R.id.squareContentList)
        RecyclerView mContentList;
        @BindView(R.id.operationSpace)
        View mSpace;
        /**
         * Each holder owns its own helper, so one strip's visibility tracking is not tied to
         * another strip's list.
         */
        final ScrollVisibilityHelper mHelper = new ScrollVisibilityHelper();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must run first, because mContentList stays null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mContentList.setLayoutManager(layoutManager);
            // Nested scrolling is disabled, so the inner horizontal list does not take part in the
            // outer list's nested scrolling.
            mContentList.setNestedScrollingEnabled(false);
            // The spacing is 12 dp converted to pixels. It is added here rather than in
            // onBindViewHolder, so each holder gets exactly one decoration.
            mContentList.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(12f)));
        }
    }

}
