/*
 * Backs the legacy community calls with bridge modules: drafts are written to and read from the
 * "app" storage area, keyed by draft type. isNikeNameNull answers with the strings "Y" and "N",
 * and it may also start the login flow or open the nickname settings page before it returns "Y".
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.fbreact.specs.NativeLXCommunityRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback

@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
@ReactModule(name = "LXCommunityRNModule")
open class LXCommunityRNModule(
    reactContext: ReactApplicationContext
) : NativeLXCommunityRNModuleSpec(reactContext) {

    override fun saveDraftData(type: String, draft: String) {
        BridgeHelper.getStorageBridgeModule(reactApplicationContext)
            ?.syncWrite("app", type, draft)
    }

    /**
     * Gives an empty string when the storage module is unavailable or the read returns null.
     */
    override fun getDraftData(type: String): String {
        return BridgeHelper.getStorageBridgeModule(reactApplicationContext)
            ?.syncRead("app", type)
            ?: ""
    }

    // "N" only when the logged-in user has a nickname other than the default one
    override fun isNikeNameNull(): String {
        // With no account module, the answer is "Y" and no prompt is shown.
        val accountModule = BridgeHelper.getAccountBridgeModule(reactApplicationContext)
            ?: return "Y"

        val accountInfo = accountModule.getAccountInfo()
        val hadLogin = accountInfo.hasKey("hadLogin") &&
            !accountInfo.isNull("hadLogin") &&
            accountInfo.getBoolean("hadLogin")
        // When the user is not logged in, the login flow starts, and "Y" is returned without
        // checking the nickname.
        if (!hadLogin) {
            accountModule.startLoginFlow(ResultCallback())
            return "Y"
        }

        val nickName = if (accountInfo.hasKey("nickname") && !accountInfo.isNull("nickname")) {
            accountInfo.getString("nickname")
        } else {
            null
        }.orEmpty()
        // If the app module is missing, defaultName is empty, so any non-blank nickname gives "N".
        val defaultName = BridgeHelper.getAppBridgeModule(reactApplicationContext)
            ?.localizedString("user_nick_name", "理想用户")
            .orEmpty()

        // For example, a blank nickname such as "  ", or one equal to the localized default, falls
        // through to the settings page.
        if (nickName.isNotBlank() && nickName != defaultName) {
            return "N"
        }

        // The answer stays "Y" even after this page is opened.
        BridgeHelper.getAppBridgeModule(reactApplicationContext)?.route(
            Arguments.createMap().apply {
                putString("url", "react://community/NicknameSetting")
            },
            ResultCallback()
        )
        return "Y"
    }
}
