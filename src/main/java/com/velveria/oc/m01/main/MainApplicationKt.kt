/*
 * Static helpers callable from Java: an HTTP client factory gated by a feature toggle, a startup
 * hook that registers a database initializer, and a logcat toggle check.
 */
package com.velveria.oc.m01.main

import com.velveria.oc.m01.common.database.DatabaseHelper
import com.velveria.oc.common.http.HttpStatisticsListener
import com.velveria.oc.m01.common.location.LocationDatabaseHelper
import com.prilania.android.config.FeatureToggle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MainApplicationKt {

    /**
     * Yields the statistics listener factory only while android_http is enabled; otherwise null.
     */
    @JvmStatic
    val httpClient
        get() = if (FeatureToggle.isFeatureEnabled("android_http")) HttpStatisticsListener.factory else null

    @JvmStatic
    fun initSdk(application: MainApplication) {
        // Launched in GlobalScope, so initSdk returns before registration runs.
        GlobalScope.launch {
            DatabaseHelper.registerInitializer(LocationDatabaseHelper::class.java.name)
        }
    }

    @JvmStatic
    fun isLogcatEnabled() = FeatureToggle.isFeatureEnabledOrDefault("android_logcat", false)
}
