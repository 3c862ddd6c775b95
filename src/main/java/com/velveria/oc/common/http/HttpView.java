/*
 * Contract a UI host implements: show messages, give a Context, retry, hide or query loading,
 * report activity, keep Disposables.
 */
package com.velveria.oc.common.http;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public interface HttpView {
    void showMessage(String error);

    Context getContext();

    void onRetry();

    void hideLoading();

    boolean isLoading();

    boolean isViewActive();

    void addHttpDisposable(Disposable disposable);
}
