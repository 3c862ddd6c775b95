package com.velveria.oc.view.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row type of a DelegateAdapter: says which items it shows, makes their holders and binds them.
 * Subclasses override isForItem (or isForViewType), createViewHolder and bindItem (or one of the
 * onBindViewHolder forms).
 */
public abstract class BaseAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {
    private T beforeItem;
    /** The server page id of the list this delegate shows rows for (tracking and comment entry). */
    private int serverPage;

    public int getServerPage() {
        return serverPage;
    }

    public void setServerPage(int serverPage) {
        this.serverPage = serverPage;
    }

    public boolean isForViewType(T item, int position) {
        return isForItem(item, position);
    }

    public boolean isForItem(T item, int position) {
        return false;
    }

    public abstract VH createViewHolder(ViewGroup parent);

    public void bindItem(VH holder, int position, T item) {
    }

    public void onBindViewHolder(VH holder, int position, T item) {
        bindItem(holder, position, item);
    }

    public void onBindViewHolder(VH holder, int position, List<Object> payloads, T item) {
        onBindViewHolder(holder, position, item);
    }

    /** The item in the row above the one being bound, or null at the top or for another type. */
    public T getBeforeItem() {
        return beforeItem;
    }

    void setBeforeItem(T beforeItem) {
        this.beforeItem = beforeItem;
    }

    public void onViewAttachedToWindow(VH holder) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }

    public void onViewRecycled(VH holder) {
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }
}
