/*
 * Decides whether multi-connect is on for the current account and remembers the answer per account
 * in preferences. The force-simple flag is checked first and returns false. Otherwise a stored
 * decision for the account id is returned. Logged-out or blank accounts get false and nothing is
 * stored. Only then is the gray rollout checked under a lock and saved, so an account's answer
 * stays fixed for later calls.
 */
package com.velveria.oc.m01.ble.multi

import android.content.Context
import androidx.annotation.Keep
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.toolsv2.BleGrayChecker
import com.jalsania.base.AppHolder
import kotlin.jvm.JvmStatic
import logging.Logger

/**
 * Desc used for checking if multi-connect is enabled
 */
@Keep
class MultiSwitchUtils {
    companion object {
        private const val TAG = "MultiSwitchUtils"
        /**
         * Shared by every caller in this process, so only one thread at a time checks the rollout
         * and writes the stored decision.
         */
        private val decisionLock = Any()
        @JvmStatic
        @Keep
        fun isMultiSwitch(context: Context): Boolean {
            if (ForceSimpleConfig.isForceSimpleEnabled()) {
                Logger.info(TAG, "isMultiSwitch false, force simple enabled")
                return false
            }
            val accountInfo = AppHolder.getInstance().getAccountInfo()
            val accountId = accountInfo.getAccountId().orEmpty()
            val isAccountValid = accountInfo.isLoggedIn()
            val prefs = BlePreferencesHelper.getInstance(context)
            val cachedDecision = prefs.getBleMultiConnectDecision(accountId)
            if (cachedDecision != null) {
                Logger.info(
                    TAG,
                    "isMultiSwitch decision cache:$cachedDecision accountId:$accountId loginStatus:$isAccountValid thread:${Thread.currentThread().name}"
                )
                return cachedDecision
            }
            // 未登录或账号无效时不写入灰度缓存
            if (!isAccountValid || accountId.isBlank()) {
                Logger.info(
                    TAG,
                    "isMultiSwitch false, invalid account context accountId:$accountId loginStatus:$isAccountValid thread:${Thread.currentThread().name}"
                )
                return false
            }
            synchronized(decisionLock) {
                // Read again inside the lock because another thread may have stored a decision
                // after the unlocked check above.
                val cachedInLock = prefs.getBleMultiConnectDecision(accountId)
                if (cachedInLock != null) {
                    Logger.info(
                        TAG,
                        "isMultiSwitch decision cache in lock:$cachedInLock accountId:$accountId loginStatus:$isAccountValid thread:${Thread.currentThread().name}"
                    )
                    return cachedInLock
                }
                val rollout = BleGrayChecker.isGrayEnabled(context)
                // Saved before returning, so if the first result is false, later calls keep this
                // account off without asking BleGrayChecker again.
                prefs.setBleMultiConnectDecision(accountId, rollout)
                Logger.info(
                    TAG,
                    "isMultiSwitch grayEnabled:$rollout accountId:$accountId loginStatus:$isAccountValid thread:${Thread.currentThread().name}"
                )
                return rollout
            }
        }
    }
}
