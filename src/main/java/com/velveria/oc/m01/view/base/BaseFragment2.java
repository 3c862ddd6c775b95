package com.velveria.oc.m01.view.base;

/**
 * Base of the presenter fragments of the vehicle-health and home tabs: BaseMvpFragment2's
 * presenter, loading and ButterKnife/EventBus handling, with the layout from getLayoutId(). The
 * first time the fragment becomes visible, initView and then initData run; onFragmentVisibleChanged
 * hears every change of visibility.
 */
public abstract class BaseFragment2 extends BaseMvpFragment2<BasePresenter> {

    public abstract int getLayoutId();

    /** Sets up the bound views; runs once, the first time the fragment is visible. */
    public void initView() {
    }

    /** Loads the data; runs after initView. */
    public void initData() {
    }

    public void onFragmentVisibleChanged(boolean visible) {
    }

    @Override
    public int getLayoutId2() {
        return getLayoutId();
    }

    @Override
    public void initLazyView() {
        initView();
        initData();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        onFragmentVisibleChanged(isVisible);
    }
}
