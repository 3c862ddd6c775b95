package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.databinding.ItemTypeTopAreaFooterBinding;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;

/**
 * The footer row that closes off the top area of a feed (operation item of style 15); it shows only its
 * layout and binds no data. Nothing in the tree names the style: 14 and 15 are the first numbers
 * after the live (13) operation style, header before footer.
 */
public class TopAreaFooterAdapter extends BaseAdapterDelegate<RecommedBean, TopAreaFooterAdapter.ViewHolder> {
    public static final int OPERATION_STYLE = 15;

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        return item.getType() == 100 && item.getOperationStyle() == OPERATION_STYLE;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemTypeTopAreaFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTypeTopAreaFooterBinding binding;

        ViewHolder(ItemTypeTopAreaFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
