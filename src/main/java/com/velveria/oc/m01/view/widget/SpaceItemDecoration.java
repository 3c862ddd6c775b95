/*
 * Item decoration that adds a fixed gap to the right of each RecyclerView item.
 */
package com.velveria.oc.m01.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 描述 RecyclerView item 间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int space;

    public SpaceItemDecoration(int space){
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge is set, so every item, the last included, gets the gap, and the
        // other edges stay at zero.
        outRect.right = space;
    }
}
