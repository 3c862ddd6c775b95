/*
 * Activity base that creates its presenter when the view is created, attaches itself as the MVP
 * view, and detaches the presenter in onDestroy before the framework teardown. Loading is shown
 * through one reused LoadingDialog.Builder whose message is swapped per call, with a new dialog
 * created each time. showLoadingWithResId and hideLoading keep isLoading in step for callers.
 */
package com.jalsania.base.mvp;

import android.view.View;

import com.jalsania.base.R;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.base.widget.LoadingDialog;

public abstract class LiBaseActivity<T extends Presenter> extends LiSimpleActivity implements MvpView {

    protected T presenter;
    public LoadingDialog loadingDialog;
    protected LoadingDialog.Builder dialogBuilder;
    private boolean contentShown = false;
    private View contentView;
    private static final int STATE_EMPTY = 0;
    private static final int STATE_CONTENT = 2;
    private int state = STATE_EMPTY;
    public boolean isLoading;

    private void hideContentView() {
        if (state == STATE_CONTENT) {
            if (contentView != null) {
                ViewUtils.setViewVisibility(contentView, View.GONE);
            }
        }
    }


    @Override
    public void showLoadingWithResId(int loadingResId) {
        // The builder is made once and reused; later calls only change its message, so the cancel
        // settings stay as first set: the back key cancels, outside touches do not.
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(loadingResId)).setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        } else {
            dialogBuilder.setMessage(getResources().getString(loadingResId));
        }

        // Any dialog still on screen is dismissed before a new one replaces the field, otherwise
        // the old one would stay up with no reference left to dismiss it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = dialogBuilder.create();
        // A finishing activity gets no dialog window; isLoading is still set below.
        if (!isFinishing()) {
            loadingDialog.show();
        }

        isLoading = true;
    }

    @Override
    public void showContent() {
        // Repeat calls return early once content is showing.
        if (state == STATE_CONTENT) {
            return;
        }
        if (!contentShown) {
            contentShown = true;
        }
        hideContentView();

        state = STATE_CONTENT;


        ViewUtils.setViewVisibility(contentView, View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void hideLoading() {
        isLoading = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy lets the presenter release this activity first;
        // createPresenter may return null, hence the check.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {


        super.onPause();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The presenter is created after the base class's onViewCreated and attached only if
        // createPresenter returned one.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * 创建Presenter
     */
    public abstract T createPresenter();



    @Override
    public void showLoading() {
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.base_loading)).setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        } else {
            dialogBuilder.setMessage(getResources().getString(R.string.base_loading));
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = dialogBuilder.create();
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }
}
