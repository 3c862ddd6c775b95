package com.jalsania.base.mvp;

/**
 * Contract for presenters whose attach and detach follow the view lifecycle.
 */
public interface Presenter<T extends MvpView> {

    /**
     * 注销原来的view
     */
    void detachView();

    /**
     * Set or attach the view to this presenter
     * 注意在Fragment的onViewCreated里面初始化presenter
     */
    void attachView(T view);


}
