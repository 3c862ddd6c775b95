/*
 * Listens for app version changes and clears the local mini program cache once, when upgrading
 * from a version below a fixed threshold.
 */
package com.velveria.oc.m01.main

import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils
import com.prilania.android.util.android.VersionUtils2
import logging3.AppLogger
import upgrade.AppUpgradeHelper

class MiniAppVersionListener : AppUpgradeHelper.OnVersionChangeListener {

    override fun onVersionChanged(oldVersion: String, newVersion: String) {
        // A result of -1 is read as oldVersion below VERSION, e.g. 7.14.2 against 7.15.0 clears;
        // an equal or newer old version keeps the cache.
        if (VersionUtils2.compareVersion(oldVersion, VERSION) == -1) {
            AppLogger.infoFormat("LXMiniAppManager deleteMiniProgramAll oldVersion:$oldVersion")
            MiniProgramUtils.clearCache()
        }
    }

    companion object {
        /**
         * 旧版本低于此版本时，清除本地小程序缓存
         */
        private const val VERSION = "7.15.0"
    }
}
