/*
 * Declares the methods a screen exposes for loading state, progress and toast messages.
 */
package com.velveria.oc.m01.view.base;

/**
 * 基础加载View
 */

public interface LoadingView2 {
    void showProgress(int progress);

    void showToast(String msg);

    void hideLoading();

    void showLoading();
}
