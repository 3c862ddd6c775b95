/*
 * Base for fragments that drive a Presenter. onViewCreated builds the presenter through
 * createPresenter and attaches this fragment as its view, and onDestroyView detaches it and closes
 * any loading dialog. The LoadingView2 calls share one LoadingDialog.Builder, built on first use,
 * and keep one current dialog, so each show path dismisses the previous dialog before it creates
 * the next. Each method first asks PatchProxy whether a redirect registered on changeQuickRedirect
 * handles the call, and returns at once, with the redirect's result where there is one, if it
 * does.
 */
package com.velveria.oc.m01.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.jalsania.base.widget.LoadingDialog;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BaseMvpFragment2<T extends Presenter> extends SimpleFragment implements LoadingView2 {

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call together with a per-method
     * id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否可见
     */
    public boolean userVisible = true;

    /**
     * Set in onViewCreated and left in place after onDestroyView detaches it; it is null when
     * createPresenter returns null.
     */
    public T presenter;

    /**
     * Called on every view creation, so a fragment whose view is rebuilt gets a new presenter each
     * time; it may return null to run without one.
     */
    public abstract T createPresenter();

    /**
     * The dialog currently or last shown; each show method replaces it with a fresh one from
     * loadingBuilder.
     */
    private LoadingDialog loadingDialog;

    /**
     * Built on the first show call from getActivity(), so that first call must come while the
     * fragment is attached; later calls only change its message.
     */
    private LoadingDialog.Builder loadingBuilder;


    @Override
    public void showProgress(int msgResId) {
        // The int argument is boxed so it can travel in the proxy's Object array.
        if (PatchProxy.proxy(new Object[]{new Integer(msgResId)}, this, changeQuickRedirect, false, 5006911, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            // Dialogs from this builder can be cancelled with back or by a touch outside, which
            // closes them without going through hideLoading.
            loadingBuilder = new LoadingDialog.Builder(getActivity()).setMessage(getResources().getString(msgResId)).setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(getResources().getString(msgResId));
        }

        // Dismisses any previous dialog before replacing the reference, so hideLoading can close
        // the one that is showing.
        hideLoading();
        loadingDialog = loadingBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5006908, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.showShort(msg);
    }

    /**
     * Builds a fragment by reflection, which needs a public no-argument constructor, and attaches
     * args only when they are non-null. Any failure is printed and the method returns null, so
     * callers must check the result.
     */
    public <T extends Fragment> T createFragment(Class<T> clazz, Bundle args) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz, args}, this, changeQuickRedirect, false, 5006913, new Class[]{Class.class, Bundle.class}, Fragment.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        T mFrag = null;
        try {
            mFrag = clazz.newInstance();
            if (null != args) {
                mFrag.setArguments(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFrag;
    }

    public void showLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the builder already exists, it keeps the message set by the last showProgress or
        // showLoading; if it is built here, it has no message at all.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(getActivity()).setCancelable(true).setCanceledOnTouchOutside(true);
        }

        hideLoading();
        loadingDialog = loadingBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no dialog has been created yet or the current one is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detaching before super.onDestroyView clears the presenter's view reference and cancels
        // its subscriptions while the fragment's views still exist.
        if (null != presenter) {
            presenter.detachView();
        }
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5006905, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter is attached before super.onViewCreated, where SimpleFragment binds views
        // and registers with EventBus, so it already exists when those steps run.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006907, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the super call; the field starts true, so a fragment that never gets a
        // hint counts as visible.
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            // Same flow as showProgress, with the loading string resource as the message.
            loadingBuilder = new LoadingDialog.Builder(getActivity()).setMessage(getResources().getString(R.string.loading)).setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(getResources().getString(R.string.loading));
        }

        hideLoading();
        loadingDialog = loadingBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
