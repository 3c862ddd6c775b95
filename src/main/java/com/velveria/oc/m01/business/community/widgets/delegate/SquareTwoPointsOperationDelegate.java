/*
 * Renders a feed item as a two-column grid of operation entries under a shared title. The holder
 * fixes the grid layout once, and bindItem sets the spacer and title, attaches a freshly built
 * adapter, and re-wires exposure tracking. Unlike the three-column variant, building the adapter
 * first trims the item's operations list to an even size. It then turns cell titles and subtitles
 * on when any entry has them. Clicks are tracked, then routed through PushIntentFactory.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.m01.view.widget.GridSpacingDecoration;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.businessutils.ScreenUtils;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import ui.community.OperationSquareAdapter;

/**
 * 方形运营位-两列
 */
public class SquareTwoPointsOperationDelegate extends BaseAdapterDelegate<RecommedBean, SquareTwoPointsOperationDelegate.ViewHolder> {

    private Context context;
    private ScrollVisibilityHelper scrollHelper;

    public SquareTwoPointsOperationDelegate(Context context) {
        this.context = context;
        scrollHelper = new ScrollVisibilityHelper();
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // Style 22 selects this layout. Style 20 with the same type goes to the three-column
        // delegate.
        return item.getType() == 100 && item.getOperationStyle() == 22;
    }

    @Override
    public void bindItem(SquareTwoPointsOperationDelegate.ViewHolder holder, int position, RecommedBean item) {
        AppLogger.debugFormat(String.format("SquarePointsOperationDelegate onBindViewHolder>> position:%s, item:%s", position, item));

        // The spacer is visible after a non-operation item or when this row shows its title. It is
        // gone only for an untitled row following another operation row.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || item.isShowOperationTitle()){
            holder.mSpace.setVisibility(View.VISIBLE);
        }else {
            holder.mSpace.setVisibility(View.GONE);
        }

        holder.mTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mTitle.setTitle(item.getTitle());
        holder.mTitle.setRoute(item);

        // A new adapter is built on every bind. The trimming inside createContentAdapter changes
        // the item itself, not just this adapter.
        OperationSquareAdapter adapter = createContentAdapter(item);
        holder.mContentList.setAdapter(adapter);

        final OperationSquareAdapter finalAdapter = adapter;
        // The listener is swapped on each bind and captures the adapter bound now, so exposures
        // index the current entries.
        holder.mScrollHelper.attachRecyclerView(holder.mContentList);
        holder.mScrollHelper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {
            @Override
            public void onItemShown(int postion) {
                // Positions outside 0 to itemCount minus 1 are skipped. With four entries,
                // position 4 would otherwise make get throw.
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
    public SquareTwoPointsOperationDelegate.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_operation_square, parent, false);
        return new SquareTwoPointsOperationDelegate.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleSquareText)
        OperationCommonTitle mTitle;
        @BindView(R.id.squareContentList)
        RecyclerView mContentList;

        @BindView(R.id.operationSpace)
        View mSpace;
        final ScrollVisibilityHelper mScrollHelper = new ScrollVisibilityHelper();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The span count 2 must agree with the first argument of the spacing decoration.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            mContentList.setLayoutManager(layoutManager);
            // Disabling nested scrolling leaves scroll gestures to the outer feed list.
            mContentList.setNestedScrollingEnabled(false);
            mContentList.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(12.0F)));
        }
    }

    @NonNull
    private OperationSquareAdapter createContentAdapter(final RecommedBean item) {
        OperationSquareAdapter adapter;
        // keep an even number of entries for the two-column grid
        if (item.getOperations().size() % 2 != 0) {
            // This removes the last entry from the item's own list, so the change persists. Five
            // entries become four, and a later rebind sees four and removes nothing. A single
            // entry leaves an empty grid.
            item.getOperations().remove(item.getOperations().size() - 1);
        }
        // Both flags start false and turn on at the first entry with a non-empty name or subtitle.
        // One named entry among unnamed ones turns titles on for every cell.
        boolean showTitle = false;
        boolean showSubTitle = false;
        for (RecommedBean.OperationBean operationBean : item.getOperations()) {
            if (!TextUtils.isEmpty(operationBean.getName())) {
                showTitle = true;
            }
            if (!TextUtils.isEmpty(operationBean.getSubTitle())) {
                showSubTitle = true;
            }
        }
        // The adapter receives the already trimmed list, so its cell count is always even.
        adapter = new OperationSquareAdapter(context, item.getOperations());
        adapter.setShowTitle(showTitle);
        adapter.setShowContent(showSubTitle);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the trimmed operations list, so it lines up with the cells
                // the adapter shows.
                RecommedBean.OperationBean bean = item.getOperations().get(position);
                RecommendTracker2.trackOperationClick(bean);
                Intent intent = PushIntentFactory.handleOperation(context, bean);
                // A null Intent means the click is tracked but no screen is opened.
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
