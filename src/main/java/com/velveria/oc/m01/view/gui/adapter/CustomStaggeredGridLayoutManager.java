/*
 * A StaggeredGridLayoutManager whose child layout pass does not crash the app: any Exception
 * thrown by the parent's onLayoutChildren is printed and dropped instead of propagating.
 */
package com.velveria.oc.m01.view.gui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * 捕获布局子项时抛出的异常，避免崩溃
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // The pass then ends in whatever state the parent left, and Errors that are not
            // Exceptions still propagate.
            e.printStackTrace();
        }
    }
}
