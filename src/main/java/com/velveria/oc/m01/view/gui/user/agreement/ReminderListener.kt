/*
 * Receives the answer from the privacy reminder dialog that AgreementActivity shows after a
 * rejection. Both answers close the dialog, set the global PrivacyProtocol flag and call
 * reportAgreementVersion, which navigates by that flag; only onAgree initializes the SDK first.
 */
package com.velveria.oc.m01.view.gui.user.agreement

import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.app.SdkInitHelper
import com.velveria.oc.m01.business.cargallery.page.CarAgreementDialog
import com.velveria.oc.m01.business.user.ui.agreement.PrivacyReminderFragment
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import privacy.PrivacyProtocol

/**
 * 隐私提醒弹窗的同意/拒绝回调。
 */
class ReminderListener internal constructor(
    private val dialog: CarAgreementDialog,
    private val activity: AgreementActivity
) : PrivacyReminderFragment.Listener {
    override fun onAgree() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003013,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        dialog.dismiss()
        // The SDK is ready before the flag is set and navigation starts.
        SdkInitHelper.initSdk(M01Application.getInstance3())
        PrivacyProtocol.setPrivacyProtocolAccepted(true)
        activity.reportAgreementVersion()
    }

    override fun onReject() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5003014,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        dialog.dismiss()
        PrivacyProtocol.setPrivacyProtocolAccepted(false)
        activity.reportAgreementVersion()
    }

    /**
     * Read by the PatchProxy checks in both callbacks.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
