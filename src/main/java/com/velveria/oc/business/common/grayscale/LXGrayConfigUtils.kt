/*
 * Reads gray-release feature switches from the map returned by LXGrayConfigManager. Each method
 * looks up one key, reads its value and falls back to a fixed result when the key is missing or an
 * exception is thrown. The Android status switch defaults to on when its key is absent, while the
 * other switches default to off.
 */
package com.velveria.oc.business.common.grayscale

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.util.java.JsonUtil
import logging.Logger

/**
 * 开关工具
 */
object LXGrayConfigUtils {

    /**
     * Android状态管理数据管控开关
     */
    @JvmStatic
    fun isAndroidStatusManagerFlagOn(): Boolean {
        try {
            val map = LXGrayConfigManager.instance.getRules()
            if (map != null) {
                val o = map["androidStatusManagerFlag"]
                // A missing map or key leaves the switch on. Only a value that is neither "1" nor
                // "true" in any letter case turns it off, so "0" gives false and "TRUE" gives
                // true. An exception also gives false.
                if (o != null && "1" != o && !java.lang.Boolean.parseBoolean(o.toString())) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            Logger.error(e.message, e)
        }
        return false
    }

    /**
     * 用户体验计划开关
     */
    @JvmStatic
    fun isAppServiceUserBetaEnabled(): Boolean {
        try {
            val map = LXGrayConfigManager.instance.getRules()
            if (map != null) {
                val o = map["appServiceConfigUserBeta"]
                if (o != null) {
                    // "1" or "true" in any letter case enables the switch. Other values such as
                    // "0" or "yes", and a missing key, give false.
                    return "1" == o || java.lang.Boolean.parseBoolean(o.toString())
                }
            }

        } catch (e: java.lang.Exception) {
            Logger.error(e.message, e)
        }
        return false
    }

    /**
     * 一键上传日志
     */
    @JvmStatic
    fun isAppUploadLogEnabled() : Boolean {
        try {
            val map = LXGrayConfigManager.instance.getRules()
            if (map != null) {
                val o = map["app_upload_log"]
                if (o != null) {
                    // This uses the same rule as the user beta switch: "1" or a case-insensitive
                    // "true" enables it, and anything else gives false.
                    return "1" == o || java.lang.Boolean.parseBoolean(o.toString())
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.error(e.message, e)
        }
        return false
    }

    /**
     * 是否有android安装待更新包
     */
    @JvmStatic
    fun hasAndroidBetaApk() : Boolean {
        try {
            val map = LXGrayConfigManager.instance.getRules()
            if (map != null) {
                val value = map["android_beta_apk"]
                // Only String values are parsed, so a value of any other type falls through to
                // false.
                if (value is String) {
                    if (TextUtils.isEmpty(value.toString())) {
                        return false
                    }
                    val json = JsonUtil.fromJson<Map<String, Any>>(
                        value,
                        object : TypeToken<Map<String?, Any?>?>() {}.type
                    )
                    // The result is true only when the JSON parses to a non-empty map, so "{}"
                    // gives false.
                    return json != null && json.isNotEmpty()
                }
            }
        } catch (e : Exception) {
            Logger.error(e.message, e)
        }
        return false
    }
}
