/*
 * Renders one question search result per row and forwards its taps to a host listener.
 * createViewHolder inflates the data-binding layout and keeps its SearchQAWidget; bindItem fills
 * the title, description and counts and sets new click listeners on every bind, each capturing
 * that row's item and position. With no listener set, taps do nothing.
 */
package com.velveria.oc.m01.view.gui.search.result.qu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.databinding.ItemSearchQuestionBinding;
import com.velveria.oc.m01.view.gui.adapter.AdapterCallbacks;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;

/**
 * A question found by search: title, description and its answer/collect counts. A tap opens it when the
 * host's listener takes it; the "more" button shows the host's operation popup (onItemAttached).
 */
public class SearchResultQADelegate extends BaseAdapterDelegate<RecommedBean, SearchResultQADelegate.ViewHolder> {

    private final Activity activity;
    private final int type;
    private AdapterCallbacks.OnAdapterItemClickListener onAdapterItemClickListener;

    public SearchResultQADelegate(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener listener) {
        onAdapterItemClickListener = listener;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // Accepts every non-null item, so this delegate claims every row it is asked about except
        // null ones.
        return item != null;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with the activity's inflater and does not attach to parent; the RecyclerView
        // adds the row itself.
        return new ViewHolder(ItemSearchQuestionBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        // Only the first row shows the top spacer and the others show the normal one: position 0
        // shows firstPlaceHolder, while position 3 shows normalPlaceHolder.
        holder.binding.firstPlaceHolder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.normalPlaceHolder.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvDes.setText(item.getDescription());
        holder.pSearchQAWidget.setData(item);
        // Listeners are replaced on each bind, so a recycled holder acts on the item it now shows
        // and not on the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            // The listener can refuse an item through canHandleItem; a refused tap is ignored.
            if (onAdapterItemClickListener != null && onAdapterItemClickListener.canHandleItem(item, position)) {
                onAdapterItemClickListener.onItemSelected(item, position);
            }
        });
        // The more button hands over the whole row root rather than the button itself, together
        // with the item and its position.
        holder.pSearchQAWidget.getMoreView().setOnClickListener(v -> {
            if (onAdapterItemClickListener != null) {
                onAdapterItemClickListener.onItemAttached(item, holder.binding.getRoot(), position);
            }
        });
    }

    /**
     * Keeps the binding and its search_qa widget, so bindItem does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSearchQuestionBinding binding;
        public final SearchQAWidget pSearchQAWidget;

        ViewHolder(@NonNull ItemSearchQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            pSearchQAWidget = binding.searchQa;
        }
    }
}
