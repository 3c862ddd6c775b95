/*
 * Callback contract for scroll changes and for whether the visible bottom edge is past or short of
 * a content threshold, each given new and old scroll offsets.
 */
package com.velveria.oc.m01.view.widget;

public interface OnPageScrollListener {

    public void onScrollChanged(int l, int t, int oldl, int oldt);

    public void onScrollAboveThreshold(int l, int t, int oldl, int oldt);

    public void onScrollBelowThreshold(int l, int t, int oldl, int oldt);

}
