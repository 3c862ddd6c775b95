/*
 * Gets a safe token either through the fingerprint dialog or through the security-code input
 * screen opened by ARouter. getSafeToken keeps the caller's callback in a field. The fingerprint
 * path answers directly, and the screen path answers through EventBus events. Each event handler
 * clears the field before invoking it, so one request gets at most one event result, and only the
 * latest request's callback is kept.
 */
package com.velveria.oc.m01.common.safetoken

import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.velveria.car.entity.requestbody.OperateReq
import com.velveria.oc.m01.common.R
import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.android.view.fingerprintmanger.FingerprintHelper as FingerprintIdentifier
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SafeTokenManager {
    private var callback: ((Int, String, String) -> Unit)? = null

    init {
        EventBus.getDefault().register(this)
    }

    fun getSafeToken(activity: BaseSupportActivity, finType: Int, callback: (Int, String, String) -> Unit) {
        this.callback = callback
        val fingerprintHelper = FingerprintIdentifier(BaseApplication.getInstance())
        val safetyTokenAutoLogin: Boolean = ServiceManager.getInstance().settings.isAutoLogin
        // Fingerprint is used only when fingerprints are enrolled, the hardware is enabled and
        // isAutoLogin is set; otherwise the input screen opens with the caller's finType.
        if (fingerprintHelper.hasEnrolledFingerprints() && fingerprintHelper.isHardwareEnabled() && safetyTokenAutoLogin) {
            FingerprintHelper().verifyToken(activity, finType) { code: Int, safeToken: String, msg: String ->
                if (code == 3) {
                    ARouter.getInstance().build("/vehicle/common/input_safe_code")
                            .withInt("fin_type", 18)
                            .withString("fin_update", activity.getString(R.string.fingerprint_update))
                            .withString("fin_mfaValue", safeToken).navigation(activity)
                } else {
                    this.callback = null
                    callback.invoke(code, safeToken, msg)
                }
            }
        } else {
            ARouter.getInstance().build("/vehicle/common/input_safe_code")
                    .withInt("fin_type", finType).navigation(activity)
        }
    }

    @Subscriber(tag = "SAFE_TOKEN")
    fun onControlFinished(operateReq: OperateReq) {
        if (callback != null) {
            // Because also clears the field before invoke, a callback that starts a new request
            // does not have that request wiped.
            callback!!.also { callback = null }.invoke(1, operateReq.safetyToken, "")
        }
    }

    @Subscriber(tag = "BLEKEY_ST")
    fun onFinished(st: String) {
        if (callback != null) {
            callback!!.also { callback = null }.invoke(1, st, "")
        }
    }

    @Subscriber(tag = "event_vehicle_cancel_verify_security_code")
    fun cancelVerifySecurityCode(operateReq: OperateReq?) {
        // A null payload is ignored, and the pending callback stays.
        if (operateReq == null) return
        if (callback != null) {
            callback!!.also { callback = null }.invoke(0, "", "")
        }
    }

    fun unregister3() {
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates one instance on the first getInstance call, and that is when
         * the constructor's EventBus registration happens.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SafeTokenManager() }
        private val lazyInstance: SafeTokenManager
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance() = lazyInstance
    }
}
