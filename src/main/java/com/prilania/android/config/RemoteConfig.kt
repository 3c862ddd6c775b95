package com.prilania.android.config

/**
 * Remotely delivered switches and values, read from the config center's groups.
 */
class RemoteConfig private constructor() {

    /** The value of key in group, "" when absent. */
    fun getString(group: String, key: String): String = ConfigManager.getInstance().getString(group, key) ?: ""

    companion object {
        private val INSTANCE = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = INSTANCE
    }
}
