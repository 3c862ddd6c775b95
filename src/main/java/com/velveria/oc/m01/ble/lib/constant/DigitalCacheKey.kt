/*
 * Supplies the string keys under which the BLE key library stores and reads cached values. Fixed
 * constants name single slots shared by all vehicles. The functions build one key per vehicle by
 * joining the given VIN to a fixed suffix, or in two cases to a fixed prefix, with no separator.
 * Callers must pass the same VIN on write and on read to reach the same slot. The functions hold
 * no state and check nothing, so any string is joined exactly as given.
 */
package com.velveria.oc.m01.ble.lib.constant

class DigitalCacheKey {

    companion object {
        @JvmField
        val APP_IS_BACKGROUND_STATUS = "app_is_background_status"

      /**当前串件所在的状态*/
        const val KEY_IS_ADJUST_STATE = "key_is_adjust_state"
        const val MASTER_KEY_ENCRYPT = "master_key_encrypt"

        /** 当前串件的VIN */
        const val CURRENT_VIN = "current_vin"
        /**
         * Unprefixed counterpart of KEY_PHONE_PRI: the text equals that function's suffix, but
         * with no VIN in front it names one slot for every vehicle.
         */
        const val PHONE_PRI = "phone_pri_platform_encrypt"

        const val PHONE_PUB = "phone_pub_platform_encrypt"

        const val SE_PUB = "se_pub_platform_encrypt"

        @JvmStatic
        fun KEY_SE_PUB(vin: String): String {
            return "${vin}se_pub_platform_encrypt"
        }

        @JvmStatic
        fun KEY_PHONE_PRI(vin: String): String {
            return "${vin}phone_pri_platform_encrypt"
        }

        @JvmStatic
        fun KEY_PHONE_PUB(vin: String): String {
            return "${vin}phone_pub_platform_encrypt"
        }

        @JvmStatic
        fun KEY_BT_KEY_SIGN(vin: String): String {
            return "${vin}bt_key_sign_platform_encrypt"
        }
        @JvmStatic
        fun KEY_BT_KEY(vin: String): String {
            return "${vin}bt_key_platform_encrypt"
        }


        @JvmStatic
        fun KEY_PUB_KEY(vin: String): String {
            return "${vin}server_pub_platform_encrypt"
        }

        @JvmStatic
        fun KEY_PUB_KEY_SIGN(vin: String): String {
            return "${vin}server_pub_sign_platform_encrypt"
        }

        @JvmStatic
        fun KEY_START_TIME(vin: String): String {
            return "${vin}key_start_time"
        }

        @JvmStatic
        fun KEY_END_TIME(vin: String): String {
            return "${vin}key_end_time"
        }

        @JvmStatic
        fun KEY_LAST_REFRESH_TIME(vin: String): String {
            return "${vin}key_last_refresh_time"
        }

        /**
         * The model id and name keys carry no VIN, so they hold one value at a time, and a later
         * write for any vehicle replaces it.
         */
        const val VEHICLE_CURRENT_MODEL_ID = "vehicle_current_model_id"
        const val VEHICLE_CURRENT_MODEL_NAME = "vehicle_current_model_name"

        /**
         * 获取秘钥成功时的信号强度
         */
        @JvmStatic
        fun KEY_SIGNAL_DATA(vin: String): String {
            return "${vin}ca_lib_data"
        }

        @JvmStatic
        fun KEY_BLE_VERSION(vin: String): String {
            return "${vin}ble_version"
        }

        @JvmStatic
        fun KEY_BT_KEY_INDEX(vin: String): String {
            return "${vin}bt_key_index"
        }

        @JvmStatic
        fun KEY_POSITION_CONFIG(vin: String): String {
            return "${vin}BleConfigPositionConfig"
        }

        /** 最后一次上传刷新 token 的时间
         */
        @JvmStatic
        fun KEY_REFRESH_TOKEN(vin: String): String {
            return "${vin}key_refresh_token"
        }

        @JvmStatic
        fun KEY_NCU_KEY_NONCE(vin: String): String {
            return "${vin}ncu_key_nonce_platform_encrypt"
        }

        @JvmStatic
        fun KEY_NCU_DK(vin: String): String {
            return "${vin}ncu_dk_platform_encrypt"
        }

        @JvmStatic
        fun KEY_SWITCH_ON_BLE_ID(vin: String): String {
            return "${vin}key_switch_on_ble_id"
        }
        /**
         * 最后一次配置自己的蓝牙开关状态（0—关；1—开）
         */
        @JvmStatic
        fun KEY_SWITCH_STATUS(vin: String): String {
            return "${vin}key_switch_status"
        }

        /**
         * 最后一次配置自己或他人 (0-自己、1-他人)
         */
        @JvmStatic
        fun KEY_SWITCH_TYPE(vin: String): String {
            return "${vin}ble_open_type"
        }

        /**
         * 最后一次 AI 开关的状态
         */
        @JvmStatic
        fun KEY_AI_SWITCH_STATUS(vin: String): String {
            return "${vin}key_ai_switch_status"
        }

        /**
         * true 当前开关是自己的，false 开关是他人的
         */
        @JvmStatic
        fun KEY_IS_SELF_CONFIG(vin: String): String {
            return "${vin}key_is_self_config"
        }

        /**
         * 车机上最后一次返回车辆 ICCE 的配置情况
         */
        @JvmStatic
        fun KEY_IS_SUPPORT_ICCE(vin: String): String {
            return "${vin}support_icce"
        }
        /** 上次建立 BLE 广播连接的时间
         */
        @JvmStatic
        fun KEY_BLE_BROADCAST_CONNECT_UPPER_LIMIT_TIME(vin: String): String {
            return "${vin}ble_broadcast_connect_upper_limit_time"
        }

        fun VEHICLE_NAME(vin: String): String {
            return "v_v_name$vin"
        }

        /**
         * 是否走OLD
         */
        @JvmStatic
        fun BLE_MODULE_CODE_OLD(vin: String): String {
            return "${vin}ble_car_module_code"
        }


        @JvmStatic
        fun BLE_IS_SUPPORT_CHANGE_CONFIG(vin: String): String {

            return "${vin}ble_is_support_change_config"
        }

        @JvmStatic
        fun BLE_CURRENT_CONFIG_IS_SELF(vin: String): String {
            return "${vin}ble_current_config_is_self"
        }

        /**
         * phone version code
         */
        @JvmStatic
        fun BLE_VERSION_CODE(vin: String): String {
            return "${vin}version_code"
        }

        @JvmStatic
        fun LAST_GET_KEY_TIME(vin: String): String {
            return "LastGetKeyTime$vin"
        }

        fun LAST_DEFAT_CODE(vin: String): String {
            return "${vin}last_defeat_code"
        }

        /** 蓝牙钥匙不可用原因 (BleKeyInvalidReasonManager) */
        @JvmStatic
        fun BLE_KEY_INVALID_REASON(vin: String): String {
            return "${vin}ble_key_invalid_reason"
        }

        /**
         * 上次建立BLE扫描链接时走期望结果
         */
        @JvmField
        val BLE_HAS_SUPPORT_SCAN_UN_CONNECT = "ble_has_support_scan_un_connect"

        @JvmField
        val DEFEAT_REASON = "defeat_reason"

        /**
         * MASTERKEY and MASTER_KEY_ENCRYPT are distinct strings and so address two separate cache
         * slots.
         */
        const val MASTERKEY = "MASTERKEY"

        @JvmField
        val BASIC_DATA = "basic_data"

        /** 关闭静默上锁 */
        const val KEY_IGNORE_SILENCE_LOCK_SWITCH = "ignore_silence_lock_switch"

        /** 车主关闭静默解锁开关 */
        const val KEY_IGNORE_SILENCE_UNLOCK_SWITCH = "ignore_silence_unlock_switch"
    }

}
