/*
 * Adapts an activity to the HttpView callbacks that request code uses. It returns the activity as
 * the context and collects request subscriptions so they can be disposed together. Errors show as
 * short centered toasts, and a loading dialog is built lazily and dismissed. The dialog and the
 * subscription set are its only state, and both are created on first use.
 */
package app.common.loading

import android.content.Context
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.LoadingDialog
import com.velveria.oc.common.http.HttpView
import com.velveria.oc.m01.common.R
import com.velveria.oc.m01.common.base.CommonBaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 *Description: <基于LoadingDialog的 loading>
 */
class LoadingPresenter(
        var activity: CommonBaseActivity) : HttpView {
    private var loadingDialog: LoadingDialog? = null
    /**
     * Created on the first addHttpDisposable call, so disposeRequests does nothing until a request
     * has been registered.
     */
    private var compositeDisposable: CompositeDisposable? = null
    fun disposeRequests() {
        if (compositeDisposable != null) {
            compositeDisposable?.dispose()
        }
    }

    override fun addHttpDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    override fun getContext(): Context {
        return activity
    }

    override fun isViewActive(): Boolean {
        return true
    }

    /**
     * Builds the cancelable dialog if none exists yet, then dismisses it only when it is showing.
     */
    override fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.base_loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .create()
        }
        if (loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Dismisses a dialog only if one already exists; this path never builds one.
     */
    override fun onRetry() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun isLoading(): Boolean {
        return true
    }

    override fun showMessage(msg: String?) {
        ToastUtils.showShortCentered(msg)
    }
}
