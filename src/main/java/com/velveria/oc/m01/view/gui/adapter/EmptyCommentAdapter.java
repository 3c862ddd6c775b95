/*
 * Shows one placeholder-image row for each string in its own items list; the strings are never
 * displayed, so they only set how many rows appear. setItems copies a non-empty list into items
 * and then rebinds everything, and getItemCount reports the size of that list. Each method first
 * calls PatchProxy.proxy and returns its result when it reports isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EmptyCommentAdapter extends RecyclerView.Adapter<EmptyCommentAdapter.EmptyViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owned by the adapter and empty at first, so no rows appear until setItems receives a
     * non-empty list.
     */
    private List<String> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull EmptyCommentAdapter.EmptyViewHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder,new Integer(position)}, this, changeQuickRedirect, false, 5007180, new Class[]{EmptyViewHolder.class,int.class}, void.class).isSupported){
            return;
        }
        // Each position binds the same drawable, so the position is not read.
        holder.imageView.setImageResource(R.drawable.icon_review_empty);
    }

    @NonNull
    @Override
    public EmptyCommentAdapter.EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent,new Integer(viewType)}, this, changeQuickRedirect, false, 5007179, new Class[]{ViewGroup.class,int.class}, EmptyViewHolder.class);
        if(result.isSupported){
            return (EmptyViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_empty_comment, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5007181, new Class[0], int.class);
        if(result.isSupported){
            return (Integer) result.result;
        }
        return items.size();
    }

    public void setItems(List<String> result) {
        if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5007178, new Class[]{List.class}, void.class).isSupported){
            return  ;
        }

        // A null or empty argument keeps the previous contents: after setItems with two strings, a
        // later setItems with an empty list still leaves two rows, and notifyDataSetChanged runs
        // in either case.
        if (!CollectionUtils.isListEmpty(result)) {
            items.clear();
            items.addAll(result);
        }

        notifyDataSetChanged();
    }


    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        EmptyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_empty);
        }

    }
}
