/*
 * Routes a RecyclerView adapter's work to its registered delegates. getItemViewType asks each
 * delegate in list order and returns the index of the one that accepts the item, and
 * onCreateViewHolder and onBindViewHolder find the delegate again by that index. The order of
 * addDelegate calls therefore picks the winner, and removing a delegate shifts the view types of
 * the delegates after it.
 */
package com.velveria.oc.view.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The delegates of one adapter; a row's view type is the index of the first delegate that takes
 * its item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegatesManager {
    private final List<BaseAdapterDelegate> delegates = new ArrayList<>();

    public DelegatesManager addDelegate(BaseAdapterDelegate delegate) {
        // Null and already-held delegates are ignored, so a delegate keeps the position of its
        // first add.
        if (delegate != null && !delegates.contains(delegate)) {
            delegates.add(delegate);
        }
        return this;
    }

    public void removeDelegate(BaseAdapterDelegate delegate) {
        delegates.remove(delegate);
    }

    public List<BaseAdapterDelegate> getDelegates() {
        return delegates;
    }

    public int getItemViewType(Object item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            try {
                if (delegates.get(i).isForViewType(item, position)) {
                    return i;
                }
            } catch (ClassCastException ignored) {
                // the delegate is for items of another class
            }
        }
        throw new IllegalStateException("No delegate for item at position " + position + ": " + item);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads,
                                 Object item, Object beforeItem) {
        BaseAdapterDelegate delegate = delegates.get(holder.getItemViewType());
        Object before = null;
        // The previous item is passed on only when it has exactly the item's class; otherwise the
        // delegate gets null.
        if (beforeItem != null && item != null && beforeItem.getClass() == item.getClass()) {
            before = beforeItem;
        }
        delegate.setBeforeItem(before);
        delegate.onBindViewHolder(holder, position, payloads, item);
    }

    public BaseAdapterDelegate getDelegate(int viewType) {
        // An out-of-range type gives null here, where onCreateViewHolder would throw on it.
        return viewType >= 0 && viewType < delegates.size() ? delegates.get(viewType) : null;
    }
}
