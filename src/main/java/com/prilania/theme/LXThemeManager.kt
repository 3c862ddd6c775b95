/*
 * Keeps the app's theme mode (light, dark or auto), stores it in preferences and applies it
 * through UiModeManager on API 31 and above, or through AppCompatDelegate below that. init
 * registers once for event-bus theme events and configuration callbacks, then applies the saved
 * mode. Every apply and every configuration change posts a widget refresh to the main thread.
 * Pending posts are merged into one, and the refresh runs only when the dark-mode state differs
 * from the last one refreshed. Calls made before init still apply the mode but skip the widget
 * refresh.
 */
package com.prilania.theme

import android.app.UiModeManager
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import com.velveria.oc.m01.common.util.DarkModeUtil
import com.velveria.oc.m01.common.util.ProcessUtil
import com.velveria.oc.m01.widget.BaseAppWidget
import com.prilania.android.util.android.AppContextHolder
import preferences.PreferenceManager2
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import logging.Logger
import themewidget.ThemeWidgetUpdater

/**
 * 主题管理类
 */
object LXThemeManager : ComponentCallbacks {
    
    /**
     * Gates scheduleThemeRefresh, so widgets are refreshed only after init has run.
     */
    @Volatile
    private var initialized = false
    /**
     * Starts as null, so the first refresh always runs. It is updated only after a refresh
     * succeeds, so a failed refresh is tried again on the next trigger.
     */
    private var cachedNightMode: Boolean? = null
    const val THEME_MODE_KEY = "LXThemeMode"

    /**
     * 主题模式：白天
     */
    const val LIGHT = "light"

    /**
     * 主题模式：黑夜
     */
    const val DARK = "dark"

    /**
     * 主题模式：自动
     */
    const val AUTO = "auto"

    private const val THEME_MODE_CHANGED_TAG = "LXThemeModeChanged"
    private val TAG = "AcmeThemeManager"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable instance lets removeCallbacks find and cancel a refresh that is
     * still pending.
     */
    private val applyRunnable = Runnable { refreshWidgetTheme() }

    /**
     * 夜间模式变化时刷新小部件主题
     */
    private fun refreshWidgetTheme() {
        val context = AppContextHolder.getApplication()
        // Widgets are refreshed from the main process only; other processes return without
        // touching the cache.
        if (!ProcessUtil.isMainProcess(context)) return
        val isDarkMode = DarkModeUtil.isDarkMode()
        if (cachedNightMode != isDarkMode) {
            try {
                ThemeWidgetUpdater.refresh(context)
                //刷新小部件
                BaseAppWidget.refreshAll(context)
                cachedNightMode = isDarkMode
            } catch (e: Exception) {
                Logger.error(TAG, "refreshWidgetTheme failed: $e")
            }
        }
    }

    private fun scheduleThemeRefresh() {
        if (!initialized) return
        // Removing before posting merges bursts. For example, three configuration changes before
        // the main looper runs give one refresh.
        mainHandler.removeCallbacks(applyRunnable)
        mainHandler.post(applyRunnable)
    }

    /**
     * 读取保存的主题模式并应用
     */
    fun applySavedThemeMode() {
        Logger.info(TAG, "applySavedThemeMode")
        applyThemeMode(loadSavedThemeMode())
    }

    /**
     * 应用主题模式（不持久化）
     */
    fun applyThemeMode(themeMode: String?) {
        Logger.info(TAG, "applyThemeMode themeMode:$themeMode")
        val themeMode = normalizeThemeMode(themeMode)
        // API 31 and above use the per-app setApplicationNightMode, where auto maps to
        // MODE_NIGHT_AUTO. Older versions use FOLLOW_SYSTEM for auto.
        if (Build.VERSION.SDK_INT >= 31) {
            val uiModeManager = AppContextHolder.getApplication().getSystemService(UiModeManager::class.java)
            val nightMode = when (themeMode) {
                DARK -> UiModeManager.MODE_NIGHT_YES
                AUTO -> UiModeManager.MODE_NIGHT_AUTO
                else -> UiModeManager.MODE_NIGHT_NO
            }
            uiModeManager.setApplicationNightMode(nightMode)
            scheduleThemeRefresh()
            return
        }
        val nightMode = when (themeMode) {
            DARK -> AppCompatDelegate.MODE_NIGHT_YES
            AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        scheduleThemeRefresh()
    }

    /**
     * 读取保存的主题模式，
     * 无保存值时默认为 [LIGHT]
     */
    fun loadSavedThemeMode(): String {
        // A missing value defaults to light. Any stored value other than dark or auto also comes
        // back as light.
        return normalizeThemeMode(PreferenceManager2.getInstance().getString(THEME_MODE_KEY, LIGHT))
    }

    /**
     * Registration happens only on the first call, but every call re-applies the saved mode.
     */
    fun init() {
        if (!initialized) {
            initialized = true
            EventBus.getDefault().register(this)
            AppContextHolder.getApplication().registerComponentCallbacks(this)
        }
        applySavedThemeMode()
    }

    /**
     * The match is exact and case-sensitive. For example, "dark" stays dark, while "Dark", null or
     * "" all become light.
     */
    fun normalizeThemeMode(themeMode: String?): String {
        Logger.info(TAG, "applySavedThemeMode")
        return when (themeMode) {
            DARK, AUTO -> themeMode
            else -> LIGHT
        }
    }

    /**
     * Fires when, for example, the system switches to or from dark mode. The refresh then updates
     * widgets only if the dark state actually changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        scheduleThemeRefresh()
    }

    override fun onLowMemory() {}
    
    /**
     * The event payload is only logged. The mode is re-read from preferences, so the stored value
     * decides which mode is applied.
     */
    @Subscriber(tag = THEME_MODE_CHANGED_TAG)
    fun onThemeModeChanged(data: JSONObject) {
        Logger.info(TAG, "onThemeModeChanged data:${data}")
        applySavedThemeMode()
    }

    /**
     * The mode is normalized before it is stored, so the key only ever holds light, dark or auto;
     * the same value is then applied.
     */
    @Keep
    fun saveAndApplyThemeMode(themeMode: String) {
        Logger.info(TAG, "saveAndApplyThemeMode themeMode:$themeMode")
        val themeMode = normalizeThemeMode(themeMode)
        PreferenceManager2.getInstance().putString(THEME_MODE_KEY, themeMode)
        applyThemeMode(themeMode)
    }
}
