/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: a custom
 * footer's callbacks, called as the list's load-more state changes.
 */
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);

    /** Loading more is off but the footer stays as a placeholder: its loading content is hidden. */
    default void onSetPlaceHolder(View yourFooterView) {
        yourFooterView.setVisibility(View.INVISIBLE);
    }
}
