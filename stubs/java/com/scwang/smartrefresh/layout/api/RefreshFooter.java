// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served (2.x is, under another package):
// the view below the content that shows loading more, or that there is no more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
