/*
 * Contract for binding a LoadingView2-type view to a presenter and releasing it.
 */
package com.velveria.oc.m01.view.base;

public interface Presenter<T extends LoadingView2> {
    void attachView(T mv);

    void detachView();
}
