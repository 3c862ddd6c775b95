/*
 * Holds a BLE key's connect status, rssi and version, and reports changes to onDataChanged with a
 * string key. Status and version notify under different rules, and rssi never notifies.
 */
package com.velveria.lib.vehicle.ble.model

class BleKeyStatus @JvmOverloads constructor(
    status: Int,
    rssi: Int,
    version: Int,
    private val onDataChanged: (String, Int) -> Unit = { _, _ -> },
) {

    /**
     * 连接状态
     */
    var status: Int = status
        set(status) {
            // This setter notifies on every assignment, even when the value is the same, unlike
            // version.
            field = status
            onDataChanged.invoke("ble_key_connect_status", status)
        }

    /**
     * rssi
     */
    var rssi: Int = rssi
        set(value) {
            // A changed rssi is stored without calling onDataChanged.
            if (value != field) {
                field = value
            }
        }

    /**
     * ble_key_version
     */
    var version: Int = version
        set(version) {
            if (version != field) {
                field = version
                onDataChanged.invoke("ble_key_version", version)
            }
        }

    override fun toString(): String {
        return "BleKeyStatus(onDataChanged=$onDataChanged, status=$status, rssi=$rssi, version=$version)"
    }
}
