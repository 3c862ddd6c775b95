/*
 * Shows recommendation rows with type 100 and operation style 9 as a titled horizontal strip of at
 * most four route entries. bindItem fills the title, trims the operations list, and attaches a
 * RecommendOperationRouterAdapter to the inner list. If there are no operations yet, it instead
 * shows a shimmering four-item skeleton. skeletonShown is shared by all holders. createViewHolder
 * resets it from whether CommunityCache holds a home recommend cache, and the first empty bind
 * after that sets it, so the placeholder appears at most once per reset.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.skeleton.SkeletonBuilder;
import com.velveria.oc.m01.view.widget.skeleton.SkeletonScreen;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * 页面路由
 */
public class OperationRouterAdapterDelegate extends BaseAdapterDelegate<RecommedBean, OperationRouterAdapterDelegate.ViewHolder> {
    /**
     * Each overridden method checks this first: a supported proxy result replaces the method's own
     * work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built when a row without operations is bound while the skeleton is still due, tied to that
     * holder's list.
     */
    private SkeletonScreen skeleton = null;
    /**
     * True once the skeleton has been shown, or from creation when a cached home feed exists.
     * While it is true, empty rows get no placeholder.
     */
    private boolean skeletonShown;
    /**
     * Used to build the inner adapter and every layout manager.
     */
    private Context context;
    private int page;

    public OperationRouterAdapterDelegate(Context context, int page) {
        this.context = context;
        this.page = page;
    }

    /**
     * 判断数据类型是否是运营路由
     *
     * @param item      数据
     * @param position  位置
     * @return          是否是运营路由
     */
    @Override
    public boolean isForViewType(RecommedBean item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect,
                false, 5007372, new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Style 9 only; type 100 rows with style 1 or 19 belong to OperationAdapterDelegate.
        return item.getType() == 100
                && item.getOperationStyle() == 9;
    }

    /**
     * 绑定数据
     *
     * @param holder      ViewHolder
     * @param position    位置
     * @param item        数据
     */
    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false,
                5007371, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }

        holder.mOperationCommonTitle.setTitleVisible(item.isShowOperationTitle());//控制标题显隐
        holder.mOperationCommonTitle.setTitle(item.getTitle());
        holder.mOperationCommonTitle.setRoute(item);

        List<RecommedBean.OperationBean> operations = item.getOperations();

        // 最多只展示四个
        if(!CollectionUtils.isListEmpty(operations) && operations.size() > 4){
            operations = operations.subList(0,4);
        }

        // The adapter is built even for an empty list, because the skeleton builder below takes
        // it.
        final RecommendOperationRouterAdapter adapter = new RecommendOperationRouterAdapter(context, operations);

        if (CollectionUtils.isListEmpty(operations) && !skeletonShown) {
            // Built only on an empty bind while skeletonShown is false. The branch below shows it
            // right away and sets the flag, so this runs at most once per reset.
            skeleton = SkeletonBuilder.bind(holder.mRvList)
                    .count(4)
                    .shimmer(true)
                    .adapter(adapter)
                    .size(5 * DeviceUtils2.dpToPxSystem(11))
                    .load(R.layout.widget_op_route_sitemap)
                    .build();
        }

        // Both branches set a fresh horizontal layout manager, replacing whatever a recycled
        // holder had before.
        if (!CollectionUtils.isListEmpty(operations)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.mRvList.setLayoutManager(layoutManager);
            holder.mRvList.setAdapter(adapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.mRvList.setLayoutManager(layoutManager);
            // Clears any adapter left on a recycled holder from an earlier bind.
            holder.mRvList.setAdapter(null);
            if (!skeletonShown && skeleton != null) {
                skeleton.show();
                skeletonShown = true;
            }
        }


    }

    /**
     * 创建ViewHolder
     *
     * @param parent 父布局
     * @return ViewHolder
     */
    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007370,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_operation_router, parent, false);
        new ViewHolder(view).mRvList.setNestedScrollingEnabled(false);
        // Each new holder resets the flag, so with no cached feed a later empty bind can show the
        // skeleton again.
        skeletonShown = CommunityCache.getInstance().hasHomeRecommendCache();
        return new ViewHolder(view);
    }


    /**
     * Declared as an inner class, so each holder keeps a reference to its delegate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private fields, which the binding class in this package sets and clears.
         */
        @BindView(R.id.rv_list) RecyclerView mRvList;
        @BindView(R.id.commonTitle) OperationCommonTitle mOperationCommonTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
