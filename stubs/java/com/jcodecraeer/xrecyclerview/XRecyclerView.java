/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: a RecyclerView
 * that wraps its adapter with a pull-to-refresh header (position 0), added headers and a load-more footer,
 * and tells its LoadingListener when the user pulls past the header or scrolls to the end.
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

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> mHeaderViews = new ArrayList<>();
    private ArrowRefreshHeader mRefreshHeader;
    private View mFootView;
    private CustomFooterViewCallBack mFootCallBack;
    private String mLoadingText = "正在加载...";
    private String mNoMoreText = "没有更多了";
    private View mEmptyView;
    private LoadingListener mLoadingListener;
    private Adapter mAdapter;
    private WrapAdapter mWrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private int limitNumberToCallLoadMore = 1;
    private float mLastY = -1;
    private boolean mHaveHeader;
    private boolean mAddFooterPlaceHolder;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            mWrapAdapter.notifyItemRangeChanged(start + headerCount(), count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(start + headerCount(), count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            mWrapAdapter.notifyItemRangeInserted(start + headerCount(), count);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            mWrapAdapter.notifyItemRangeRemoved(start + headerCount(), count);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            mWrapAdapter.notifyItemMoved(from + headerCount(), to + headerCount());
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
        mRefreshHeader = new ArrowRefreshHeader(context);
        // The default footer is a plain TextView that shows text only, and getDefaultFootView
        // returns it, while XRecyclerView's default footer is a LoadingMoreFooter with a progress
        // indicator.
        TextView foot = new TextView(context);
        foot.setPadding(0, 24, 0, 24);
        foot.setGravity(android.view.Gravity.CENTER);
        foot.setVisibility(GONE);
        mFootView = foot;
    }

    private int headerCount() {
        return mHeaderViews.size() + 1;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public View getDefaultFootView() {
        return mFootView;
    }

    public void setFootViewText(String loading, String noMore) {
        mLoadingText = loading;
        mNoMoreText = noMore;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Headers added with addHeaderView (the refresh header not counted). */
    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    /** With a header of its own the list stays shown when its data is empty. */
    public void setHaveHeader(boolean haveHeader) {
        mHaveHeader = haveHeader;
        updateEmptyView();
    }

    /** Keeps the footer row as blank space at the end even while loading more is off. */
    public void setAddFooterPlaceHolder(boolean addFooterPlaceHolder) {
        mAddFooterPlaceHolder = addFooterPlaceHolder;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public boolean isAddFooterPlaceHolder() {
        return mAddFooterPlaceHolder;
    }

    private boolean hasFooterRow() {
        return loadingMoreEnabled || mAddFooterPlaceHolder;
    }

    public void setFootView(@NonNull View view, @NonNull CustomFooterViewCallBack footerViewCallBack) {
        mFootView = view;
        mFootCallBack = footerViewCallBack;
    }

    public void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled && mAddFooterPlaceHolder && mFootCallBack != null) {
            mFootCallBack.onSetPlaceHolder(mFootView);
        } else if (!enabled) {
            mFootView.setVisibility(mAddFooterPlaceHolder ? INVISIBLE : GONE);
        }
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        // the default footer shows text only
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (mFootCallBack != null) {
            mFootCallBack.onLoadMoreComplete(mFootView);
        } else {
            mFootView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (mFootCallBack != null) {
            mFootCallBack.onSetNoMore(mFootView, noMore);
        } else if (mFootView instanceof TextView) {
            ((TextView) mFootView).setText(mNoMoreText);
            mFootView.setVisibility(noMore ? VISIBLE : GONE);
        }
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public void destroy() {
        mHeaderViews.clear();
        mLoadingListener = null;
        mFootCallBack = null;
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mWrapAdapter = adapter == null ? null : new WrapAdapter();
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        updateEmptyView();
    }

    /** The adapter the caller set (not the wrapper). */
    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Added headers and the footer span the full row only under a GridLayoutManager, while
        // XRecyclerView also makes them full span in a StaggeredGridLayoutManager.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isWrapperPosition(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private void updateEmptyView() {
        if (mEmptyView != null && mAdapter != null) {
            boolean empty = mAdapter.getItemCount() == 0;
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty && !mHaveHeader ? GONE : VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || mRefreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        // Only LinearLayoutManager and its subclass GridLayoutManager are checked, so a
        // StaggeredGridLayoutManager never triggers load-more in this stub, while XRecyclerView
        // also finds the last visible item for that layout.
        if (!(lm instanceof LinearLayoutManager) || mWrapAdapter == null) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int total = mWrapAdapter.getItemCount();
        if (last >= total - limitNumberToCallLoadMore && total > lm.getChildCount()) {
            isLoadingData = true;
            if (mFootCallBack != null) {
                mFootCallBack.onLoadingMore(mFootView);
            } else if (mFootView instanceof TextView) {
                ((TextView) mFootView).setText(mLoadingText);
                mFootView.setVisibility(VISIBLE);
            }
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // Pulling is not tied to an enclosing AppBarLayout here, while XRecyclerView also
                // needs the app bar to be expanded before the header follows the pull.
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        boolean isWrapperPosition(int position) {
            return position < headerCount() || (hasFooterRow() && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return headerCount() + mAdapter.getItemCount() + (hasFooterRow() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            int adjPosition = position - headerCount();
            if (adjPosition < mAdapter.getItemCount()) {
                // No check keeps the inner adapter's view types below the wrapper's reserved
                // types, which start at 10000. XRecyclerView throws when they clash, while here a
                // clashing type can be taken in onCreateViewHolder as the refresh header, the
                // footer or an added header.
                return mAdapter.getItemViewType(adjPosition);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - headerCount();
            return adjPosition >= 0 && adjPosition < mAdapter.getItemCount() ? mAdapter.getItemId(adjPosition) : -1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = mFootView;
            } else if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                view = mHeaderViews.get(viewType - HEADER_INIT_INDEX);
            } else {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int adjPosition = position - headerCount();
            if (adjPosition >= 0 && adjPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, adjPosition);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int adjPosition = position - headerCount();
            if (adjPosition >= 0 && adjPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, adjPosition, payloads);
            }
        }
    }
}
