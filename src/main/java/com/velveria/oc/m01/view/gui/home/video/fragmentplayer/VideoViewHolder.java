/*
 * A RecyclerView view holder that wraps an item view and carries an adapter reference through its
 * getter and setter; nothing here assigns the adapter, so it stays null until setAdapter is
 * called.
 */
package com.velveria.oc.m01.view.gui.home.video.fragmentplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView.Adapter adapter;

    public VideoViewHolder( View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
