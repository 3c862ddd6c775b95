/*
 * Pairs the search results view with its presenter, adding nothing beyond LoadingView2 and
 * Presenter.
 */
package com.velveria.oc.m01.view.gui.search.result;

import com.velveria.oc.m01.view.base.LoadingView2;

public interface SearchResultContract {
    interface View2 extends LoadingView2 {
    }
    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View2> {
    }
}
