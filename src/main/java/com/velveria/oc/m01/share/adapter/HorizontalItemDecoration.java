/*
 * Spaces share items in a three-column grid. Each item's adapter position picks its column and
 * decides whether it sits in the first row. The offsets come from fixed dp sizes and the screen's
 * short side.
 */
package com.velveria.oc.m01.share.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.share.utils.DisplayUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 5018826, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int totalWidth = DisplayUtils.dp2px(245) - DisplayUtils.dp2px(50) * 3;
        int marginValue = DisplayUtils.dp2px(20);
        int pos = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) gives -1 here, which falls to the last-column branch, and its top
        // offset stays 0.
        int dir = pos % 3;
       // The gap between columns is a quarter of what the three 50 dp cells and both outer margins
       // leave of 245 dp; if dp2px(n) were n, this is (95 - 40) / 4 = 13 px.
       int dis = (totalWidth - marginValue * 2) / 4;
       int height = DisplayUtils.getScreenShortSide() - DisplayUtils.dp2px(44) - DisplayUtils.dp2px(74) * 3;
       int yMargin = height / 2;
        // three columns: outer margin on the left of the first and the right of the last column
        if (dir == 0) {
            outRect.left = marginValue;
            outRect.right = dis;
        } else if (dir == 1) {
            outRect.left = dis;
            outRect.right = dis;
        } else {
            outRect.left = dis;
            outRect.right = marginValue;
        }
        // only rows after the first get a top gap
        if (pos < 3){
            outRect.top = 0;
        }else {
            outRect.top = yMargin;
        }
    }
}
