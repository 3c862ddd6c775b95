/*
 * Shows a privacy reminder whose text comes from remote config, with a config-defined character
 * range turned into a link that opens the agreement web page. The mode chooses which set of config
 * keys supplies the text and the link range. The agree and cancel buttons send a sign or reject
 * request for agreement id 1. A loading dialog stays up while the request runs. The listener is
 * called only when the server reports success. The mode must be set before onActivityCreated runs,
 * because that is where it is read.
 */
package com.velveria.oc.m01.business.user.ui.agreement

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.HttpDisposableFragment
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.requestbody.UserAgreementReq
import com.business.usercomponent.ui.login.LoginWebHelper
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.H5UrlPaths
import com.velveria.oc.m01.databinding.UserDialogPrivacyReminderBinding
import com.velveria.oc.m01.model.UserManager
import com.jalsania.base.widget.LoadingDialog
import com.prilania.android.config.ConfigManager
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PrivacyReminderFragment : HttpDisposableFragment() {
    /**
     * Assigned in onCreateView and read in onActivityCreated, so using it before the view is
     * inflated throws.
     */
    private lateinit var mBinding: UserDialogPrivacyReminderBinding
    /**
     * When this is null, a successful request dismisses the loading dialog and nothing else
     * happens.
     */
    private var listener: Listener? = null
    /**
     * Built on the first showLoading call and reused for each later request.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 简化样式
     */
    private var mode = MODE_SIMPLE

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * A value other than MODE_SIMPLE or MODE_FULL matches neither branch in onActivityCreated, so
     * the layout's own text stays while the buttons are still wired.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.user_dialog_privacy_reminder,
            container,
            false
        )
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Both branches follow the same steps and differ only in their config keys.
            when (mode) {
                MODE_SIMPLE -> {
                    val contentString =
                        ConfigManager.getInstance().getString("app", "disagreeContent_android")
                    // A null or empty config value leaves the content view untouched, including
                    // its movement method.
                    if (!contentString.isNullOrEmpty()) {
                        // A missing or non-numeric index becomes -1, which fails the range check
                        // below, so the text is shown without a link.
                        val startIndex =
                            ConfigManager.getInstance().getString("app", "disagreeStartIndex")
                                .toIntOrNull() ?: -1
                        val endIndex =
                            ConfigManager.getInstance().getString("app", "disagreeEndIndex")
                                .toIntOrNull() ?: -1
                        val spanableString = SpannableString(contentString)
                        // The link is set only when 0 <= start < end <= length. For example, with
                        // text length 20, start 5 and end 10, characters 5 to 9 become clickable.
                        if (startIndex in 0 until endIndex && endIndex <= spanableString.length) {
                            spanableString.setSpan(
                                WebLinkSpan(),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        // Without LinkMovementMethod the TextView does not pass taps to the
                        // ClickableSpan.
                        mBinding.contentView.movementMethod = LinkMovementMethod.getInstance()
                        mBinding.contentView.text = spanableString
                    }
                }

                MODE_FULL -> {
                    val contentString =
                        ConfigManager.getInstance().getString("app", "fullModeAgreementContent_android")
                    if (!contentString.isNullOrEmpty()) {
                        val startIndex =
                            ConfigManager.getInstance().getString("app", "fullModeStartIndex")
                                .toIntOrNull() ?: -1
                        val endIndex =
                            ConfigManager.getInstance().getString("app", "fullModeEndIndex")
                                .toIntOrNull() ?: -1
                        val spanableString = SpannableString(contentString)
                        // Same range rule as in the simple branch, applied to the full-mode
                        // indices.
                        if (startIndex in 0 until endIndex && endIndex <= spanableString.length) {
                            spanableString.setSpan(
                                WebLinkSpan(),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        mBinding.contentView.movementMethod = LinkMovementMethod.getInstance()
                        mBinding.contentView.text = spanableString
                    }
                }
            }
            // The click handlers are set after the text, inside the same try block, so an
            // exception while building the text leaves both buttons without handlers.
            mBinding.agreeView.setOnClickListener {
                submitAgreement(true) {
                    listener?.onAgree()
                }
            }
            mBinding.cancelView.setOnClickListener {
                submitAgreement(false) {
                    listener?.onReject()
                }
            }
        } catch (e: Exception) {
            // Only the message is logged. The fragment stays visible in whatever state setup
            // reached.
            AppLogger.errorFormat(e.message)
        }
    }

    /**
     * Requests run on the io scheduler and their results are handled on the main thread. Both
     * callbacks hide the loading dialog first. onSuccess runs only when a delivered response has
     * isSucceed set; otherwise the server message is shown as a toast.
     */
    private fun submitAgreement(isAgree: Boolean, onSuccess: () -> Unit) {
        val req = UserAgreementReq().also {
            it.agreementId = 1
            it.clientId = LoginWebHelper.getLoginUrl()
        }
        val mObservable = if (isAgree) {
            UserManager.getInstance().getUserApi().signUserAgreement(req)
        } else {
            UserManager.getInstance().getUserApi().rejectUserAgreement(req)
        }
        // The dialog is shown before subscribing, so it is already up when the request starts.
        showLoading()
        mObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Any>(this) {
                override fun onAmSucceed(response: BaseResponse<Any>) {
                    hideLoading()
                    // A response that reaches onAmSucceed can still report failure through
                    // isSucceed.
                    if (response.isSucceed) {
                        onSuccess.invoke()
                    } else {
                        ToastUtils.showShort(response.msg)
                    }
                }

                override fun onAmFailed(response: BaseResponse<Any>) {
                    hideLoading()
                    ToastUtils.showShort(response.msg)
                }
            })
    }

    fun showLoading() {
        if (loadingDialog == null) {
            // The dialog can be cancelled by the user; the request keeps running and hideLoading
            // later dismisses it again.
            loadingDialog = LoadingDialog.Builder(activity)
                .setMessage(getString(R.string.loading))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
        }
        // Non-null here because of the check above.
        loadingDialog!!.show()
    }

    fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingDialog?.dismiss()
    }

    inner class WebLinkSpan : ClickableSpan() {
        /**
         * Draws the link in the app's link colour without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = BaseApplication.getInstance().getColor(R.color.comm_text_link)
            ds.isUnderlineText = false
        }

        /**
         * Opens the agreement URL through the ARouter route "/base/webactivity", passing it under
         * the "web_url" key.
         */
        override fun onClick(widget: View) {
            AppLogger.debugFormat("url:  ${H5UrlPaths.AGREEMENT_URL}")
            val bundle = Bundle()
            bundle.putString("web_url", H5UrlPaths.AGREEMENT_URL)
            ARouter.getInstance().build("/base/webactivity")
                .with(bundle)
                .navigation(context)
        }
    }

    /**
     * Callbacks run on the main thread, and only after the matching sign or reject request
     * succeeds.
     */
    interface Listener {
        fun onAgree()

        fun onReject()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

    /**
     * Values accepted by setMode; MODE_SIMPLE is the default.
     */
    companion object {
        const val MODE_SIMPLE = 1
        const val MODE_FULL = 2
    }
}
