/*
 * Forwards RecyclerView adapter callbacks to a DelegatesManager, which chooses by view type;
 * subclasses only supply items through getRawItem. Binding passes the previous row's raw item
 * along with the current one. Callbacks for one holder go to the delegate of that holder's view
 * type. Attaching to and detaching from the RecyclerView go to every registered delegate.
 */
package com.velveria.oc.view.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by BaseAdapterDelegates. Subclasses hold the items:
 * getRawItem(position) is the item of a row; getAdapterItem takes the positions of a list that
 * puts one extra row (a refresh header) at 0.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class DelegateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final DelegatesManager delegatesManager;

    public DelegateAdapter() {
        this(new DelegatesManager());
    }

    public DelegateAdapter(@NonNull DelegatesManager delegatesManager) {
        this.delegatesManager = delegatesManager;
    }

    public DelegateAdapter<VH> addDelegate(BaseAdapterDelegate delegate) {
        delegatesManager.addDelegate(delegate);
        return this;
    }

    public abstract Object getAdapterItem(int position);

    public abstract Object getRawItem(int position);

    @Override
    public int getItemViewType(int position) {
        // The type comes from the raw item, so getRawItem has to answer for every position
        // RecyclerView asks about, from 0 to getItemCount() - 1.
        return delegatesManager.getItemViewType(getRawItem(position), position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (VH) delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Routes the two-argument bind through the payload form with an empty list, so the manager
        // has a single bind path.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // Row 0 has no row above it, so it gets null. For example, binding row 3 passes
        // getRawItem(2) whatever its type; the row-2 item serves as the before item.
        Object before = position > 0 ? getRawItem(position - 1) : null;
        delegatesManager.onBindViewHolder(holder, position, payloads, getRawItem(position), before);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        // The null check lets a holder whose view type has no delegate pass through without a
        // call; the same holds for detach and recycle below.
        BaseAdapterDelegate d = delegatesManager.getDelegate(holder.getItemViewType());
        if (d != null) {
            d.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        BaseAdapterDelegate d = delegatesManager.getDelegate(holder.getItemViewType());
        if (d != null) {
            d.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        BaseAdapterDelegate d = delegatesManager.getDelegate(holder.getItemViewType());
        if (d != null) {
            d.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Every registered delegate hears this, whether or not it has rows on screen.
        for (BaseAdapterDelegate d : delegatesManager.getDelegates()) {
            d.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (BaseAdapterDelegate d : delegatesManager.getDelegates()) {
            d.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
