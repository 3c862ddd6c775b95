/*
 * Binds share entries into item_ver_share rows, loading each icon through Glide with a circular
 * crop. It prefers the entry's own image and title over its resource ids when they are not blank.
 * Entries, share bean and style are fixed at construction, and the click listener is read when a
 * row binds, so it must be set before binding for taps to reach it. Each method defers to the
 * patch proxy first and returns early when that call is supported.
 */
package com.velveria.oc.m01.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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

public class VerticalShareAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ShareBean shareBean;
    private ArrayList<BaseEntry> entries;
    private @StyleTypeDef
    int styleType;
    private EntryClickListener listener;

    public VerticalShareAdapter(Context context, ShareBean shareBean, ArrayList<BaseEntry> entries, @StyleTypeDef int styleType) {
        this.context = context;
        this.shareBean = shareBean;
        this.entries = entries;
        this.styleType = styleType;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018829, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list yields 0 items, which keeps onBindViewHolder from reading it.
        return entries != null ? entries.size() : 0;
    }

    @NonNull
    @Override
    public ShareItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5018827, new Class[]{ViewGroup.class, int.class}, ShareItemViewHolder.class);
        if (result.isSupported) {
            return (ShareItemViewHolder) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_ver_share, parent, false);
        return new ShareItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareItemViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5018828, new Class[]{ShareItemViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // RecyclerView supplies the position, and getItemCount keeps it within the list size.
        BaseEntry entry = entries.get(position);
        if (entry != null) {
            int textId = entry.getText(shareBean);
            int imgId;
            int colorId;
            // Style 0 selects the light icon and any other value the dark one; W2 is the text
            // colour in both.
            if (styleType == 0) {
                imgId = entry.getLightImg(shareBean);
                colorId = R.color.W2;
            } else {
                imgId = entry.getDarkImg(shareBean);
                colorId = R.color.W2;
            }
            String customerImg = entry.getCustomerImg();
            // A blank custom image falls back to the style's resource id; both paths apply the
            // same CircleCrop, so rows look alike.
            if (StringUtils.isBlank(customerImg))
                Glide.with(context)
                    .load(imgId)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.imageView);
            else {
                Glide.with(context)
                        .load( entry.getCustomerImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.imageView);
            }


            // A custom title replaces the resource text only when it is not blank.
            String customerTitle = entry.getCustomerTitle();
            if (StringUtils.isBlank(customerTitle))
                 holder.textView.setText(textId);
            else
                 holder.textView.setText(customerTitle);
            holder.textView.setTextColor(ContextCompat.getColor(context, colorId));

            // Without a listener at bind time, the row gets no click handler.
            if (listener != null){
                holder.itemView.setOnClickListener(view -> {
                    onItemClick(entry, position, view);
                });
            }
        }
    }

    private void onItemClick(BaseEntry entry, int position, View view){
      // Tracking runs before the patch check, so the tap is recorded even when a patch replaces
      // the handler.
      FedDataAutoTrackHelper.fedTrackViewOnClick(view);
      if (PatchProxy.proxy(new Object[]{entry,new Integer(position),view}, this, changeQuickRedirect, false, 5018830, new Class[]{BaseEntry.class,int.class,View.class}, Void.TYPE).isSupported) {
          return;
      }
      listener.onEntryClick(entry,position);
    }
    /**
     * Only rows bound after this call see the new listener.
     */
    public void setOnEntryClickListener(EntryClickListener listener) {
        this.listener = listener;
    }

}
