/*
 * A RecyclerView that draws one text tab for each page of a ViewPager, with titles and count taken
 * from the pager's adapter. setUpWithViewPager must be called before tabs appear, because until
 * then the item count is 0. Selection lives in one index: a tap or scrollToTab updates it, rebinds
 * every tab so the colors change, and scrolls the tab into view. A tap also moves the pager and
 * notifies the listener, while pager swipes change the selection only in auto selection mode.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of the ViewPager's page titles. A tapped tab moves the pager there and tells
 * the OnTabSelectedListener; with auto selection on, a page the pager settles on is selected and
 * scrolled into view. setTabOnScreenLimit sets how many tabs share the strip's width.
 */
public class RecyclerTabLayout extends RecyclerView {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private ViewPager viewPager;
    private OnTabSelectedListener listener;
    /**
     * Tabs share the strip's width, which is divided by this value; the setter keeps it at least
     * 1.
     */
    private int tabOnScreenLimit = 1;
    /**
     * The index of the tab drawn in black, while all others are gray.
     */
    private int selected;
    private boolean autoSelection;
    private final TabAdapter tabAdapter = new TabAdapter();

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(tabAdapter);
    }

    public void setUpWithViewPager(ViewPager viewPager, OnTabSelectedListener listener) {
        this.viewPager = viewPager;
        this.listener = listener;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without auto selection, swiping the pager leaves the tab highlight where it was.
                if (autoSelection) {
                    scrollToTab(position);
                }
            }
        });
        // Starts the highlight on the pager's current page and rebinds so titles from its adapter
        // appear.
        selected = viewPager.getCurrentItem();
        tabAdapter.notifyDataSetChanged();
    }

    public void setAutoSelectionMode(boolean autoSelection) {
        this.autoSelection = autoSelection;
    }

    public void setTabOnScreenLimit(int limit) {
        // Clamping avoids a division by zero in onBindViewHolder; for example, a limit of 0
        // becomes 1, which gives one full-width tab.
        this.tabOnScreenLimit = Math.max(1, limit);
        tabAdapter.notifyDataSetChanged();
    }

    /** Marks the tab selected and scrolls it into view. */
    public void scrollToTab(int position) {
        selected = position;
        // Rebinding every tab is what moves the black color from the old tab to the new one.
        tabAdapter.notifyDataSetChanged();
        // This only brings the tab on screen and does not center it.
        scrollToPosition(position);
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            return new RecyclerView.ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            PagerAdapter pages = viewPager.getAdapter();
            CharSequence title = pages == null ? null : pages.getPageTitle(position);
            tab.setText(title == null ? "" : title);
            tab.setTextColor(position == selected ? Color.BLACK : Color.GRAY);
            // With a strip 1080 px wide and a limit of 4, each tab is 270 px. Before the first
            // layout the width is 0, so tabs wrap their text until they are bound again.
            int width = getWidth() > 0 ? getWidth() / tabOnScreenLimit : ViewGroup.LayoutParams.WRAP_CONTENT;
            tab.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> {
                // The position is read at click time because the holder may have been rebound to
                // another page since it was bound here.
                int at = holder.getBindingAdapterPosition();
                scrollToTab(at);
                // In auto selection mode this fires onPageSelected, which runs scrollToTab again
                // for the same position.
                viewPager.setCurrentItem(at);
                if (listener != null) {
                    listener.onTabSelected(at);
                }
            });
        }

        @Override
        public int getItemCount() {
            // 0 until a pager is set, and while the pager has no adapter.
            PagerAdapter pages = viewPager == null ? null : viewPager.getAdapter();
            return pages == null ? 0 : pages.getCount();
        }
    }
}
