package com.velveria.oc.m01.view.gui.search.result;

import com.velveria.oc.m01.view.base.BasePresenter2;

/**
 * 搜索结果-Presenter
 */
public class SearchResultPresenter extends BasePresenter2<SearchResultContract.View2> implements SearchResultContract.Presenter {
}
