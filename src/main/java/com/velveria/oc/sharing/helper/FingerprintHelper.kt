/*
 * Runs the identity check before a points-exchange action. startFingerprintVerify picks the route
 * from user preferences: no safe code opens safe-code setup, a safe code without fingerprint opens
 * the safe-code dialog, and fingerprint enabled opens the fingerprint dialog. In the fingerprint
 * path, FingerprintAuthCallback closes the dialog on onDismiss, derives a key ID from the
 * biometric ID (or the device ID) and passes it to verifyMfas. verifyMfas sends the encrypted
 * value to the server. The caller's callback is only invoked from the verifyMfas response
 * handlers, so the safe-code routes never call it here.
 */
package com.velveria.oc.sharing.helper

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalsania.apigetway.InternalStub
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.apigetway.utils.KeyIdUtils
import com.jalsania.base.AppContext
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.base.widget.BaseDialog
import com.jalsania.user.entity.requestbody.MfasReq
import com.jalsania.user.entity.responsebody.MfasRes
import com.business.usercomponent.ui.login.SmsBusinessType
import com.business.usercomponent.ui.login.settingphone.SetPhoneCodeLauncher
import com.velveria.car.utils.BiometricIdHelper
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.view.gui.car.security.SecurityDialogActivity
import com.prilania.android.view.fingerprintmanger.FingerprintUiHelper
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Function:生物认证管理类
 */
object FingerprintHelper {
    const val TAG = "LxFingerprintHelper"


    /**
     * 指纹验证弹窗界面
     */
    private fun showFingerprintDialog(context: Context, callback: (successFlag: Boolean, mfaSt: String?) -> Unit) {
        // The dialog is 257dp wide, converted to pixels for the current screen.
        val width = DeviceUtils2.dpToPx(257F)
        val baseDialog = BaseDialog(context, R.style.VehicleDialog)
        baseDialog.setCenterLayoutWithWidth(context, R.layout.open_car_dialog_layout, width)
        // Back and outside taps cannot close it; only the cancel view or authentication end it.
        baseDialog.setCancelable(false)
        val tvTitle = baseDialog.findViewById<TextView>(R.id.tv_title)
        val tvInfo = baseDialog.findViewById<TextView>(R.id.tv_info)
        val viewShow = baseDialog.findViewById<View>(R.id.viewShow)
        val tvCancel = baseDialog.findViewById<View>(R.id.tv_cancel_fingerprint)
        val mFingerprintUi = FingerprintUiHelper(M01Application.getInstance3())
        mFingerprintUi.apply {
            setHintView(tvTitle)
            setCallback(FingerprintAuthCallback(baseDialog, context, callback, viewShow, tvInfo))
        }
        // Cancel also stops the fingerprint scan so the sensor is not left listening after the
        // dialog is gone.
        tvCancel.setOnClickListener {
            baseDialog.dismiss()
            mFingerprintUi.cancelIdentify()
        }
        // Scanning starts just before the dialog is shown, so it is already listening when the
        // dialog appears.
        mFingerprintUi.startIdentify(false)
        baseDialog.show()

    }

    /**
     * Holds the dialog, views and caller callback so the fingerprint events can update the UI and
     * then start server verification.
     */
    class FingerprintAuthCallback(private val dialog: BaseDialog, private val context: Context, private val callback: (successFlag: Boolean, mfaSt: String?) -> Unit,
                                  private val viewShow: View, private val tvInfo: TextView) : FingerprintUiHelper.FingerprintCallback {
        /**
         * Only hides views here; dismissing the dialog and contacting the server happen in
         * onDismiss.
         */
        override fun onSuccess() {
            AppLogger.info(TAG, "onAuthenticatedSuccess")
            viewShow.visibility = View.GONE
            tvInfo.visibility = View.INVISIBLE
        }

        override fun onError() {
            AppLogger.info(TAG, "onError")
        }

        override fun onAuthPaused() {
            AppLogger.info(TAG, "onErrorBase")
        }

        override fun onLockout() {
            AppLogger.info(TAG, "onLocking")
        }

        override fun onRetry() {
            AppLogger.info(TAG, "onRetry")
        }


        /**
         * 认证成功
         */
        override fun onDismiss() {
            AppLogger.info(TAG, "onAuthenticated")
            dialog.dismiss()
            // The ID falls back to the device ID when empty, and the result is always passed
            // through generateKeyId before use.
            var bioUniId = BiometricIdHelper.getInstance().getBiometricIds(context)
            // 生物识别ID为空时使用默认ID
            if (TextUtils.isEmpty(bioUniId)) {
                bioUniId = AppContext.getInstance().getDeviceInfo().getDeviceId()
            }
            bioUniId = KeyIdUtils.generateKeyId(bioUniId)
            //开始请求验证
            verifyMfas(bioUniId, callback)
        }

    }

    /**
     * 指纹验证校验接口
     */
    private fun verifyMfas(bioUniId: String?, callback: (successFlag: Boolean, mfaSt: String?) -> Unit) {

        val mfasReq = MfasReq().apply {
            if (!TextUtils.isEmpty(bioUniId)) {
                // Encrypted with the AES key from the token store; an empty ID leaves
                // mfaValueCipher unset and the request is still sent.
                mfaValueCipher = InternalStub.encrypt(UserManager.getInstance().tokenStore.aesKEY, bioUniId)
            }
            // typeId is fixed to 2 and the business type to CONSUMPTION_INTEGRAL.
            typeId = 2
            businessIdType = SmsBusinessType.CONSUMPTION_INTEGRAL.type
        }
        M01Application.getInstance3().userModel.userApi().verifyMfas(mfasReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpResponseSubscriber<MfasRes>() {
                    // The request runs on the IO scheduler and these handlers run on the main
                    // thread, so the callback may touch views.
                    override fun onAmSucceed(response: BaseResponse<MfasRes>?) {
                        AppLogger.info(TAG, "verificationMfas onAmSucceed")

                        //mfaSt确认
                        val isSuccess = response?.code == 0 && (response?.data != null && response?.data?.mfaTokenApiVo != null)
                        // Success needs code 0 and a non-null mfaTokenApiVo; a code-0 response
                        // without that token is still reported as a failure.
                        if (isSuccess) {
                            // The points-exchange token is returned as mfaSt; on failure the same
                            // slot carries the server message instead.
                            callback.invoke(true, response?.data?.mfaTokenApiVo?.pointsExchangeSt)

                        } else {
                            callback.invoke(false, response?.msg)
                        }
                    }

                    override fun onAmFailed(response: BaseResponse<MfasRes>?) {
                        AppLogger.info(TAG, "verificationMfas onAmFailed===>$response")

                        callback.invoke(false, response?.msg)
                    }
                })
    }


    /**
     * 请求身份验证
     */
    fun startFingerprintVerify(context: Context?, callback: (successFlag: Boolean, mfaSt: String?) -> Unit) {
        // A null context returns at once without calling the callback.
        context ?: return
        //是否设置安全码
        val haveSafeCode = UserManager.getInstance().userPreferences.hasSafeCode()
        AppLogger.info(TAG, "haveSafeCode:$haveSafeCode")
        if (haveSafeCode) {
            //是否开启指纹
            val haveFingerId = UserManager.getInstance().userPreferences.isFingerprintEnabled()
            if (haveFingerId) {
                AppLogger.info(TAG, "haveFingerId true")

                //指纹
                showFingerprintDialog(context, callback)

            } else {
                AppLogger.info(TAG, "haveFingerId false")
                //安全码
                SecurityDialogActivity.launchWithVin(context, null, null, SmsBusinessType.CONSUMPTION_INTEGRAL.type, null)
            }
        } else {
            //去设置安全码
            SetPhoneCodeLauncher.startWithAccountPhone(context, true, true,
                    SmsBusinessType.SET_SECURTY_PWD.type)
        }

    }
}
