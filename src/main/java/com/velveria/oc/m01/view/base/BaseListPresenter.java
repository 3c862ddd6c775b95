package com.velveria.oc.m01.view.base;

/**
 * The presenter of a list screen (BaseRecyclerViewActivity, BaseNormalRecyclerViewActivity, BaseCarFragment):
 * attached to and detached from its list view.
 */
public interface BaseListPresenter<T extends LoadingView2> extends Presenter<T> {
}
