/*
 * Runs one fingerprint check inside a dialog and turns its outcome into a safe token request.
 * verifyToken stores the activity, business type and result callback in fields, builds the dialog
 * and starts identification; the identifier callback registered in init reads those fields to
 * update the views and report back. Results reach the callback as (code, value, message): 1 with a
 * safe token, 2 on failure, 3 with the key value when the server rejects it, and 0 from the
 * dialog's dismiss listener. Each result path clears the callback before dismissing, so the
 * listener's 0 is not delivered as a second result.
 */
package com.velveria.oc.m01.common.safetoken

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalsania.apigetway.InternalStub
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.apigetway.utils.EncodeUtils
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.DensityUtils
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.jalsania.base.widget.BaseDialog
import com.jalsania.user.entity.requestbody.MfasReq
import com.jalsania.user.entity.responsebody.MfasRes
import com.velveria.car.utils.BiometricIdProvider
import com.velveria.oc.m01.common.R
import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.android.view.fingerprintmanger.FingerprintHelper as FingerprintIdentifier
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper

class FingerprintHelper : SafeTokenChecker() {
    private val fingerprintManager = FingerprintIdentifier(BaseApplication.getInstance())
    private var infoView: TextView? = null
    private var showView: View? = null
    private var titleView: TextView? = null
    private var openFingerprintView: TextView? = null
    private var dialog: BaseDialog? = null
    /**
     * Set to null once a result has been delivered, which is how the dismiss listener knows not to
     * report 0.
     */
    private var callback: ((Int, String, String) -> Unit)? = null
    private var activity: BaseSupportActivity? = null
    private var finType = 0

    init {
        fingerprintManager.setCallback(object : FingerprintIdentifier.FingerprintCallback {
            override fun onSuccess() {
                var showViewUpdate = showView
                var openFingerprintViewUpdate = openFingerprintView
                var infoViewUpdate = infoView
                // The views exist only after verifyToken has bound a dialog; before that this does
                // nothing.
                if (showViewUpdate == null || openFingerprintViewUpdate == null || infoViewUpdate == null) return
                showViewUpdate.visibility = View.GONE
                openFingerprintViewUpdate.visibility = View.GONE
                infoViewUpdate.visibility = View.INVISIBLE
            }

            override fun onError() {
                infoView?.visibility = View.INVISIBLE
                activity?.let {
                    // The failure is reported after a 1000 ms delay through runOnUiTask with the
                    // stored activity; with no activity stored, nothing is reported here.
                    ThreadLifecycleUtil.runOnUiTask(it, {
                        callback?.invoke(2, "", "")
                        callback = null
                        dialog?.dismiss()
                    }, 1000)
                }
            }

            override fun onLockout() {
                infoView?.visibility = View.INVISIBLE
                activity?.let {
                    ThreadLifecycleUtil.runOnUiTask(it, {
                        callback?.invoke(2, "", "")
                        callback = null
                        dialog?.dismiss()
                    }, 1000)
                }

            }

            override fun onDismiss() {
                // The key value comes from the stored biometric IDs, or from the settings email
                // when those are empty, and is then passed through EncodeUtils.encode; an empty
                // bioId means the email is what gets encoded.
                val bioId = BiometricIdProvider.getInstance().getBiometricIds(BaseApplication.getInstance())
                val keyId = EncodeUtils.encode(if (TextUtils.isEmpty(bioId)) ServiceManager.getInstance().settings.email else bioId)
                if (!TextUtils.isEmpty(keyId)) {
                    val mfasReq = MfasReq()
                    mfasReq.mfaValue = keyId
                    mfasReq.typeId = 2
                    mfasReq.businessIdType = finType
                    // mfaValueCipher is filled from InternalStub.invokeStringPairB with the
                    // gateway aesKEY and the same keyId, so the request carries both forms of the
                    // key value.
                    mfasReq.mfaValueCipher = InternalStub.invokeStringPairB(ServiceManager.getInstance().gatewayUtils.aesKEY, keyId)
                    checkSafeToken(mfasReq) { success: Boolean, response: BaseResponse<MfasRes> ->
                        if (success) {
                            // On success the token is also stored as the settings sessionId before
                            // the caller receives it with code 1.
                            ServiceManager.getInstance().settings.sessionId = response.data!!.mfaTokenApiVo.safeToken
                            callback?.invoke(1, response.data!!.mfaTokenApiVo.safeToken, response.msg)
                            callback = null
                            dialog?.dismiss()
                        } else if (response.code == 240003) {
                            // fingerprint key rejected: code 3 lets the caller fall back to security-code entry
                            callback?.invoke(3, keyId, response.msg)
                        } else {
                            callback?.invoke(2, "", response.msg)
                        }
                        // This also covers the code 3 and code 2 branches, which do not clear the
                        // callback themselves.
                        callback = null
                        dialog?.dismiss()
                    }
                } else {
                    // With an empty key value no request is sent, and the caller gets code 2 at
                    // once.
                    callback?.invoke(2, keyId, "")
                    callback = null
                    dialog?.dismiss()
                }
            }

            override fun onRetry() {}
            // Brings back the views hidden in onSuccess, so the user can retry or switch to the
            // password option labelled in verifyToken.
            override fun onAuthPaused() {
                if (showView != null) {
                    showView!!.visibility = View.VISIBLE
                    openFingerprintView!!.visibility = View.VISIBLE
                }
                titleView?.text = BaseApplication.getInstance().resources.getString(R.string.on_retry)
                infoView?.text= BaseApplication.getInstance().resources.getString(R.string.on_retry)
            }

        })
    }

    override fun verifyToken(activity: BaseSupportActivity, finType: Int, callback: (Int, String, String) -> Unit) {
        this.activity = activity
        this.finType = finType
        this.callback = callback
        // 257 dp is converted to pixels and used as the width of the center layout.
        val width = DensityUtils.dpToPx(257f)
        val customerDialog = BaseDialog(activity, R.style.OrderDialog)
        dialog = customerDialog
        customerDialog.setCenterLayoutWithWidth(activity, R.layout.comm_open_car_dialog_layout, width)
        titleView = customerDialog.findViewById(R.id.tv_title)
        infoView = customerDialog.findViewById(R.id.tv_info)
        var cancle = customerDialog.findViewById<TextView>(R.id.tv_cancel_fingerprint)
        openFingerprintView = customerDialog.findViewById<TextView>(R.id.tv_open_fingerprint)
        if (openFingerprintView != null) openFingerprintView!!.setText(activity.resources.getString(R.string.input_pwd))
        showView = customerDialog.findViewById<View>(R.id.viewShow)
        fingerprintManager.setHintView(titleView)
        // Every dismissal, including the cancel button and the result paths, stops identification;
        // code 0 reaches the caller only if no result has cleared the callback yet.
        customerDialog.setOnDismissListener { di: DialogInterface? ->
            fingerprintManager.cancelIdentify()
            this.callback?.invoke(0, "", "")
        }
        cancle.setOnClickListener { view: View? ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            customerDialog.dismiss()
            fingerprintManager.cancelIdentify()
        }
        // Identification starts before the dialog is shown, and it starts even when the activity
        // is finishing and the dialog stays hidden.
        fingerprintManager.startIdentify(false)
        if (!activity.isFinishing) {
            customerDialog.show()
        }
    }
}
