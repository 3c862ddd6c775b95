/*
 * RecyclerView adapter that lists product detail titles; each row inflates item_detail_title and
 * shows one ProductDetailRes title in mTvArticleTitle. The adapter owns its backing list and
 * changes it only in updateData, which copies the given elements and then refreshes every row.
 * onBindViewHolder indexes that list directly, so positions stay valid only while getItemCount
 * reports its size.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DetailTitleAdapter extends RecyclerView.Adapter<DetailTitleAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty and is never reassigned, so getItemCount returns 0 until the first non-empty
     * update.
     */
    private List<ProductDetailRes> items = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5007241, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007242, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailRes recommedBean = items.get(position);
        holder.mTvArticleTitle.setText(recommedBean.getTitle());
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007243, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }


    public void updateData(final List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5007240, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // When CollectionUtils.isListEmpty reports the input empty, the current items stay; for
        // example, an empty list after three titles still leaves three rows. notifyDataSetChanged
        // runs in both cases.
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * mTvArticleTitle is filled by DetailTitleAdapter$ViewHolder_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(8915)
        TextView mTvArticleTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
