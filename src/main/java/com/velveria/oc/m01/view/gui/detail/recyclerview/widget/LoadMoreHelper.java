/*
 * Watches a RecyclerView's vertical scrolling and reports it to one replaceable LoadMoreListener.
 * It reports three things: the raw scroll deltas, a running vertical distance, and a load-more
 * signal when a downward scroll reaches the end of the list. setListener stores the listener and
 * also attaches the scroll listener that does all of this, so no callback arrives until it has
 * been called. clearListener only nulls the stored listener, which silences callbacks through the
 * null checks in onScrolled. The load-more check requires the view's layout manager to be a
 * LinearLayoutManager.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import androidx.annotation.NonNull;

public class LoadMoreHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LoadMoreListener listener;
    private RecyclerView recyclerView;

    /**
     * Every callback has an empty default body, so a subclass overrides only the events it needs.
     */
    public static abstract class LoadMoreListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onLoadMore() {
        }

        public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollDistance(RecyclerView recyclerView, int totalScrollY) {
        }
    }

    public LoadMoreHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setListener(LoadMoreListener listener) {
        // When PatchProxy reports the call as supported, the method returns before running its own
        // body.
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5008305, new Class[]{LoadMoreListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Starts at 0 when this scroll listener is attached and is never reset, so it is the
            // net distance from that position; scrolling back up lowers it.
            int totalScrollY;

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5008303, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5008304, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The distance is added before the listener is notified, so onScrollDistance
                // already includes this event's dy.
                this.totalScrollY += dy;
                if (LoadMoreHelper.this.listener != null) {
                    LoadMoreHelper.this.listener.onScrollChanged(recyclerView, dx, dy);
                    LoadMoreHelper.this.listener.onScrollDistance(recyclerView, this.totalScrollY);
                }
                // Precondition: the layout manager must be a LinearLayoutManager or a subclass,
                // because this cast throws for any other type.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only a downward scroll (dy > 0) can trigger load-more; upward scrolls and dy of
                // 0 skip it.
                if (dy > 0) {
                    int count = layoutManager.getChildCount();
                    int total = layoutManager.getItemCount();
                    // Example: first visible position 17, 4 attached children and 21 items gives
                    // 17 + 4 = 21 >= 21, which passes. isAtBottom then also requires the content
                    // to be scrolled fully to its end, since the last item may be only partly
                    // shown.
                    if (count + layoutManager.findFirstVisibleItemPosition() >= total && LoadMoreHelper.this.listener != null && LoadMoreHelper.this.isAtBottom(LoadMoreHelper.this.recyclerView)) {
                        AppLogger.debugFormat("onScrollStateChanged====>onLoadMore");
                        LoadMoreHelper.this.listener.onLoadMore();
                    }
                }
            }
        });
    }

    public void clearListener() {
        this.listener = null;
    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5008306, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (recyclerView == null) {
            return false;
        } else {
            // The bottom is reached when extent + offset is not below range. With range 2000 and
            // extent 800, an offset of 1200 gives 2000 and returns true, while 1199 gives 1999 and
            // returns false.
            if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() < recyclerView.computeVerticalScrollRange()) {
                z = false;
            }
            return z;
        }
    }
}
