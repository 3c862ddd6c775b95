/*
 * Abstract base screen that ties a presenter to the activity lifecycle and owns the shared loading
 * dialog and operation popup. onViewCreated creates the presenter with createPresenter and
 * attaches it, and onDestroy detaches it before tearing down the dialogs and popup. showLoading
 * and showProgress reuse one LoadingDialog.Builder and replace loadingDialog2 on each call, and
 * hideLoading dismisses that dialog. The back key and a popup_dismiss event close the operation
 * popup first when it is showing. Each guarded method first consults PatchProxy and returns early,
 * or returns the proxy's result, when that reports isSupported.
 */
package com.velveria.oc.m01.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.CustomDialog;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.simple.eventbus.Subscriber;

public abstract class BaseActivity<T extends Presenter> extends SimpleActivity implements LoadingView2,
    SampleCoverVideo.ModeListener, DefaultHardwareBackBtnHandler  {
    public static ChangeQuickRedirect changeQuickRedirect;

    public T presenter;

    private static final int DEFAULT_STATE = 0;
    private static final int SECOND_STATE = 2;
    private int pendingState = DEFAULT_STATE;

    /**
     * Set true only by showProgress and cleared by hideLoading; showLoading leaves it as it was.
     */
    public boolean isLoading;
    /** 抽离加载等待的状态dialog */
    protected LoadingDialog.Builder loadingBuilder;

    /**
     * Null until getOperationPopup2 first runs, so the back-key and popup_dismiss handling do
     * nothing before that.
     */
    private OperationPopup operationPopup;

    /**
     * Dismissed in onDestroy when set.
     */
    public CustomDialog customDialog;
    /**
     * Replaced by each showLoading or showProgress call; hideLoading and onDestroy dismiss it.
     */
    public LoadingDialog loadingDialog2;

    @Override
    public void onPause() {
        // When PatchProxy reports isSupported, the method returns here and super.onPause is never
        // called; the same guard opens each method below that has one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006840, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
    }

    /**
     * 恢复状态失败时回到首页
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5006843,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // The exception is swallowed, so this activity keeps running with whatever state was
        // restored, and HomeActivity is started on top of it.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(BaseActivity.this, HomeActivity.class));
        }

    }

    public OperationPopup getOperationPopup2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006850,
                new Class[0], OperationPopup.class);
        if (result.isSupported) {
            return (OperationPopup) result.result;
        }
        // Created on first request and reused after that, so every caller shares one popup, which
        // onDestroy releases.
        if (operationPopup == null) {
            operationPopup =
                    new OperationPopup(this, OperationPopup.Operation.SHAREANDOPERATION);
        }
        return operationPopup;
    }

    @Override
    public void onViewCreated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006844, new Class[0], void.class).isSupported) {
            return;
        }
        super.onViewCreated();
        // Runs after super.onViewCreated; a null from createPresenter leaves presenter null and
        // skips attachView, and onDestroy checks for that null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006841, new Class[0], void.class).isSupported) {
            return;
        }
        // Detached before super.onDestroy runs and before the dialogs and popup are torn down.
        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismiss();
        }
        if (operationPopup != null) {
            operationPopup.release();
        }

        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    /**
     * Called once from onViewCreated; returning null is allowed and means the screen runs without
     * a presenter.
     */
    public abstract T createPresenter();

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5006845, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        ToastUtils.showShort(msg);
    }


    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006847, new Class[0], void.class).isSupported) {
            return;
        }
        // The builder is kept and only its message is reset, so the cancelable settings from the
        // first call stay. Each call dismisses a dialog still showing, then creates a new one
        // and replaces loadingDialog2, which hideLoading dismisses.
        if (loadingBuilder == null) {
            loadingBuilder =
                    new LoadingDialog.Builder(this)
                            .setMessage(getResources().getString(R.string.loading))
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(R.string.loading));
        }
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = loadingBuilder.create();
        // When the activity is finishing, the dialog is still built and stored but not shown, so
        // hideLoading later finds it not showing.
        if (!isFinishing())
            loadingDialog2.show();
    }


    /**
     * 如果状态为显示状态则隐藏
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006849, new Class[0], void.class).isSupported) {
            return;
        }
        // Cleared even when no dialog is showing; the dismiss itself is skipped while the activity
        // is finishing.
        isLoading = false;
        if (loadingDialog2 != null && loadingDialog2.isShowing() && !isFinishing()) {
            loadingDialog2.dismiss();
        }
    }

    /**
     * A load this screen asked for failed: the loading state ends and the server's message, when
     * it sent one, is shown.
     */
    public void onLoadFailed(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showProgress(int msgId) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, 5006848,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Same steps as showLoading but with the message from msgId; both share loadingBuilder, so
        // each call overwrites the message the other set.
        if (loadingBuilder == null) {
            loadingBuilder =
                new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(msgId))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(msgId));
        }
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = loadingBuilder.create();
        if (!isFinishing())
            loadingDialog2.show();
        // Set even when the dialog was not shown because the activity is finishing.
        isLoading = true;
    }

    @Override
    public boolean isSupportVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006846,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates to isForeground.
        return isForeground();
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 5006842, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (operationPopup != null) {
                if (operationPopup.isShowing()) {
                    operationPopup.dismiss3();
                    return false;

                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006852, new Class[0], void.class).isSupported) {
            return;
        }
        // React Native calls this when its JavaScript side does not handle the back press; it
        // calls SimpleActivity's onBackPressed directly, so no onBackPressed override in this
        // class or a subclass runs.
        super.onBackPressed();
    }

    //操作弹窗的消失
    @Subscriber(tag = "popup_dismiss")
    public void popupDismiss(int pageFlag) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageFlag)}, this, changeQuickRedirect, false, 5006851,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Any event on the popup_dismiss tag closes the popup when it exists and is showing, using
        // the same dismiss3 call as the back key.
        if (operationPopup != null && operationPopup.isShowing()) {
            operationPopup.dismiss3();
        }
    }

}
