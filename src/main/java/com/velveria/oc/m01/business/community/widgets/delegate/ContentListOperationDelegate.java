/*
 * Adapter delegate for recommendation items that shows a list of operation entries under a shared
 * title header. The list adapter routes an item here through isForItem. createViewHolder inflates
 * the row and binds its views through ButterKnife, and bindItem fills the header and spacer, then
 * builds a fresh inner list for the item's operations. Clicking an inner entry records the click
 * and opens the intent built for that entry. Every overridden method first offers the call to the
 * patch proxy and returns its result, or returns early, when the proxy reports it handled it.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.community.OperationBannerAdapter;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.view.gui.car.home.widget.ScrollLinearLayoutManager;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

public class ContentListOperationDelegate extends BaseAdapterDelegate<RecommedBean, ContentListOperationDelegate.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the inner layout managers and adapters and is also the context that click handlers
     * start activities from.
     */
    private Context context;

    public ContentListOperationDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForItem(RecommedBean recommedBean, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)},
                this, changeQuickRedirect, false, 5003747,
                new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Matches only items with type 100 and operation style 6. The banner and question
        // delegates in this package test the same type with styles 2 and 7, so an item matches at
        // most one of the three.
        return recommedBean.getType() == 100 && recommedBean.getOperationStyle() == 6;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5003748,
                new Class[]{ViewHolder.class, int.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(String.format("ContentListOperationDelegate onBindViewHolder:%s,%s", Integer.valueOf(position), item));
        // The spacer shows when RecommendHelper.isNotOperation is true for getBeforeItem() or when
        // this item shows its own title; otherwise it is set to GONE and takes no space.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || item.isShowOperationTitle()) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }

        holder.mOperationCommonTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mOperationCommonTitle.setTitle(item.getTitle());
        holder.mOperationCommonTitle.setRoute(item);

        // Holders are recycled, so clearing the adapter stops an earlier item's entries from
        // staying on screen when this item has none.
        if (CollectionUtils.isListEmpty(item.getOperations())) {
            holder.mRclContent.setAdapter(null);
            return;
        }

        // A new layout manager and adapter are created on every bind. Scrolling is disabled on the
        // manager, so the inner list does not scroll on its own.
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(context);
        scrollLinearLayoutManager.setScrollEnabled(false);
        holder.mRclContent.setLayoutManager(scrollLinearLayoutManager);
        MultiItemTypeAdapter<RecommedBean.OperationBean> operationBannerAdapter = new OperationBannerAdapter(context, item.getOperations());
        holder.mRclContent.setAdapter(operationBannerAdapter);
        operationBannerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{view, holder, new Integer(position)}, this, changeQuickRedirect, false, 5003744,
                        new Class[]{View.class, RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The listener captures this bind's item, so position indexes the same operation
                // list the adapter was built from.
                RecommedBean.OperationBean operationBean = item.getOperations().get(position);
                RecommendTracker2.trackOperationClick(operationBean);
                // handleOperation may return null; then the click is only tracked and nothing is
                // opened.
                Intent intent = PushIntentFactory.handleOperation(context, operationBean);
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

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003746,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_delegate_operation_content_list, parent, false);
        return new ViewHolder(view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcl_content)
        RecyclerView mRclContent;
        @BindView(R.id.commonTitle)
        OperationCommonTitle mOperationCommonTitle;
        @BindView(R.id.operationSpace)
        View mSpace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the generated ContentListOperationDelegate$ViewHolder_ViewBinding, which
            // fills the three fields below from the item view.
            ButterKnife.bind(this, itemView);
        }
    }

}
