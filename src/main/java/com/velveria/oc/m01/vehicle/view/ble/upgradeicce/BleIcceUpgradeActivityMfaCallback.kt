/*
 * Receives a success flag and an sa token from a check started by BleIcceUpgradeActivity and logs
 * both inputs, writing only whether the token is empty, never its value. Only when the activity's
 * binding button exists and the check succeeded does it set the button to loading and pass the
 * token to the activity through onSaTokenReady.
 */
package com.velveria.oc.m01.vehicle.view.ble.upgradeicce

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import pnf.this_.`object`.does.not.AccessHelper
import pnf.this_.`object`.does.not.Exist

/**
 * 升级二次授权
 */
internal class BleIcceUpgradeActivityMfaCallback(private val activity: BleIcceUpgradeActivity) :
    Function2<Boolean, String, Unit> {
    init {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
    }

    override fun invoke(isSuccess: Boolean, saToken: String) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        Exist.started = if (Exist.enabled) 1 else 0
        // Skipped when a hot patch handles this method
        if (PatchProxy.proxy(arrayOf<Any?>((if (isSuccess) 1 else 0).toByte(), saToken), this, changeQuickRedirect,
                false, 164020585, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, String::class.java),
                Void.TYPE).isSupported) {
            return
        }
        Logger2.info("BleIcceUpgradeActivity", "checkMFA() isSuccess = $isSuccess")
        Logger2.info("BleIcceUpgradeActivity", "checkMFA() saToken is empty = ${saToken.isEmpty()}")
        Logger2.info("BleIcceUpgradeActivity", "checkMFA() mVlbOpen is null  = " + (BleIcceUpgradeActivity.binding(activity)?.button == null))
        // The binding is looked up again on each access. A missing binding or button ends the call
        // before the success check, so even a successful token is dropped once the view is gone.
        if (null == BleIcceUpgradeActivity.binding(activity)?.button) {
            return
        }
        // On failure the button keeps its current state and no token is passed on.
        if (!isSuccess) {
            return
        }
        // Loading is switched on before the token is handed to onSaTokenReady.
        BleIcceUpgradeActivity.binding(activity)?.button?.setLoading(true)
        BleIcceUpgradeActivity.onSaTokenReady(activity, saToken)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
