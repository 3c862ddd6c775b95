/*
 * Renders a feed item as a three-column grid of operation entries under a shared title.
 * createViewHolder inflates the square layout and sets up the grid once per holder. bindItem then
 * fills the title, decides whether the spacer shows, builds a new content adapter from the item's
 * operations, and re-wires the holder's scroll helper to report exposures. A click on a cell is
 * tracked and handed to PushIntentFactory, and any Intent it returns is started.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.m01.view.widget.GridSpacingDecoration;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import ui.community.OperationThreeSquareAdapter;

/**
 * 方形运营位-三列
 */
public class SquareThreePointsOperationDelegate extends BaseAdapterDelegate<RecommedBean, SquareThreePointsOperationDelegate.ViewHolder> {

    private Context context;
    /**
     * Not used for binding: each holder has its own helper (ViewHolder.mScrollHelper), so one
     * row's exposures are never tracked against another row's adapter.
     */
    private ScrollVisibilityHelper scrollHelper;

    public SquareThreePointsOperationDelegate(Context context) {
        this.context = context;
        scrollHelper = new ScrollVisibilityHelper();
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // Both values must match. The two-column delegate checks the same type with style 22, so
        // the two delegates never claim the same item.
        return item.getType() == 100 && item.getOperationStyle() == 20;
    }

    @Override
    public void bindItem(SquareThreePointsOperationDelegate.ViewHolder holder, int position, RecommedBean item) {
        AppLogger.debugFormat(String.format("SquarePointsOperationDelegate onBindViewHolder>> position:%s, item:%s", position, item));

        // The gap above the row shows when RecommendHelper says the previous item is not an
        // operation, or when this row shows its own title. It is hidden only for an untitled row
        // that follows another operation row.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || item.isShowOperationTitle()){
            holder.mSpace.setVisibility(View.VISIBLE);
        }else {
            holder.mSpace.setVisibility(View.GONE);
        }

        holder.mTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mTitle.setTitle(item.getTitle());
        holder.mTitle.setRoute(item);

        // A new adapter is built on every bind, so a recycled holder never keeps the previous
        // item's entries or click handler.
        OperationThreeSquareAdapter adapter = createContentAdapter(item);
        holder.mContentList.setAdapter(adapter);

        final OperationThreeSquareAdapter finalAdapter = adapter;
        // The listener is replaced on each bind and reads finalAdapter, so exposures are looked up
        // in the adapter bound now.
        holder.mScrollHelper.attachRecyclerView(holder.mContentList);
        holder.mScrollHelper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {
            @Override
            public void onItemShown(int postion) {
                // Out-of-range positions are dropped. With three entries, position 3 is ignored
                // instead of making get throw.
                if (postion >= 0 && postion < finalAdapter.getItemCount()) {
                    RecommendTracker2.trackOperationExposure(finalAdapter.getDatas().get(postion));
                }
            }

            @Override
            public void onItemHidden(int postion) {
                AppLogger.debugFormat("onSelectExitPosition:%s", postion);
            }
        });
    }

    @Override
    public SquareThreePointsOperationDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_operation_square, parent, false);
        return new SquareThreePointsOperationDelegate.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleSquareText)
        OperationCommonTitle mTitle;
        @BindView(R.id.squareContentList)
        RecyclerView mContentList;

        @BindView(R.id.operationSpace)
        View mSpace;
        /**
         * Final and tied to the holder, it is re-attached to mContentList on every bind rather
         * than recreated.
         */
        final ScrollVisibilityHelper mScrollHelper = new ScrollVisibilityHelper();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The span count 3 must match the first argument of the spacing decoration below.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            mContentList.setLayoutManager(layoutManager);
            // With nested scrolling off, the outer feed list handles scroll gestures instead of
            // the inner grid.
            mContentList.setNestedScrollingEnabled(false);
            mContentList.addItemDecoration(new GridSpacingDecoration(3, DeviceUtils2.dpToPx(20.0F), DeviceUtils2.dpToPx(13.0F)));
        }
    }

    @NonNull
    private OperationThreeSquareAdapter createContentAdapter(final RecommedBean item) {
        OperationThreeSquareAdapter adapter;
        adapter = new OperationThreeSquareAdapter(context, item.getOperations());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes the item's operations list, the same list the
                // adapter was created with.
                RecommedBean.OperationBean bean = item.getOperations().get(position);
                RecommendTracker2.trackOperationClick(bean);
                Intent intent = PushIntentFactory.handleOperation(context, bean);
                // handleOperation may return null. The click is still tracked, but nothing is
                // started.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
