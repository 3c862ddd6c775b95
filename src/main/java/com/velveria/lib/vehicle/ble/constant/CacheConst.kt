/*
 * Builds cache keys for per-vehicle BLE data by joining a vin with a fixed prefix or suffix,
 * alongside a few constant keys that take no vin and so are shared by all vehicles. Each function
 * only concatenates strings, so the same vin always gives the same key. Some keys put the vin
 * first and others put it last, so a key's format cannot be inferred from its neighbours.
 */
package com.velveria.lib.vehicle.ble.constant

/**
 * 缓存 Ble 相关数据时，使用 vin 结合前后缀作为 key。
 */
class CacheConst{
    companion object {
        //model编号
        fun BLE_MODULE_CODE(vin: String) : String = "${vin}ble_car_module_code"
        //是否支持配置修改
        fun BLE_SUPPORT_CHANGE_CONFIG(vin: String) : String = "${vin}ble_is_support_change_config"
        //记录是否是自己配置的ble
        fun BLE_IS_CURRENT_SELF_CONFIG(vin: String) : String = "${vin}ble_current_config_is_self"
        //是否支持设置安全模式
        fun BLE_IS_SUPPORT_SETTING_SAFE_MODE(vin: String) : String = "${vin}ble_support_safe_mode"
        //SE公钥
        fun BLE_SECRET_SE_PUB(vin: String) : String = "${vin}SePub"
        //钥匙开关状态
        @JvmStatic
        fun KEY_SWITCH_STATUS(vin: String) : String = "${vin}key_switch_status"
        //存储BLE KEY的key
        fun BLE_SECRET_PHONE_PRI(vin: String) : String = "${vin}PhonePri"
        //存储BLE KEY的key
        fun BLE_SECRET_PHONE_PUB(vin: String) : String = "${vin}PhonePub"

        /**
         * Prefix form: the vin goes after the fixed text, so vin ABC gives BtKeyABC. The suffix
         * keys above work the other way, so the same vin gives ABCble_car_module_code there.
         */
        fun BLE_SECRET_BT_KEY(vin: String) : String = "BtKey${vin}"

        /**
         * Vin ABC gives BtKeySignABC. Changing the fixed text of any key here changes the stored
         * key, so data already cached under the old text is no longer found.
         */
        fun BLE_SECRET_BT_KEY_SIGN(vin: String) : String = "BtKeySign${vin}"

        //秘钥
        fun BLE_SECRET_PUB_KEY(vin: String) : String = "PubKey${vin}"

        //秘钥签名
        fun BLE_SECRET_PUB_KEY_SIGN(vin: String) : String = "PUB_KEY_SIGN${vin}"
        //BLE开始时间
        fun BLE_KEY_START_TIME(vin: String) : String = "StartTime${vin}"
        //BLE结束时间
        fun BLE_KEY_END_TIME(vin: String) : String = "EndTime${vin}"
        //上次请求蓝牙key的时间
        fun BLE_LAST_GET_KEY_TIME(vin: String) : String = "LastGetKeyTime${vin}"
        //ble协议版本
        fun BLE_VERSION(vin: String) : String = "${vin}ble_version"

        //信号强度
        fun BLE_SIGNAL_DATA(vin: String) : String = "BleSignalData${vin}"

        //ble蓝牙模块index
        fun BLE_INDEX(vin: String) : String = "BleIndex${vin}"

        //ble持续定位扫描模式
        const val BLE_CONFIG_SCAN_MODE = "BleConfigScanMode"

        //ble持续定位广播间隔
        const val BLE_CONFIG_PACKAGE_INTERVAL = "BleConfigPackageInterval"

        //ble持续定位是否支持信标
        const val BLE_CONFIG_BEACON_CONFIG = "BleConfigBeaconConfig"

        //ble持续定位mtu
        const val BLE_CONFIG_MTU_SIZE = "BleConfigMtuSize"

        //ble持续定位延时时间
        const val BLE_CONFIG_DELAY_TIME = "BleConfigDelayTime"

        //ble定位配置
        fun BLE_CONFIG_POSITION_CONFIG(vin: String) : String = "${vin}BleConfigPositionConfig"

        //刷新蓝牙的token
        fun BLE_REFRESH_TOKEN(vin: String) : String = "${vin}ble_refresh_token"

        //切换onble的id
        fun BLE_SWITCH_ON_BLE_ID(vin: String) : String = "${vin}SWITCHONBLEID"

        //缓存安全秘钥匹配成功
        fun BLE_VERIFY_MASTER_KEY(vin: String) : String = "${vin}ble_verify_master_key"

        //是否有安全风险
        const val BLE_HAS_SECURITY_RISK = "ble_has_security_risk"

        //是否调整状态
        const val KEY_IS_ADJUST_STATE = "key_is_adjust_state"
    }
}
