/*
 * Turns each non-null feed item into a VideoHomeWidget card that fills the row width. Binding
 * fills the widget from the item. The host listener, when set, can then act on taps and also sees
 * the bound widget with its position.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;

/**
 * The video feed's cards: every item of the list it serves is a video, shown in a VideoHomeWidget. A tap on the
 * card goes to the host's listener when it takes the item.
 */
public class VideoListAdapter extends BaseAdapterDelegate<RecommedBean, VideoListAdapter.ViewHolder> {

    /**
     * Optional; with none set, taps do nothing and no attach callback runs.
     */
    private AdapterCallbacks.OnAdapterItemClickListener onAdapterItemClickListener;

    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener listener) {
        onAdapterItemClickListener = listener;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // Claims any non-null item, whatever its type or style.
        return item != null;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        VideoHomeWidget widget = new VideoHomeWidget(parent.getContext());
        widget.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(widget);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        holder.mVideoHomeWidget.bindRecommend(item);
        // The click listener is replaced on every bind, so the position it captures is the one
        // from the latest bind. canHandleItem lets the host turn down a tap before onItemSelected
        // runs.
        holder.itemView.setOnClickListener(v -> {
            if (onAdapterItemClickListener != null && onAdapterItemClickListener.canHandleItem(item, position)) {
                onAdapterItemClickListener.onItemSelected(item, position);
            }
        });
        // Runs on each bind, including rebinds of a recycled holder.
        if (onAdapterItemClickListener != null) {
            onAdapterItemClickListener.onItemAttached(item, holder.mVideoHomeWidget, position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoHomeWidget mVideoHomeWidget;

        public ViewHolder(@NonNull VideoHomeWidget itemView) {
            super(itemView);
            mVideoHomeWidget = itemView;
        }
    }
}
