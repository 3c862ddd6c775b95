/*
 * Shows the user agreement text with two tappable links and records whether the user accepts or
 * rejects it before moving on. A button tap goes through handleAgreementChoice, an optional
 * key-suite fetch and submitAgreement to applyAgreement, which stores the choice and asks the
 * presenter to load the agreement config. onConfigLoaded then either shows a non-cancelable
 * privacy reminder when the user rejected, or calls reportAgreementVersion. That stores the
 * config's agreement version and opens HomeActivity or the tourist route, chosen by the global
 * PrivacyProtocol flag. The loading indicator shown on the tap is hidden on every path that ends
 * the flow.
 */
package com.velveria.oc.m01.view.gui.user.agreement

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes
import com.jalsania.apigetway.listener.ApiListener
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.config.ChjConfigHelper
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.LocaleUtils
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.community.entity.requestbody.UserAgreementReq
import com.business.usercomponent.ui.login.LoginWebHelper
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.H5UrlPaths
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.SdkInitHelper
import com.velveria.oc.m01.business.cargallery.page.CarAgreementDialog
import com.velveria.oc.m01.business.home.bean.PrivacyAgreementBean
import com.velveria.oc.m01.business.user.ui.agreement.PrivacyReminderFragment
import com.velveria.oc.m01.business.user.util.UserKeyCheck
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.velveria.oc.m01.databinding.ActivityAgreementBinding
import com.velveria.oc.sharing.helper.DialogHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.base.BaseActivity
import com.velveria.oc.m01.view.widget.WebImagePopup
import com.prilania.android.util.android.AppContextHolder
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import privacy.PrivacyProtocol

/**
 * 用户协议页：展示协议文本，处理用户的同意或拒绝。
 */
class AgreementActivity : BaseActivity<AgreementPresenterImpl>(), AgreementContract.AgreementView {

    /**
     * Read by every PatchProxy.proxy call in this class and its inner and anonymous classes; each
     * method returns the proxy's result early when that call reports isSupported.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onViewCreated and read in initEventAndData, so it must be set before
     * initEventAndData runs or lateinit access throws.
     */
    private lateinit var mBinding: ActivityAgreementBinding

    /**
     * Last choice given to applyAgreement; onConfigLoaded reads it to pick between the reminder
     * dialog and reporting the version.
     */
    private var agreed = true

    override fun createPresenter(): AgreementPresenterImpl {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003019, arrayOf<Class<*>>(), AgreementPresenterImpl::class.java)
        if (result.isSupported) {
            return result.result as AgreementPresenterImpl
        }
        return AgreementPresenterImpl()
    }

    override fun getContext(): Context {
        return this
    }

    override fun onConfigLoaded() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003023, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Hides the loading shown in handleAgreementChoice.
        hideLoading()
        // After a rejection, the reminder dialog gives a second prompt; ReminderListener sets the
        // acceptance flag and calls reportAgreementVersion for either answer.
        if (!agreed) {
            val fragment = PrivacyReminderFragment()
            val dialog = CarAgreementDialog(fragment)
            // Back press and outside touch cannot close it, so the flow only continues through
            // onAgree or onReject.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            fragment.setMode(1)
            fragment.setListener(ReminderListener(dialog, this))
            val fm = supportFragmentManager
            dialog.show(fm, PrivacyReminderFragment::class.java.name)
        } else {
            reportAgreementVersion()
        }
    }

    override fun initEventAndData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003022, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        mBinding.infoView.setMovementMethod(LinkMovementMethod.getInstance())
        mBinding.infoView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent))
        mBinding.infoView.setText(buildAgreementText())
        // Clears acceptance on entry, so navigateToNextScreen sees the user as not accepted until
        // a choice sets the flag.
        PrivacyProtocol.setPrivacyProtocolAccepted(false)
    }

    override fun onViewCreated() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003020, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onViewCreated()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_agreement)
        // Both buttons log the click for tracking and then enter the same flow with true or false.
        mBinding.agreementAgreeView.setOnClickListener { view: View? ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 5003036, arrayOf(AgreementActivity::class.java, View::class.java), Void.TYPE).isSupported) {
                return@setOnClickListener
            }
            handleAgreementChoice(true)
        }
        mBinding.agreementDisagreeView.setOnClickListener { v: View? ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(v)
            if (PatchProxy.proxy(arrayOf<Any?>(this, v), null, changeQuickRedirect, true, 5003037, arrayOf(AgreementActivity::class.java, View::class.java), Void.TYPE).isSupported) {
                return@setOnClickListener
            }
            handleAgreementChoice(false)
        }
    }

    override fun setStatusBar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003021, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.setStatusBar()
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    private fun showErrorDialog(desc: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(desc), this, changeQuickRedirect, false, 5003031, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The error can arrive from a network callback after the user has left, and the dialog is
        // not shown on a closing activity.
        if (isFinishing) {
            return
        }
        // A null or blank message falls back to the generic error title; fetchKeySuite passes null
        // when the response has no usable message.
        val descFinal = if (StringUtils2.isBlank(desc)) resources.getString(R.string.agreement_error_title) else desc
        val confirmClickListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which)
            if (PatchProxy.proxy(arrayOf<Any?>(this@AgreementActivity, dialog, which), null, changeQuickRedirect, true, 5003038, arrayOf(AgreementActivity::class.java, DialogInterface::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return@OnClickListener
            }
            // The confirm button initializes the SDK and opens the React component "Probe" through
            // ARouter.
            SdkInitHelper.initSdk(M01Application.getInstance3())
            ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_Component_", "Probe").navigation(getContext())
        }
        val cancelClickListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which)
            if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), null, changeQuickRedirect, true, 5003039, arrayOf(DialogInterface::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
                return@OnClickListener
            }
            // Cancel only closes the dialog; the user stays on this page and can tap a button
            // again.
            dialog.cancel()
        }
        val dialog = DialogHelper.createTwoButtonDialog(this, descFinal, getString(R.string.setting_app_probe), getString(R.string.retry_after), confirmClickListener, cancelClickListener)
        dialog.show()
    }

    /**
     * The tag picks which web page the link opens: "tag1" and "tag2" each show a WebImagePopup,
     * and any other tag does nothing.
     */
    inner class AgreementLinkSpan(val tag: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (PatchProxy.proxy(arrayOf<Any>(widget), this, changeQuickRedirect, false, 5003012, arrayOf(View::class.java), Void.TYPE).isSupported) {
                return
            }
            if (isFinishing) {
                return
            }
            if ("tag1" == tag) {
                WebImagePopup(this@AgreementActivity, H5UrlPaths.EMPTY_PATH_I).show()
            } else if ("tag2" == tag) {
                WebImagePopup(this@AgreementActivity, H5UrlPaths.EMPTY_PATH_J).show()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (PatchProxy.proxy(arrayOf<Any>(ds), this, changeQuickRedirect, false, 5003011, arrayOf(TextPaint::class.java), Void.TYPE).isSupported) {
                return
            }
            // Link color with no underline, so the link looks different from plain text.
            ds.color = BaseApplication.getInstance().getColor(R.color.comm_text_link)
            ds.isUnderlineText = false
        }
    }

    private fun navigateToNextScreen() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003030, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        hideLoading()
        // Checks the global flag set by applyAgreement or ReminderListener, not the agreed field;
        // finish then removes this page on both paths.
        if (PrivacyProtocol.isPrivacyProtocolAccepted()) {
            val intent = Intent(this@AgreementActivity, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            ARouter.getInstance().build("/community2/tourist").navigation()
        }
        finish()
    }

    private fun applyAgreement(agreed: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (agreed) 1 else 0).toByte()), this, changeQuickRedirect, false, 5003028, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Both values are stored before the config load, because onConfigLoaded reads agreed and
        // navigateToNextScreen reads the flag.
        this.agreed = agreed
        PrivacyProtocol.setPrivacyProtocolAccepted(agreed)
        // The flow continues in onConfigLoaded.
        presenter!!.loadAgreementConfig(this)
    }

    /**
     * Builds the agreement text with two link spans placed at fixed character offsets.
     */
    private fun buildAgreementText(): SpannableString {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003033, arrayOf<Class<*>>(), SpannableString::class.java)
        if (result.isSupported) {
            return result.result as SpannableString
        }
        try {
            val info = resources.getString(R.string.agreement_info)
            val ss = SpannableString(info)
            // 链接位置按各语言版本的协议文本固定
            if (LocaleUtils.isOverseasBuild()) {
                ss.setSpan(AgreementLinkSpan("tag1"), 162, 186, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                ss.setSpan(AgreementLinkSpan("tag2"), 447, 488, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else {
                ss.setSpan(AgreementLinkSpan("tag1"), 53, 65, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                ss.setSpan(AgreementLinkSpan("tag2"), 150, 167, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            return ss
        } catch (e: Exception) {
            e.printStackTrace()
            // Debug builds rethrow so a bad offset is noticed; other builds show empty text
            // instead of crashing.
            if (AppContextHolder.isDebugMode()) {
                throw e
            } else {
                return SpannableString("")
            }
        }
    }

    /**
     * Only delegates, so both the version-report path and the skipped-config path end in
     * navigateToNextScreen.
     */
    private fun proceedToNextScreen() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003029, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        navigateToNextScreen()
    }

    /**
     * True only for the environments "test", "ontest" and "prod"; only then does submitAgreement
     * send the sign or reject request. In "dev", for example, the choice is applied locally.
     */
    private val isTestEnvironment: Boolean
        private get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003032, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return AppEnvUtils.getAppEnv() == "test" || AppEnvUtils.getAppEnv() == "ontest" || AppEnvUtils.getAppEnv() == "prod"
        }

    /**
     * Internal so that ReminderListener can call it. With no app config loaded, the version is not
     * stored and navigation goes ahead anyway.
     */
    internal fun reportAgreementVersion() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003024, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (ChjConfigHelper.getInstance().chjAppBean == null) {
            proceedToNextScreen()
            return
        }
        val agreementBean = PrivacyAgreementBean.getConfigAgreementBean()
        // Stores the agreement version from the loaded config in the app preferences.
        UserManager.getInstance().appPreferences.setAgreementVersion(agreementBean.getAgreementVersion())
        proceedToNextScreen()
    }

    /**
     * Runs only when UserKeyCheck reports the key missing. If the key-suite request succeeds, the
     * agreement is submitted; otherwise the loading is hidden and the error dialog is shown.
     */
    private fun fetchKeySuite(agreed: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (agreed) 1 else 0).toByte()), this, changeQuickRedirect, false, 5003026, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        val apiGateway = M01Application.getInstance3().userModel.apiGateway
        apiGateway.requestKeySuite(object : ApiListener<KeySuiteRes> {
            override fun onSuccess(response: BaseResponse<KeySuiteRes>) {
                if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 5003015, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (isFinishing) {
                    return
                }
                // Success needs code 0 and non-null data; for example, code 0 with null data still
                // shows the default error dialog.
                if (response.getCode() == 0 && response.getData() != null) {
                    submitAgreement(agreed)
                } else {
                    hideLoading()
                    showErrorDialog(null)
                }
            }

            override fun onFailure(response: BaseResponse<*>) {
                if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 5003016, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (isFinishing) {
                    return
                }
                var errorMsg: String? = null
                // The server message is used only when the code is not -1 and data is present.
                // Code -1 yields null, so showErrorDialog uses the default title.
                if (response.getCode() != -1 && response.getData() != null) {
                    errorMsg = response.getMsg()
                }
                hideLoading()
                showErrorDialog(errorMsg)
            }
        })
    }

    /**
     * Sends the user's choice to the server in the listed environments and skips the request in
     * all others.
     */
    private fun submitAgreement(agreed: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (agreed) 1 else 0).toByte()), this, changeQuickRedirect, false, 5003027, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        if (!isTestEnvironment) {
            applyAgreement(agreed)
            return
        }
        val reqBody = UserAgreementReq()
        reqBody.setAgreementId(1)
        reqBody.setClientId(LoginWebHelper.getLoginUrl())
        // The choice decides which endpoint is called: sign on agree, reject on disagree.
        val call = if (agreed) UserManager.getInstance().userApi.signUserAgreement(reqBody) else UserManager.getInstance().userApi.rejectUserAgreement(reqBody)
        // The request runs on the IO scheduler and its callbacks run on the main thread, because
        // they change views and show toasts.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Any>(this@AgreementActivity) {
                override fun onAmSucceed(response: BaseResponse<Any>) {
                    if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 5003017, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    // A server-level failure leaves the user on this page with a toast and no
                    // change to the stored choice, so they can retry.
                    if (response.isSucceed()) {
                        applyAgreement(agreed)
                    } else {
                        hideLoading()
                        ToastUtils.showShort(response.getMsg())
                    }
                }

                override fun onAmFailed(response: BaseResponse<Any>) {
                    if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 5003018, arrayOf(BaseResponse::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    // A transport failure is handled the same way: loading hidden, message
                    // toasted, choice not applied.
                    hideLoading()
                    ToastUtils.showShort(response.getMsg())
                }
            })
    }

    /**
     * Entry point for both buttons; it shows the loading indicator that every later path hides.
     */
    private fun handleAgreementChoice(agreed: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (agreed) 1 else 0).toByte()), this, changeQuickRedirect, false, 5003025, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        if (agreed) {
            // The SDK is initialized only on agree and before any network step, so it is ready
            // even if a later request fails.
            SdkInitHelper.initSdk(M01Application.getInstance3())
        }
        showLoading()
        // A missing key is fetched first; otherwise the choice is submitted directly.
        if (UserKeyCheck.isKeyMissing()) {
            fetchKeySuite(agreed)
        } else {
            submitAgreement(agreed)
        }
    }
}
