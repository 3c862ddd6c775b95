/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView that wraps its adapter
 * with the pull-down header at position 0, then the added header views, the items and a load-more footer.
 * Pulling down at the top and releasing calls LoadingListener.onRefresh; coming to rest near the end calls
 * onLoadMore until setNoMore(true). Called members only.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** A footer of the caller's own (the app's build): told when loading starts, ends, the list has no more, or the footer is hidden. */
    public interface CustomFooterViewCallBack {
        void onLoadingMore(View footerView);

        void onSetNoMore(View footerView, boolean noMore);

        void onFooterHidden(View footerView);

        void onLoadMoreComplete(View footerView);
    }

    private static final int TYPE_REFRESH_HEADER = 10000, TYPE_FOOTER = 10001, HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    private final List<View> headerViews = new ArrayList<>();
    private ArrowRefreshHeader refreshHeader;
    private View footView;
    private CustomFooterViewCallBack footerCallBack;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, loadingData, noMore, haveHeader, addFooterPlaceHolder;
    private int limitNumberToCallLoadMore = 1, loadingMoreProgressStyle;
    private float lastY = -1;
    private LoadingListener loadingListener;
    private Adapter<ViewHolder> original;
    private WrapAdapter wrapAdapter;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            wrapAdapter.notifyItemRangeChanged(start + offset(), count, payload);
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            wrapAdapter.notifyItemRangeChanged(start + offset(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            wrapAdapter.notifyItemRangeInserted(start + offset(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrapAdapter.notifyItemRangeRemoved(start + offset(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            wrapAdapter.notifyItemMoved(from + offset(), to + offset());
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        TextView footer = new TextView(context);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
        footView = footer;
    }

    /** Adapter position of the first item: after the pull-down header and the added headers. */
    private int offset() {
        return 1 + headerViews.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        if (original != null) {
            original.unregisterAdapterDataObserver(observer);
        }
        original = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter();
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /** The caller's adapter (not the wrapper). */
    @Override
    public Adapter getAdapter() {
        return original;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            if (footerCallBack != null) {
                footerCallBack.onFooterHidden(footView);
            } else {
                footView.setVisibility(GONE);
            }
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    public void setRefreshHeader(ArrowRefreshHeader header) {
        refreshHeader = header;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void setHaveHeader(boolean haveHeader) {
        this.haveHeader = haveHeader;
    }

    public boolean isHaveHeader() {
        return haveHeader;
    }

    /** Whether a custom footer should show its bottom placeholder. */
    public void setAddFooterPlaceHolder(boolean addFooterPlaceHolder) {
        this.addFooterPlaceHolder = addFooterPlaceHolder;
    }

    public boolean isAddFooterPlaceHolder() {
        return addFooterPlaceHolder;
    }

    public void addFootView(@NonNull View view, CustomFooterViewCallBack callBack) {
        footView = view;
        footerCallBack = callBack;
    }

    /** Shows the pull-down header refreshing and asks the listener to refresh. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.startRefreshing();
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
        if (footerCallBack != null) {
            footerCallBack.onLoadMoreComplete(footView);
        } else {
            showFooter(false);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        if (footerCallBack != null) {
            footerCallBack.onSetNoMore(footView, noMore);
        } else if (footView instanceof TextView) {
            ((TextView) footView).setText(noMore ? "No more" : "");
            footView.setVisibility(noMore ? VISIBLE : GONE);
        }
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public void destroy() {
        headerViews.clear();
        loadingListener = null;
        footerCallBack = null;
    }

    private void showFooter(boolean loading) {
        if (footerCallBack != null) {
            if (loading) {
                footerCallBack.onLoadingMore(footView);
            }
        } else if (footView instanceof TextView) {
            ((TextView) footView).setText(loading ? "Loading" : "");
            footView.setVisibility(loading ? VISIBLE : GONE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled || noMore || lm == null
                || refreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = 0;
            for (int p : into) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - limitNumberToCallLoadMore && lm.getItemCount() > lm.getChildCount()) {
            loadingData = true;
            showFooter(true);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (atTop() && pullRefreshEnabled) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (atTop() && pullRefreshEnabled && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean atTop() {
        return refreshHeader.getParent() != null;
    }

    private static final class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Pull-down header, added headers, the caller's items, footer. */
    private final class WrapAdapter extends Adapter<ViewHolder> {

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return offset() + (original == null ? 0 : original.getItemCount()) + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return original.getItemViewType(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position >= offset() && !isFooter(position) ? original.getItemId(position - offset()) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(footView));
            }
            if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + headerViews.size()) {
                return new SimpleViewHolder(detach(headerViews.get(viewType - HEADER_INIT_INDEX)));
            }
            return original.onCreateViewHolder(parent, viewType);
        }

        private View detach(View v) {
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            return v;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= offset() && !isFooter(position)) {
                original.onBindViewHolder(holder, position - offset());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= offset() && !isFooter(position)) {
                original.onBindViewHolder(holder, position - offset(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
            LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position < offset() || isFooter(position) ? grid.getSpanCount() : inner.getSpanSize(position - offset());
                    }
                });
            }
            original.onAttachedToRecyclerView(rv);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                original.onViewRecycled(holder);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                original.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                original.onViewDetachedFromWindow(holder);
            }
        }
    }
}
