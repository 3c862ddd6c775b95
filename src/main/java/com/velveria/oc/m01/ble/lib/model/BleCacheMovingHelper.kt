/*
 * Moves values in an MMKV store from older key names to newer ones, rewriting boolean, long and
 * int values as strings. cacheMoving is the entry point: it runs the global keys first, then the
 * keys for one vin. Each stage writes a done flag at its end, so a repeated call returns early for
 * work already done. The old keys are never removed here; values are only copied to the new keys.
 */
package com.velveria.oc.m01.ble.lib.model

import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.tencent.mmkv.MMKV

class BleCacheMovingHelper {
    companion object {
        private const val MOVING_FLAG = "merge_moving_flag"

        private const val TAG = "BleCacheMovingHelper"

        /**
         * The per-vin flag key is the vin with a fixed suffix appended, so each vin migrates
         * independently.
         */
        private fun MULTI_MERGE_MOVING_FLAG(vin: String): String {
            return vin + "multi_merge_moving_flag"
        }

        fun cacheMoving(mmkv: MMKV, vin: String) {
            // Has to run first. It copies "Vin" into "current_vin", so the empty-vin branch below
            // can read a vin that was just migrated.
            simpleMoving(mmkv)
            if (vin.isEmpty()) {
                // If both the argument and the stored current_vin are empty, multiMoving returns
                // without setting its flag. The per-vin migration is then retried on a later call.
                multiMoving(mmkv, mmkv.decodeString("current_vin", "") ?: "")
            } else {
                multiMoving(mmkv, vin)
            }
        }

        private fun multiMoving(mmkv: MMKV, vin: String) {
            if (vin.isEmpty()) return
            // A vin whose flag is already true is skipped. The flag is only written after every
            // copy below has run.
            if (mmkv.decodeBool(MULTI_MERGE_MOVING_FLAG(vin), false)) return
            /*做本地秘钥到数字钥匙的迁移 */
            stringMoving(mmkv, "SePub" + vin, DigitalCacheKey.KEY_SE_PUB(vin))
            stringMoving(mmkv, "PhonePri" + vin, DigitalCacheKey.KEY_PHONE_PRI(vin))
            stringMoving(mmkv, "PhonePub" + vin, DigitalCacheKey.KEY_PHONE_PUB(vin))

            stringMoving(mmkv, "BtKey" + vin, DigitalCacheKey.KEY_BT_KEY(vin))
            stringMoving(mmkv, "BtKeySign" + vin, DigitalCacheKey.KEY_BT_KEY_SIGN(vin))
            stringMoving(mmkv, "PubKey" + vin, DigitalCacheKey.KEY_PUB_KEY(vin))
            stringMoving(mmkv, "PubKeySign" + vin, DigitalCacheKey.KEY_PUB_KEY_SIGN(vin))
            longToStringMoving(mmkv, "StartTime" + vin, DigitalCacheKey.KEY_START_TIME(vin))
            longToStringMoving(mmkv, "EndTime" + vin, DigitalCacheKey.KEY_END_TIME(vin))
            intToStringMoving(mmkv, "BleVersion" + vin, DigitalCacheKey.KEY_BLE_VERSION(vin))
            stringMoving(mmkv, "BleSignalData" + vin, DigitalCacheKey.KEY_SIGNAL_DATA(vin))
            intToStringMoving(mmkv, "BleIndex" + vin, DigitalCacheKey.KEY_BT_KEY_INDEX(vin))
            stringMoving(mmkv, vin + "ble_refresh_token", DigitalCacheKey.KEY_REFRESH_TOKEN(vin))
            stringMoving(mmkv, vin + "ncu_key_nonce", DigitalCacheKey.KEY_NCU_KEY_NONCE(vin))
            stringMoving(mmkv, vin + "ncu_dk", DigitalCacheKey.KEY_NCU_DK(vin))
            stringMoving(mmkv, vin + "SWITCHONBLEID", DigitalCacheKey.KEY_SWITCH_ON_BLE_ID(vin))
            // ble 开关状态
            boolToStringMoving(mmkv, vin + "bleIsOpen", DigitalCacheKey.KEY_SWITCH_STATUS(vin))
            // ai免密开关
            boolToStringMoving(mmkv, vin + "ble_ai_bt_key_switch", DigitalCacheKey.KEY_AI_SWITCH_STATUS(vin))
            // 是否是自己配置
            boolToStringMoving(mmkv, vin + "ble_current_config_is_self", DigitalCacheKey.KEY_IS_SELF_CONFIG(vin))
            // 是否支持ICCE
            boolToStringMoving(mmkv, vin + "support_icce", DigitalCacheKey.KEY_IS_SUPPORT_ICCE(vin))

            // Marks this vin as done so later calls skip every copy above.
            mmkv.encode(MULTI_MERGE_MOVING_FLAG(vin), true)
        }

        private fun simpleMoving(mmkv: MMKV) {
            // A single global flag covers all four global keys, whatever vin is passed in.
            if (mmkv.decodeBool(MOVING_FLAG, false)) return
            stringMoving(mmkv, "ble_basic_data_cache_key", "basic_data")
            stringMoving(mmkv, "Vin", "current_vin")
            // 静默解/闭锁总开关
            boolToStringMoving(
                mmkv,
                "ble_ignore_silence_lock_switch",
                "ignore_silence_lock_switch"
            )
            boolToStringMoving(
                mmkv,
                "ble_ignore_silence_unlock_switch",
                "ignore_silence_unlock_switch"
            )
            mmkv.encode(MOVING_FLAG, true)
        }

        private fun boolToStringMoving(mmkv: MMKV, oldKey: String, newKey: String) {
            // Because false is the default, a stored false looks the same as a missing key. Only
            // true values are copied, and the new key stays absent otherwise.
            val result = mmkv.decodeBool(oldKey, false)
            if (!result) return
            // "ble_current_config_is_self" 特判，迁移后写入 "2"
            if (oldKey.endsWith("ble_current_config_is_self")) {
                mmkv.encode(newKey, "2")
            } else {
                // A true value is written as the string "true".
                mmkv.encode(newKey, result.toString())
            }
        }

        private fun longToStringMoving(mmkv: MMKV, oldKey: String, newKey: String) {
            // -1 marks a missing value, so a stored -1 is also skipped. Stored 42 becomes "42".
            val result = mmkv.decodeLong(oldKey, -1L)
            if (result == -1L) return
            mmkv.encode(newKey, result.toString())
        }

        private fun intToStringMoving(mmkv: MMKV, oldKey: String, newKey: String) {
            // Uses the same -1 rule as the long version, so a stored index or version of -1 is not
            // carried over.
            val result = mmkv.decodeInt(oldKey, -1)
            if (result == -1) return
            mmkv.encode(newKey, result.toString())
        }

        private fun stringMoving(mmkv: MMKV, oldKey: String, newKey: String) {
            // Skips both a null and an empty string.
            val result = mmkv.decodeString(oldKey, "") ?: return
            if (result.isEmpty()) return
            // MMKV encode writes over any value already stored under the new key.
            mmkv.encode(newKey, result)
        }

    }
}
