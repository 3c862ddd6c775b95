/*
 * Renders a recommendation item as a titled row of square operation cards in a horizontal list,
 * with exposure and click tracking for each card. The holder sets up the horizontal layout once.
 * onBindViewHolder adjusts the spacer, fills the title, creates a new OperationSquareAdapter
 * through createAdapter, and points the holder's scroll helper at that adapter so exposures refer
 * to the current cards. Clicking a card tracks it and opens whatever intent PushIntentFactory
 * builds for it. Every method checks PatchProxy first, and a supported result is returned in place
 * of the normal work.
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
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import ui.community.OperationSquareAdapter;

public class SquarePointsOperationDelegate
        extends BaseAdapterDelegate<RecommedBean, SquarePointsOperationDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScrollVisibilityHelper helper;
    /**
     * Shared by createAdapter and by the click listener, which starts activities from it.
     */
    private Context context;

    public SquarePointsOperationDelegate(Context context) {
        this.context = context;
        helper = new ScrollVisibilityHelper();
    }


    /**
     * Accepts only items with type 100 and operation style 4, unless a supported proxy result
     * decides instead.
     */
    @Override
    public boolean isForViewType(RecommedBean item, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5003770, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : item.getType() == 100 && item.getOperationStyle() == 4;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5003772, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat(String.format("SquarePointsOperationDelegate onBindViewHolder>> position:%s, item:%s", position, item));

        // After an operation item, the spacer follows this item's title flag: a hidden title
        // collapses it with GONE. After a non-operation item, or when there is none, the spacer
        // depends on what isNotOperation returns for getBeforeItem(); after a non-operation item
        // it is always shown.
        if (!RecommendHelper.isNotOperation(getBeforeItem())) {
            if (item.isShowOperationTitle()) {
                holder.mSpace.setVisibility(View.VISIBLE);
            } else {
                holder.mSpace.setVisibility(View.GONE);
            }
        } else {
            holder.mSpace.setVisibility(View.VISIBLE);
        }

        // These three calls run on every bind, whether or not the title is visible, so a recycled
        // holder receives this item's title and route.
        holder.mTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mTitle.setTitle(item.getTitle());
        holder.mTitle.setRoute(item);
        // Building the adapter anew per bind keeps the title and content flags and the click
        // target tied to this item's operations.
        final OperationSquareAdapter adapter = createAdapter(item);
        holder.mContentList.setAdapter(adapter);

        // The holder's own helper is reattached on each bind, and its listener is replaced with one
        // tied to this adapter.
        holder.mScrollHelper.attachRecyclerView(holder.mContentList);
        holder.mScrollHelper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {
            @Override
            public void onItemShown(int postion) {
                if (PatchProxy.proxy(new Object[]{new Integer(postion)}, this, changeQuickRedirect, false, 5003767, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Positions reported outside the current adapter's range are dropped. With 4
                // cards, only positions 0 to 3 are tracked.
                if (postion >= 0 && postion < adapter.getItemCount()) {
                    RecommendTracker2.trackOperationExposure(adapter.getDatas().get(postion));
                }
            }

            @Override
            public void onItemHidden(int postion) {
            }
        });
    }

    @NonNull
    private OperationSquareAdapter createAdapter(RecommedBean recommed) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommed}, this, changeQuickRedirect, false, 5003773, new Class[]{RecommedBean.class}, OperationSquareAdapter.class);
        if (proxy.isSupported) {
            return (OperationSquareAdapter) proxy.result;
        }

        final OperationSquareAdapter adapter = new OperationSquareAdapter(context, recommed.getOperations());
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
                if (PatchProxy.proxy(new Object[]{view, holder, new Integer(position)}, this, changeQuickRedirect, false, 5003768, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // The operation is fetched by the clicked position from a fresh call to
                // recommed.getOperations().
                RecommedBean.OperationBean bean = recommed.getOperations().get(position);
                RecommendTracker2.trackOperationClick(bean);
                Intent intent = PushIntentFactory.handleOperation(context, bean);
                // Without an intent, the click is still tracked, but no activity starts.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003771, new Class[]{ViewGroup.class}, SquarePointsOperationDelegate.ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_operation_horizontal_square, parent, false));
    }

    /**
     * Holds one row's views and its own scroll helper. The horizontal layout manager is set once
     * when the holder is created, not on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleSquareText)
        OperationCommonTitle mTitle;
        @BindView(R.id.squareContentList)
        RecyclerView mContentList;
        @BindView(R.id.operationSpace)
        View mSpace;
        /**
         * Keeping one helper per holder keeps each row's exposure tracking separate.
         */
        final ScrollVisibilityHelper mScrollHelper = new ScrollVisibilityHelper();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife must fill the fields before mContentList is configured below.
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mContentList.setLayoutManager(layoutManager);
            // The inner list is kept out of nested scrolling, so it does not join the outer list's
            // nested scroll handling.
            mContentList.setNestedScrollingEnabled(false);
        }
    }

}
