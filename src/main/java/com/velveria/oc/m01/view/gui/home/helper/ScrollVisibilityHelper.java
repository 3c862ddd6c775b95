/*
 * Tracks which adapter positions of a ListView or RecyclerView are on screen and reports items
 * entering or leaving through ScrollStatusListener. Both scroll listeners pass the current first
 * and last visible positions to updateVisibleRange. That method keeps the previous range in
 * firstVisible and lastVisible and fires shown or hidden callbacks only for the positions that
 * differ. The first recorded range reports every position in it as shown. The status listener
 * should therefore be set before the first scroll, because that initial range is stored even when
 * no listener receives it.
 */
package com.velveria.oc.m01.view.gui.home.helper;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ListView或RecyclerView滑动事件帮助类<br>
 * <b>主要实现以下功能：</b><br>
 * 实现ItemView显示和隐藏时的状态监听事件<br>
 */
public class ScrollVisibilityHelper {

    /**
     * -1 means no range has been recorded yet; lastVisible is only meaningful after the first
     * recorded range.
     */
    private int firstVisible = -1;
    private int lastVisible;

    /**
     * Optional caller listener that receives every RecyclerView scroll event before visibility
     * tracking runs.
     */
    private RecyclerView.OnScrollListener scrollListener;

    private ScrollStatusListener statusListener;

    /**
     * ListView滑动监听器
     */
    private AbsListView.OnScrollListener listViewScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Reads positions from the view instead of using the callback arguments, so both
            // listeners pass the same inclusive first/last pair.
            updateVisibleRange(view.getFirstVisiblePosition(), view.getLastVisiblePosition());
        }
    };

    /**
     * RecyclerView滑动监听器
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A null caller listener only stops forwarding; visibility tracking still runs.
            if(scrollListener!=null) {
                scrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(scrollListener!=null) {
                scrollListener.onScrolled(recyclerView, dx, dy);
            }

            // The layout manager must be a LinearLayoutManager or a subclass, otherwise this cast
            // throws; a null manager skips tracking.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();

                // 存疑ItemView是否存在
                int visibleSize = last == 0 ? 0 : (last - first);
                // The size is zero when last is 0 or first equals last, including the empty case
                // where both are -1, so single-item or empty ranges are never tracked.
                if (visibleSize != 0) {
                    updateVisibleRange(first, last);
                }
            }

        }
    };

    private void updateVisibleRange(int first, int last) {
        // Ranges spanning fewer than two positions are ignored here as well, which keeps both
        // paths consistent.
        if (last - first > 0) {

            if (firstVisible == -1) {
                firstVisible = first;
                lastVisible = last;

                // Inclusive loop: first 2 and last 5 report positions 2, 3, 4 and 5 as shown.
                for (int i = firstVisible; i < lastVisible + 1; i++) {
                    // 滚动开始时，Items的初始状态监听
                    if (statusListener != null) {
                        statusListener.onItemShown(i);
                    }
                }
            } else {

                // first change, means first hide or show.
                if (first != firstVisible) {

                    // first changed to a bigger one means items hide
                    if (first > firstVisible) {
                        // Example: the old first is 2 and the new first is 4, so positions 2 and 3
                        // are reported hidden.
                        for (int i = firstVisible; i < first; i++) {
                            if (statusListener != null) {
                                statusListener.onItemHidden(i);
                            }
                        }
                    }

                    // first changed to a smaller one means items show
                    else {
                        // Example: the old first is 4 and the new first is 2, so positions 2 and 3
                        // are reported shown.
                        for (int i = first; i < firstVisible; i++) {
                            if (statusListener != null) {
                                statusListener.onItemShown(i);
                            }
                        }
                    }

                    // Updated only after the loops, which need the old bound to compute the
                    // difference.
                    firstVisible = first;
                }

                // last change, means last hide or show.
                if (last != lastVisible) {

                    // last changed to a bigger one means items show
                    if (last > lastVisible) {
                        // Offset by one because lastVisible was already visible: old last 5 and
                        // new last 7 report 6 and 7 as shown.
                        for (int i = lastVisible; i < last; i++) {
                            if (statusListener != null) {
                                statusListener.onItemShown(i + 1);
                            }
                        }
                    }

                    // last changed to a smaller one means items hide
                    else {
                        // Old last 7 and new last 5 give i = 5 and 6, so positions 6 and 7 are
                        // reported hidden.
                        for (int i = last; i < lastVisible; i++) {
                            if (statusListener != null) {
                                statusListener.onItemHidden(i + 1);
                            }

                        }
                    }
                    lastVisible = last;
                }
            }
        }
    }

    public AbsListView.OnScrollListener getListViewScrollListener() {
        return listViewScrollListener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    public RecyclerView.OnScrollListener getRecyclerScrollListener() {
        return recyclerScrollListener;
    }

    public void attachListView(ListView listView) {
        // setOnScrollListener replaces any listener already on the ListView.
        listView.setOnScrollListener(listViewScrollListener);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        // addOnScrollListener keeps other RecyclerView listeners, so this helper can coexist with
        // them.
        recyclerView.addOnScrollListener(recyclerScrollListener);
    }

    /**
     * 自定义ScrollListener添加的入口<br>
     * 注意：开发者需要在此方法中添加开发者自定义的ScrollListener<br>
     *
     * @param scrollListener 自定义的RecyclerView滑动监听器
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Passing null silences the callbacks, but range tracking continues, so later callbacks report
     * changes relative to ranges that were never announced.
     */
    public void setOnScrollStatusListener(ScrollStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * ItemView在屏幕中显示、隐藏状态监听<br>
     */
    public interface ScrollStatusListener {

        /**
         * ItemView在屏幕中可见时，进行回调<br>
         * 注意：如果自定义Adapter中添加HeaderView的话，回调中的Pos的值和ListView中的Pos保持一致<br>
         *
         * @param i ItemView的Pos
         */
        void onItemShown(int i);

        /**
         * ItemView在屏幕中不可见时，进行回调<br>
         * 注意：如果自定义Adapter中添加HeaderView的话，回调中的Pos的值和ListView中的Pos保持一致<br>
         *
         * @param i ItemView的Pos
         */
        void onItemHidden(int i);
    }
}
