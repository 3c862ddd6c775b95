/*
 * Pairs a search view, which is a LoadingView2, with a presenter typed to that view. Neither
 * interface adds methods.
 */
package com.velveria.oc.m01.view.gui.search;

import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.base.LoadingView2;

public interface SearchContract {
    interface SearchView extends LoadingView2 {

    }

    interface SearchPresenter extends Presenter<SearchView> {

    }
}
