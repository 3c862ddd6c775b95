/*
 * Provides a base ListAdapter whose rows are data-binding layouts: subclasses give the layout id
 * for each view type and fill each binding with its item, and this class inflates the binding,
 * makes the holder and diffs lists with the DiffUtil callback given at construction. Click and
 * long-click listeners are attached once per holder. They look up the item by the holder's
 * position when the event fires, so they report the item shown at that moment.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 *  DataBinding通用Adapter
 * 通过{@link DiffUtil}提高更新效率
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {

    protected Context context;
    private OnItemClickListener<M> onItemClickListener;
    private OnItemLongClickListener<M> onItemLongClickListener;

    public BaseBindingAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public void submitList(@Nullable List<M> list) {
        // The caller's list is diffed first. The commit callback then submits an ArrayList copy,
        // so later edits to the caller's list don't reach the adapter. A null list becomes an
        // empty copy.
        super.submitList(list, () -> submitListCopy(list));
    }

    private void submitListCopy(List<M> list) {
        super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The binding is fetched from the row view inflated in onCreateViewHolder. It can be null,
        // and bindItem is still called in that case.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem(binding, getItem(position), holder);
        if (binding != null) {
            // Applies the bound values now rather than on the next frame, so a recycled row is
            // drawn with the new item's values.
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutId(viewType), parent, false);
        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
        holder.itemView.setOnLongClickListener(view -> handleItemLongClick(holder, view));
        return holder;
    }

    private void handleItemClick(BindingViewHolder holder, View view) {
        if (onItemClickListener != null) {
            // NO_POSITION means the row was removed or its position awaits a layout pass, so the
            // click is dropped rather than passing an invalid index to getItem.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClickListener.onItemClick(getItem(adapterPosition), adapterPosition);
        }
    }

    private boolean handleItemLongClick(BindingViewHolder holder, View view) {
        // The long press is consumed (true) whenever a listener is set, even without a valid
        // position. With no listener it returns false and is not consumed.
        if (onItemLongClickListener != null) {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return true;
            }
            onItemLongClickListener.onItemLongClick(getItem(adapterPosition), adapterPosition);
            return true;
        }
        return false;
    }


    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<M> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        BindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    public interface OnItemClickListener<M> {
        void onItemClick(M item, int position);
    }

    public interface OnItemLongClickListener<M> {
        void onItemLongClick(M item, int position);
    }
}
