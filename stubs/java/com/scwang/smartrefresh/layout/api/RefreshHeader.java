// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served (2.x is, under another package):
// the view above the content that shows the refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
