/*
 * Holds one share row's icon and label, found by id, so item_hor_share and item_ver_share must
 * both contain iv_img and tv_text; both adapters set these fields directly.
 */
package com.velveria.oc.m01.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.share.R;

import androidx.annotation.NonNull;

public class ShareItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView textView;

    public ShareItemViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_img);
        textView = itemView.findViewById(R.id.tv_text);
    }
}
