/*
 * Shows a row of selectable dimension chips in a RecyclerView, with a synthetic first entry named
 * by R.string.comprehensive placed ahead of the server-supplied DimensionsBean list. setDimensions
 * rebuilds that list and refreshes the view. setSelectedDimension stores the bean whose chip is
 * highlighted during binding, matched by id. A tap forwards the tapped bean to the registered
 * OnDimensionSelectedListener and records its position. Several methods first ask PatchProxy, and
 * when the result reports support they return that result and skip their own body.
 */
package com.velveria.oc.m01.view.gui.home.fragment.praise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.PublicPraiseOptionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DimensionOptionAdapter extends RecyclerView.Adapter<DimensionOptionAdapter.DimensionViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * After setDimensions, position 0 is always the synthetic item, so each server item sits one
     * position later than in the list passed in.
     */
    private List<PublicPraiseOptionsRes.DimensionsBean> mDimensions = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder. onBindViewHolder reads colors from it, and
     * RecyclerView binds only holders it has already created.
     */
    private Context mContext;
    private OnDimensionSelectedListener mListener;
    /**
     * Position of the last tapped chip, where 0 is the synthetic leading item. The highlight comes
     * from mSelectedDimension, not from this index.
     */
    private int mSelectedIndex = 0;//默认全部
    private PublicPraiseOptionsRes.DimensionsBean mSelectedDimension;

    @Override
    public int getItemCount() {
        PatchProxyResult noProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008837, new Class[0], Integer.TYPE);
        if (noProxy.isSupported) {
            return ((Integer) noProxy.result).intValue();
        }
        return this.mDimensions.size();
    }

    public int getSelectedIndex() {
        return this.mSelectedIndex;
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull final DimensionViewHolder holder, final int position) {
        Object[] objArr = {holder, new Integer(position)};

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5008836, new Class[]{DimensionViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final PublicPraiseOptionsRes.DimensionsBean item = this.mDimensions.get(position);

        // An item without id (the default one) counts as selected when the selection has no id either
        boolean z = false;
        // With no selection set, an item with an empty id skips to the else branch and is
        // highlighted. TextUtils.isEmpty treats null and "" alike.
        if (this.mSelectedDimension != null || !TextUtils.isEmpty(item.getId())) {
            PublicPraiseOptionsRes.DimensionsBean dimensionsBean = this.mSelectedDimension;
            if (dimensionsBean != null && TextUtils.isEmpty(dimensionsBean.getId()) && TextUtils.isEmpty(item.getId())) {
                z = true;
            } else {
                PublicPraiseOptionsRes.DimensionsBean dimensionsBean2 = this.mSelectedDimension;
                // Otherwise the ids must be equal. Example: a selection with id "7" highlights
                // only the item with id "7", and the id-less leading item stays normal.
                if (dimensionsBean2 != null && dimensionsBean2.getId() != null && this.mSelectedDimension.getId().equals(item.getId())) {
                    z = true;
                }
            }
        } else {
            z = true;
        }
        if (z) {
            holder.textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.comm_main_color));
            holder.textView.setBackgroundResource(R.drawable.bg_dimension_selected);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.comm_text_secondary));
            holder.textView.setBackgroundResource(R.drawable.bg_dimension_normal);
        }
        holder.textView.setText(item.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Tracking runs before the PatchProxy check, so the tap is recorded even when the
                // body is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008833, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Without a listener the tap does nothing and mSelectedIndex keeps its value.
                // position is the one captured at bind time.
                if (DimensionOptionAdapter.this.mListener != null) {
                    DimensionOptionAdapter.this.mListener.onDimensionSelected(item);
                    DimensionOptionAdapter.this.mSelectedIndex = position;
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public DimensionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult noProxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5008835, new Class[]{ViewGroup.class, Integer.TYPE}, DimensionViewHolder.class);
        if (noProxy.isSupported) {
            return (DimensionViewHolder) noProxy.result;
        }
        this.mContext = parent.getContext();
        return new DimensionViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_list_dimension_option, parent, false));
    }

    public void setDimensions(List<PublicPraiseOptionsRes.DimensionsBean> dimensions) {
        if (PatchProxy.proxy(new Object[]{dimensions}, this, changeQuickRedirect, false, 5008834, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the list rather than appending to it, and puts the synthetic item back first.
        this.mDimensions.clear();

        PublicPraiseOptionsRes.DimensionsBean item = new PublicPraiseOptionsRes.DimensionsBean();
        // Only the name is set and the id stays unset, which the bind check reads as the id-less
        // default entry.
        item.setName(M01Application.getInstance().getString(R.string.comprehensive));

        this.mDimensions.add(item);

        // A null list leaves only the synthetic item, so getItemCount returns 1. A list of 3 gives
        // 4.
        if (dimensions != null) {
            this.mDimensions.addAll(dimensions);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new highlight shows only when rows are next bound, for
     * instance after setDimensions.
     */
    public void setSelectedDimension(PublicPraiseOptionsRes.DimensionsBean dimension) {
        this.mSelectedDimension = dimension;
    }

    public void setOnDimensionSelectedListener(OnDimensionSelectedListener onDimensionSelectedListener) {
        this.mListener = onDimensionSelectedListener;
    }

    public static class DimensionViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public DimensionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.rv_dimension);
        }
    }

    public interface OnDimensionSelectedListener {
        void onDimensionSelected(PublicPraiseOptionsRes.DimensionsBean dimensionsBean);
    }
}
