/*
 * Fragment base that ties a presenter to the fragment's view lifecycle. The presenter is created
 * and attached in onViewCreated before the superclass runs, then detached in onDestroyView, so a
 * fragment whose view is recreated gets a fresh presenter each time. Loading dialogs come from one
 * reused builder that, unlike in the activity base, lets outside touches cancel them. It also
 * records the user-visible hint and offers reflective fragment creation.
 */
package com.jalsania.base.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalsania.base.R;
import com.jalsania.base.base.LiSimpleFragment;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.LoadingDialog;

import androidx.annotation.Nullable;
import logging3.AppLogger;

public abstract class MvpFragment<T extends Presenter> extends LiSimpleFragment implements MvpView {

    protected T presenter;
    private LoadingDialog loadingDialog;
    private LoadingDialog.Builder dialogBuilder;
    /**
     * Last value passed to setUserVisibleHint; true until the framework reports otherwise.
     */
    public boolean userVisible = true;

    @Override
    public void showLoadingWithResId(int loadingResId) {
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(getActivity())
                    .setMessage(getResources().getString(loadingResId)).setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            dialogBuilder.setMessage(getResources().getString(loadingResId));
        }

        // Dismissing first keeps a single dialog on screen, since each call creates a new one and
        // overwrites the field.
        hideLoading();
        loadingDialog = dialogBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Builds a fragment through its public no-argument constructor; any failure is printed and
     * yields null, and arguments are set only when non-null. This method's own T shadows the
     * class's presenter type.
     */
    public <T extends Fragment> T instantiateFragment(Class<T> clazz, Bundle args) {
        T fragment = null;
        try {
            fragment = clazz.newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
        } catch (Exception e) {
            e.printStackTrace();;
        }
        return fragment;
    }

    public void showDefaultLoading() {
        // The builder gets no message here; if one already exists, it keeps the last message set
        // by the other show methods.
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        }

        loadingDialog = dialogBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        AppLogger.debugFormat("onDestroyView " + this.getClass().getName());
        // Detaching here rather than in onDestroy ends the presenter's link when the view goes,
        // while the fragment instance may live on, e.g. in the back stack.
        if (presenter != null) {
            presenter.detachView();
        }


        super.onDestroyView();
    }

    /**
     * 初始化presenter，需要在super.onViewCreated之前
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        AppLogger.debugFormat("onViewCreated " + this.getClass().getName());

        // createPresenter runs before super.onViewCreated so the presenter is already attached
        // when the base class's onViewCreated runs.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppLogger.debugFormat("setUserVisibleHint isVisibleToUser " + isVisibleToUser + "  " + this.getClass().getName());
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * 创建Presenter
     */
    public abstract T createPresenter();

    @Override
    public void showLoading() {
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.base_loading)).setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            dialogBuilder.setMessage(getResources().getString(R.string.base_loading));
        }

        hideLoading();
        loadingDialog = dialogBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
