/*
 * Binds share entries into item_hor_share rows, showing each entry's text and a light or dark icon
 * resource chosen by the style type. The entry list, share bean and style are fixed at
 * construction. The click listener is read at bind time, so setOnEntryClickListener must run
 * before rows bind for taps to reach it. Each method first asks the patch proxy and returns its
 * result when that call is supported.
 */
package com.velveria.oc.m01.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.def.StyleTypeDef;
import com.velveria.oc.m01.share.entry.BaseEntry;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class HorizontalShareAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ShareBean shareBean;
    private ArrayList<BaseEntry> entries;
    private @StyleTypeDef
    int styleType;
    private EntryClickListener listener;

    public HorizontalShareAdapter(Context context, ShareBean shareBean, ArrayList<BaseEntry> entries, @StyleTypeDef int styleType) {
        this.context = context;
        this.shareBean = shareBean;
        this.entries = entries;
        this.styleType = styleType;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018824, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return entries != null ? entries.size() : 0;
    }

    @NonNull
    @Override
    public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5018822, new Class[]{ViewGroup.class, int.class}, ShareItemViewHolder.class);
        if (result.isSupported) {
            return (ShareItemViewHolder) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_hor_share, parent, false);
        return new ShareItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareItemViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5018823, new Class[]{ShareItemViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseEntry entry = entries.get(position);
        if (entry != null) {
            int textId = entry.getText(shareBean);
            int imgId;
            int colorId;
            // Style 0 picks the light icon and any other value the dark one; the text colour is W2
            // either way.
            if (styleType == 0) {
                imgId = entry.getLightImg(shareBean);
                colorId = R.color.W2;
            } else {
                imgId = entry.getDarkImg(shareBean);
                colorId = R.color.W2;
            }
            holder.textView.setText(textId);
            holder.textView.setTextColor(ContextCompat.getColor(context, colorId));
            holder.imageView.setImageResource(imgId);

            // A holder bound while no listener is set gets no click handler.
            if (listener != null){
                holder.itemView.setOnClickListener(view -> {
                    onItemClick(entry,position,view);
                });
            }
        }
    }

    private void onItemClick(BaseEntry entry, int position, View view){
       // The click is tracked before the patch check, so it is recorded even when a patch takes
       // over the handler.
       FedDataAutoTrackHelper.fedTrackViewOnClick(view);
       if (PatchProxy.proxy(new Object[]{entry,new Integer(position),view}, this, changeQuickRedirect, false, 5018825, new Class[]{BaseEntry.class,int.class,View.class}, Void.TYPE).isSupported) {
           return;
       }
       // The listener was non-null when this handler was installed at bind time.
       listener.onEntryClick(entry,position);
    }

    /**
     * Affects only rows bound after this call, because onBindViewHolder reads the field when it
     * attaches handlers.
     */
    public void setOnEntryClickListener(EntryClickListener listener) {
        this.listener = listener;
    }

}
