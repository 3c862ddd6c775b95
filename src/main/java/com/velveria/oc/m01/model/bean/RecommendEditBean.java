/*
 * Bundles the objects one list screen works with: a sync-state bean, an upload bean, the
 * XRecyclerView with its HeaderFooterAdapter, a LoadingView, a product id and a class name. Every
 * setter stores the reference it is given. The bean therefore keeps the views and adapter
 * reachable for as long as the bean itself is reachable.
 */
package com.velveria.oc.m01.model.bean;

import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;

public class RecommendEditBean {

    public static  ChangeQuickRedirect changeQuickRedirect;

    private EventSyncStateBean eventAttentionBean;
    private UpLoadBean upLoadBean;
    private XRecyclerView xRecyclerView;
    private LoadingView loadingView;
    private String productId;
    private String className;
    private HeaderFooterAdapter adapter;

    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public String getClassName() {
        return className;
    }

    public EventSyncStateBean getEventAttentionBean() {
        return eventAttentionBean;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * Null reads as an empty string here, while getClassName and the other getters return null
     * when their field is unset.
     */
    public String getProductId() {
        return productId==null?"":productId;
    }

    public XRecyclerView getRecyclerView() {
        return xRecyclerView;
    }

    public UpLoadBean getUpLoadBean() {
        return upLoadBean;
    }

    public void setAdapter(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEventAttentionBean(EventSyncStateBean eventAttentionBean) {
        this.eventAttentionBean = eventAttentionBean;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRecyclerView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
    }

    public void setUpLoadBean(UpLoadBean upLoadBean) {
        this.upLoadBean = upLoadBean;
    }
}
