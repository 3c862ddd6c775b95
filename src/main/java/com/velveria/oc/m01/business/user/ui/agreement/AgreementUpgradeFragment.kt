/*
 * Shows an upgraded user agreement inside a dialog and sends the user's answer to the server.
 * checkAndUpgrade compares the stored signed agreement version and the app version with the
 * configured agreement bean. Only when both checks pass does it build the fragment, wrap it in a
 * non-cancelable CarAgreementDialog and raise the show-privacy flag. onActivityCreated then fills
 * the title and clickable content and wires the agree and cancel buttons; each button calls
 * submitAgreement and, on success, closes the dialog through agreementDialog.
 */
package com.velveria.oc.m01.business.user.ui.agreement

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.HttpDisposableFragment
import com.jalsania.base.net.HttpResponseSubscriber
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
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper
import com.velveria.oc.m01.databinding.UserDialogAgreementUpgradeBinding
import com.velveria.oc.m01.model.UserManager
import com.jalsania.base.widget.LoadingDialog
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.android.VersionUtils2
import logging3.AppLogger
import privacy.PrivacyProtocol
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @Description 用户协议升级
 */
class AgreementUpgradeFragment : HttpDisposableFragment() {

    private lateinit var mBinding: UserDialogAgreementUpgradeBinding
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set by checkAndUpgrade before the dialog is shown; while it is null, dismissDialog does
     * nothing.
     */
    var agreementDialog: DialogFragment? = null
    /**
     * Passed on to both button paths: agree uses it to relaunch Home, cancel hands it to
     * PrivacyAgreementHelper.
     */
    var navigateHome: Boolean = false

    /**
     * Parses the HTML, then lays the given span over the range of each URLSpan with the same
     * flags. The href of each link is never read, so every link opens the page chosen by the span.
     */
    private fun toClickableText(context: String, clickableSpan: ClickableSpan): CharSequence {
        val spanned = Html.fromHtml(context, Html.FROM_HTML_MODE_COMPACT)
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val urlSpanArray =
            spannableStringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (urlSpan in urlSpanArray) {
            spannableStringBuilder.setSpan(
                clickableSpan,
                spannableStringBuilder.getSpanStart(urlSpan),
                spannableStringBuilder.getSpanEnd(urlSpan),
                spannableStringBuilder.getSpanFlags(urlSpan)
            )
        }
        return spannableStringBuilder
    }


    /**
     * The request always carries agreementId 1, and the flag picks the sign or reject endpoint.
     * The call runs on the io scheduler and reports on the main thread. onSuccess runs only when
     * the response says it succeeded; otherwise its message is toasted. Loading is hidden on both
     * paths.
     */
    private fun submitAgreement(agree: Boolean, onSuccess: () -> Unit) {
        val req = UserAgreementReq()
        req.agreementId = 1
        req.clientId = LoginWebHelper.getLoginUrl()

        val observable = if (agree) {
            UserManager.getInstance().userApi.signUserAgreement(req)
        } else {
            UserManager.getInstance().userApi.rejectUserAgreement(req)
        }
        showLoading()
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                HttpResponseSubscriber<Any>(this) {
                override fun onAmSucceed(response: BaseResponse<Any>) {
                    hideLoading()
                    if (response.isSucceed) {
                        onSuccess()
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

    /**
     * dismissAllowingStateLoss lets a network callback close the dialog even if the host state has
     * already been saved.
     */
    private fun dismissDialog() {
        agreementDialog?.dismissAllowingStateLoss()
    }

    /**
     * Runs after onCreateView, so mBinding is initialized by now. Any exception, for example from
     * reading the config bean, is only logged, and the buttons are then left without listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            val aggBean = PrivacyAgreementBean.getConfigAgreementBean()
            mBinding.titleView.text = aggBean.agreementTitle
            // When the content is null or empty, the layout's own text stays.
            if (!aggBean.agreementContent.isNullOrEmpty()) {
                // Without LinkMovementMethod, the ClickableSpan would never get taps.
                mBinding.contentView.movementMethod = LinkMovementMethod.getInstance()
                mBinding.contentView.text =
                    toClickableText(aggBean.agreementContent ?: "", AgreementLinkSpan())
            }
            mBinding.agreeView.setOnClickListener {
                showLoading()
                submitAgreement(true) {
                    hideLoading()
                    // Saving the configured version makes later checkAndUpgrade calls return
                    // early, because stored is then >= configured.
                    UserManager.getInstance().appPreferences.setAgreementVersion(aggBean.getAgreementVersion())
                    PrivacyProtocol.setPrivacyProtocolAccepted(true)
                    dismissDialog()

                    // 都同意了隐私弹窗，还要手动拉起Home
                    if (navigateHome) {
                        // The SDKs are started before Home opens, since this path replaces the
                        // normal launch.
                        SdkInitHelper.initSdk(M01Application.getInstance())
                        SdkInitHelper.enableSdk(M01Application.getInstance())
                        // NEW_TASK with CLEAR_TASK removes the current task so HomeActivity
                        // becomes its root.
                        val intent = Intent(context, HomeActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        requireContext().startActivity(intent)
                    }
                }
            }
            mBinding.cancelView.setOnClickListener {

                // The rejection is recorded first; only after the server accepts it does control
                // pass to the privacy dialog helper.
                submitAgreement(false) {
                    PrivacyAgreementHelper.showPrivacyDialogWithAction(
                        requireActivity(),
                        aggBean.getAgreementVersion(),
                        navigateHome
                    )
                    dismissDialog()
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.user_dialog_agreement_upgrade,
            container,
            false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Draws the link in the link color without an underline. A tap routes to the web activity
     * under "web_url" with a fixed H5UrlPaths value, whatever the tapped link was.
     */
    inner class AgreementLinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = BaseApplication.getInstance().getColor(R.color.comm_text_link)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            AppLogger.debugFormat("url:  " + H5UrlPaths.EMPTY_PATH_I)
            val bundle = Bundle()
            bundle.putString("web_url", H5UrlPaths.EMPTY_PATH_I)
            ARouter.getInstance()
                .build("/base/webactivity")
                .with(bundle)
                .navigation(context)
        }
    }

    /**
     * Builds one LoadingDialog lazily and reuses it on later calls. Back or an outside touch can
     * close it, but that does not cancel the request.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder(activity)
                .setMessage(getString(R.string.loading))
                .setCancelable(true) //是否可用取消，影响是否可以用back键取消
                .setCanceledOnTouchOutside(true) //是否可用触摸屏幕外部取消
                .create()
        }


        loadingDialog!!.show()
    }

    /**
     * Does nothing if the loading dialog was never created.
     */
    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    companion object {
        private const val TAG = "AgreementUpgradeFragment"
        /**
         * Entry point: decides whether the upgrade dialog must appear and shows it on the given
         * FragmentManager.
         */
        @JvmStatic
        fun checkAndUpgrade(
            fragmentManager: FragmentManager,
            navigateHome: Boolean
        ) {
            try {
                val aggBean = PrivacyAgreementBean.getConfigAgreementBean()
                val agreementVersion =
                    UserManager.getInstance().appPreferences.agreementVersion
                val minAppVer = aggBean.agreementMinAppVer
                val appVersionName = RootUtils.getVersionName()
                AppLogger.infoFormat(TAG + " checkAndUpgrade: version:" + agreementVersion + " agreementVersion:" + aggBean.getAgreementVersion() +
                        ",appVersionName:" + appVersionName + ",agreementMinAppVer:" + minAppVer)
                // Cleared first, so the flag is false on every early return and on any exception
                // thrown before show.
                PrivacyAgreementSettings.setShowPrivacyAgreement(false)

                // Example: stored 3 and configured 3 returns with nothing shown; stored 2 and
                // configured 3 goes on.
                if (agreementVersion >= aggBean.getAgreementVersion()) {
                    // 已签署的协议版本不低于配置的协议版本
                    AppLogger.debugFormat("checkAndUpgrade agreementVersion ignore")
                    return
                }
                // Only a result of exactly -1 skips the dialog; any other result goes on to show
                // it.
                if (VersionUtils2.compareVersion(
                        appVersionName,
                        minAppVer
                    ) == -1
                ) {
                    // App版本小于最低版本
                    AppLogger.debugFormat("checkAndUpgrade appVersionName ignore")
                    return
                }
                val fragment = AgreementUpgradeFragment()
                fragment.navigateHome = navigateHome
                val dialog = CarAgreementDialog(fragment)
                fragment.agreementDialog = dialog
                // Lowers the flag again however the dialog goes away.
                dialog.setOnDismissListener {
                    PrivacyAgreementSettings.setShowPrivacyAgreement(false)
                }
                // With back and outside touches disabled, the dialog can only be left through the
                // agree or cancel buttons.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show(fragmentManager, AgreementUpgradeFragment::class.java.name)
                // Set only after show has been called, so it marks a dialog that is actually on
                // screen.
                PrivacyAgreementSettings.setShowPrivacyAgreement(true)

                AppLogger.info(TAG, "checkAndUpgrade show")
            } catch (e: Exception) {
                AppLogger.errorFormat("$TAG checkAndUpgrade err:" + e.message, e)

            }
        }

    }
}
