package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that stops with an item in its middle; once the list comes to rest, its
 * CenterItemAdapter is told for every shown item whether that item is the centred one.
 */
public class LocateCenterHorizontalView extends RecyclerView {

    /** The adapter side: styles the centred item apart from the others. */
    public interface CenterItemAdapter {
        void onCenterItemChanged(boolean isCenter, int adapterPosition, RecyclerView.ViewHolder holder, int itemWidth);

        View getMonthItemView();
    }

    public LocateCenterHorizontalView(@NonNull Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            markCenter();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        markCenter();
    }

    /** Tells the adapter which shown item sits nearest the middle of the list. */
    void markCenter() {
        if (!(getAdapter() instanceof CenterItemAdapter) || getChildCount() == 0) {
            return;
        }
        float middle = getWidth() / 2f;
        View nearest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (nearest == null || Math.abs(mid(child) - middle) < Math.abs(mid(nearest) - middle)) {
                nearest = child;
            }
        }
        CenterItemAdapter adapter = (CenterItemAdapter) getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            adapter.onCenterItemChanged(child == nearest, holder.getAdapterPosition(), holder, child.getWidth());
        }
    }

    private static float mid(View child) {
        return (child.getLeft() + child.getRight()) / 2f;
    }
}
