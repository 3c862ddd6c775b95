/*
 * Handles app-wide network events delivered over EventBus: a lost-token event logs the user out
 * and shows a timeout dialog, and an unsupported-version event either starts a quiet custom
 * upgrade or shows an update prompt. One shared instance lives in the companion and must be
 * registered through registerForEvents or registerEventBus before either handler fires. The
 * upgrade path matches the failing request against a remotely configured list of upgrade configs.
 * It gates the match on feature switches and a per-URL day interval, and keeps the running
 * UpgradeHelper in a field so its success callback can start the custom upgrade.
 */
package com.velveria.oc.m01.business.common.http

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.net.proxy.UrlUpgradeMsg
import com.jalsania.user.entity.responsebody.AppUpgradeRes
import com.business.usercomponent.helper.GrayConfigHelper
import com.business.usercomponent.helper.upgrade.UpgradeCallback
import com.business.usercomponent.helper.upgrade.UpgradeHelper
import com.velveria.oc.m01.R
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.common.router.service.UserService
import com.velveria.oc.m01.model.UserManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.apigetway.bean.TokenBean
import com.prilania.android.config.ConfigManager
import com.prilania.android.config.FeatureToggle
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class BizHttpAction {

    /**
     * Holds the UpgradeHelper from the latest quiet check; the onSucceed callback reads this field
     * to start the custom upgrade.
     */
    private var helper: UpgradeHelper? = null
    private val APP_DOWNLOAD_URL = "https://www.app-download.example/download"
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, multiplied by the configured day count
     * in isIntervalElapsed.
     */
    private var URL_INTERVAL_TIME = 24 * 60 * 60 * 1000.toLong()

    companion object {

        private val TAG = "BizHttpAction"

        // Shared instance returned by getInstance; setInstance swaps it, and only an instance
        // registered on EventBus receives the tagged events.
        private var bizHttpAction: BizHttpAction = BizHttpAction()

        fun getInstance(): BizHttpAction {
            return bizHttpAction
        }

        fun setInstance(impl: BizHttpAction) {
            bizHttpAction = impl
        }

        fun getTag(): String = TAG

        @JvmStatic
        fun registerForEvents() {
            // Registers whichever instance is current at call time; a later setInstance does not
            // register the replacement.
            BizHttpAction.getInstance().registerEventBus()
        }
    }

    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    @Subscriber(tag = "TOKEN_LOSE")
    fun onTokenInValid(tokenBean: TokenBean) {
        // Read only for the log line below.
        val loginStatus = UserManager.getInstance().userPreferences.getLoginStatus()
        // Captured before logoutUser runs, so the dialog targets the activity that was on top when
        // the event arrived.
        val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
        AppLogger.logInfo(TAG, "onTokenInValid token  loginStatus:$loginStatus bean:$tokenBean")
        // A null or empty server message is replaced by a default string, so the dialog and the
        // tracked data carry text.
        if (tokenBean.msg.isNullOrEmpty())
            tokenBean.msg = AppContextHolder.getContext().getString(R.string.token_force_no_exit)
        logoutUser()
        // The timeout dialog needs a FragmentActivity; with any other or no top activity only a
        // warning is logged, though the user has already been logged out.
        if (topActivity != null && topActivity is FragmentActivity) {
            TokenDialogManager.showTimeoutDialog(topActivity, tokenBean.msg)
            val data = LinkedHashMap<String, String>()
            // Tracked data carries the message under "token" and the numeric code as text.
            data["token"] = tokenBean.msg ?: ""
            data["code"] = tokenBean.code.toString()
            TrackerManager.getInstance()
                .trackEventWithData("show_JaUytEAh28", data)
        } else {
            AppLogger.logWarnFormat("tokenDialog activity is null")
        }
    }

    @Subscriber(tag = "unsupported_version")
    fun unsupportedVersion(message: UrlUpgradeMsg?) {
        AppLogger.logInfoFormat("unsupportedVersion _message:$message")
        // Without a foreground activity nothing can be shown, so the event is dropped.
        val topActivity = LXActivityStackManage.getInstance().getCurrentActivity() ?: run {
            AppLogger.logWarnFormat("unsupportedVersion topActivity is null")
            return
        }

        // 当前请求的config
        val iterable: List<CustomUpgradeConfig>? = JsonUtils2.fromJsonString(ConfigManager.getInstance().getString("app", "upgradePopup"), object : TypeToken<List<CustomUpgradeConfig>>() {}.type)
        // Picks the first config whose method equals the request method and whose url is a
        // substring of the request URL. For example, url "/order" matches a request to
        // ".../api/order/list". A config with a null url never matches, and a null list yields
        // null.
        val currentConfig: CustomUpgradeConfig? = iterable?.firstOrNull {
            it.method == message?.getRequestMethod() && (it.url?.let { url -> message?.getRequestUrl()?.contains(url) } ?: false)
        }

        AppLogger.logInfoFormat("unsupportedVersion currentUrl: " + message?.getRequestUrl())
        AppLogger.logInfoFormat("unsupportedVersion current config: $currentConfig")

        // Falls back to the plain dialog when no config matched, either switch is off, or the
        // matched url is blank.
        if (currentConfig != null && canShowUpgrade(currentConfig) && hasUpgradeUrl(currentConfig)) {
            // 检查 URL 时间间隔是否符合条件
            val key = currentConfig.url ?: ""
            val days = currentConfig.intervalDurationInDays
            // Inside the interval the event is swallowed, so neither the upgrade nor the fallback
            // dialog appears.
            if (!isIntervalElapsed(key, days)) {
                return
            }

            val upgradeHelper = UpgradeHelper(topActivity, object : UpgradeCallback {
                override fun noNewVersion(data: AppUpgradeRes?) {

                }

                override fun canceledUpgrade(versionCode: Int?, data: AppUpgradeRes?) {

                }

                override fun onSucceed(data: AppUpgradeRes?, isForceUpgrade: Boolean) {
                    // Only a successful check starts the custom upgrade; the other outcomes do
                    // nothing.
                    helper?.startCustomUpgrade(currentConfig)
                }

                override fun onFailed(data: AppUpgradeRes?) {

                }
            })
            upgradeHelper.checkUpgradeQuietly(currentConfig)
            helper = upgradeHelper
        } else
            showUnsupportedDialog(message?.getMessage() ?: "", topActivity)
    }

    /**
     * 是否可以显示升级
     */
    private fun canShowUpgrade(config: CustomUpgradeConfig): Boolean {
        val isSwitchOn = FeatureToggle.isFeatureEnabled(config.featureKey)   // 升级弹窗开关

        // Both the gray upgrade-popup feature and the config's own feature key must be enabled.
        return GrayConfigHelper.isUpgradePopupFeatureEnabled() && isSwitchOn
    }

    /**
     * 距该 url 上次记录的时间是否已超过 intervalDurationInDays 天，未配置间隔时返回 true
     */
    private fun isIntervalElapsed(url: String, intervalDurationInDays: Long?): Boolean {
        // Example: 3 days requires now - lastTime >= 3 * 86,400,000 = 259,200,000 ms. A null day
        // count never blocks.
        if (intervalDurationInDays != null) {
            val value = intervalDurationInDays

            val lastTime = GrayConfigHelper.getLongConfig(url)
            return System.currentTimeMillis() - lastTime >= value * URL_INTERVAL_TIME
        }
        return true
    }

    /**
     * 是否存在自定义升级URL
     */
    private fun hasUpgradeUrl(config: CustomUpgradeConfig?): Boolean {
        // A null config counts as having a URL; a non-null config needs a url that is neither null
        // nor blank.
        return config?.let {
            if (it.url.isNullOrBlank()) {
                return false
            }
            true
        } ?: true
    }

    private fun showUnsupportedDialog(message: String, topActivity: Activity) {
        val msg = if (TextUtils.isEmpty(message)) topActivity.
            getString(R.string.home_dialog_unsupported_version) else message

        val builder = AlertDialog.Builder(topActivity)
            .setTitle(R.string.prompt)
            .setMessage(msg)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.home_dialog_go_update) { _, _ ->
                openDownloadPage()
            }
        val dialog = builder.create()
        // Showing is wrapped so that a failure, such as a window token error on a finishing
        // activity, is only printed.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDownloadPage() {
        try {
            val uri = Uri.parse(APP_DOWNLOAD_URL)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The intent is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK; an ActivityNotFoundException when no app can open the link
            // is caught and printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            M01Application.getInstance3().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 退出登录
     */
    private fun logoutUser() {
        // Resolves the user service through its ARouter path and logs out with a null argument.
        val userService = ARouter.getInstance().build("/usernew/user/userService").navigation() as UserService
        userService.logout(null)
    }
}
