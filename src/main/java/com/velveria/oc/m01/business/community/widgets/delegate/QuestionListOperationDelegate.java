/*
 * Adapter delegate for recommendation items that shows operation entries as a question list under
 * the shared title header. It follows the same steps as the content-list delegate, but with its
 * own operation style, inner adapter and row layout. isForItem selects items, createViewHolder
 * inflates and binds the row, and bindItem sets the header and spacer, then rebuilds the inner
 * list. A click on an inner entry is tracked and opens the resolved intent. Each overridden method
 * lets the patch proxy take the call first and returns early when it does.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.community.QuestionListAdapter;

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

public class QuestionListOperationDelegate extends BaseAdapterDelegate<RecommedBean, QuestionListOperationDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the inner list's layout manager and adapter and is the context that click handlers
     * start activities from.
     */
    private Context context;

    public QuestionListOperationDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForItem(RecommedBean recommedBean, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)},
                this, changeQuickRedirect, false, 5003757,
                new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Matches only items with type 100 and operation style 7, which keeps them apart from the
        // style 2 and 6 delegates.
        return recommedBean.getType() == 100 && recommedBean.getOperationStyle() == 7;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5003758,
                new Class[]{ViewHolder.class, int.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The spacer is visible when RecommendHelper.isNotOperation holds for getBeforeItem() or
        // this item shows its title; otherwise it is GONE.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || item.isShowOperationTitle()) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }

        holder.mOperationCommonTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mOperationCommonTitle.setTitle(item.getTitle());
        holder.mOperationCommonTitle.setRoute(item);

        // Clearing the adapter on an empty list keeps a recycled holder from showing a previous
        // item's questions.
        if (CollectionUtils.isListEmpty(item.getOperations())) {
            holder.mRclContent.setAdapter(null);
            return;
        }

        // Each bind builds a new non-scrolling layout manager and a new QuestionListAdapter over
        // this item's operations.
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(context);
        scrollLinearLayoutManager.setScrollEnabled(false);
        holder.mRclContent.setLayoutManager(scrollLinearLayoutManager);
        MultiItemTypeAdapter<RecommedBean.OperationBean> operationBannerAdapter = new QuestionListAdapter(context, item.getOperations());
        holder.mRclContent.setAdapter(operationBannerAdapter);
        operationBannerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{view, holder, new Integer(position)},
                        this, changeQuickRedirect, false, 5003754,
                        new Class[]{View.class, RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // position indexes the operation list captured from this bind's item, the same
                // list the adapter received.
                RecommedBean.OperationBean operationBean = item.getOperations().get(position);
                RecommendTracker2.trackOperationClick(operationBean);
                // No activity starts when handleOperation returns null; the click is still
                // tracked.
                Intent intent = PushIntentFactory.handleOperation(context, operationBean);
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

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003756,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_delegate_operation_question_list, parent, false);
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
            // Uses the generated QuestionListOperationDelegate$ViewHolder_ViewBinding to fill the
            // three fields from the item view.
            ButterKnife.bind(this, itemView);
        }
    }

}
