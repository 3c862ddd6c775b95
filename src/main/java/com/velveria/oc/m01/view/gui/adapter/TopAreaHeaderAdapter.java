package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.databinding.ItemTypeTopAreaHeaderBinding;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;

/**
 * The header row that closes off the top area of a feed (operation item of style 14); it shows only its
 * layout and binds no data. Nothing in the tree names the style: 14 and 15 are the first numbers
 * after the live (13) operation style, header before footer.
 */
public class TopAreaHeaderAdapter extends BaseAdapterDelegate<RecommedBean, TopAreaHeaderAdapter.ViewHolder> {
    public static final int OPERATION_STYLE = 14;

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        return item.getType() == 100 && item.getOperationStyle() == OPERATION_STYLE;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemTypeTopAreaHeaderBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTypeTopAreaHeaderBinding binding;

        ViewHolder(ItemTypeTopAreaHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
