/*
 * Spaces share items laid out in one row. The first and last item get a 15 dp outer margin, and
 * all inner sides get an equal gap derived from the screen's short side minus five 50 dp cells.
 */
package com.velveria.oc.m01.share.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.share.utils.DisplayUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

public class SingleRowItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and used to spot the last item, so it has to match the adapter's
     * count.
     */
    private int itemCount;

    public SingleRowItemDecoration(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 5018831, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int totalWidth = DisplayUtils.getScreenShortSide() - DisplayUtils.dp2px(50) * 5;
        int marginValue = DisplayUtils.dp2px(15);
        int pos = parent.getChildAdapterPosition(view);
        int dis;
        // Example with dp2px(n) equal to n on a 360 short side: 360 - 250 = 110, and removing 30
        // of margins leaves 80, so dis is 10 for up to five items and 8 beyond.
        if (itemCount <= 5) {
            dis = (totalWidth - marginValue * 2) / 8;
        } else {
            dis = (totalWidth - marginValue * 2) / 10;
        }

        // outer margin only on the left of the first and the right of the last item
        if (pos == 0) {
            outRect.left = marginValue;
            outRect.right = dis;
        } else if (pos == itemCount - 1) {
            outRect.left = dis;
            outRect.right = marginValue;
        } else {
            outRect.left = dis;
            outRect.right = dis;
        }
    }
}
