/*
 * Gives each child of a horizontal RecyclerView left and right offsets taken from a three-value
 * array of outer-left, between-items and outer-right spacing. Top and bottom offsets are never
 * set. The constructors fill the array, and getItemOffsets picks values by the child's adapter
 * position once the patch proxy has declined the call.
 */
package com.velveria.oc.m01.business.community.widgets;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read as left edge, gap, right edge. Any length other than three leaves every offset at zero.
     * The array constructor stores the caller's array itself, so later writes to it change the
     * spacing.
     */
    private int[] spaces;
    private int orientation;//垂直还是水平

    /**
     * @param space       中间间距，左右为0
     * @param orientation 线性布局方向
     */
    public SpaceItemDecoration(int space, int orientation) {
        spaces = new int[]{0, space, 0};
        this.orientation = orientation;
    }

    /**
     * @param spaces      左，中，右间距
     * @param orientation 线性布局方向
     */
    public SpaceItemDecoration(int[] spaces, int orientation) {
        this.spaces = spaces;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // When the patch proxy reports it handled the call, outRect is left untouched.
        if (PatchProxy.proxy(new Object[]{outRect, view,
                parent, state}, this, changeQuickRedirect, false, 5003735,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int childPosition = parent.getChildAdapterPosition(view);
        int childCount = parent.getChildCount();
        int[] spaces = this.spaces;
        // 仅对水平方向设置间距
        if (orientation != LinearLayout.VERTICAL) {
            if (spaces.length == 3) {
                // Each side of a gap gets spaces[1], so two middle items end up twice that far
                // apart. With {0, 10, 0} the first item gets 0 left and 10 right, a middle item 10
                // and 10, and the last 10 and 0. childCount counts attached child views, not
                // adapter items.
                if (childCount == 1) {
                    outRect.left = spaces[0];
                    outRect.right = spaces[2];
                } else if (childPosition == 0) {
                    outRect.left = spaces[0];
                    outRect.right = spaces[1];
                } else if (childPosition == state.getItemCount() - 1) {
                    outRect.left = spaces[1];
                    outRect.right = spaces[2];
                } else {
                    outRect.left = spaces[1];
                    outRect.right = spaces[1];

                }
            }
        }
    }
}
