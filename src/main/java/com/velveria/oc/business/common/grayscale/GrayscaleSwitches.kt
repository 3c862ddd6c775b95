/*
 * Reads flags from the rule map of LXGrayConfigManager and turns each into a Boolean, never
 * letting an exception escape. The three flag readers share one rule: a value counts as on if it
 * equals the string "1" or its toString() is "true" in any letter case. So "1", true and "TRUE"
 * are on, while "yes" or 0 are off. A missing rule map or key gives each reader its own default,
 * and any exception is logged and yields false.
 */
package com.velveria.oc.business.common.grayscale

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

/**
 * 灰度开关管理类
 * 读取远程灰度配置中心的各种开关配置
 *
 * 使用示例：
 * ```kotlin
 * // 判断状态管理开关
 * if (GrayscaleSwitches.isStatusManagerEnabled()) {
 *     // 执行相关逻辑
 * }
 * ```
 *
 * @see GrayscaleKeys
 * @see LXGrayConfigManager
 */
object GrayscaleSwitches {

    /**
     * 检查状态管理开关是否启用
     *
     * 默认值：未配置时为true（启用），异常时为false
     *
     * @return true-启用，false-禁用
     */
    @JvmStatic
    fun isStatusManagerEnabled(): Boolean {
        return try {
            val gray = LXGrayConfigManager.instance.getRules()
            val status = gray?.get(GrayscaleKeys.ANDROID_STATUS_MANAGER_FLAG)
            // Unlike the other readers, an absent flag means enabled here, yet a failure still
            // returns false, so the two fallbacks differ.
            status?.let {
                "1" == it || it.toString().toBoolean()
            } ?: true
        } catch (e: Exception) {
            /** 发生异常时记录日志并返回默认值 */
            AppLogger.errorFormat(e.message, e)
            false
        }
    }

    /**
     * 检查是否为 App 服务配置 Beta 用户
     *
     * 默认值：false（非Beta用户）
     *
     * @return true-Beta用户，false-非Beta用户
     */
    @JvmStatic
    fun isAppServiceBetaUser(): Boolean {
        return try {
            val gray = LXGrayConfigManager.instance.getRules()
            val status = gray?.get(GrayscaleKeys.APP_SERVICE_CONFIG_USER_BETA)
            status?.let {
                "1" == it || it.toString().toBoolean()
            } ?: false
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
            false
        }
    }


    /**
     * 检查日志上传功能是否启用
     *
     * 默认值：false（关闭）
     *
     * @return true-允许上传日志，false-禁止上传日志
     */
    @JvmStatic
    fun isUploadLogEnabled(): Boolean {
        return try {
            val gray = LXGrayConfigManager.instance.getRules()
            val newValue = gray?.get(GrayscaleKeys.APP_UPLOAD_LOG)
            newValue?.let {
                "1" == it || it.toString().toBoolean()
            } ?: false
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
            false
        }
    }

    /**
     * 检查是否存在Beta APK配置
     *
     * @return true-配置为非空的JSON对象，false-未配置、为空或解析失败
     */
    @JvmStatic
    fun hasBetaApkConfig(): Boolean {
        return try {
            val gray = LXGrayConfigManager.instance.getRules()
            // This return leaves the whole function, not just the try block, when the rules or the
            // key are absent.
            val betaStatus = gray?.get(GrayscaleKeys.ANDROID_BETA_APK) ?: return false

            // Only a non-empty String is parsed; a value that is already a map or any other object
            // counts as no config.
            if (betaStatus !is String || TextUtils.isEmpty(betaStatus.toString())) {
                return false
            }

            /** 解析JSON配置，结果非空则为true，否则为false */
            val betaList = JsonUtils2.fromJsonString<Map<*, *>>(
                betaStatus,
                object : TypeToken<Map<String, *>>() {}.type
            )
            // An empty object such as {} parses to an empty map and gives false, as does a null
            // parse result.
            betaList?.isNotEmpty() == true
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
            false
        }
    }

}
