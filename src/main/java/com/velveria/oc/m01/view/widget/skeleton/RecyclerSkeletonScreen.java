/*
 * Swaps a RecyclerView's adapter for a placeholder adapter with a fixed item count on show, and
 * restores the real adapter on hide. The shown flag keeps hide from touching the RecyclerView when
 * no skeleton is up. The static shimmerAnimation is also used by SkeletonBuilder's single-view
 * screen, so list and view placeholders pulse alike.
 */
package com.velveria.oc.m01.view.widget.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows count placeholder items (the layout) in a RecyclerView instead of its real adapter, and
 * puts the real adapter back on hide.
 */
public class RecyclerSkeletonScreen implements SkeletonScreen2 {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;
    /**
     * Only show sets it and only hide clears it; a second show just sets the same placeholder
     * adapter again.
     */
    private boolean shown;

    RecyclerSkeletonScreen(RecyclerView recyclerView, RecyclerView.Adapter actualAdapter, int layoutRes, int count,
                           boolean shimmer, int itemWidth) {
        this.recyclerView = recyclerView;
        this.actualAdapter = actualAdapter;
        this.placeholderAdapter = new PlaceholderAdapter(layoutRes, count, shimmer, itemWidth);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(placeholderAdapter);
        shown = true;
    }

    @Override
    public void hide() {
        // Without this check, a hide before any show would replace whatever adapter is set with
        // actualAdapter, which is null when the builder found none.
        if (shown) {
            recyclerView.setAdapter(actualAdapter);
            shown = false;
        }
    }

    /**
     * Each call returns a new instance, so each bound item gets its own animation. It fades alpha
     * from 1 to 0.4 over 800 ms and back, repeating until the view's animation is cleared.
     */
    static Animation shimmerAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.4f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;
        private final boolean shimmer;
        private final int itemWidth;

        PlaceholderAdapter(int layoutRes, int count, boolean shimmer, int itemWidth) {
            this.layoutRes = layoutRes;
            this.count = count;
            this.shimmer = shimmer;
            this.itemWidth = itemWidth;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            // A width of 0 or less keeps the layout's own width; for example, size(200) forces
            // every placeholder to 200 px wide.
            if (itemWidth > 0) {
                view.getLayoutParams().width = itemWidth;
            }
            // An empty anonymous subclass, because ViewHolder is abstract and the placeholder
            // needs no fields of its own.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (shimmer) {
                holder.itemView.startAnimation(shimmerAnimation());
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
