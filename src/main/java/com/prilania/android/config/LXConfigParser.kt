/*
 * Turns a configuration bean into an ordered map from group code to a key/value map, and converts
 * loosely typed JSON values to Boolean, Int or String. parseGroups reads the bean's data map when
 * it has entries, and otherwise its config list. Each group's JSON text goes through putGroup,
 * which drops groups whose code or content is empty or whose content does not parse. toBoolean and
 * toInt fall back to a caller-given default instead of throwing.
 */
package com.prilania.android.config

import com.google.gson.reflect.TypeToken
import com.prilania.android.config.bean.ChjConfigBean
import com.prilania.android.util.java.JsonUtil
import java.math.BigDecimal
import logging.Logger

object LXConfigParser {
    private val TAG: String = "LXConfigParser"

    @JvmStatic
    fun parseGroups(bean: ChjConfigBean?): MutableMap<String, MutableMap<String, Any?>> {
        // LinkedHashMap keeps groups in source order, and a later duplicate code replaces the
        // earlier map.
        val groups: MutableMap<String, MutableMap<String, Any?>> = LinkedHashMap()
        if (bean == null) {
            return groups
        }
        // Groups from the data map take precedence over the config list.
        if (bean.data != null && !bean.data.isEmpty()) {
            for (entry in bean.data.entries) {
                // Each data value is serialized back to JSON so that both sources reach putGroup
                // as text.
                putGroup(groups, entry.key, JsonUtil.toJson(entry.value))
            }
        } else if (bean.configList != null) {
            for (item in bean.configList) {
                putGroup(groups, item.code, item.content)
            }
        }
        return groups
    }

    @JvmStatic
    fun toMap(`object`: Any?): MutableMap<String, Any?>? {
        if (`object` == null) {
            return null
        }
        val content: String? = JsonUtil.toJson(`object`)
        return JsonUtil.fromJson<MutableMap<String, Any?>>(
            content,
            object : TypeToken<MutableMap<String?, Any?>>() {}.type
        )
    }

    @JvmStatic
    fun toBoolean(value: Any?, defaultValue: Boolean): Boolean {
        if (value is Boolean) {
            return value
        }
        if (value is Number) {
            // Fractions are truncated first, so 0.5 counts as false and 1.9 as true.
            return value.toInt() != 0
        }
        // A null value becomes the text "null", which matches no case and falls through to
        // defaultValue. For example, "TRUE" gives true and "yes" gives defaultValue.
        val text: String = value.toString()
        if ("1" == text || "true".equals(text, ignoreCase = true)) {
            return true
        }
        if ("0" == text || "false".equals(text, ignoreCase = true)) {
            return false
        }
        return defaultValue
    }

    @JvmStatic
    fun toInt(value: Any?, defaultValue: Int): Int {
        if (value is Number) {
            return value.toInt()
        }
        try {
            // Text such as "12" parses, while "12.0", blank or null text throws and yields
            // defaultValue.
            return value.toString().toInt()
        } catch (ignored: Exception) {
            return defaultValue
        }
    }

    @JvmStatic
    fun toStringValue(value: Any?): String? {
        if (value == null) {
            return ""
        }
        if (value is String) {
            return value
        }
        if (value is Number) {
            try {
                // Drops the zero tail, so 1.50 gives "1.5" and 100.0 gives "100" rather than
                // "1E+2".
                val bg: BigDecimal = BigDecimal(value.toString()).stripTrailingZeros()
                return bg.toPlainString()
            } catch (e: NumberFormatException) {
                Logger.warn(TAG, "valueToString: " + value + ",err:" + e)
                return value.toString()
            }
        } else if (value is Boolean) {
            return value.toString()
        } else {
            return JsonUtil.toJson(value)
        }
    }

    private fun putGroup(
        groups: MutableMap<String, MutableMap<String, Any?>>,
        group: String?,
        content: String?
    ) {
        if (group == null || group.isEmpty() || content == null || content.isEmpty()) {
            return
        }
        val map: MutableMap<String, Any?>? = JsonUtil.fromJson<MutableMap<String, Any?>>(
            content,
            object : TypeToken<MutableMap<String?, Any?>>() {}.type
        )
        if (map != null) {
            groups.put(group, map)
        }
    }
}
