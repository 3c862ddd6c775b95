/*
 * Reads and writes one boolean stored under AppConstants.FontSettings.BASE_SETTING_FONT_SYSTEM in
 * the shared AppContext preferences, so both methods share that single value.
 */
package com.jalsania.base.utils

import com.jalsania.base.AppContext
import app.constants.AppConstants

/**
 * Reads and writes a boolean flag in the app preferences.
 */
object PreferenceHolder {

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        // Returns false while the key has never been written.
        return AppContext.getInstance().preferences
            .getBoolean(AppConstants.FontSettings.BASE_SETTING_FONT_SYSTEM, false)
    }

    @JvmStatic
    fun setFeatureEnabled(enabled: Boolean) {
        AppContext.getInstance().preferences
            .putBoolean(AppConstants.FontSettings.BASE_SETTING_FONT_SYSTEM, enabled)
    }
}
