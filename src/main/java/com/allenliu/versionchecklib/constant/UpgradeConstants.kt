/*
 * Holds the package names of several app-market clients and picks one for the current device or
 * distribution channel. getChannelMarketPackage runs device-brand checks in a fixed order and
 * returns the package of the first match. isInstallChannelMarker matches the login channel name
 * case-insensitively and asks whether that channel's market app is enabled. Two mutable JVM
 * fields, a comma-separated channel list and a beta flag, can be replaced at runtime through their
 * setters.
 */
package com.allenliu.versionchecklib.constant

import com.prilania.android.util.android.DialogHelper
import com.prilania.android.util.android.IMLoginService
import com.prilania.android.util.android.RootUtils
import org.apache.commons.lang3.StringUtils

object UpgradeConstants {
    /**
     * 华为市场包名
     */
    @JvmStatic
    val HUAWEI_MARKER_PACKAGE="com.huawei.appmarket"
    /**
     * 谷歌市场包名
     */
    @JvmStatic
    val GOOGLE_MARKER_PACKAGE = "com.android.vending"

        /**
         * oppo市场包名
         */
    @JvmStatic
    val OPPO_MARKER_PACKAGE="com.oppo.market"

        /**
         * vivo市场包名
         */
    @JvmStatic
    val VIVO_MARKER_PACKAGE="com.bbk.appstore"
    
    @JvmField
    var CHANNEL_MARKET_LIST = StringUtils.joinWith(",", "HUAWEI", "google", "VIVO")

    @JvmField
    var USER_BETE = false

    /**
     * 设置自定义渠道市场的包名列表
     */
    @JvmStatic
    fun setChannelMarketList(channelMarketList: String) {
        CHANNEL_MARKET_LIST = channelMarketList
    }
    
    /**
     * 是否是公测灰度
     */
    @JvmStatic
    fun setUserBete(userBete: Boolean) {
        USER_BETE = userBete
    }

    @JvmStatic
    fun getChannelMarketPackage(): String? {
        // Order matters: the first check that returns true wins, so a device passing more than one
        // brand check gets the earlier market's package.
        if (DialogHelper.isHuawei()) {
            return HUAWEI_MARKER_PACKAGE;
        }else if (DialogHelper.isGoogle()) {
            return GOOGLE_MARKER_PACKAGE;
        }else if (DialogHelper.isVivo()) {
            return VIVO_MARKER_PACKAGE;
        }else if (DialogHelper.isOppo()) {
            return OPPO_MARKER_PACKAGE;
        }
        // Null when no brand matches; launchAppDetail then sends its intent without targeting a
        // package.
        return null
    }

    @JvmStatic
    fun isInstallChannelMarker(): Boolean {
        var channel = IMLoginService.getChannel();
        // The ignore-case equals is false for a null channel, so a null or unrecognised channel
        // falls through to false.
        if ("HUAWEI".equals(channel,true)) {
            return RootUtils.isAppEnabled(HUAWEI_MARKER_PACKAGE)
        }else if ("google".equals(channel,true)) {
            return RootUtils.isAppEnabled(GOOGLE_MARKER_PACKAGE)
        }else if ("VIVO".equals(channel,true)) {
            return RootUtils.isAppEnabled(VIVO_MARKER_PACKAGE)
        }else if ("OPPO".equals(channel,true)) {
            return RootUtils.isAppEnabled(OPPO_MARKER_PACKAGE)
        }
        return false
    }

}
