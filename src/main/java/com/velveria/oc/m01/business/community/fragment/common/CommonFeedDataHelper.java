/*
 * Keeps the recycler widget and adapter for a CommonFeedFragment and appends new recommendation
 * beans to that adapter. setRecyclerView has to run before setAdapter, because setAdapter installs
 * the adapter on the stored widget and a null widget would throw. updateData does nothing until an
 * adapter is set.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.CommonRecyclerViewWidget;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class CommonFeedDataHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonFeedFragment fragment;
    private CommonRecyclerViewWidget recyclerView;
    private HeaderFooterAdapter adapter;
    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public CommonRecyclerViewWidget getRecyclerView() {
        return recyclerView;
    }

    public CommonFeedDataHelper(CommonFeedFragment recommendAttentionFragment) {
        this.fragment = recommendAttentionFragment;
    }

    public void updateData(List<RecommedBean> recommedBeans) {
        // When PatchProxy reports the call as supported, the patched handler has done the work and
        // the body is skipped. The same check guards setAdapter.
        if (PatchProxy.proxy(new Object[]{recommedBeans}, this, changeQuickRedirect, false, 5003576, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            // The current items and the incoming list go to removeDuplicates first, and that same
            // list object is then appended.
            RecommendHelper.removeDuplicates(adapter.getDataItems(), recommedBeans);
            adapter.addDataItemList(recommedBeans);
        }

    }

    public void setAdapter(HeaderFooterAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 5003577, new Class[]{HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setRecyclerView(CommonRecyclerViewWidget recyclerView) {
        this.recyclerView = recyclerView;
    }
}
