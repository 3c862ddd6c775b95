/*
 * Decides whether a named feature is on, using its entry in the "app_feature_config" map inside
 * the gray rules held by LXGrayConfigManager. A value can be a plain flag ("1" or "true"), a
 * percentage ending in "%", or a share per ten thousand ending in "/W"; for the last two, the
 * current account id's last digits choose the bucket. A missing name, a missing value or any
 * exception returns the default.
 */
package com.prilania.android.config

import com.prilania.android.datastore.AccountDataStorePreferences
import com.prilania.android.util.java.StringUtils2
import logging3.AppLogger

/**
 * 功能开关类
 *
 */
object FeatureToggle {
    private const val FEATURE_CONFIG_KEY = "app_feature_config"

    @JvmStatic
    fun isFeatureEnabled(feature: String?): Boolean {
        // Features that are unknown or unconfigured count as enabled here.
        return isFeatureEnabledOrDefault(feature, true)
    }

    @JvmStatic
    fun isFeatureEnabledOrDefault(feature: String?, def: Boolean = true): Boolean {
        try {
            if (feature.isNullOrEmpty()) {
                AppLogger.warnFormat("feature is null or empty $feature")
                return def
            }

            val featureMap = loadFeatureMap()
            val value = featureMap?.get(feature)
            if (value == null) {
                AppLogger.warnFormat("feature value is null $feature")
                return def
            }

            // A missing account id becomes "", which makes both percentage forms return false. A
            // non-numeric account id throws in toLong, which is caught below and returns def.
            return evaluate(AccountDataStorePreferences.getInstance().accountId ?: "", value.toString())
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
        return def
    }

    @JvmStatic
    private fun loadFeatureMap(): Map<String, Any>? {
        val rules: Map<String, Any>? = LXGrayConfigManager.instance.getRules()

        if (rules.isNullOrEmpty()) {
            return null
        }

        val value = rules[FEATURE_CONFIG_KEY]
        return if (value is Map<*, *>) {
            value as Map<String, Any>
        } else {
            null
        }
    }

    private fun parseBooleanValue(value: String?): Boolean {
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun evaluate(accountId: String?, value: String): Boolean {
        // "%" is checked before "/W", and the marker is stripped before the number is parsed.
        if (value.contains("%")) {
            return matchesPercentage100(accountId, value.replace("%", ""))
        } else if (value.contains("/W")) {
            return matchesPercentage10000(accountId, value.replace("/W", ""))
        } else {
            return parseBooleanValue(value)
        }
    }

    private fun matchesPercentage100(accountId: String?, percentage: String?): Boolean {
        if (accountId.isNullOrEmpty()) return false

        // A non-numeric share such as "abc%" turns the feature on for every account that has an
        // id.
        if (!StringUtils2.isNumeric(percentage)) {
            return true
        }

        val pct = percentage!!.toInt()
        if (pct >= 100) return true

        // Buckets 0 through pct pass, which is pct + 1 of 100. For example, account 12345 with
        // "30%" gives 45, and since 45 > 30 the result is false.
        val lastTwo = (accountId!!.toLong() % 100).toInt()
        return lastTwo <= pct
    }

    private fun matchesPercentage10000(accountId: String?, percentage: String?): Boolean {
        if (accountId.isNullOrEmpty()) return false

        if (!StringUtils2.isNumeric(percentage)) {
            return true
        }

        val pct = percentage!!.toInt()
        if (pct >= 10000) return true

        // For example, account 1234567 with "500/W" gives 4567, and since 4567 > 500 the result is
        // false.
        val lastTwo = (accountId!!.toLong() % 10000).toInt()
        return lastTwo <= pct
    }

}
