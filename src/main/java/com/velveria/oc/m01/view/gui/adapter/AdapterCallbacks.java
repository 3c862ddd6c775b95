package com.velveria.oc.m01.view.gui.adapter;

import android.view.ViewGroup;

import com.jalsania.community.entity.responsebody.RecommedBean;

/**
 * Callbacks from the feed's item delegates to the screen that hosts the list.
 */
public final class AdapterCallbacks {

    private AdapterCallbacks() {
    }

    /** A card of the feed: its taps, its exposure and the results of its like/follow/play actions. */
    public interface OnAdapterItemClickListener {
        /** Whether this listener takes taps on item (the delegates ask before onItemSelected). */
        boolean canHandleItem(RecommedBean item, int position);

        void onItemSelected(RecommedBean item, int position);

        /** The card was bound into contentView (for exposure tracking). */
        void onItemAttached(RecommedBean item, ViewGroup contentView, int position);

        void onItemShown(RecommedBean item, ViewGroup view, int position);

        void onFollowResult(boolean success, String id, int position);

        void onLikeResult(boolean success, String productId, int position);

        void onPlayStateChanged(boolean play, int position);
    }

    /** A tap on a whole card, with its place in the list. */
    public interface OnItemPositionListener {
        void onPositionChanged(int position, RecommedBean item);
    }
}
