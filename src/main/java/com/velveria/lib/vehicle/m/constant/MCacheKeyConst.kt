/*
 * Builds cache keys from the VIN or sub-key, then a space, then a fixed suffix. For example, VIN
 * ABC123 gives "ABC123 m_basic_state", so each vehicle and state kind gets its own key.
 */
package com.velveria.lib.vehicle.m.constant

class MCacheKeyConst {
    companion object {
        fun M_BASIC_STATE(vin: String): String {
            return "$vin m_basic_state"
        }

        fun M_NEW_BASIC_STATE(vin: String): String {
            return "$vin new_m_basic_state"
        }

        fun M_BLE_STATE(vin: String): String {
            return "$vin m_ble_state"
        }

        fun M_BASIC_SUB_STATE(subKey: String): String {
            return "$subKey m_basic_sub_state"
        }

    }
}
