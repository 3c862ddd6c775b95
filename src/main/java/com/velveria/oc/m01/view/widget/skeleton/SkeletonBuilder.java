/*
 * Two fluent builders gather settings and pass them to the screen they build: RecyclerBuilder to a
 * RecyclerSkeletonScreen, ViewBuilder to the nested ViewScreen. Paired entry points (bind/from,
 * bind/fromView) and setter aliases (load/layout/setLayoutRes) do the same thing. Defaults are 10
 * items with shimmer on. layoutRes starts at 0, so a layout has to be set before the screen is
 * shown, or inflation fails.
 */
package com.velveria.oc.m01.view.widget.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds skeleton screens: for a list (placeholder items in place of its adapter) or for a single
 * view (a placeholder layout in its place in the parent).
 */
public class SkeletonBuilder {

    private SkeletonBuilder() {
    }

    public static RecyclerBuilder bind(RecyclerView recyclerView) {
        return new RecyclerBuilder(recyclerView);
    }

    public static RecyclerBuilder from(RecyclerView recyclerView) {
        return new RecyclerBuilder(recyclerView);
    }

    public static ViewBuilder bind(View view) {
        return new ViewBuilder(view);
    }

    public static ViewBuilder fromView(View view) {
        return new ViewBuilder(view);
    }

    public static class RecyclerBuilder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        private int layoutRes;
        private int count = 10;
        private boolean shimmer = true;
        /**
         * 0 keeps each placeholder layout's own width.
         */
        private int itemWidth;

        RecyclerBuilder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // Captured when the builder is created, as the adapter to restore on hide; adapter()
            // replaces it for a list whose real adapter is attached later.
            this.adapter = recyclerView.getAdapter();
        }

        /** The real adapter, put back on hide. */
        public RecyclerBuilder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public RecyclerBuilder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public RecyclerBuilder layout(int layoutRes) {
            return load(layoutRes);
        }

        public RecyclerBuilder setLayoutRes(int layoutRes) {
            return load(layoutRes);
        }

        public RecyclerBuilder count(int count) {
            this.count = count;
            return this;
        }

        public RecyclerBuilder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Width in pixels of each placeholder item. */
        public RecyclerBuilder size(int itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public RecyclerSkeletonScreen build() {
            return new RecyclerSkeletonScreen(recyclerView, adapter, layoutRes, count, shimmer, itemWidth);
        }
    }

    public static class ViewBuilder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;

        ViewBuilder(View view) {
            this.view = view;
        }

        public ViewBuilder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewBuilder layout(int layoutRes) {
            return load(layoutRes);
        }

        public ViewBuilder setLayoutRes(int layoutRes) {
            return load(layoutRes);
        }

        public ViewBuilder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public SkeletonScreen2 build() {
            return new ViewScreen(view, layoutRes, shimmer);
        }
    }

    /** Swaps the view for the placeholder layout in its parent, at the same index and with its layout params. */
    static class ViewScreen implements SkeletonScreen2 {
        private final View view;
        private final int layoutRes;
        private final boolean shimmer;
        /**
         * Non-null exactly while the placeholder stands in the parent; show and hide both check it
         * so a repeated call does nothing.
         */
        private View placeholder;

        ViewScreen(View view, int layoutRes, boolean shimmer) {
            this.view = view;
            this.layoutRes = layoutRes;
            this.shimmer = shimmer;
        }

        @Override
        public void show() {
            ViewGroup parent = (ViewGroup) view.getParent();
            // With no parent there is nothing to swap into, so the call does nothing; a later show
            // can try again once the view is attached.
            if (parent == null || placeholder != null) {
                return;
            }
            // Inflated against the parent so its root gets that parent's layout-param type, but
            // not attached, so it can be added at the view's own index.
            placeholder = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
            // The index is read before removal. For example, a view at index 2 of 4 leaves 3
            // children, and the placeholder added at 2 takes the view's slot.
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            // Reusing the view's params gives the placeholder the same size and margins as the
            // view it hides.
            parent.addView(placeholder, index, view.getLayoutParams());
            if (shimmer) {
                placeholder.startAnimation(RecyclerSkeletonScreen.shimmerAnimation());
            }
        }

        @Override
        public void hide() {
            if (placeholder == null) {
                return;
            }
            // Read from the placeholder, not the view, because the view has no parent while it is
            // swapped out.
            ViewGroup parent = (ViewGroup) placeholder.getParent();
            // Stops the shimmer, which repeats indefinitely.
            placeholder.clearAnimation();
            // If the placeholder was taken out of its parent meanwhile, the view is not put back,
            // but the state still resets so a later show can run.
            if (parent != null) {
                int index = parent.indexOfChild(placeholder);
                parent.removeView(placeholder);
                parent.addView(view, index, view.getLayoutParams());
            }
            placeholder = null;
        }
    }
}
