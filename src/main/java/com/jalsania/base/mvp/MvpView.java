package com.jalsania.base.mvp;

/**
 * Callbacks a presenter uses to drive loading, content and toast UI.
 */
public interface MvpView {

    /**
     * showLoading
     */
    void showLoadingWithResId(int loadingResId);

    /**
     * show Content
     */
    void showContent();

    /**
     * show normal toast
     */
    void showToast(String msg);

    /**
     * hideLoading
     */
    void hideLoading();

    void showLoading();
}
