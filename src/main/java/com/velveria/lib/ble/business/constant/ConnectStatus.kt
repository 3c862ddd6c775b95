/*
 * Lists BLE connection stages, each pairing a display description with an integer compatState
 * code.
 */
package com.velveria.lib.ble.business.constant

enum class ConnectStatus(
    val description: String,
    val compatState: Int
) {
    UNCONNECTED("未连接", 2),
    CONNECTING("连接中", 3),            // 正在尝试建立物理连接
    BT_CONNECTED("蓝牙已连接", 6),          // 物理连接已成功，正在等待或进行身份认证
    VERIFIED("认证已通过", 13),  // 认证通过
    VEHICLE_IDLE("车端驻断状态", 18); // 车端驻断状态

    override fun toString(): String {
        // For example, VERIFIED prints as VERIFIED(description='认证已通过' compatState=13).
        return "${super.toString()}(description='$description' compatState=$compatState)"
    }
}
