/*
 * Decides which backend environment the app uses. A value saved in account preferences overrides
 * the manifest's OFFICIAL_LINE meta-data, and PROD is used when that meta-data is missing.
 * setAppEnv writes the override that getAppEnv later reads.
 */
package com.velveria.oc.m01.common.util

import android.content.pm.PackageManager
import com.prilania.android.datastore.AccountDataStorePreferences
import com.prilania.android.util.android.AppContextHolder
import kotlin.jvm.JvmStatic

object AppEnvUtils {
    const val TEST = "test"
    const val PROD = "prod"

    /**
     * 联调
     */
    const val DEV = "dev"
    /**
     * 版本内联调环境
     */
    const val ONTEST = "ontest"
    /**
     * 版本节点测试环境
     */
    const val TESTONE = "testone"
    /**
     * 版本节点测试环境2
     */
    const val TESTTWO = "testtwo"
    const val TESTTWO1 = "testtwo1"
    /**
     * 演习环境
     */
    const val EXERCISES = "exercises"
    /**
     * 预发布环境
     */
    const val PREPROD = "preprod"
    /**
     * 私有化环境
     */
    const val PTEST = "ptest"

    private const val ENV_KEY = "app_version_env"

    /**
     * Holds OFFICIAL_LINE after the first successful read. It stays null when the key is absent,
     * so the manifest lookup repeats on every call.
     */
    private var cachedOfficialLine: String? = null

    /**
     * 获取APP环境。
     */
    @JvmStatic
    fun getAppEnv(): String {
        // A stored value wins. With nothing stored, the official line is returned, and a null from
        // the store also falls back to it.
        return AccountDataStorePreferences.getInstance().getString(ENV_KEY, getOfficialLine()) ?: getOfficialLine()
    }

    /**
     * 获取官方渠道。
     */
    @JvmStatic
    fun getOfficialLine(): String {
        if (!cachedOfficialLine.isNullOrEmpty()) {
            return cachedOfficialLine!!
        }
        val context = AppContextHolder.getContext()
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // If the application has no meta-data bundle, metaData is null and the exception is
            // caught, which leaves the cache unset.
            cachedOfficialLine = appInfo.metaData.getString("OFFICIAL_LINE")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An unreadable or missing OFFICIAL_LINE resolves to PROD.
        return cachedOfficialLine ?: PROD
    }

    /**
     * 获取AndroidManifest中的配置数据
     */
    @JvmStatic
    fun getMetaData(key: String): String {
        var value = ""
        val context = AppContextHolder.getContext()
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key or a failed lookup yields an empty string, never null.
            value = appInfo.metaData.getString(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    @JvmStatic
    fun isBeta(): Boolean {
        val isBetaMetaData = getMetaData("IS_BETA")
        // Only the exact value "beta" counts. A missing key gives "", so the result is false.
        return if (isBetaMetaData.isNotBlank()) {
            "beta" == isBetaMetaData
        } else false
    }

    @JvmStatic
    fun isReleaseEnv(): Boolean {
        val env = getAppEnv()
        // Exercise and preprod count as release environments along with prod. Every other value,
        // including unknown strings, does not.
        return PROD == env || EXERCISES == env || PREPROD == env
    }

    @JvmStatic
    fun isProdEnvName(evnName: String?): Boolean {
        return PROD == evnName
    }

    @JvmStatic
    fun isOfficialProd(): Boolean {
        return PROD == getOfficialLine()
    }

    /**
     * 设置APP环境
     *
     * @param evn "prod" ，"testone"，"testtwo"，"exercises"，"preprod"，"ptest"，"dev","test"
     */
    @JvmStatic
    fun setAppEnv(evn: String) {
        // The value is not checked, so any string is stored and returned unchanged by getAppEnv.
        AccountDataStorePreferences.getInstance().putString(ENV_KEY, evn)
    }

    // 获取ICCE_PASS_TYPE_IDENTIFIER配置
    fun getPassTypeIdentifier(): String {
        return getMetaData("ICCE_PASS_TYPE_IDENTIFIER")
    }



}
