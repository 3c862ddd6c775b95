/*
 * Keeps the gray rules map in one process-wide instance. The map is parsed lazily from JSON stored
 * under RULES_KEY in AccountDataStorePreferences on first read, and written back on every set.
 * After that, reads return the cached map until setRules replaces it.
 */
package com.prilania.android.config

import com.google.gson.reflect.TypeToken
import com.prilania.android.datastore.AccountDataStorePreferences
import com.prilania.android.util.java.JsonUtils2

/**
 * 灰度配置管理类
 */
class LXGrayConfigManager {

    private var rules: Map<String, Any>? = null

    fun getRules(): Map<String, Any>? {
        // If nothing is stored or parsing yields null, the cache stays null and each call reads
        // storage again.
        if (rules == null) {
            rules = JsonUtils2.fromJsonString(
                loadRulesJson(),
                RulesTypeToken().type
            ) as Map<String, Any>?
        }
        return rules
    }

    fun setRules(rules: Map<String, Any>?) {
        this.rules = rules
        this.saveRulesJson(JsonUtils2.toJsonString(rules))
    }

    private fun loadRulesJson(): String? {
        return AccountDataStorePreferences.getInstance().getString(RULES_KEY, null)
    }

    private fun saveRulesJson(json: String?) {
        // A null or empty JSON string removes the stored key instead of saving an empty value.
        if (json == null || json.isEmpty()) {
            AccountDataStorePreferences.getInstance().remove(RULES_KEY)
        } else {
            AccountDataStorePreferences.getInstance().putString(RULES_KEY, json)
        }

    }

    /**
     * The subclass captures the generic Map type so that Gson can parse into it.
     */
    class RulesTypeToken : TypeToken<Map<String, Any>?>()

    companion object {
        const val RULES_KEY = "grayserver_mobile_rules_config"

        private val INSTANCE_LAZY: Lazy<LXGrayConfigManager> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                LXGrayConfigManager()
            }

        val instance: LXGrayConfigManager
            @JvmStatic get() = INSTANCE_LAZY.value
    }
}
