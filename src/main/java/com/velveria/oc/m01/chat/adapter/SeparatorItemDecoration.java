/*
 * Draws thin separator lines between RecyclerView rows. The constructor fixes the line color from
 * a color resource and sets the line's thickness and start. getItemOffsets reserves that thickness
 * below every row and above the first. onDraw then fills the gap under each attached child except
 * the last with a rectangle in that color.
 */
package com.velveria.oc.m01.chat.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The divider thickness in pixels. It sets both the reserved offset and the drawn rectangle's
     * height.
     */
    private float dividerHeight;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The x coordinate where each line starts, independent of the parent's left padding.
     */
    private float dividerStart;

    public SeparatorItemDecoration(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.cpSectionBackgroundChat, typedValue, true);
        int color = context.getResources().getColor(R.color.hd_msg_separate_line_bg);
        paint.setColor(color);
        // COMPLEX_UNIT_PX returns the value unchanged, so the height is 1.0 pixel on every
        // display.
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, context.getResources().getDisplayMetrics());
        // Zero dip converts to 0 at any density, so lines start at the parent's left edge.
        dividerStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 5014469,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 0 gets a top gap, so the list opens with a one-pixel space above
        // the first row.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = (int) dividerHeight;
        }
        // Every row, including the last, reserves one pixel below it. The (int) cast turns 1.0
        // into 1.
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 5014470,
                new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
            return;
        }

        // draw the lines except the last child in the parent
        final int childNum = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Stops before the last attached child, so zero or one visible child draws nothing. The
        // skipped child is the last one on screen, not necessarily the adapter's last item.
        for (int i = 0; i < childNum - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            // For example, with width 1080, right padding 16 and a child bottom at 200, this fills
            // x 0 to 1064 and y 200 to 201.
            c.drawRect(dividerStart, top, right, bottom, paint);
        }


    }
}
