/*
 * Adds a thin horizontal line between the rows of a RecyclerView list. The constructor resolves
 * the line colour and converts the height and left start from dp to pixels once. getItemOffsets
 * reserves that height below every item and above the first, and onDraw paints the lines into the
 * gaps beneath the children. Both overrides first pass their arguments to PatchProxy and return
 * early when its result reports isSupported.
 */
package com.velveria.oc.business.message.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.business.message.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SeparatorItemDecoration  extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float dividerHeight;
    private float dividerLeft;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeparatorItemDecoration(Context context) {
        this.paint.setColor(context.getResources().getColor(R.color.hd_msg_separate_line_bg));
        // One dp in pixels, kept as a float; on a 1.5 density screen this is 1.5, which
        // getItemOffsets truncates to a 1 px gap while onDraw paints a 1.5 px tall rectangle.
        this.dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.getResources().getDisplayMetrics());
        // Zero dp converts to 0 px, so each line starts at the canvas's left edge.
        this.dividerLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 5014109, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only adapter position 0 gets a top inset, so the list opens with one divider-height gap
        // and gaps between rows are not doubled.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = (int) this.dividerHeight;
        }
        rect.bottom = (int) this.dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, 5014110, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        recyclerView.getPaddingLeft();
        // Lines end at the inner edge of the right padding.
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        // No separator is drawn below the last child
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = recyclerView.getChildAt(i);
            float bottom = (float) childAt.getBottom();
            float bottom2 = ((float) childAt.getBottom()) + this.dividerHeight;
            canvas.drawRect(this.dividerLeft, bottom, (float) width, bottom2, this.paint);
        }
    }
}
